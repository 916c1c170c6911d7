/*
 * Registers this mod's blocks in the game's block registry under the humans namespace. register
 * creates the registry key first, so the block is built from settings that already carry that key
 * and is then stored under the same key.
 */
package com.lanvivan.humans.block;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
    public static final class_2248 PATHFINDING_BLOCK = register("pathfinding_block", class_2248::new, class_4970.class_2251.method_9637());

    public static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings) {
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("humans", name));
        // The key is attached to the settings before the factory runs, so the new block is built
        // knowing its own registry key.
        class_2248 block = blockFactory.apply(settings.method_63500(blockKey));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);
        return block;
    }
}

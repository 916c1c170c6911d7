/*
 * Runs at the end of class_1657 construction on the client. It attaches one additive-style
 * modifier of 50.0, under a fixed id, to each of two class_5134 attributes. The first is the block
 * interaction range and the second is the entity interaction range.
 */
package com.lanvivan.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public abstract class PlayerReachAttributeMixin {
    @Unique
    private static final class_2960 BLOCK_REACH_MODIFIER_ID = class_2960.method_60654("6a04a601-57d6-444f-8b2b-0e5b0e5d0e5d");

    @Unique
    private static final class_2960 ATTACK_REACH_MODIFIER_ID = class_2960.method_60654("7b15b712-68e7-455f-9c3c-1f6c1f6c1f6c");

    @Inject(method = "<init>", at = @At("RETURN"))
    private void onPlayerInit(CallbackInfo info) {
        // The double cast through Object is needed because the mixin class is not itself a subtype
        // of class_1309 at compile time.
        class_1309 player = (class_1309) (Object) this;

        // Block Interaction Range
        class_1324 blockReachAttribute = player.method_5996(class_5134.field_47758);
        // method_5996 can return null when the entity lacks this attribute, and then that range is
        // left unchanged.
        if (blockReachAttribute != null) {
            // Removing any existing modifier with the same id first means the attribute ends up
            // with at most one modifier under BLOCK_REACH_MODIFIER_ID.
            blockReachAttribute.method_6200(BLOCK_REACH_MODIFIER_ID);
            blockReachAttribute.method_26837(new class_1322(
                    BLOCK_REACH_MODIFIER_ID,
                    50.0D,
                    class_1322.class_1323.field_6330
            ));
        }

        // Entity Interaction Range
        class_1324 attackReachAttribute = player.method_5996(class_5134.field_47759);
        if (attackReachAttribute != null) {
            // Same remove-then-add order as for block reach, keyed by ATTACK_REACH_MODIFIER_ID, so
            // the two modifiers never collide.
            attackReachAttribute.method_6200(ATTACK_REACH_MODIFIER_ID);
            attackReachAttribute.method_26837(new class_1322(
                    ATTACK_REACH_MODIFIER_ID,
                    50.0D,
                    class_1322.class_1323.field_6330
            ));
        }
    }
}

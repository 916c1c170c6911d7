/*
 * Two fixed lookup tables of block identifiers, each built once at class load from namespace:path
 * strings through class_2960.method_60654. SIT gathers the "pfm" chairs, sofas and armchairs, plus
 * one towel entry. SLEEP gathers the sixteen coloured "minecraft" beds. Callers are expected to
 * test membership with contains, which relies on class_2960 equality and hashing rather than on
 * string comparison. Neither set is wrapped as unmodifiable, so any code holding the class can add
 * or remove entries at runtime.
 */
package com.lanvivan.humans.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2960;

/**
 * The class holds only static data and no instance state, so it is read through its two fields
 * without creating an object.
 */
public class NoSittingSleepingBlock {
    /**
     * List.of throws on a null element, so every entry must parse to an identifier before the set
     * exists. Copying the list into a HashSet turns each lookup into a hash check instead of a
     * scan through roughly fifty entries. It also silently drops any repeated identifier, so
     * duplicates in the list do no harm.
     */
    public static final Set<class_2960> SIT = new HashSet<>(List.of(
            class_2960.method_60654("pfm:oak_chair"), class_2960.method_60654("pfm:orange_simple_sofa"), class_2960.method_60654("pfm:light_gray_simple_sofa"), class_2960.method_60654("pfm:red_arm_chair"), class_2960.method_60654("pfm:froggy_chair_pink"), class_2960.method_60654("pfm:magenta_simple_sofa"), class_2960.method_60654("pfm:oak_chair_classic_black"), class_2960.method_60654("pfm:gray_simple_sofa"), class_2960.method_60654("pfm:oak_chair_classic_green"), class_2960.method_60654("pfm:purple_simple_sofa"), class_2960.method_60654("pfm:green_arm_chair"), class_2960.method_60654("pfm:oak_chair_classic_light_gray"), class_2960.method_60654("pfm:oak_chair_classic_pink"), class_2960.method_60654("pfm:yellow_simple_sofa"), class_2960.method_60654("pfm:oak_chair_classic_red"), class_2960.method_60654("pfm:lime_simple_sofa"), class_2960.method_60654("pfm:froggy_chair_light_blue"), class_2960.method_60654("pfm:orange_arm_chair"), class_2960.method_60654("pfm:oak_chair_classic_cyan"), class_2960.method_60654("pfm:gray_arm_chair"), class_2960.method_60654("pfm:oak_chair_classic_orange"), class_2960.method_60654("pfm:yellow_arm_chair"), class_2960.method_60654("pfm:arm_chair_leather"), class_2960.method_60654("pfm:light_gray_arm_chair"), class_2960.method_60654("pfm:blue_simple_sofa"), class_2960.method_60654("pfm:brown_simple_sofa"), class_2960.method_60654("pfm:magenta_arm_chair"), class_2960.method_60654("pfm:oak_chair_classic_magenta"), class_2960.method_60654("pfm:light_blue_simple_sofa"), class_2960.method_60654("pfm:blue_shower_towel"), class_2960.method_60654("pfm:oak_chair_classic_yellow"), class_2960.method_60654("pfm:oak_chair_classic_lime"), class_2960.method_60654("pfm:oak_chair_classic_blue"), class_2960.method_60654("pfm:cyan_simple_sofa"), class_2960.method_60654("pfm:froggy_chair_orange"), class_2960.method_60654("pfm:brown_arm_chair"), class_2960.method_60654("pfm:pink_simple_sofa"), class_2960.method_60654("pfm:froggy_chair"), class_2960.method_60654("pfm:blue_arm_chair"), class_2960.method_60654("pfm:froggy_chair_yellow"), class_2960.method_60654("pfm:red_simple_sofa"), class_2960.method_60654("pfm:white_arm_chair"), class_2960.method_60654("pfm:oak_chair_classic_brown"), class_2960.method_60654("pfm:oak_chair_classic_purple"), class_2960.method_60654("pfm:oak_chair_classic_gray"), class_2960.method_60654("pfm:lime_arm_chair"), class_2960.method_60654("pfm:black_arm_chair"), class_2960.method_60654("pfm:froggy_chair_blue"), class_2960.method_60654("pfm:white_simple_sofa"), class_2960.method_60654("pfm:cyan_arm_chair"), class_2960.method_60654("pfm:pink_arm_chair"), class_2960.method_60654("pfm:light_blue_arm_chair"), class_2960.method_60654("pfm:black_simple_sofa"), class_2960.method_60654("pfm:green_simple_sofa"), class_2960.method_60654("pfm:purple_arm_chair")
    ));

    /**
     * Sixteen entries, one per colour, all in the "minecraft" namespace. The set is built in the
     * same way as SIT, so the same null and duplicate rules apply.
     */
    public static final Set<class_2960> SLEEP = new HashSet<>(List.of(
            class_2960.method_60654("minecraft:white_bed"), class_2960.method_60654("minecraft:orange_bed"), class_2960.method_60654("minecraft:magenta_bed"), class_2960.method_60654("minecraft:light_blue_bed"), class_2960.method_60654("minecraft:yellow_bed"), class_2960.method_60654("minecraft:lime_bed"), class_2960.method_60654("minecraft:pink_bed"), class_2960.method_60654("minecraft:gray_bed"), class_2960.method_60654("minecraft:light_gray_bed"), class_2960.method_60654("minecraft:cyan_bed"), class_2960.method_60654("minecraft:purple_bed"), class_2960.method_60654("minecraft:blue_bed"), class_2960.method_60654("minecraft:brown_bed"), class_2960.method_60654("minecraft:green_bed"), class_2960.method_60654("minecraft:red_bed"), class_2960.method_60654("minecraft:black_bed")));
}

/*
 * Defines a sleeping helper entity that keeps a block state to mimic and an animation name,
 * "sleep_right" by default, and carries both through saved data. Its attribute set has a value of
 * 20 and three zeros, and the block is stored as an identifier string from field_41175 and rebuilt
 * from it with method_9564.
 */
package com.lanvivan.humans.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public class SleepEntity extends class_1314 {
    private class_2680 mimicBlock;
    private String onceAnimation = "sleep_right";

    public SleepEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    // 🔧 Varlık özelliklerini belirliyoruz
    public static class_5132.class_5133 createSleepAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.0D)
                .method_26868(class_5134.field_23721, 0.0D)
                .method_26868(class_5134.field_23724, 0.0D);
    }

    public void setMimicBlock(class_2680 state) {
        this.mimicBlock = state;
    }
    public void setAnimationKeys(String onceAnim) {
        this.onceAnimation = onceAnim;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        // A null block writes no "MimicBlock" key, and loading that data then leaves mimicBlock
        // null.
        if (this.mimicBlock != null) {
            class_2960 id = class_7923.field_41175
                    .method_10221(this.mimicBlock.method_26204());
            nbt.method_10582("MimicBlock", id.toString());
        }
        nbt.method_10582("OnceAnim", this.onceAnimation);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        if (nbt.method_10545("MimicBlock")) {
            // "minecraft:air" is used only when the key exists but cannot be read as a string.
            class_2960 id = class_2960.method_60654(nbt.method_10558("MimicBlock").orElse("minecraft:air"));
            this.mimicBlock = class_7923.field_41175.method_63535(id).method_9564();
        }
        if (nbt.method_10545("OnceAnim")) {
            // "none" applies only to a key of the wrong type; an absent key keeps "sleep_right".
            this.onceAnimation = nbt.method_10558("OnceAnim").orElse("none");
        }
    }


}

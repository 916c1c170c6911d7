/*
 * Renderer for SleepEntity, built the same way as the sit renderer. method_55269 creates a new
 * class_10017 on every call, and method_3936 only hands its arguments to the parent without adding
 * any drawing of its own.
 */
package com.lanvivan.humans.client.renderer;

import com.lanvivan.humans.entity.SleepEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class SleepEntityRenderer extends class_897<SleepEntity, class_10017> {
    public SleepEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    public class_10017 method_55269() {
        return new class_10017();
    }

    @Override
    public void method_3936(class_10017 state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        super.method_3936(state, matrices, vertexConsumers, light);
    }
}

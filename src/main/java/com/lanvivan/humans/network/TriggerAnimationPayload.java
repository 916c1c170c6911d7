/*
 * Carries an entity id, a layer name and an animation id under the "humans:trigger_animation" ID.
 * CODEC is built from three codec and getter pairs and the constructor.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TriggerAnimationPayload(int entityId, String layer, String animationId) implements class_8710
{
    public static final class_2960 HUMANS_ID = class_2960.method_60655("humans", "trigger_animation");
    public static final class_8710.class_9154<TriggerAnimationPayload> ID = new class_8710.class_9154<>(HUMANS_ID);
    /**
     * layer and animationId share the same string codec, so swapping their order here would still
     * decode without error but would hand each value to the other field.
     */
    public static final class_9139<class_2540, TriggerAnimationPayload> CODEC = class_9139.method_56436(
            class_9135.field_49675, TriggerAnimationPayload::entityId,
            class_9135.field_48554, TriggerAnimationPayload::layer,
            class_9135.field_48554, TriggerAnimationPayload::animationId,
            TriggerAnimationPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

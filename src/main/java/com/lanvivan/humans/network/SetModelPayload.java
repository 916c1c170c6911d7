/*
 * Carries a model id string for a human found by int id, and the server passes it unchanged to
 * setCustomModelId.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetModelPayload(int entityId, String modelId) implements class_8710 {
    public static final class_8710.class_9154<SetModelPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "set_model"));

    /**
     * The id is written first and then the string, through field_48554, in the order of the
     * record's components.
     */
    public static final class_9139<class_2540, SetModelPayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, SetModelPayload::entityId,
            class_9135.field_48554, SetModelPayload::modelId,
            SetModelPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

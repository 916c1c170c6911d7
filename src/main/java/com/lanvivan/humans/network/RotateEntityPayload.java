/*
 * Carries a new yaw and pitch for a human found by int id, and the server sets both on that human.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RotateEntityPayload(int entityId, float yaw, float pitch) implements class_8710 {
    public static final class_8710.class_9154<RotateEntityPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "rotate_entity"));

    /**
     * The wire order is entityId, yaw, pitch, with both floats written through field_48552 and
     * read back in that same order into the constructor.
     */
    public static final class_9139<class_2540, RotateEntityPayload> CODEC = class_9139.method_56436(
            class_9135.field_49675, RotateEntityPayload::entityId,
            class_9135.field_48552, RotateEntityPayload::yaw,
            class_9135.field_48552, RotateEntityPayload::pitch,
            RotateEntityPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

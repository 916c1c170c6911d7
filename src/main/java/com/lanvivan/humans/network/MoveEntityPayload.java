/*
 * Carries a request to move a human found by int id: an x step and a z step, which the server
 * scales by the human's speed before moving it.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MoveEntityPayload(int entityId, double dx, double dz) implements class_8710 {
    public static final class_8710.class_9154<MoveEntityPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "move_entity"));

    /**
     * The fields go on the wire as entityId, dx, dz, matching the constructor; the id uses
     * field_48550 and the buffer type is class_9129, unlike the other payloads here.
     */
    public static final class_9139<class_9129, MoveEntityPayload> CODEC = class_9139.method_56436(
            class_9135.field_48550, MoveEntityPayload::entityId,
            class_9135.field_48553, MoveEntityPayload::dx,
            class_9135.field_48553, MoveEntityPayload::dz,
            MoveEntityPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

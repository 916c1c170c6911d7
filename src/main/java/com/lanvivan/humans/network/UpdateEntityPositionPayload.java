/*
 * Carries an entity's position, velocity and rotation as one record under the
 * "humans:update_entity_position" ID. Unlike the other payloads here, its CODEC works on a
 * class_9129 buffer and writes and reads all nine fields by hand.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record UpdateEntityPositionPayload(
        int entityId, 
        double x, double y, double z, 
        float velX, float velY, float velZ, 
        float yaw, float pitch
        ) 
        implements class_8710
{
    public static final class_8710.class_9154<UpdateEntityPositionPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "update_entity_position"));
    /**
     * The decoder reads one int, three doubles and five floats in the order the encoder wrote
     * them, 4 + 24 + 20 = 48 bytes. Its constructor arguments follow the record order, so a new
     * field must be added to both lambdas at the same position.
     */
    public static final class_9139<class_9129, UpdateEntityPositionPayload> CODEC = class_9139.method_56437(
            (class_9129 buf, UpdateEntityPositionPayload payload) -> {
                buf.method_53002(payload.entityId);
                buf.method_52940(payload.x);
                buf.method_52940(payload.y);
                buf.method_52940(payload.z);
                buf.method_52941(payload.velX);
                buf.method_52941(payload.velY);
                buf.method_52941(payload.velZ);
                buf.method_52941(payload.yaw);
                buf.method_52941(payload.pitch);
            },
            (class_9129 buf) -> new UpdateEntityPositionPayload(
                    buf.readInt(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readDouble(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat(),
                    buf.readFloat()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

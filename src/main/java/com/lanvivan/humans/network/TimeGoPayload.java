/*
 * Carries an entity UUID and an int value under the "humans:time_go" ID. UUID_CODEC turns the UUID
 * into two 64-bit halves, and CODEC joins it with the int codec, UUID first.
 */
package com.lanvivan.humans.network;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TimeGoPayload(UUID entityId, int value) implements class_8710
{
    public static final class_8710.class_9154<TimeGoPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "time_go"));
    /**
     * The layout is 16 bytes, most significant half first: for a UUID whose halves are 1 and 2,
     * encode passes 1 then 2 to method_52974, and decode reads 1 then 2 with readLong.
     */
    public static final class_9139<class_2540, UUID> UUID_CODEC = new class_9139<>()
    {
        @Override
        public UUID decode(class_2540 buf)
        {
            long mostSignificantBits = buf.readLong();
            long leastSignificantBits = buf.readLong();
            return new UUID(mostSignificantBits, leastSignificantBits);
        }

        @Override
        public void encode(class_2540 buf, UUID uuid)
        {
            buf.method_52974(uuid.getMostSignificantBits());
            buf.method_52974(uuid.getLeastSignificantBits());
        }
    };
    /**
     * Field order on the wire is entityId then value; changing it here changes the layout for both
     * sides.
     */
    public static final class_9139<class_2540, TimeGoPayload> CODEC = class_9139.method_56435(
            UUID_CODEC, TimeGoPayload::entityId,
            class_9135.field_49675, TimeGoPayload::value,
            TimeGoPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

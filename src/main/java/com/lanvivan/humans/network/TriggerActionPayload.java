/*
 * Carries a UUID and an int delay under the "humans:trigger_action" ID, with HUMANS_ID exposing
 * the bare identifier. The UUID travels through UUID_CODEC as two longs and the delay through
 * field_49675, in that order.
 */
package com.lanvivan.humans.network;

import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TriggerActionPayload(UUID humanId, int delay) implements class_8710
{
    public static final class_2960 HUMANS_ID = class_2960.method_60655("humans", "trigger_action");
    public static final class_8710.class_9154<TriggerActionPayload> ID = new class_8710.class_9154<>(HUMANS_ID);
    /**
     * The two readLong calls in decode must mirror the two method_52974 calls in encode, high half
     * first. If they don't, the halves come back swapped and form a different UUID.
     */
    public static final class_9139<class_2540, UUID> UUID_CODEC = new class_9139<>() {
        @Override
        public UUID decode(class_2540 buf) {
            long mostSignificantBits = buf.readLong();
            long leastSignificantBits = buf.readLong();
            return new UUID(mostSignificantBits, leastSignificantBits);
        }

        @Override
        public void encode(class_2540 buf, UUID uuid) {
            buf.method_52974(uuid.getMostSignificantBits());
            buf.method_52974(uuid.getLeastSignificantBits());
        }
    };
    /**
     * humanId is encoded before delay, so the 16 UUID bytes always lead the buffer.
     */
    public static final class_9139<class_2540, TriggerActionPayload> CODEC = class_9139.method_56435(
            UUID_CODEC, TriggerActionPayload::humanId,
            class_9135.field_49675, TriggerActionPayload::delay,
            TriggerActionPayload::new
    );
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

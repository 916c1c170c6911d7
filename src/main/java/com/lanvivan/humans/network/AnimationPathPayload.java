/*
 * A network message that carries a human's UUID, a marker's UUID, an int start time and a list of
 * AnimationPathComponent.AnimationEvent values. CODEC pairs write with read, and both handle the
 * fields in the same order: two UUIDs, the start time, then the event list encoded with the event
 * CODEC. method_56479 reports ID, humans:animation_path, to identify the payload type.
 */
package com.lanvivan.humans.network;

import com.lanvivan.humans.components.AnimationPathComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AnimationPathPayload(
        UUID humanId,
        UUID markerId,
        int startTime,
        List<AnimationPathComponent.AnimationEvent> events
) implements class_8710 {
    public static final class_8710.class_9154<AnimationPathPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "animation_path"));

    /**
     * The writer is passed first and the reader second; write is an instance method, so it acts as
     * a (payload, buffer) encoder.
     */
    public static final class_9139<class_9129, AnimationPathPayload> CODEC = class_9139.method_56438(
            AnimationPathPayload::write,
            AnimationPathPayload::read
    );

    private static AnimationPathPayload read(class_9129 buf) {
        UUID humanId = buf.method_10790();
        UUID markerId = buf.method_10790();
        int startTime = buf.method_10816();

        // The list codec builds its result with ArrayList::new, so the decoded events list is an
        // ArrayList.
        List<AnimationPathComponent.AnimationEvent> events = class_9135.method_56376(
                ArrayList::new,
                AnimationPathComponent.AnimationEvent.CODEC
        ).decode(buf);

        return new AnimationPathPayload(humanId, markerId, startTime, events);
    }

    private void write(class_9129 buf) {
        buf.method_10797(humanId);
        buf.method_10797(markerId);
        // Any change to this field order has to be made in read as well, or every field after it
        // will be read wrongly.
        buf.method_10804(startTime);

        // Encodes a new ArrayList copy of events, the same collection type that read rebuilds with
        // ArrayList::new.
        class_9135.method_56376(
                ArrayList::new,
                AnimationPathComponent.AnimationEvent.CODEC
        ).encode(buf, new ArrayList<>(events));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

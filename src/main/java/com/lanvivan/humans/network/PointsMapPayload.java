/*
 * Carries a batch of paths keyed by human UUID, which the server applies one entry at a time,
 * following some of them with a timer. Each Entry is a UUID followed by a point list written with
 * PointsPathsPayload's list codec, and the batch is a count followed by that many entries.
 */
package com.lanvivan.humans.network;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PointsMapPayload(List<Entry> entries) implements class_8710 {
    
    public static final class_8710.class_9154<PointsMapPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "points_map"));

    public record Entry(UUID entityId, List<class_2338> points) {}

    /**
     * A UUID is written as its two longs, the most significant first, and read back in the same
     * order, 16 bytes in all.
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

    public static final class_9139<class_2540, Entry> ENTRY_CODEC = class_9139.method_56435(
        UUID_CODEC, Entry::entityId,
        PointsPathsPayload.PACKET_BYTE_BUF_LIST_PACKET_CODEC, Entry::points,
        Entry::new
    );
    
    public static final class_9139<class_2540, List<Entry>> ENTRY_LIST_CODEC = class_9139.method_56438(
        (entries, buf) -> {
            // The count is written with method_10804 before the entries and read back with
            // method_10816.
            buf.method_10804(entries.size());
            for (Entry entry : entries) {
                ENTRY_CODEC.encode(buf, entry);
            }
        },
        buf -> {
            int size = buf.method_10816();
            // Capacity is capped at readableBytes / 16, because each entry needs at least 16 bytes
            // for its UUID: a claimed count of 1,000,000 with 64 bytes left reserves room for 4.
            // The loop still runs the full claimed count, so a count larger than the data makes a
            // decode read past the buffer's end and throw.
            List<Entry> list = new ArrayList<>(Math.min(size, buf.readableBytes() / (2 * Long.BYTES)));
            for (int i = 0; i < size; i++) {
                list.add(ENTRY_CODEC.decode(buf));
            }
            return list;
        }
    );
    
    public static final class_9139<class_2540, PointsMapPayload> CODEC = class_9139.method_56434(
        ENTRY_LIST_CODEC, PointsMapPayload::entries,
        PointsMapPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

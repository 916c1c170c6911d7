/*
 * Carries a list of block positions as a path for a human found by int id; its list codec is also
 * reused for each entry of PointsMapPayload.
 */
package com.lanvivan.humans.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PointsPathsPayload(int entityId, List<class_2338> points) implements class_8710 {
    public static final class_8710.class_9154<PointsPathsPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "points_path"));

    /**
     * A null list is encoded as an empty one, so the count is 0 and no positions follow; a decoded
     * list is therefore never null, though it may be empty.
     */
    public static final class_9139<class_2540, List<class_2338>> PACKET_BYTE_BUF_LIST_PACKET_CODEC = class_9139.method_56438(
        (points, buf) -> {
            if (points == null) {
                points = List.of();
            }
            buf.method_10804(points.size());
            for (class_2338 pos : points) {
                buf.method_52974(pos.method_10063());
            }
        },
        buf -> {
            int size = buf.method_10816();
            // Each position takes 8 bytes after the count, so capacity is held to readableBytes /
            // 8: a count of 3 with 24 bytes left reserves 3 slots, and a count of 1000 with those
            // same 24 bytes also reserves 3, then throws when it reads the fourth long.
            List<class_2338> points = new ArrayList<>(Math.min(size, buf.readableBytes() / Long.BYTES));
            for (int i = 0; i < size; i++) {
                points.add(class_2338.method_10092(buf.readLong()));
            }
            return points;
        }
    );

    public static final class_9139<class_2540, PointsPathsPayload> CODEC = class_9139.method_56435(
        class_9135.field_49675, PointsPathsPayload::entityId,
        PACKET_BYTE_BUF_LIST_PACKET_CODEC, PointsPathsPayload::points,
        PointsPathsPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Carries one block position as a single-point path for a human found by int id.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PointPathPayload(int entityId, class_2338 point) implements class_8710 {
    public static final class_8710.class_9154<PointPathPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("humans", "point_path"));

    /**
     * Each position is packed into one long with method_10063 and rebuilt with method_10092, so it
     * takes 8 bytes; it is written with method_52974 and read back with readLong.
     */
    public static final class_9139<class_2540, class_2338> BLOCK_POS_CODEC = class_9139.method_56438(
        (pos, buf) -> buf.method_52974(pos.method_10063()),
        buf -> class_2338.method_10092(buf.readLong())
    );

    /**
     * The id is written before the position, and both are read back in that order into the
     * constructor.
     */
    public static final class_9139<class_2540, PointPathPayload> CODEC = class_9139.method_56435(
        class_9135.field_49675, PointPathPayload::entityId,
        BLOCK_POS_CODEC, PointPathPayload::point,
            PointPathPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

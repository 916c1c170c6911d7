/*
 * Pairs an entity id with a float scale in a record implementing class_8710; ID names it
 * "humans:set_scale" and CODEC moves it through a class_2540 buffer.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetScalePayload(int entityId, float scale) implements class_8710 {
    public static final class_8710.class_9154<SetScalePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "set_scale"));
    /**
     * Fields are written in the listed order, entityId then scale. They are read back in the same
     * order and passed to the constructor.
     */
    public static final class_9139<class_2540, SetScalePayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, SetScalePayload::entityId,
            class_9135.field_48552, SetScalePayload::scale,
            SetScalePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

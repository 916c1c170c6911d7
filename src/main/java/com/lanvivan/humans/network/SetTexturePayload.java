/*
 * Pairs an entity id with a texture id string, and method_56479 returns the "humans:set_texture"
 * ID. CODEC writes and reads both fields by hand on a class_2540 buffer.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SetTexturePayload(int entityId, String textureId) implements class_8710 {
    public static final class_8710.class_9154<SetTexturePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "set_texture"));
    /**
     * The writer and reader must stay in step: method_53002 is matched by readInt and method_10814
     * by method_19772, in that order, or the string would be read from the wrong offset.
     */
    public static final class_9139<class_2540, SetTexturePayload> CODEC = class_9139.method_56438(
            (SetTexturePayload value, class_2540 buf) -> {
                buf.method_53002(value.entityId);
                buf.method_10814(value.textureId);
            },
            (class_2540 buf) -> new SetTexturePayload(
                    buf.readInt(),
                    buf.method_19772()
            )
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Carries an entity id and a boolean walk flag; HUMANS_ID exposes the bare "humans:set_walk"
 * identifier, and ID wraps that same identifier.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SetWalkPayload(int entityId, boolean isWalk) implements class_8710
{
    public static final class_2960 HUMANS_ID = class_2960.method_60655("humans", "set_walk");
    public static final class_8710.class_9154<SetWalkPayload> ID = new class_8710.class_9154<>(HUMANS_ID);
    /**
     * Built from two codec and getter pairs plus the constructor: entityId is encoded first and
     * isWalk second, and decoding follows the same order.
     */
    public static final class_9139<class_2540, SetWalkPayload> CODEC = class_9139.method_56435(
            class_9135.field_49675, SetWalkPayload::entityId,
            class_9135.field_48547, SetWalkPayload::isWalk,
            SetWalkPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

/*
 * Carries an entity id and a camera mode string under the "humans:switch_camera" ID, with
 * CameraMode holding the mode strings and CODEC moving both fields through a class_2540 buffer.
 */
package com.lanvivan.humans.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SwitchCameraPayload(int entityId, String mode) implements class_8710 {
    public static final class_8710.class_9154<SwitchCameraPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("humans", "switch_camera"));
    /**
     * entityId here goes through class_9135.field_48550, not the field_49675 used for the int ids
     * of the other payloads in this package. A reader must decode it with this CODEC rather than
     * assume their layout.
     */
    public static final class_9139<class_2540, SwitchCameraPayload> CODEC = class_9139.method_56435(
            class_9135.field_48550, SwitchCameraPayload::entityId,
            class_9135.field_48554, SwitchCameraPayload::mode,
            SwitchCameraPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Mode strings for the mode component. The record itself accepts any string, so sender and
     * receiver agree on a mode only when both use these constants.
     */
    public static class CameraMode {
        public static final String PLAYER = "player";
        public static final String ENTITY_FIRST_PERSON = "entity_first_person";
        public static final String ENTITY_THIRD_PERSON_FAR = "entity_third_person_far";
        public static final String ENTITY_THIRD_PERSON_CLOSE = "entity_third_PERSON_CLOSE";
        public static final String ENTITY_FRONT_VIEW = "entity_front_view";
    }

}

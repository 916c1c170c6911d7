/*
 * Holds the list of animations that can be put on buttons, each with its layer, and a static
 * three-slot selection shared by all callers on the client. The selection starts with the first
 * three entries.
 */
package com.lanvivan.humans.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CustomizeButtonsState {
    public static final ButtonAction[] ACTIONS = new ButtonAction[]{
            new ButtonAction("head", "head_rotate_right_once"),
            new ButtonAction("head", "head_rotate_left_once"),
            new ButtonAction("head", "phone_call_once"),
            new ButtonAction("hands", "writing_pc"),
            new ButtonAction("hands", "greeting_center_right_once"),
            new ButtonAction("hands", "greeting_center_left_once"),
            new ButtonAction("hands", "greeting_front_right_once"),
            new ButtonAction("body", "calling_1_once"),
            new ButtonAction("body", "jump_1"),
            new ButtonAction("body", "the_prayer_1_once"),
            new ButtonAction("body", "the_prayer_2_once"),
    };

    /**
     * The slots are a static mutable array; valid indices are 0 to 2, and any other index throws
     * ArrayIndexOutOfBoundsException in get or set.
     */
    private static final ButtonAction[] selectedActions = new ButtonAction[3];

    static {
        // Fills the slots with head_rotate_right_once, head_rotate_left_once and phone_call_once,
        // the first three ACTIONS.
        System.arraycopy(ACTIONS, 0, selectedActions, 0, selectedActions.length);
    }

    public static ButtonAction get(int index) {
        return selectedActions[index];
    }

    /**
     * The value is stored as given, with no check for null or for membership in ACTIONS.
     */
    public static void set(int index, ButtonAction value) {
        selectedActions[index] = value;
    }
}

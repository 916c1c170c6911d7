/*
 * Checks driving a selected human with keys: the brackets walk it, T and Y turn it, X toggles
 * talking and Q, R and Z toggle the animations in their slots. Positions and yaws are compared
 * after exact numbers of ticks, because each held key moves or turns the human once per tick.
 */
package com.lanvivan.client;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvivan.humans.client.KeyBindings;
import com.lanvivan.humans.client.util.ButtonAction;
import com.lanvivan.humans.client.util.CustomizeButtonsState;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.item.ModItems;

import net.minecraft.class_1799;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;

/** Client jobs 4, 5 and 6 (driving, talk, Q/R/Z) and the yaw wrapping they rest on. */
class DriveTest extends ClientTestBase {
    /**
     * Distance walked per tick, 0.1 blocks; after three held ticks z has grown by 0.3.
     */
    private static final double STEP = 0.4 * 0.25;

    private static String layer(HumanEntity h, String layer) {
        return h.getAnimationController().getAnimation(layer);
    }

    @Test
    void bracketsWalkTheSelectedHumanAndTYTurnIt() {
        HumanEntity h = select(human(2, 0));
        // The human starts facing yaw 0, so walking changes only z.
        double x = h.method_23317(), z = h.method_23321();
        KeyBindings.MOVE.method_23481(true);
        ticks(1);
        assertTrue(h.getWalk());
        assertEquals("walk", layer(h, "body"));
        assertEquals(z + STEP, h.method_23321(), 1e-9);
        ticks(2);
        assertEquals(z + 3 * STEP, h.method_23321(), 1e-9);
        assertEquals(x, h.method_23317(), 1e-9);
        KeyBindings.MOVE.method_23481(false);
        // Walking stops on the first tick after release, but the body layer only goes back to idle
        // one tick later.
        ticks(1);
        assertFalse(h.getWalk());
        ticks(1);
        assertEquals("idle", layer(h, "body"));
        assertEquals(z + 3 * STEP, h.method_23321(), 1e-9);

        // Two ticks of walking back from z + 0.3 leave the human at z + 0.1.
        hold(KeyBindings.BACK, 2);
        assertTrue(h.getWalk());
        ticks(1);
        assertFalse(h.getWalk());
        assertEquals(z + STEP, h.method_23321(), 1e-9);

        // Each press turns by 2.5 degrees: left from 0 gives 357.5, right brings it back to 0.
        press(KeyBindings.ROTATE_LEFT);
        assertEquals(357.5f, h.method_36454());
        press(KeyBindings.ROTATE_RIGHT);
        assertEquals(0f, h.method_36454());

        // While the player holds a marker item the keys have no effect: no walking, no move and no
        // turn.
        player().method_6122(HAND, new class_1799(ModItems.MARKER));
        hold(KeyBindings.MOVE, 2);
        hold(KeyBindings.ROTATE_RIGHT, 1);
        assertFalse(h.getWalk());
        assertEquals(z + STEP, h.method_23321(), 1e-9);
        assertEquals(0f, h.method_36454());
    }

    @Test
    void turningWrapsYawIntoZeroTo360() {
        HumanEntity h = select(human(2, 0));
        // Each case is start yaw, direction and expected yaw; for example -90 turned right gives
        // -87.5, wrapped to 272.5, and 725 turned left gives 722.5, wrapped to 2.5.
        float[][] cases = {{1f, -1, 358.5f}, {358.5f, 1, 1f}, {357.5f, 1, 0f}, {-90f, 1, 272.5f}, {725f, -1, 2.5f}, {0f, -1, 357.5f}};
        for (float[] c : cases) {
            h.method_36456(c[0]);
            press(c[1] < 0 ? KeyBindings.ROTATE_LEFT : KeyBindings.ROTATE_RIGHT);
            assertEquals(c[2], h.method_36454(), 1e-4, "from " + c[0]);
        }
    }

    @Test
    void xTogglesTalkOnTheFaceLayer() {
        HumanEntity h = select(human(2, 0));
        press(KeyBindings.TALK);
        assertEquals("talk", layer(h, "face"));
        // After a tick the entity's own face layer also reads talk, not just its animation
        // controller.
        ticks(1);
        assertEquals("talk", h.getAnimationLayer("face"));
        press(KeyBindings.TALK);
        assertEquals("none", layer(h, "face"));
    }

    @Test
    void qrzToggleTheirSlotsAnimationOnItsLayer() {
        // Slots 1 and 2 are set to other actions so the loop checks three different animations.
        CustomizeButtonsState.set(1, CustomizeButtonsState.ACTIONS[3]);
        CustomizeButtonsState.set(2, CustomizeButtonsState.ACTIONS[8]);
        HumanEntity h = select(human(2, 0));
        class_304[] keys = {KeyBindings.BUTTON_1, KeyBindings.BUTTON_2, KeyBindings.BUTTON_3};
        for (int i = 0; i < 3; i++) {
            ButtonAction slot = CustomizeButtonsState.get(i);
            press(keys[i]);
            assertEquals(slot.animation(), layer(h, slot.layer()), slot.toString());
            // A second press of the same key sets the slot's layer to empty.
            press(keys[i]);
            assertEquals("empty", layer(h, slot.layer()), slot.toString());
        }
    }
}

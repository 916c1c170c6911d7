/*
 * Drives the ACTION key binding end to end as a client test. It first checks the two refusal
 * messages, one for an empty selection and one for a start time whose marker does not exist. It
 * then stores one human-marker pair with a single hands event and presses the key. Finally it
 * samples the human for twenty ticks. The player's client-side AnimationPathComponent is the
 * input, and the assertions read the server player's component and the human's flags, layers and
 * position.
 */
package com.lanvivan.client;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvivan.humans.client.KeyBindings;
import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.AnimationPathComponent.AnimationEvent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** Client job 11: `]` plays the stored animation paths on the server. */
class PlayPathsTest extends ClientTestBase {

    @Test
    void bracketPlaysEachHumansPathAndEvents() throws Exception {
        world().setTime(100_000);
        HumanEntity h = human(2, 0);
        MarkerEntity m = marker(6, 0);
        UUID hid = h.method_5667(), mid = m.method_5667();
        AnimationPathComponent mine = ModComponents.ANIMATION_PATH.get(client.field_1724);
        press(KeyBindings.ACTION);
        assertEquals("لا توجد نقاط مسار أو أحداث مختارة.", lastChat());
        Thread.sleep(1100);
        // The random UUID belongs to no spawned marker, so the map is no longer empty but holds no
        // usable point, and the second refusal message is expected.
        mine.setStartTime(hid, UUID.randomUUID(), 3);
        press(KeyBindings.ACTION);
        assertEquals("لا توجد نقاط مسار صالحة.", lastChat());
        Thread.sleep(1100);

        // The unusable entry is removed so that only the real human-marker pair below is sent and
        // played.
        mine.getAnimationPathMap().clear();
        mine.setStartTime(hid, mid, 0);
        AnimationEvent wave = new AnimationEvent("hands", "greeting_front_right_once", 2, 6);
        mine.addAnimationEvent(hid, mid, wave);
        // All three flags are set before the press, and the check after the press expects the
        // press to have cleared every one of them.
        h.setSitting(true);
        h.setSleeping(true);
        h.method_5875(true);
        // The chat length is recorded so that the check below can prove a valid play adds no chat
        // line at all.
        int chats = player().getChatLog().size();
        press(KeyBindings.ACTION);
        assertFalse(h.isSitting() || h.method_6113() || h.method_5740());
        AnimationPathComponent server = ModComponents.ANIMATION_PATH.get(player());
        // The server player's component now holds exactly the event built on the client, so the
        // press carried the client map across.
        assertEquals(List.of(wave), server.getAnimationPathMap().get(hid).get(mid).getAnimationEvents());
        assertEquals(chats, player().getChatLog().size());

        // A second press while the human sits leaves it sitting. The flag is then cleared by hand
        // before sampling starts.
        h.setSitting(true);
        press(KeyBindings.ACTION);
        assertTrue(h.isSitting());
        h.setSitting(false);

        List<String> hands = new ArrayList<>();
        List<Boolean> walking = new ArrayList<>();
        // Each pass advances one tick and then reads the state, so index i is the state after tick
        // i + 1 following the press.
        for (int i = 0; i < 20; i++) {
            ticks(1);
            hands.add(h.getAnimationController().getAnimation("hands"));
            walking.add(h.getWalk());
        }
        // The event spans 2 to 6, and exactly four samples show the greeting, with index 2 among
        // them. By index 19 the hands layer is back to none and walking has stopped.
        assertEquals(4, Collections.frequency(hands, "greeting_front_right_once"), hands.toString());
        assertEquals("greeting_front_right_once", hands.get(2));
        assertEquals("none", hands.get(19));
        assertTrue(walking.contains(true));
        assertFalse(walking.get(19));
        // Only the method_23317 values are compared, and a gap under 1.5 counts as having arrived.
        assertTrue(Math.abs(m.method_23317() - h.method_23317()) < 1.5, "reached its marker");
    }
}

/*
 * Checks the two screens the C key opens: with a human selected, an editor for the animation path
 * from that human to a chosen marker, and with none selected, a screen that pairs humans with
 * markers, sets their start delays and sends them off. Path data sits in a per-player component
 * keyed by human UUID and then marker UUID, with one copy on the client player and one on the
 * server player, and edits must reach both.
 */
package com.lanvivan.client;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvivan.humans.client.KeyBindings;
import com.lanvivan.humans.client.gui.dialogs.SimpleDialogScreen;
import com.lanvivan.humans.client.gui.screens.HumanMarkerControlScreen;
import com.lanvivan.humans.client.gui.screens.HumansMarkersControlScreen;
import com.lanvivan.humans.client.gui.widgets.AnimationControlWidget;
import com.lanvivan.humans.client.gui.widgets.MyIconButton;
import com.lanvivan.humans.client.gui.widgets.SelectEntityWidget;
import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.AnimationPathComponent.AnimationEvent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

import org.junit.jupiter.api.Test;

/** Client jobs 9 (C with a human selected) and 10 (C with none). */
class PathScreensTest extends ClientTestBase {

    /**
     * Gives null when the human or the marker has no path data.
     */
    private static List<AnimationEvent> events(AnimationPathComponent c, class_1297 h, class_1297 m) {
        var data = c.getAnimationPathMap().getOrDefault(h.method_5667(), Map.of()).get(m.method_5667());
        return data == null ? null : data.getAnimationEvents();
    }

    /**
     * Assumes the path data exists; it fails if it does not.
     */
    private static int start(AnimationPathComponent c, class_1297 h, class_1297 m) {
        return c.getAnimationPathMap().get(h.method_5667()).get(m.method_5667()).getStartTime();
    }

    private static String point(MarkerEntity m) {
        return "Point: " + m.method_5797().getString();
    }

    @Test
    void cWithAHumanSelectedEditsItsAnimationPath() throws Exception {
        HumanEntity h = select(human(2, 0));
        MarkerEntity a = marker(4, 0), b = marker(-4, 0);
        // mine is the client player's copy of the path data and server the server player's copy.
        AnimationPathComponent mine = ModComponents.ANIMATION_PATH.get(client.field_1724), server = ModComponents.ANIMATION_PATH.get(player());
        press(KeyBindings.ENTITIES_CONTROLLER);
        class_437 s = assertInstanceOf(HumanMarkerControlScreen.class, screen());
        // Before a point is chosen the screen shows only this hint.
        find("Choose a point first");
        click(find(point(a)));
        assertFalse(find(point(a)).field_22763);
        // The icon button adds a default event on the head layer with idle and both times 0.
        click(find(MyIconButton.class));
        assertEquals(List.of(new AnimationEvent("head", "idle", 0, 0)), events(mine, h, a));

        // In an event row, widget 2 picks the animation and widgets 3 and 4 are the two time
        // fields.
        List<class_339> row = widgets(find(AnimationControlWidget.class));
        click(row.get(2));
        @SuppressWarnings("unchecked") String anim = ((class_5676<String>) row.get(2)).method_32603();
        retype(row.get(3), "5");
        retype(row.get(4), "20");
        // The event takes the layer that belongs to the animation now shown.
        List<AnimationEvent> expected = List.of(new AnimationEvent(LAYERS.get(anim), anim, 5, 20));
        assertEquals(expected, events(mine, h, a));
        assertEquals(expected, events(server, h, a));
        class_339 startField = find(w -> w instanceof class_342 && w.method_25369().getString().equals("Start Time"));
        retype(startField, "7");
        assertEquals(7, start(mine, h, a));
        assertEquals(7, start(server, h, a));
        // Typing x into the start field makes it 0 on the client field and on the server.
        type("x");
        assertEquals("0", ((class_342) startField).method_1882());
        assertEquals(0, start(server, h, a));
        retype(startField, "7");
        shot("human_marker_control");

        // Choosing another point while one is in use asks first; key code 256 cancels, keeping
        // point a and its data.
        click(find(point(b)));
        assertInstanceOf(SimpleDialogScreen.class, screen());
        shot("simple_dialog");
        key(256);
        assertSame(s, screen());
        assertFalse(find(point(a)).field_22763);
        assertEquals(expected, events(mine, h, a));
        // Confirming the dialog selects point b and removes a's data on both sides.
        click(find(point(b)));
        click(find(class_4185.class));
        assertSame(s, screen());
        assertFalse(find(point(b)).field_22763);
        assertFalse(mine.hasData(h.method_5667(), a.method_5667()));
        assertFalse(server.hasData(h.method_5667(), a.method_5667()));

        // The server copy is cleared before closing, so finding b's event there afterwards shows
        // that closing the screen sends the path.
        click(find(MyIconButton.class));
        server.getAnimationPathMap().clear();
        key(256);
        assertNull(screen());
        assertEquals(List.of(new AnimationEvent("head", "idle", 0, 0)), events(server, h, b));
    }

    @Test
    void cWithNoneSelectedSendsHumansToTheirMarkers() throws Exception {
        world().setTime(100_000);
        HumanEntity h1 = human(2, 3), h2 = human(2, -3);
        MarkerEntity m1 = marker(6, 3), m2 = marker(6, -3);
        press(KeyBindings.ENTITIES_CONTROLLER);
        assertInstanceOf(HumansMarkersControlScreen.class, screen());
        String p1 = "Point: " + m1.getCustomId(), p2 = "Point: " + m2.getCustomId();
        String l1 = "Human: " + h1.getCustomId() + " - ", l2 = "Human: " + h2.getCustomId() + " - ";
        // Picking a human and then a point disables that point's button; switching to the other
        // human enables it again, so buttons show the chosen human's own pairing.
        click(find(l2 + "0"));
        assertFalse(find(l2 + "0").field_22763);
        click(find(p2));
        assertFalse(find(p2).field_22763);
        click(find(l1 + "0"));
        assertTrue(find(p2).field_22763);
        click(find(p1));
        assertFalse(find(p1).field_22763);
        // In a human's row, widget 2 is its start delay field.
        retype(widgets(entityRow(h1)).get(2), "7");
        retype(widgets(entityRow(h2)).get(2), "40");
        shot("humans_markers_control");

        // The first click hides the names of all four entities and the second shows them again.
        click(find("Show entity and point IDs"));
        assertFalse(h1.method_5807() || h2.method_5807() || m1.method_5807() || m2.method_5807());
        click(find("Show entity and point IDs"));
        assertTrue(h1.method_5807() && m2.method_5807());

        click(find("Action"));
        assertNull(screen());
        // After Action the screen closes and this message appears in the chat.
        assertEquals("تم إرسال الكيانات إلى المسارات المحددة.", lastChat());
        Map<java.util.UUID, Integer> times = Map.of(h1.method_5667(), 7, h2.method_5667(), 40);
        assertEquals(times, ModComponents.TIME_GO.get(client.field_1724).getTimeMap());
        TimeGoComponent serverTimes = ModComponents.TIME_GO.get(player());
        times.forEach((id, t) -> assertEquals(t, serverTimes.getTimeMap().get(id)));
        double x1 = h1.method_23317(), x2 = h2.method_23317();
        // h1 waits its 7 ticks without moving, then reaches its marker 4 blocks away within 20
        // more; h2, with 40 ticks of delay, has still not moved at tick 27.
        ticks(7);
        assertEquals(x1, h1.method_23317());
        ticks(20);
        assertTrue(near(h1, m1), "h1 reached its marker");
        assertEquals(x2, h2.method_23317());
        ticks(30);
        assertTrue(near(h2, m2), "h2 reached its marker");
    }

    @Test
    void aHumansLabelShowsItsPointCount() {
        HumanEntity h = human(2, 3);
        MarkerEntity m = marker(6, 3);
        press(KeyBindings.ENTITIES_CONTROLLER);
        String label = "Human: " + h.getCustomId() + " - ";
        click(find(label + "0"));
        click(find("Point: " + m.getCustomId()));
        // The label's number grows from 0 to 1 once the human has a point.
        find(label + "1");
    }

    /**
     * Only the horizontal distance counts, and anything under 1.5 blocks is close enough.
     */
    private static boolean near(class_1297 a, class_1297 b) {
        return Math.hypot(a.method_23317() - b.method_23317(), a.method_23321() - b.method_23321()) < 1.5;
    }

    /**
     * Finds the row for a human by its UUID, not by its label.
     */
    private static SelectEntityWidget entityRow(HumanEntity h) {
        return (SelectEntityWidget) find(w -> w instanceof SelectEntityWidget e && e.getEntityUuid().equals(h.method_5667()));
    }
}

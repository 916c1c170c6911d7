/*
 * Client-side tests of three widgets from the path screens, driven only through their click, key
 * and character handlers. The numeric fields are checked for what they accept. ButtonsScrollView
 * is checked for which scrolled rows take clicks. AnimationControlWidget is checked for how it
 * maps each animation to a layer and how it judges its start and stop times. The assertions rely
 * on the child order returned by the widgets helper.
 */
package com.lanvivan.client;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvivan.humans.client.gui.screens.HumansMarkersControlScreen;
import com.lanvivan.humans.client.gui.widgets.AnimationControlWidget;
import com.lanvivan.humans.client.gui.widgets.ButtonsScrollView;
import com.lanvivan.humans.client.gui.widgets.SelectEntityWidget;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5676;

import org.junit.jupiter.api.Test;

/** The rules under the path screens: digits-only fields, and an animation row's layer and validity. */
class WidgetRulesTest extends ClientTestBase {

    /** Clicks the field through its row, empties it and types the text, as the player does. */
    private static String typeInto(class_339 row, class_339 field, String text) {
        // Five erases are enough here, because no field in these tests holds more than four
        // characters (the longest is 9876).
        return typeInto(row, field, 5, text);
    }

    private static String typeInto(class_339 row, class_339 field, int backspaces, String text) {
        // The click goes to the row, two pixels inside the field's corner, so the row's own hit
        // test focuses the field before any key arrives.
        row.method_25402(field.method_46426() + 2, field.method_46427() + 2, 0);
        // 259 is the GLFW key code for backspace, sent once per character to erase.
        for (int i = 0; i < backspaces; i++) row.method_25404(259, 0, 0);
        for (char c : text.toCharArray()) row.method_25400(c, 0);
        return ((class_342) field).method_1882();
    }

    @Test
    void numberFieldsTakeDigitsOnly() {
        AtomicInteger saves = new AtomicInteger();
        // The last callback counts saves. Every accepted edit below fires it, so the count passes
        // ten by the end.
        AnimationControlWidget row = new AnimationControlWidget(0, 0, 200, r -> {}, saves::incrementAndGet);
        List<class_339> parts = widgets(row);
        // Children 3 and 4 are the start and stop fields in this widget's child order.
        class_339 start = parts.get(3), stop = parts.get(4);
        assertEquals("42", typeInto(row, start, "42"));
        // Typing "4" and then "a" leaves "0", not "4", so a single non-digit resets the whole
        // entry to 0. A lone "-" does the same, and a fifth digit of 98765 is dropped.
        assertEquals("0", typeInto(row, start, "4a"));
        assertEquals("0", typeInto(row, stop, "-"));
        assertEquals("9876", typeInto(row, stop, "98765"));
        assertEquals(9876, row.getStopTime());
        // Emptying the start field reads back as a start time of 0.
        typeInto(row, start, "");
        assertEquals(0, row.getStartTime());
        assertTrue(saves.get() > 10);

        // The float 15.9 is shown as "15" and read back as 15, so it is truncated rather than
        // rounded to 16.
        SelectEntityWidget human = new SelectEntityWidget(0, 0, 200, "Human: 1 - 0", 15.9f, UUID.randomUUID(), w -> {},
                new HumansMarkersControlScreen("test"));
        class_339 time = widgets(human).get(2);
        assertEquals("15", ((class_342) time).method_1882());
        assertEquals(15, human.getStartTimeGo());
        // With no erases the "x" is appended and stays visible, yet getStartTimeGo keeps 15. This
        // widget holds its last number while the text is not one.
        assertEquals("15x", typeInto(human, time, 0, "x"));
        assertEquals(15, human.getStartTimeGo());
        typeInto(human, time, "30");
        assertEquals(30, human.getStartTimeGo());
    }

    @Test
    void aScrolledRowTakesClicksOnlyInsideTheView() {
        ButtonsScrollView view = new ButtonsScrollView(0, 50, 100, 60);
        List<String> clicked = new ArrayList<>();
        for (String row : List.of("row 0", "row 1", "row 2", "row 3")) {
            view.add(class_4185.method_46430(class_2561.method_43470(row), b -> clicked.add(row)).method_46431());
        }
        // Scroll, render, then click. Of the three clicks, the one at y 47 registers nothing,
        // while the clicks at 55 and 60 register row 0 and then row 1.
        view.method_25401(50, 80, 0, -1);
        view.method_25394(new class_332(200, 200), -1, -1, 0);
        view.method_25402(50, 47, 0);
        view.method_25402(50, 55, 0);
        view.method_25401(50, 80, 0, -2);
        view.method_25394(new class_332(200, 200), -1, -1, 0);
        view.method_25402(50, 60, 0);
        assertEquals(List.of("row 0", "row 1"), clicked);
    }

    @Test
    void animationRowGivesEachAnimationItsLayerAndChecksItsTimes() {
        AnimationControlWidget row = new AnimationControlWidget(0, 0, 200, r -> {}, () -> {});
        // Child 2 is the cycling button that picks the animation, and each click on it moves to
        // another id.
        @SuppressWarnings("unchecked") class_5676<String> dropdown = (class_5676<String>) widgets(row).get(2);
        Set<String> offered = new HashSet<>();
        // Seven clicks cover every key of LAYERS, and after each click the row's layer has to
        // match the LAYERS entry for the chosen id.
        for (int i = 0; i < 7; i++) {
            row.method_25402(dropdown.method_46426() + 2, dropdown.method_46427() + 2, 0);
            offered.add(row.getAnimationId());
            assertEquals(LAYERS.get(row.getAnimationId()), row.getAnimationLayer());
        }
        assertEquals(LAYERS.keySet(), offered);
        // Setting the values directly also sets the layer, so idle maps to head.
        row.setTextFieldValues("idle", 0, 0);
        assertEquals("head", row.getAnimationLayer());

        List<class_339> parts = widgets(row);
        // Each triple is start, stop and expected validity. 3..3 and 2..3 pass while 4..3 fails,
        // so start may equal stop but not exceed it.
        int[][] times = {{3, 3, 1}, {2, 3, 1}, {4, 3, 0}};
        for (int[] t : times) {
            row.setTextFieldValues("talk", t[0], t[1]);
            assertEquals(t[2] == 1, row.isValid(), t[0] + ".." + t[1]);
        }
        row.setTextFieldValues("talk", 0, 5);
        // Blanking either field makes the row invalid, even though a blank start field reads back
        // as 0 in the digits test.
        typeInto(row, parts.get(3), "");
        assertFalse(row.isValid());
        row.setTextFieldValues("talk", 0, 5);
        typeInto(row, parts.get(4), "");
        assertFalse(row.isValid());
    }
}

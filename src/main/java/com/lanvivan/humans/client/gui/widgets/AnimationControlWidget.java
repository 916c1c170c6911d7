/*
 * One row of an animation list: a remove button, a cycling selector of animation ids, and start
 * and stop number fields laid out left to right in a 24-pixel-high widget. Editing either field or
 * changing the selection runs the save callback. The remove button passes this row to the remove
 * callback and then saves. Clicks, key presses and typed characters are routed to the child
 * controls by hand, and only a focused field gets keyboard input. The owner reads the chosen id,
 * its layer, both times and a validity check back through the getters.
 */
package com.lanvivan.humans.client.gui.widgets;

import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_5676;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class AnimationControlWidget extends class_339 {
    /**
     * Maps each selectable animation id to the layer it plays on; its keys are also the whole set
     * of values the selector cycles through.
     */
    private static final Map<String, String> ANIMATION_MAP = Map.of(
            "talk", "face",
            "head_rotate_right_once", "head",
            "head_rotate_left_once", "head",
            "phone_call_once", "head",
            "greeting_center_right_once", "hands",
            "greeting_center_left_once", "hands",
            "greeting_front_right_once", "hands");
    private final class_4185 rejectButton;
    private final class_5676<String> dropdown;
    private final class_342 startTime;
    private final class_342 endTime;
    private final Runnable saveCallback;

    public AnimationControlWidget(int x, int y, int width, Consumer<AnimationControlWidget> removeCallback, Runnable saveCallback) {
        super(x, y, width, 24, class_2561.method_43473());

        // Store save callback
        this.saveCallback = saveCallback;

        int padding = 2;
        int rejectButtonWidth = 20;
        int textFieldWidth = 40;
        // The selector takes whatever width is left after the button, both fields and three
        // 2-pixel gaps; for a width of 200 that is 200 - 20 - 80 - 6 = 94.
        int dropdownWidth = width - rejectButtonWidth - (2 * textFieldWidth) - (3 * padding);

        // Create rejectButton
        rejectButton = class_4185.method_46430(class_2561.method_43470("X"), (btn) -> {
            removeCallback.accept(this);
            saveCallback.run();
        })
        .method_46437(rejectButtonWidth, 20)
        .method_46433(x, y)
        .method_46431();

        // Create dropdown as a CyclingButtonWidget
        this.dropdown = class_5676.<String>method_32606(class_2561::method_43470)
                .method_32620(ANIMATION_MAP.keySet()) // Keys as selectable values
                .method_32619("idle")  // Initial value
                .method_32617(x + rejectButtonWidth + padding, y, dropdownWidth, 20, class_2561.method_43473(),
                        (button, value) -> saveCallback.run());

        // With width 200 the start field begins at x + 118 and the stop field at x + 160, so the
        // stop field ends exactly at x + 200.
        this.startTime = createTextField(x + rejectButtonWidth + dropdownWidth + (2 * padding), y, textFieldWidth);
        this.startTime.method_1852("0");
        this.endTime = createTextField(x + rejectButtonWidth + dropdownWidth + textFieldWidth + (3 * padding), y, textFieldWidth);
        this.endTime.method_1852("0");
    }

    private class_342 createTextField(int x, int y, int width) {
        class_342 textField = new class_342(class_310.method_1551().field_1772, x, y, width, 20, class_2561.method_43470("Write here"));
        textField.method_1888(true);
        // Text is capped at four characters, so a field holds at most 9999 and parsing it cannot
        // overflow an int.
        textField.method_1880(4);

        textField.method_1852("0");
        textField.method_1863(text -> {
            // Reset non-numeric input
            if (!text.isEmpty() && !text.matches("\\d*")) {
                // Text containing any non-digit, such as "12a", is replaced by "0"; an emptied
                // field is left empty so the user can clear it and retype.
                textField.method_1852("0");
            }
            // Every change, including clearing the field, triggers a save.
            saveCallback.run();
        });

        return textField;
    }

    public void clearFocus() {
        this.startTime.method_25365(false);
        this.endTime.method_25365(false);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        this.rejectButton.method_25394(context, mouseX, mouseY, deltaTicks);
        this.dropdown.method_25394(context, mouseX, mouseY, deltaTicks);
        this.startTime.method_25394(context, mouseX, mouseY, deltaTicks);
        this.endTime.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Focus is dropped from both fields before hit-testing. A field therefore ends up focused
        // only when it is the one clicked, and a click no child handles leaves neither focused.
        clearFocus();
        // Children are tried left to right, and the first that handles the click ends the search.
        if (this.rejectButton.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        if (this.dropdown.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        if (this.startTime.method_25402(mouseX, mouseY, button)) {
            this.startTime.method_25365(true); // Enable focus
            return true;
        }
        if (this.endTime.method_25402(mouseX, mouseY, button)) {
            this.endTime.method_25365(true); // Enable focus
            return true;
        }

        return false;
    }

    @Override
    protected void method_47399(class_6382 builder) {
        this.rejectButton.method_37020(builder);
        this.dropdown.method_37020(builder);
        this.startTime.method_37020(builder);
        this.endTime.method_37020(builder);
    }


    @Override
    public void method_46421(int x) {
        super.method_46421(x);

        // Dimensions
        int padding = 2;
        // Child widths are read back rather than recomputed, so moving the row keeps the sizes set
        // in the constructor and only shifts their offsets.
        int rejectButtonWidth = rejectButton.method_25368();
        int textFieldWidth = startTime.method_25368();
        int dropdownWidth = dropdown.method_25368();

        // Set positions for rejectButton, dropdown, startTime, and endTime based on the provided x position
        rejectButton.method_46421(x);
        dropdown.method_46421(x + rejectButtonWidth + padding);
        startTime.method_46421(x + rejectButtonWidth + dropdownWidth + (2 * padding));
        endTime.method_46421(x + rejectButtonWidth + dropdownWidth + textFieldWidth + (3 * padding));
    }

    @Override
    public void method_46419(int y) {
        super.method_46419(y);
        rejectButton.method_46419(y);
        dropdown.method_46419(y);
        startTime.method_46419(y);
        endTime.method_46419(y);
    }


    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys go to whichever field is focused, start field first; if neither is focused, the
        // default handling applies.
        if (this.startTime.method_25370()) {
            return this.startTime.method_25404(keyCode, scanCode, modifiers);
        }
        if (this.endTime.method_25370()) {
            return this.endTime.method_25404(keyCode, scanCode, modifiers);
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (this.startTime.method_25370()) {
            return this.startTime.method_25400(chr, modifiers);
        }
        if (this.endTime.method_25370()) {
            return this.endTime.method_25400(chr, modifiers);
        }

        return super.method_25400(chr, modifiers);
    }

    /**
     * Loads a stored entry into the row: the selector value, and the two times written as decimal
     * text.
     */
    public void setTextFieldValues(String animationId, int startValue, int stopValue) {
        this.dropdown.method_32605(animationId);
        this.startTime.method_1852(String.valueOf(startValue));
        this.endTime.method_1852(String.valueOf(stopValue));
    }

    public String getAnimationLayer() {
        // An id with no entry in the map falls back to the "head" layer.
        if (ANIMATION_MAP.get(dropdown.method_32603()) != null) {
            return ANIMATION_MAP.get(dropdown.method_32603());
        }

        return "head";
    }

    public String getAnimationId() {
        return this.dropdown.method_32603();
    }

    public int getStartTime() {
        try {
            // An empty field counts as 0, and text that fails to parse also yields 0, so these
            // getters never throw.
            return this.startTime.method_1882().isEmpty() ? 0 : Integer.parseInt(this.startTime.method_1882());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getStopTime() {
        try {
            return this.endTime.method_1882().isEmpty() ? 0 : Integer.parseInt(this.endTime.method_1882());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isValid() {
        // Valid only when both fields hold text and start does not exceed stop: "5" and "3" fail,
        // while "3" and "3" pass. Unlike the getters, empty fields are rejected here rather than
        // read as 0.
        return !this.startTime.method_1882().isEmpty() && !this.endTime.method_1882().isEmpty() && this.getStartTime() <= this.getStopTime();
    }
}

/*
 * A row for one entity: a button labelled with the given text and a small number field for a start
 * time, placed side by side in a 24-pixel-high widget. The field's listener keeps startTimeGo in
 * step with the digits typed, and the parent screen reads that value together with the entity's
 * UUID. The row's message is read from and written to the button, so relabelling the row relabels
 * the button. Clicks go to the field and then the button, and keyboard input reaches the field
 * only while it has focus.
 */
package com.lanvivan.humans.client.gui.widgets;

import com.lanvivan.humans.client.gui.screens.HumansMarkersControlScreen;

import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class SelectEntityWidget extends class_339 {
    private final class_4185 entityWidget;
    private final class_342 startTime;
    private final HumansMarkersControlScreen parentScreen;
    /**
     * Last accepted start time; it starts at 0 and changes only when digit text parses.
     */
    private Integer startTimeGo = 0;
    private final UUID entityUuid;

    public SelectEntityWidget(int x, int y, int width, String text, float initialTime, UUID entityUuid, Consumer<SelectEntityWidget> onClick, HumansMarkersControlScreen parentScreen) {
        super(x, y, width, 24, class_2561.method_43473());

        this.parentScreen = parentScreen;
        this.entityUuid = entityUuid;

        this.entityWidget = class_4185.method_46430(class_2561.method_43470(text), btn -> onClick.accept(this))
                .method_46437(width - 55, 20)
                .method_46433(0, y)
                .method_46431();

        // The field starts with the initial time truncated toward zero, so 12.9 becomes "12".
        this.startTime = createTextField(x, y, initialTime, entityUuid);

        // The listener is attached after the initial text is set and so never saw it, which is why
        // the starting value is parsed here instead, falling back to 0.
        try {
            setStartTimeGo(Integer.parseInt(this.startTime.method_1882()));
        } catch (NumberFormatException e) {
            setStartTimeGo(0);
        }
    }

    public UUID getEntityUuid() {
        return entityUuid;
    }

    @Override
    public class_2561 method_25369() {
        return entityWidget.method_25369();
    }

    @Override
    public void method_25355(class_2561 message) {
        entityWidget.method_25355(message);
    }

    public int getStartTimeGo() {
        return startTimeGo;
    }

    private void setStartTimeGo(Integer time) {
        startTimeGo = time;
    }

    private class_342 createTextField(int x, int y, float initialTime, UUID entityUuid) {
        class_342 textField = new class_342(class_310.method_1551().field_1772, x, y, 40, 20, class_2561.method_43470("Write here"));
        textField.method_1888(true);
        // Text is capped at four characters, so any digit string fits in an int.
        textField.method_1880(4);
        textField.method_1852(String.valueOf((int) initialTime));

        textField.method_1863(text -> {
            // Empty or non-digit text leaves startTimeGo at its last value; the field itself keeps
            // the text as typed.
            if (!text.isEmpty() && text.matches("\\d*")) {
                try {
                    int value = Integer.parseInt(text);
                    setStartTimeGo(value);
                } catch (NumberFormatException e) {
                    setStartTimeGo(0);
                }
            }
        });

        return textField;
    }

    public void setActive(boolean active) {
        this.entityWidget.field_22763 = active;
    }

    public void clearFocus() {
        this.startTime.method_25365(false);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        this.startTime.method_25394(context, mouseX, mouseY, deltaTicks);
        this.entityWidget.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Handle TextFieldWidget click first
        if (this.startTime.method_25402(mouseX, mouseY, button)) {
            // Other fields are unfocused through the screen before this one takes focus, so the
            // order of these two calls matters.
            parentScreen.clearAllTextFieldFocus();
            this.startTime.method_25365(true); // Focus this text field
            System.out.println("TextField focused for entity: " + entityWidget.method_25369().getString());
            return true;
        }

        // Handle ButtonWidget click second
        if (this.entityWidget.method_25402(mouseX, mouseY, button)) {
            parentScreen.clearAllTextFieldFocus();
            return true;
        }

        return false;
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // Not needed for now
    }

    @Override
    public void method_46421(int x) {
        super.method_46421(x);
        this.entityWidget.method_46421(x);
        // The field sits 5 pixels right of the button. With width 200 the button is 145 wide, so
        // the field spans x + 150 to x + 190.
        this.startTime.method_46421(x + this.entityWidget.method_25368() + 5);
    }

    @Override
    public void method_46419(int y) {
        super.method_46419(y);
        this.entityWidget.method_46419(y);
        this.startTime.method_46419(y);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keys and typed characters reach the field only while it is focused; otherwise the
        // default handling applies.
        if (startTime.method_25370()) {
            return this.startTime.method_25404(keyCode, scanCode, modifiers);
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (startTime.method_25370()) {
            return this.startTime.method_25400(chr, modifiers);
        }
        return super.method_25400(chr, modifiers);
    }
}

/*
 * Shows a fixed 200x100 box centred in the window, drawn on top of the previous screen's
 * rendering. Inside it, a title, a wrapped message and an OK button are stacked in a one-column
 * grid. OK runs onConfirm and then switches back to previousScreen; Escape switches back without
 * running it. method_25426 computes the box origin first and then builds and positions the grid
 * against it, so screen() depends on dialogX and dialogY already being set.
 */
package com.lanvivan.humans.client.gui.dialogs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_7847;
import net.minecraft.class_7940;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SimpleDialogScreen extends class_437 {
    private static final int DIALOG_WIDTH = 200;
    private static final int DIALOG_HEIGHT = 100;

    private final String title;
    private final String message;
    private final Runnable onConfirm;
    private final class_437 previousScreen;

    private int dialogX;
    private int dialogY;

    public SimpleDialogScreen(String title, String message, class_437 previousScreen, Runnable onConfirm) {
        // The superclass gets an empty text; the title drawn in the box comes from this class's
        // own title field.
        super(class_2561.method_43470(""));
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.previousScreen = previousScreen;
    }

    private void screen() {
        class_7845 gridWidget = new class_7845();
        gridWidget.method_48229(125, 85);
        class_7845.class_7939 adder = gridWidget.method_47610(1);

        class_7842 titleWidget = new class_7842(class_2561.method_43470(title), field_22793);
        titleWidget.method_48597();

        class_7940 messageWidget = new class_7940(
                class_2561.method_43470(message),
                field_22793
        );
        messageWidget.method_48983(0xFFFFFF00);
        messageWidget.method_48984(170);
        messageWidget.method_48981(true);

        class_4185 okWidget = class_4185.method_46430(
                class_2561.method_43471("gui.ok"),
                button -> {
                    // onConfirm runs while this dialog is still the current screen, before
                    // method_1507 switches back.
                    onConfirm.run();
                    class_310.method_1551().method_1507(previousScreen);
                }
        ).method_46431();

        // The title, message and button share one column, with empty text widgets added between
        // them as spacer rows.
        adder.method_47615(titleWidget, class_7847.method_46481().method_46467());
        adder.method_47612(new class_7842(class_2561.method_43470(""), field_22793));
        adder.method_47615(messageWidget, class_7847.method_46481().method_46467());
        adder.method_47612(new class_7842(class_2561.method_43470(""), field_22793));
        adder.method_47615(okWidget, class_7847.method_46481().method_46467());

        gridWidget.method_48222();

        int gridWidth = gridWidget.method_25368();
        int gridHeight = gridWidget.method_25364();

        // Centres the grid inside the box. In a 427x240 window, dialogX is (427-200)/2 = 113, and
        // a 170-wide grid starts at 113 + 15 = 128. A grid larger than the box gets a negative
        // offset and spills over both edges equally.
        int finalGridX = dialogX + (DIALOG_WIDTH - gridWidth) / 2;
        int finalGridY = dialogY + (DIALOG_HEIGHT - gridHeight) / 2;

        gridWidget.method_46421(finalGridX);
        gridWidget.method_46419(finalGridY);

        gridWidget.method_48206(this::method_37063);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Must be computed before screen(), because the grid's final position is derived from
        // these two values.
        dialogX = (this.field_22789 - DIALOG_WIDTH) / 2;
        dialogY = (this.field_22790 - DIALOG_HEIGHT) / 2;
        screen();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        if (this.previousScreen != null) {
            // The underlying screen receives -1,-1 instead of the real pointer, so its own widgets
            // are not treated as under the mouse; without a previous screen, the normal background
            // is drawn instead.
            this.previousScreen.method_25394(context, -1, -1, deltaTicks);
        } else {
            method_25420(context, mouseX, mouseY, deltaTicks);
        }
        // The fill and outline are drawn before super renders the widgets, so the title, message
        // and button appear on top of the box.
        context.method_25294(dialogX, dialogY, dialogX + DIALOG_WIDTH, dialogY + DIALOG_HEIGHT, 0xFF222222);
        context.method_49601(dialogX, dialogY, DIALOG_WIDTH, DIALOG_HEIGHT, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape leaves without running onConfirm; every other key goes to the default handling.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            class_310.method_1551().method_1507(previousScreen);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25421() {
        return true;
    }
}

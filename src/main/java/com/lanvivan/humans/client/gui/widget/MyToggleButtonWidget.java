/*
 * Button whose label switches between an on text and an off text according to a toggled flag, with
 * an optional hook run on mouse release. Only setToggled changes the flag. A press refreshes the
 * label from the current flag and then runs the press callback, so flipping the state is up to the
 * callback or the caller.
 */
package com.lanvivan.humans.client.gui.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

/**
 * A toggleable button with distinct on/off label texts.
 */
@Environment(EnvType.CLIENT)
public class MyToggleButtonWidget extends class_4185 {
    private final class_2561 onText;
    private final class_2561 offText;
    private final class_4185.class_4241 onPressAction;
    private boolean toggled;
    private ReleaseAction onReleaseAction;

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface ReleaseAction {
        void onRelease(class_4185 button);
    }

    public MyToggleButtonWidget(int x, int y, int width, int height, class_2561 offText, class_2561 onText, boolean initialToggled, class_4185.class_4241 onPress) {
        // The first label is chosen from initialToggled before the text fields are assigned, and
        // updateMessage sets it again once they are.
        super(x, y, width, height, initialToggled ? onText : offText, onPress, field_40754);
        this.offText = offText;
        this.onText = onText;
        this.toggled = initialToggled;
        this.onPressAction = onPress;
        updateMessage();
    }

    public void setOnRelease(ReleaseAction action) {
        // Replaces any earlier hook; passing null removes it.
        this.onReleaseAction = action;
    }

    public boolean isToggled() {
        return this.toggled;
    }

    public void setToggled(boolean value) {
        this.toggled = value;
        updateMessage();
    }

    @Override
    public void method_25306() {
        // Refreshes the label before the callback runs; pressing does not flip toggled itself.
        updateMessage();
        super.method_25306();
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        super.method_25357(mouseX, mouseY);
        // Runs after the default release handling, and only when a hook has been set.
        if (onReleaseAction != null) {
            onReleaseAction.onRelease(this);
        }
    }

    private void updateMessage() {
        method_25355(this.toggled ? this.onText : this.offText);
    }
}

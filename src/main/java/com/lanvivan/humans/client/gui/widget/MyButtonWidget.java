/*
 * Button that hands its press callback to the standard button and adds a hook run on mouse
 * release. Press handling is left entirely to the superclass, and onRelease runs the release
 * action after the default release handling whenever one is set.
 */
package com.lanvivan.humans.client.gui.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public class MyButtonWidget extends class_4185 {
    private final class_4185.class_4241 onPressAction;
    /**
     * While this is null, a release does only the default handling.
     */
    private ReleaseAction onReleaseAction;

    @FunctionalInterface
    @Environment(EnvType.CLIENT)
    public interface ReleaseAction {
        void onRelease(class_4185 button);
    }

    public MyButtonWidget(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
        // Uses the standard default narration supplier.
        super(x, y, width, height, message, onPress, field_40754);
        this.onPressAction = onPress;
    }

    @Override
    public void method_25306() {
        super.method_25306();
    }

    @Override
    public void method_25357(double mouseX, double mouseY) {
        super.method_25357(mouseX, mouseY);
        if (onReleaseAction != null) {
            onReleaseAction.onRelease(this);
        }
    }
}

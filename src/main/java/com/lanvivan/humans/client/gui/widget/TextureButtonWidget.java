/*
 * Button that draws an image over its whole area, on top of the normal button look, and runs a
 * plain callback when pressed. The Runnable is wrapped into the standard press action, so presses
 * go through the base button's handling.
 */
package com.lanvivan.humans.client.gui.widget;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public class TextureButtonWidget extends class_4185 {
    private final class_2960 texture;
    private final Runnable onClick;

    public TextureButtonWidget(int x, int y, int width, int height, class_2960 texture, Runnable onClick) {
        // Empty label; the Runnable is adapted to the button's press-action signature.
        super(x, y, width, height, class_2561.method_43473(), (btn) -> onClick.run(), field_40754);
        this.texture = texture;
        this.onClick = onClick;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // The base button is drawn first, and then the whole texture is drawn at the button's
        // position with the button's size used as the texture size, so the texture covers the
        // button one to one.
        super.method_48579(context, mouseX, mouseY, delta);

        // Render the texture on top of the button
        context.method_25290(id -> class_1921.method_62277(texture), texture, this.method_46426(), this.method_46427(), 0f, 0f, field_22758, field_22759, field_22758, field_22759);
    }
}

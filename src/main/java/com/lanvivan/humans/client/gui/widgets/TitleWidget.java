/*
 * Non-interactive heading that fills its bounds with a translucent white box. On top it draws its
 * text in bold, centered both ways, in a dark color with no shadow.
 */
package com.lanvivan.humans.client.gui.widgets;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6382;

@Environment(EnvType.CLIENT)
public class TitleWidget extends class_339 {
    private final class_2561 text;

    public TitleWidget(int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.text = text;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_310 client = class_310.method_1551();
        class_327 textRenderer = client.field_1772;

        int backgroundColor = 0xAAFFFFFF;
        context.method_25294(this.method_46426(), this.method_46427(), this.method_46426() + this.method_25368(), this.method_46427() + this.method_25364(), backgroundColor);

        // Bold is applied to a copy, leaving the stored text unchanged.
        class_2561 boldText = text.method_27661().method_27694(style -> style.method_10982(true));

        int textWidth = textRenderer.method_27525(boldText);
        // With width 100 and a text width of 40, drawX is x + 30; with height 20, drawY is y + 6.
        // Text wider than the widget gives a negative offset and starts left of it.
        int drawX = this.method_46426() + (this.method_25368() - textWidth) / 2;
        int drawY = this.method_46427() + (this.method_25364() - 8) / 2; // Assuming font height is ~8 pixels

        context.method_51448().method_22903();
        // The text is drawn at 0,0 after shifting the matrix to the computed spot, and the
        // push/pop pair keeps that shift from affecting later drawing.
        context.method_51448().method_46416(drawX, drawY, 0.0F);

        int textColor = 0xAA060250;
        context.method_51439(textRenderer, boldText, 0, 0, textColor, false);

        context.method_51448().method_22909();
    }

    @Override
    protected void method_47399(class_6382 builder) {
        // Not needed for now
    }
}

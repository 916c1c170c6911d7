// Stand-in for Minecraft's TextWidget (class_7842); the real game is not served here.
package net.minecraft;

public class class_7842 extends class_7918 {
    private float horizontalAlignment = 0.5F;

    public class_7842(class_2561 message, class_327 textRenderer) {
        this(0, 0, textRenderer.method_27525(message), textRenderer.field_2000, message, textRenderer);
    }

    public class_7842(int width, int height, class_2561 message, class_327 textRenderer) {
        this(0, 0, width, height, message, textRenderer);
    }

    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message, textRenderer);
        this.field_22763 = false;
    }

    public class_7842 method_48597() {
        horizontalAlignment = 0.5F;
        return this;
    }

    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        class_327 tr = textRenderer();
        // Text wider than the widget is drawn in full here; the game trims it with an ellipsis.
        int textWidth = tr.method_27525(method_25369());
        int x = method_46426() + Math.round(horizontalAlignment * (method_25368() - textWidth));
        int y = method_46427() + (method_25364() - tr.field_2000) / 2;
        context.method_51439(tr, method_25369(), x, y, textColor(), true);
    }
}

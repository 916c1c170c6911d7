// Stand-in for Minecraft's AbstractTextWidget (class_7918); the real game is not served here.
package net.minecraft;

public abstract class class_7918 extends class_339 {
    private final class_327 textRenderer;
    private int textColor = 0xFFFFFF;

    public class_7918(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public class_7918 method_48983(int textColor) {
        this.textColor = textColor;
        return this;
    }

    protected final class_327 textRenderer() { return textRenderer; }

    protected final int textColor() { return textColor; }

    @Override
    protected void method_47399(class_6382 builder) {}
}

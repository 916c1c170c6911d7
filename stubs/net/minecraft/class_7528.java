// Stand-in for Minecraft's ScrollableWidget (class_7528); the real game is not served here.
package net.minecraft;

public abstract class class_7528 extends class_339 {
    private double scrollY;
    private boolean scrollbarDragged;

    public class_7528(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public double method_44387() { return scrollY; }

    public void method_44382(double scrollY) {
        this.scrollY = Math.max(0, Math.min(scrollY, maxScrollY()));
    }

    public void method_65506() { method_44382(scrollY); }

    private int maxScrollY() { return Math.max(0, method_44395() - field_22759); }

    protected abstract int method_44395();

    protected abstract double method_44393();

    private int thumbHeight() {
        int h = (int) ((float) (field_22759 * field_22759) / method_44395());
        return Math.max(Math.min(h, field_22759 - 8), Math.min(32, field_22759 - 8));
    }

    protected void method_44396(class_332 context) {
        if (maxScrollY() <= 0) return;
        int x = method_46426() + field_22758 - 6, y = method_46427();
        int thumbY = Math.max(y, (int) scrollY * (field_22759 - thumbHeight()) / maxScrollY() + y);
        // Plain color fills stand in for the game's textured scrollbar sprites.
        context.method_25294(x, y, x + 6, y + field_22759, 0xFF000000);
        context.method_25294(x, thumbY, x + 6, thumbY + thumbHeight(), 0xFF808080);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int barX = method_46426() + field_22758 - 6;
        scrollbarDragged = maxScrollY() > 0 && button == 0 && mouseX >= barX && mouseX <= barX + 6
                && mouseY >= method_46427() && mouseY < method_46427() + field_22759;
        return scrollbarDragged || super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (!scrollbarDragged) return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
        method_44382(scrollY + deltaY * Math.max(1, maxScrollY() / (double) Math.max(1, field_22759 - thumbHeight())));
        return true;
    }

    @Override
    public void method_25357(double mouseX, double mouseY) { scrollbarDragged = false; }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (!field_22764) return false;
        method_44382(scrollY - verticalAmount * method_44393());
        return true;
    }
}

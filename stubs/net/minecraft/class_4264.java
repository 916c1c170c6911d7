// Stand-in for Minecraft's PressableWidget (class_4264); the real game is not served here.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) { method_25306(); }

    /**
     * No click sound plays before the press, unlike the game.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!field_22763 || !field_22764) return false;
        if (keyCode == 257 || keyCode == 32 || keyCode == 335) { // enter, space, keypad enter
            method_25306();
            return true;
        }
        return false;
    }

    /**
     * Flat coloured boxes are drawn in place of the game's button sprites.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();
        boolean selected = method_49606() || method_25370();
        context.method_25294(x, y, x + w, y + h, !field_22763 ? 0xFF2A2A2A : selected ? 0xFF8A8AA8 : 0xFF6E6E6E);
        context.method_49601(x, y, w, h, selected && field_22763 ? 0xFFFFFFFF : 0xFF000000);
        class_327 tr = clientTextRenderer();
        context.method_44379(x + 2, y, x + w - 2, y + h);
        context.method_27534(tr, method_25369(), x + w / 2, y + (h - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
        context.method_44380();
    }

    @Override
    protected void method_47399(class_6382 builder) {}
}

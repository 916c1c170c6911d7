// Stand-in for Minecraft's TextFieldWidget (class_342); the real game is not served here.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int width, int height, class_2561 text) {
        this(textRenderer, 0, 0, width, height, text);
    }

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    public void method_1863(Consumer<String> changedListener) { this.changedListener = changedListener; }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onChanged(text);
    }

    public String method_1882() { return text; }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
            onChanged(text);
        }
    }

    public void method_1888(boolean editable) { this.editable = editable; }

    private void onChanged(String newText) {
        if (changedListener != null) changedListener.accept(newText);
    }

    private boolean isActive() { return field_22764 && method_25370() && editable; }

    /**
     * Typing appends at the end and backspace cuts the last character, because there is no cursor
     * or selection, while the game's field edits at the cursor.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!isActive()) return false;
        if (chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (text.length() < maxLength) {
            text = text + chr;
            onChanged(text);
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!isActive()) return false;
        if (keyCode == 259) { // backspace
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
                onChanged(text);
            }
            return true;
        }
        return false;
    }

    /**
     * No cursor is drawn, and long text is clipped at the right, while the game scrolls it.
     */
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        int x = method_46426(), y = method_46427(), w = method_25368(), h = method_25364();
        context.method_25294(x, y, x + w, y + h, 0xFF000000);
        context.method_49601(x, y, w, h, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_44379(x + 2, y, x + w - 2, y + h);
        context.method_51433(textRenderer, text, x + 4, y + (h - 8) / 2, editable ? 0xE0E0E0 : 0x707070, true);
        context.method_44380();
    }

    @Override
    protected void method_47399(class_6382 builder) {}
}

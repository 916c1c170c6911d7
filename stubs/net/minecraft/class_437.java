// Stand-in for Minecraft's Screen (class_437); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4069, class_4068 {
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private boolean screenInitialized;
    private class_364 focused;
    private boolean dragging;

    /**
     * The title is dropped here, unlike the game, which keeps it as the screen's title.
     */
    protected class_437(class_2561 title) {}

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        if (!screenInitialized) method_25426();
        else method_41843(); // the game's default refreshWidgetPositions
        screenInitialized = true;
    }

    protected void method_41843() {
        method_37067();
        method_25395(null);
        method_25426();
    }

    protected void method_25426() {}

    public void method_25393() {}

    public void method_25432() {}

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }

    public boolean method_25422() { return true; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        method_25420(context, mouseX, mouseY, deltaTicks);
        for (class_4068 drawable : List.copyOf(field_33816)) drawable.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // A single flat translucent fill, unlike the game's own background drawing.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }

    protected void method_37067() {
        field_33816.clear();
        field_22786.clear();
    }

    protected void method_37071() {}

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) { // escape
            method_25419();
            return true;
        }
        // Only Escape is handled before the element default here; the game also moves focus with
        // Tab and the arrow keys.
        return class_4069.super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public List<? extends class_364> method_25396() { return field_22786; }

    @Override
    public class_364 method_25399() { return focused; }

    @Override
    public void method_25395(class_364 focused) {
        if (this.focused != null) this.focused.method_25365(false);
        if (focused != null) focused.method_25365(true);
        this.focused = focused;
    }

    @Override
    public boolean method_25397() { return dragging; }

    @Override
    public void method_25398(boolean dragging) { this.dragging = dragging; }
}

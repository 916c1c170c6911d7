// Stand-in for Minecraft's Goal (class_1352); the real game is not served here.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_1352.class_4134> controls = EnumSet.noneOf(class_1352.class_4134.class);

    public abstract boolean method_6264();
    public boolean method_6266() { return this.method_6264(); }
    public boolean method_6267() { return true; }
    public void method_6269() {}
    public void method_6270() {}
    public void method_6268() {}

    public void method_6265(EnumSet<class_1352.class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    public EnumSet<class_1352.class_4134> method_6271() { return controls; }

    /**
     * This stub has only two constants; Minecraft's control enum has four.
     */
    public enum class_4134 {
        field_18405,
        field_18407
    }
}

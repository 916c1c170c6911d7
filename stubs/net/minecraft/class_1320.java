// Stand-in for Minecraft's EntityAttribute (class_1320); the real game is not served here.
package net.minecraft;

public class class_1320 {
    private final double fallback;
    private final String translationKey;

    protected class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }

    public double method_6169() { return fallback; }
    public double method_6165(double value) { return value; }
    public String method_26830() { return translationKey; }
}

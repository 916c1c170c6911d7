// Stand-in for Minecraft's EntityDimensions (class_4048); the real game is not served here.
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight, boolean fixed) {
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height, height * 0.85F, true); }
}

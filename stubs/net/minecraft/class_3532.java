// Stand-in for Minecraft's MathHelper (class_3532); the real game is not served here.
package net.minecraft;

public final class class_3532 {
    /**
     * Exact Math.sin and Math.cos here, not Minecraft's lookup table.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static float method_15362(float value) { return (float) Math.cos(value); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
}

// Stand-in for Minecraft's NbtFloat (class_2494); the real game is not served here.
package net.minecraft;

public record class_2494(float value) implements class_2514 {
    public byte method_10698() { return (byte) (class_3532.method_15357(value) & 255); }
    public int method_10701() { return class_3532.method_15357(value); }
    public float method_10700() { return value; }
    public double method_10697() { return value; }
    public class_2494 method_10707() { return this; }
}

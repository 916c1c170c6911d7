// Stand-in for Minecraft's NbtByte (class_2481); the real game is not served here.
package net.minecraft;

public record class_2481(byte value) implements class_2514 {
    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }
    public byte method_10698() { return value; }
    public int method_10701() { return value; }
    public float method_10700() { return value; }
    public double method_10697() { return value; }
    public class_2481 method_10707() { return this; }
}

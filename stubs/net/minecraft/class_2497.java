// Stand-in for Minecraft's NbtInt (class_2497); the real game is not served here.
package net.minecraft;

public record class_2497(int value) implements class_2514 {
    public byte method_10698() { return (byte) value; }
    public int method_10701() { return value; }
    public float method_10700() { return value; }
    public double method_10697() { return value; }
    public class_2497 method_10707() { return this; }
}

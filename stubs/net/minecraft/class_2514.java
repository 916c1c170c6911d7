// Stand-in for Minecraft's AbstractNbtNumber (class_2514): a number element converting between number types; the real game is not served here.
package net.minecraft;

public interface class_2514 extends class_2520 {
    byte method_10698();
    int method_10701();
    float method_10700();
    double method_10697();
}

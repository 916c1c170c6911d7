// Stand-in for Minecraft's Narratable (class_6383); the real game is not served here.
package net.minecraft;

public interface class_6383 {
    void method_37020(class_6382 builder);
}

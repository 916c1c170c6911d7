// Stand-in for Minecraft's NbtElement (class_2520); the real game is not served here.
package net.minecraft;

public interface class_2520 {
    class_2520 method_10707();
}

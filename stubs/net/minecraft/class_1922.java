// Stand-in for Minecraft's BlockView (class_1922); the real game is not served here.
package net.minecraft;

public interface class_1922 {
}

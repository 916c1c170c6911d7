// Stand-in for Minecraft's AbstractTexture (class_1044); the real game is not served here.
package net.minecraft;

public abstract class class_1044 {
}

// Stand-in for Minecraft's NarrationMessageBuilder (class_6382); the real game is not served here (no narrator).
package net.minecraft;

public interface class_6382 {
}

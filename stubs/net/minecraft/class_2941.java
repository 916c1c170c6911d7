// Stand-in for Minecraft's TrackedDataHandler (class_2941); the real game is not served here.
package net.minecraft;

public interface class_2941<T> {
}

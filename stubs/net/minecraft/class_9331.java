// Stand-in for Minecraft's ComponentType (class_9331); the real game is not served here.
package net.minecraft;

public interface class_9331<T> {
}

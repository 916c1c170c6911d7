// Stand-in for Minecraft's RegistryWrapper (class_7225); the real game is not served here.
package net.minecraft;

public interface class_7225<T> {
    interface class_7874 {}
}

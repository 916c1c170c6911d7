// Stand-in for Minecraft's RegistryWrapper (class_7225); the real game is not served here.
package net.minecraft;

public interface class_7225<T> {
    interface class_7226<T> extends class_7225<T> {
        class_5321<? extends class_2378<? extends T>> method_46765();
    }

    interface class_7874 {}
}

// Stand-in for Minecraft's DefaultedRegistry (class_7922); the real game is not served here.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}

// Stand-in for Minecraft's Selectable (class_6379); the real game is not served here.
package net.minecraft;

/**
 * This declares nothing here, while the game's interface reports a selection type.
 */
public interface class_6379 {
}

// Stand-in for Minecraft's PositionFlag (class_2709), the relative parts of a teleport; the real game is not served here.
package net.minecraft;

/**
 * This stub has no constants, unlike the game's PositionFlag, which lists the relative axes.
 */
public enum class_2709 {
}

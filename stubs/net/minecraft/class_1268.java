// Stand-in for Minecraft's Hand (class_1268); the real game is not served here.
package net.minecraft;

/**
 * Only the main hand; the game also has the off hand.
 */
public enum class_1268 {
    field_5808
}

// Stand-in for Minecraft's EntityRenderState (class_10017); the real game is not served here.
package net.minecraft;

/**
 * Empty here; the game's render state carries the entity position and more.
 */
public class class_10017 {
}

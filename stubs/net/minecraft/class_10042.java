// Stand-in for Minecraft's LivingEntityRenderState (class_10042); the real game is not served here.
package net.minecraft;

/**
 * Empty here, without the game's living-entity fields such as body yaw.
 */
public class class_10042 extends class_10017 {
}

// Stand-in for Minecraft's DamageType (class_8110); the real game is not served here.
package net.minecraft;

public record class_8110(String msgId, float exhaustion) {
}

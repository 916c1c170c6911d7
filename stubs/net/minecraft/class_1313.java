// Stand-in for Minecraft's MovementType (class_1313); the real game is not served here.
package net.minecraft;

public enum class_1313 {
    field_6308
}

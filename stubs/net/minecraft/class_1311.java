// Stand-in for Minecraft's SpawnGroup (class_1311); the real game is not served here.
package net.minecraft;

public enum class_1311 {
    field_6294,
    field_17715
}

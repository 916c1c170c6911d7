// Stand-in for Minecraft's NbtString (class_2519); the real game is not served here.
package net.minecraft;

/**
 * A null value is kept in this stub; the game's NbtString rejects it.
 */
public record class_2519(String value) implements class_2520 {
    public class_2519 method_10707() { return this; }
}

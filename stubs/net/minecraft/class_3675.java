// Stand-in for Minecraft's InputUtil (class_3675); the real game is not served here.
package net.minecraft;

public final class class_3675 {
    private class_3675() {}

    /**
     * Only KEYSYM here; Minecraft also has SCANCODE and MOUSE.
     */
    public enum class_307 {
        field_1668 // KEYSYM
    }
}

// Stand-in for Minecraft's StringVisitable (class_5348); the real game is not served here.
package net.minecraft;

public interface class_5348 {
    /**
     * This is abstract here, while the game derives it from its visit methods.
     */
    String getString();
}

// Stand-in for Minecraft's EntityRendererFactory (class_5617); the real game is not served here.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    /**
     * This carries nothing here, unlike the game's context with its renderers and models.
     */
    class class_5618 {
    }
}

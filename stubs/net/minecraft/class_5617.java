// Stand-in for Minecraft's EntityRendererFactory (class_5617); the real game is not served here.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    class class_5618 {
        private final class_898 renderDispatcher;

        public class_5618(class_898 renderDispatcher) { this.renderDispatcher = renderDispatcher; }

        public class_898 method_32166() { return renderDispatcher; }
    }
}

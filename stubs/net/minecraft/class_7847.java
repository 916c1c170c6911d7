// Stand-in for Minecraft's Positioner (class_7847); the real game is not served here.
package net.minecraft;

public interface class_7847 {
    static class_7847 method_46481() { return new Impl(); }

    class_7847 method_46467();

    float horizontalAlignment(); // host: 0 = left, 0.5 = centre

    final class Impl implements class_7847 {
        private float horizontal;

        @Override
        public class_7847 method_46467() {
            horizontal = 0.5F;
            return this;
        }

        @Override
        public float horizontalAlignment() { return horizontal; }
    }
}

// Stand-in for Minecraft's VertexConsumerProvider (class_4597); nothing is buffered here. The real game is not served here.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
        protected class_4598() {}

        /**
         * This draws nothing here, while the game flushes its buffered batches.
         */
        public void method_22993() {}
    }
}

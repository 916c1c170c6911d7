// Stand-in for Minecraft's MatrixStack (class_4587); the real game is not served here.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.add(new class_4665(new Matrix4f()));
    }

    public void method_46416(float x, float y, float z) { method_23760().positionMatrix.translate(x, y, z); }

    public void method_22904(double x, double y, double z) { method_46416((float) x, (float) y, (float) z); }

    public void method_22905(float x, float y, float z) { method_23760().positionMatrix.scale(x, y, z); }

    public void method_22907(Quaternionf quaternion) { method_23760().positionMatrix.rotate(quaternion); }

    public void method_22903() { stack.addLast(new class_4665(new Matrix4f(method_23760().positionMatrix))); }

    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow");
        stack.removeLast();
    }

    public class_4665 method_23760() { return stack.getLast(); }

    /**
     * Each entry here keeps only a position matrix; the game's entries also carry a normal matrix
     * that scaling and rotation update.
     */
    public static final class class_4665 {
        final Matrix4f positionMatrix;

        class_4665(Matrix4f positionMatrix) { this.positionMatrix = positionMatrix; }

        public Matrix4f method_23761() { return positionMatrix; }
    }
}

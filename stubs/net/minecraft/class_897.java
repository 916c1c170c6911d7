// Stand-in for Minecraft's EntityRenderer (class_897); draws no geometry. The real game is not served here.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;
    private S state;

    protected class_897(class_5617.class_5618 ctx) {}

    public abstract S method_55269();

    public void method_62354(T entity, S state, float tickDelta) {}

    public final S method_62425(T entity, float tickDelta) {
        if (state == null) state = method_55269();
        method_62354(entity, state, tickDelta);
        return state;
    }

    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {}
}

// Stand-in for Minecraft's EntityRenderDispatcher (class_898); the real game is not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_898 {
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    private final class_5617.class_5618 context;
    private boolean renderShadows = true;

    public class_898() {
        this.context = new class_5617.class_5618();
    }

    public void method_3948(boolean renderShadows) { this.renderShadows = renderShadows; }

    /** Host: whether shadows are on (the game keeps this private). */
    public boolean shadowsEnabled() { return renderShadows; }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        class_1299<?> type = entity.method_5864();
        return (class_897<? super T, ?>) renderers.computeIfAbsent(type, t -> {
            class_5617<?> factory = class_5619.RENDERER_FACTORIES.get(t);
            if (factory == null) throw new IllegalStateException("No entity renderer registered for " + t);
            return factory.create(context);
        });
    }

    public <E extends class_1297> void method_62424(E entity, double x, double y, double z, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
        render(method_3953(entity), entity, x, y, z, tickDelta, matrices, vertexConsumers, light);
    }

    private <E extends class_1297, S extends class_10017> void render(class_897<? super E, S> renderer, E entity, double x, double y,
            double z, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        S state = renderer.method_62425(entity, tickDelta);
        // This stub only translates the matrices and calls the renderer; unlike the game, it draws
        // no shadow, fire or hitbox, and renderShadows is only stored for shadowsEnabled.
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        renderer.method_3936(state, matrices, vertexConsumers, light);
        matrices.method_22909();
    }
}

// Stand-in for Minecraft's EntityRendererFactories (class_5619); the real game is not served here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5619 {
    static final Map<class_1299<?>, class_5617<?>> RENDERER_FACTORIES = new LinkedHashMap<>();

    // private in the game (Fabric reaches it through an accessor)
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        RENDERER_FACTORIES.put(type, factory);
    }

    /** Host: the registered factories by entity type, in registration order. */
    public static Map<class_1299<?>, class_5617<?>> factories() { return Collections.unmodifiableMap(RENDERER_FACTORIES); }
}

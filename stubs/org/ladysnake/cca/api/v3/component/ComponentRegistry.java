// Stand-in for Cardinal Components API's ComponentRegistry; the real CCA is not served here.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;

public final class ComponentRegistry {
    private static final Map<class_2960, ComponentKey<?>> KEYS = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 componentId, Class<C> componentClass) {
        ComponentKey<?> key = KEYS.computeIfAbsent(componentId, id -> new ComponentKey<C>(id, componentClass) {
        });
        if (key.getComponentClass() != componentClass) {
            throw new IllegalStateException("Registered component " + componentId + " twice with different classes: "
                    + key.getComponentClass().getName() + " and " + componentClass.getName());
        }
        return (ComponentKey<C>) key;
    }
}

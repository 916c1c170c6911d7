// Stand-in for Cardinal Components API's ComponentKey (components kept per provider object); the real CCA is not served here.
package org.ladysnake.cca.api.v3.component;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import net.minecraft.class_2960;

public abstract class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    private final Map<Class<?>, ComponentFactory<Object, ? extends C>> factories = new LinkedHashMap<>();
    private final Map<Object, C> components = Collections.synchronizedMap(new WeakHashMap<>());

    protected ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public final Class<C> getComponentClass() {
        return componentClass;
    }

    /** The provider's component, made by the factory registered for its class on first use. */
    public final C get(Object provider) {
        synchronized (components) {
            C component = components.get(provider);
            if (component == null) {
                ComponentFactory<Object, ? extends C> factory = findFactory(provider);
                if (factory == null) throw new NoSuchElementException(provider + " provides no component of type " + id);
                // Made on first get here, while CCA makes an entity's components when the entity
                // is built.
                component = factory.createComponent(provider);
                components.put(provider, component);
            }
            return component;
        }
    }

    /** Host side (what CCA's factory registries do): the factory for providers of the given class. */
    @SuppressWarnings("unchecked")
    public final synchronized <T> void registerFactory(Class<T> providerClass, ComponentFactory<? super T, ? extends C> factory) {
        if (factories.containsKey(providerClass)) {
            throw new IllegalStateException("Duplicate factory declarations for " + id + " on provider type " + providerClass);
        }
        factories.put(providerClass, (ComponentFactory<Object, ? extends C>) factory);
    }

    private synchronized ComponentFactory<Object, ? extends C> findFactory(Object provider) {
        for (Map.Entry<Class<?>, ComponentFactory<Object, ? extends C>> entry : factories.entrySet()) {
            if (entry.getKey().isInstance(provider)) return entry.getValue();
        }
        return null;
    }
}

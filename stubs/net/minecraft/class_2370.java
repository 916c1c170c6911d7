// Stand-in for Minecraft's SimpleRegistry (class_2370): entries by id in registration order; the real game is not served here.
package net.minecraft;

import java.util.*;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_5321<T>> keys = new IdentityHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /**
     * This registry is never frozen, so entries can be added at any time; Minecraft's registries
     * reject additions once frozen.
     */
    void add(class_5321<T> entryKey, T value) {
        class_2960 id = entryKey.method_29177();
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        if (keys.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry");
        byId.put(id, value);
        keys.put(value, entryKey);
    }

    public class_5321<? extends class_2378<T>> method_46765() { return key; }
    public class_2960 method_10221(T value) { class_5321<T> k = keys.get(value); return k == null ? null : k.method_29177(); }
    public T method_63535(class_2960 id) { return byId.get(id); }
    public Optional<class_5321<T>> method_29113(T value) { return Optional.ofNullable(keys.get(value)); }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}

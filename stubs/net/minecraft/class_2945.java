// Stand-in for Minecraft's DataTracker (class_2945): values by tracked key, fixed when the entity is built; the real game is not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final class_1297 trackedEntity;
    private final Map<Integer, Object> values;

    private class_2945(class_1297 trackedEntity, Map<Integer, Object> values) { this.trackedEntity = trackedEntity; this.values = values; }

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> dataHandler) {
        synchronized (LAST_ID) {
            int id = -1;
            for (Class<?> c = entityClass; c != null && id < 0; c = c.getSuperclass()) id = LAST_ID.getOrDefault(c, -1);
            id++;
            if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
            LAST_ID.put(entityClass, id);
            return new class_2940<>(id, dataHandler);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Data value id " + key.id() + " is not registered for " + trackedEntity.getClass().getName());
        return (T) values.get(key.id());
    }

    /**
     * Only stores the value; Minecraft's DataTracker set also marks a changed value dirty and
     * notifies the entity.
     */
    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Data value id " + key.id() + " is not registered for " + trackedEntity.getClass().getName());
        values.put(key.id(), value);
    }

    public static class class_9222 {
        private final class_1297 entity;
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) { this.entity = entity; }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
            values.put(key.id(), value);
            return this;
        }

        /**
         * No check that every id up to the class's last one got a value; Minecraft's builder
         * throws for a missing one.
         */
        public class_2945 method_56911() { return new class_2945(entity, values); }
    }
}

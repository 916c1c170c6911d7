// Stand-in for Minecraft's EntityType (class_1299): keeps its factory and size; the real game is not served here.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = class_2378.method_10230(class_7923.field_41177, class_2960.method_60654("player"),
            new class_1299<>(null, class_1311.field_17715, new class_4048(0.6F, 1.8F, 1.62F, false)));

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    /**
     * The spawn group is dropped here; the game's entity type keeps and exposes it.
     */
    public class_1299(class_1299.class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    public class_4048 method_18386() { return dimensions; }

    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }

    @Override public String toString() { return "EntityType{" + class_7923.field_41177.method_10221(this) + "}"; }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}

// Stand-in for Minecraft's EntityAttributes (class_5134); the real game is not served here.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of("max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23717 = of("follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23718 = of("knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = of("movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23724 = of("armor", 0.0, 0.0, 30.0);
    /** LUCK */
    public static final class_6880<class_1320> field_23726 = of("luck", 0.0, -1024.0, 1024.0);
    public static final class_6880<class_1320> field_47758 = of("block_interaction_range", 4.5, 0.0, 64.0);
    public static final class_6880<class_1320> field_47759 = of("entity_interaction_range", 3.0, 0.0, 64.0);

    /**
     * Entries here are direct and unregistered, unlike the game, which registers each attribute
     * under its id.
     */
    private static class_6880<class_1320> of(String id, double fallback, double min, double max) {
        return class_6880.method_40223(new class_1329("attribute.name." + id, fallback, min, max));
    }
}

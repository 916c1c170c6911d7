// Stand-in for Minecraft's DefaultAttributeRegistry (class_5135); the real game is not served here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    public static final Map<class_1299<? extends class_1309>, class_5132> DEFAULT_ATTRIBUTE_REGISTRY = new HashMap<>();

    static {
        // Only the player type is filled here, unlike the game's table for every living entity.
        DEFAULT_ATTRIBUTE_REGISTRY.put(class_1299.field_6097, class_1657.method_7354().method_26866());
    }

    public static class_5132 method_26873(class_1299<? extends class_1309> type) { return DEFAULT_ATTRIBUTE_REGISTRY.get(type); }
}

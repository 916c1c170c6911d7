// Stand-in for Minecraft's Blocks (class_2246): air, stone, oak stairs and the beds the mod names by id; the real game is not served here.
package net.minecraft;

import java.util.function.Function;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_2189::new, class_4970.class_2251.method_9637().method_22488());
    public static final class_2248 field_10340 = register("stone", class_2248::new, class_4970.class_2251.method_9637());

    static {
        for (String color : new String[] {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
                "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"})
            register(color + "_bed", class_2248::new, class_4970.class_2251.method_9637().method_22488());
        register("oak_stairs", class_2248::new, class_4970.class_2251.method_9637().method_22488());
    }

    private static class_2248 register(String id, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60654(id));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}

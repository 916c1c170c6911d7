// Stand-in for Minecraft's AttributeContainer (class_5131); the real game is not served here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();

    public class_5131(class_5132 defaults) {
        defaults.baseValues.forEach((type, base) -> instances.put(type, new class_1324(type, base)));
    }

    public class_1324 method_26842(class_6880<class_1320> type) { return instances.get(type); }

    public double method_26852(class_6880<class_1320> type) {
        class_1324 instance = instances.get(type);
        // The message names the translation key here, where the game names the attribute's id.
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + type.comp_349().method_26830());
        return instance.method_6194();
    }
}

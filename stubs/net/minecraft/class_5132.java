// Stand-in for Minecraft's DefaultAttributeContainer (class_5132); the real game is not served here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_6880<class_1320>, Double> baseValues;

    class_5132(Map<class_6880<class_1320>, Double> baseValues) { this.baseValues = baseValues; }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        baseValues.forEach((attribute, value) -> out.append(out.length() > 0 ? ", " : "").append(attribute.comp_349().method_26830()).append('=').append(value));
        return "{" + out + "}";
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5133() {}

        public class_5133 method_26867(class_6880<class_1320> attribute) { return method_26868(attribute, attribute.comp_349().method_6169()); }

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(baseValues)); }
    }
}

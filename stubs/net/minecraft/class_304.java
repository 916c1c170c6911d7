// Stand-in for Minecraft's KeyBinding (class_304); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new LinkedHashMap<>();
    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        KEYS_BY_ID.put(translationKey, this);
    }

    /** Host: every binding made so far, in the order made (one per translation key). */
    public static List<class_304> all() { return new ArrayList<>(KEYS_BY_ID.values()); }

    public static void method_1437() {
        for (class_304 key : KEYS_BY_ID.values()) {
            key.timesPressed = 0;
            key.method_23481(false);
        }
    }

    public boolean method_1434() { return pressed; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host side: true holds the key and counts one press (as a key-down event does); false lets go. */
    public void method_23481(boolean pressed) {
        // True also counts a press here, unlike Minecraft's setPressed, which only sets the held
        // flag.
        if (pressed) timesPressed++;
        this.pressed = pressed;
    }

    public String method_1431() { return translationKey; }

    public String method_1423() { return category; }

    /** Host: the bound key's input type and code (GLFW key constant for KEYSYM). */
    public class_3675.class_307 keyType() { return type; }

    public int keyCode() { return code; }
}

// Stand-in for Minecraft's Item (class_1792); the real game is not served here.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> registryKey;

    public class_1792(class_1792.class_1793 settings) {
        if (settings.registryKey == null) throw new NullPointerException("Item id not set");
        this.registryKey = settings.registryKey;
    }

    @Override public class_1792 method_8389() { return this; }

    /**
     * Always PASS here; Minecraft's use first tries the stack's consumable and equippable
     * components.
     */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    @Override public String toString() { return registryKey.method_29177().toString(); }

    public static class class_1793 {
        class_5321<class_1792> registryKey;

        public class_1793() {}

        public class_1793 method_63686(class_5321<class_1792> registryKey) { this.registryKey = registryKey; return this; }
    }
}

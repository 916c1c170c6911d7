// Stand-in for Minecraft's AbstractBlock (class_4970) with its Settings and AbstractBlockState; the real game is not served here.
package net.minecraft;

public abstract class class_4970 {
    protected final class_4970.class_2251 field_23155;

    protected class_4970(class_4970.class_2251 settings) {
        if (settings.registryKey == null) throw new NullPointerException("Block id not set");
        this.field_23155 = settings;
    }

    public static class class_2251 {
        class_5321<class_2248> registryKey;
        boolean opaque = true;

        private class_2251() {}

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_63500(class_5321<class_2248> key) { this.registryKey = key; return this; }

        /** A block made non-opaque (a bed, a chair) is not a full cube here. */
        public class_2251 method_22488() { this.opaque = false; return this; }
    }

    public abstract static class class_4971 {
        private final class_2248 owner;

        protected class_4971(class_2248 owner) { this.owner = owner; }

        public class_2248 method_26204() { return owner; }
        public boolean method_26215() { return owner instanceof class_2189; }

        /**
         * World, position and direction are ignored here, while the game tests the side's
         * collision shape.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return !method_26215() && owner.field_23155.opaque;
        }
    }
}

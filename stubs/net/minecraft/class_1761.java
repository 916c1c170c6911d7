// Stand-in for Minecraft's ItemGroup (class_1761); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 displayName;

    class_1761(class_2561 displayName) { this.displayName = displayName; }

    public class_2561 method_7737() { return displayName; }

    /** Builds the display stacks: the group's modifyEntriesEvent listeners run in the order they were registered. */
    public Collection<class_1799> method_47313() {
        // Rebuilt on each call from the Fabric listeners alone; Minecraft returns the stacks
        // stored by its last entry update.
        List<class_1799> stacks = new ArrayList<>();
        class_7923.field_44687.method_29113(this).ifPresent(key ->
                ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(new FabricItemGroupEntries(stacks)));
        return stacks;
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();

        public class_7913() {}

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        /**
         * The icon supplier is ignored here; Minecraft keeps it for the group's icon.
         */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { return this; }
        public class_1761 method_47324() { return new class_1761(displayName); }
    }
}

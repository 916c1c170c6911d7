// Stand-in for Minecraft's LayoutWidget (class_8133); the real game is not served here.
package net.minecraft;

import java.util.function.Consumer;

public interface class_8133 extends class_8021 {
    void method_48227(Consumer<class_8021> consumer);

    @Override
    default void method_48206(Consumer<class_339> consumer) {
        method_48227(widget -> widget.method_48206(consumer));
    }

    default void method_48222() {
        method_48227(widget -> {
            if (widget instanceof class_8133 layout) layout.method_48222();
        });
    }
}

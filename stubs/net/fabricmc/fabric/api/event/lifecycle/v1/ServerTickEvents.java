// Stand-in for Fabric API's ServerTickEvents; the real Fabric API is not served here.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3218;

public final class ServerTickEvents {
    private ServerTickEvents() {
    }

    /**
     * Only START_WORLD_TICK here; Fabric also has END_WORLD_TICK.
     */
    public static final Event<StartWorldTick> START_WORLD_TICK = EventFactory.createArrayBacked(StartWorldTick.class,
            callbacks -> world -> {
                for (StartWorldTick callback : callbacks) callback.onStartTick(world);
            });

    @FunctionalInterface
    public interface StartWorldTick {
        void onStartTick(class_3218 world);
    }
}

/*
 * Common initializer for the mod with id "humans". It registers entities, items, the event handler
 * and client-to-server payloads, in that order. It then hooks TimerManager.tick to the start of
 * every world tick.
 */
package com.lanvivan;

import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.item.ModItems;
import com.lanvivan.humans.network.ModPackets;
import com.lanvivan.humans.registry.ModEntities;
import com.lanvivan.humans.util.TimerManager;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class HumansServer implements ModInitializer {

    public static final String MOD_ID = "humans";

    @Override
    public void onInitialize() {
        ModEntities.registerModEntities();
        ModItems.initialize();
        ModEventHandler.register();
        ModPackets.registerC2SPayloads();
        ServerTickEvents.START_WORLD_TICK.register(TimerManager::tick);

    }


}

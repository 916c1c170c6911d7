/*
 * Creates the component keys for TimeGoComponent and AnimationPathComponent under the "humans"
 * namespace and attaches both to every player. Each player gets a fresh instance, and its contents
 * are copied across respawns.
 */
package com.lanvivan.humans.components;

import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class ModComponents implements EntityComponentInitializer {
    /**
     * getOrCreate returns the key registered under this id, so both static fields refer to the
     * keys the registrations below use.
     */
    public static final ComponentKey<TimeGoComponent> TIME_GO =
            ComponentRegistry.getOrCreate(class_2960.method_60655("humans", "time_go"), TimeGoComponent.class);

    public static final ComponentKey<AnimationPathComponent> ANIMATION_PATH =
            ComponentRegistry.getOrCreate(class_2960.method_60655("humans", "animation_path"), AnimationPathComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry entityComponentFactoryRegistry) {
        // ALWAYS_COPY carries a player's time values over to the new player entity on every
        // respawn, not only in some cases.
        entityComponentFactoryRegistry.registerForPlayers(
                TIME_GO,
                player -> new TimeGoComponent(),
                RespawnCopyStrategy.ALWAYS_COPY
        );
        // Animation paths are copied on respawn the same way, so a player's recorded paths outlive
        // death.
        entityComponentFactoryRegistry.registerForPlayers(
                ANIMATION_PATH,
                player -> new AnimationPathComponent(),
                RespawnCopyStrategy.ALWAYS_COPY
        );
    }
}

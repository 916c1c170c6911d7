// Stand-in for Cardinal Components API's EntityComponentFactoryRegistry; the real CCA is not served here.
package org.ladysnake.cca.api.v3.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1657;
import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;

/** Host side: the launcher makes one and hands it to every `cardinal-components` entrypoint. */
public class EntityComponentFactoryRegistry {
    public <C extends Component, P extends C> void registerForPlayers(ComponentKey<C> key, ComponentFactory<class_1657, P> factory,
            RespawnCopyStrategy<? super P> respawnStrategy) {
        key.registerFactory(class_1657.class, factory);
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> copy(key, respawnStrategy, oldPlayer, newPlayer, alive));
    }

    @SuppressWarnings("unchecked")
    private static <C extends Component, P extends C> void copy(ComponentKey<C> key, RespawnCopyStrategy<? super P> strategy,
            class_1657 oldPlayer, class_1657 newPlayer, boolean lossless) {
        P from = (P) key.get(oldPlayer);
        P to = (P) key.get(newPlayer);
        // keepInventory is always false here; CCA passes the world's keepInventory game rule.
        strategy.copyForRespawn(from, to, lossless, false, true);
    }
}

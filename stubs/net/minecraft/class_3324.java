// Stand-in for Minecraft's PlayerManager (class_3324); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** A player joins: added to the list and spawned in its world. */
    public void connect(class_3222 player) {
        players.add(player);
        player.method_51469().method_8649(player);
    }

    /** Replaces the player with a new ServerPlayerEntity of the same UUID and network id, then fires COPY_FROM. */
    public class_3222 method_14556(class_3222 player, boolean alive, class_1297.class_5529 removalReason) {
        int index = players.indexOf(player);
        players.remove(player);
        class_3218 world = player.method_51469();
        player.method_5650(removalReason);
        class_3222 fresh = new class_3222(server, world);
        fresh.method_5826(player.method_5667());
        fresh.method_5838(player.method_5628());
        fresh.method_14203(player, alive);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(player, fresh, alive);
        world.method_8649(fresh);
        players.add(index < 0 ? players.size() : index, fresh);
        return fresh;
    }
}

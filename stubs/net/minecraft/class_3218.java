// Stand-in for Minecraft's ServerWorld (class_3218); the real game is not served here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Random random = new Random();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    /** Sets the world time (ticks since the world began). */
    public void setTime(long time) { this.time = time; }

    /** A world tick: START_WORLD_TICK, then time advances by one, then every entity in the world ticks. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_WORLD_TICK.invoker().onStartTick(this);
        time++;
        for (class_1297 entity : List.copyOf(entities)) {
            if (entity.method_31481()) continue;
            entity.field_6012++;
            entity.method_5773();
        }
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481() || method_66347(entity.method_5667()) != null) return false;
        entities.add(entity);
        return true;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_3222 p) players.add(p);
        return players;
    }

    public class_3222 method_18779() {
        List<class_3222> players = method_18456();
        players.removeIf(p -> !p.method_5805());
        return players.isEmpty() ? null : players.get(random.nextInt(players.size()));
    }
}

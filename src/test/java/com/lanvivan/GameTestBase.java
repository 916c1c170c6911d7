package com.lanvivan;

import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5575;

import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the game once per JVM through the launcher, as a player would, and gives tests the
 * server world, the server player and game ticks.
 */
public abstract class GameTestBase {
    /**
     * Static and shared by every test in the class, so tests must reset any state they change.
     */
    protected static class_310 client;

    @BeforeAll
    static void launchGame() {
        client = KnotClient.launch();
    }

    protected static class_3218 world() {
        return client.method_1576().method_30002();
    }

    protected static class_3222 player() {
        // The first listed player; this throws if no player has joined yet.
        return client.method_1576().method_3760().method_14571().get(0);
    }

    protected static void ticks(int count) {
        // Each count runs one full client tick.
        for (int i = 0; i < count; i++) KnotClient.tick(client);
    }

    protected static String lastChat() {
        List<class_2561> log = player().getChatLog();
        return log.isEmpty() ? "" : log.get(log.size() - 1).getString();
    }

    /** Removes every entity but the players, so each test starts from an empty world. */
    protected static void clearEntities() {
        // A box of thirty million in each direction, so no entity falls outside it.
        class_238 everywhere = new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
        // Players are kept so that player() still finds one after clearing.
        for (class_1297 entity : world().method_18023(class_5575.method_31795(class_1297.class), everywhere, e -> !(e instanceof class_3222))) {
            entity.method_31472();
        }
    }
}

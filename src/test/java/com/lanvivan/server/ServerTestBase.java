/*
 * Shared server-side setup for the tests. Before each test it clears entities and resets the
 * player's selection, game mode, inventory, position and chat. It also clears the mod's static
 * path state and component maps, sets the time and releases every key binding. After each test it
 * reverts blocks placed through block(). The static helpers send the player's clicks through the
 * same interaction calls a real action reaches.
 */
package com.lanvivan.server;

import com.lanvivan.GameTestBase;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.item.MarkerItem;
import com.lanvivan.humans.registry.ModEntities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5575;
import net.minecraft.class_7923;
import net.minecraft.class_8710;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Server-side test base: resets the mod's static state and the player before each test, and drives a player's clicks. */
abstract class ServerTestBase extends GameTestBase {
    static final class_1268 MAIN = class_1268.field_5808;
    /**
     * A box of plus and minus 3.0E7 on all three axes, so all() finds entities at any position the
     * tests use.
     */
    static final class_238 EVERYWHERE = new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
    /**
     * Only blocks placed through block() are recorded here and reverted; blocks changed any other
     * way stay for later tests.
     */
    private final List<class_2338> placedBlocks = new ArrayList<>();

    @BeforeEach
    void resetServerState() {
        clearEntities();
        class_3222 p = player();
        ModEventHandler.selectEntityForPlayer(p, null);
        // These fields are static, so without clearing them one test's path points and selection
        // would carry into the next.
        MarkerItem.GLOBAL_PATH_POINTS.clear();
        MarkerItem.CURRENT_PLAYER_PATH = -1;
        MarkerItem.selectedHumanEntity = null;
        ModComponents.TIME_GO.get(p).getTimeMap().clear();
        ModComponents.ANIMATION_PATH.get(p).getAnimationPathMap().clear();
        p.setCreative(false);
        p.method_5660(false);
        p.method_14224(p);
        Collections.fill(p.method_31548().field_7547, class_1799.field_8037);
        p.method_5808(0.5, 100, 0.5, 0, 0);
        p.getChatLog().clear();
        world().setTime(10_000);
        for (class_304 key : class_304.all()) {
            key.method_23481(false);
            // Calls method_1436 until it returns false, so presses queued in an earlier test don't
            // fire in the next one.
            while (key.method_1436()) { }
        }
    }

    @AfterEach
    void removePlacedBlocks() {
        for (class_2338 pos : placedBlocks) world().method_8501(pos, class_2246.field_10124.method_9564());
        placedBlocks.clear();
    }

    class_2338 block(int x, int y, int z, class_2248 block) {
        class_2338 pos = new class_2338(x, y, z);
        world().method_8501(pos, block.method_9564());
        placedBlocks.add(pos);
        return pos;
    }

    static class_2248 blockById(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_60654(id));
    }

    static class_1799 hold(class_1935 item, int count) {
        class_1799 stack = new class_1799(item, count);
        player().method_6122(MAIN, stack);
        return stack;
    }

    static class_1269 useOn(class_2338 pos, class_2350 side) {
        class_3222 p = player();
        // The hit point is the block's centre, pos plus 0.5 on each axis, on the given side. The
        // item in MAIN is passed to field_13974's method_14262, the same path a click on a block
        // takes.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        return p.field_13974.method_14262(p, world(), p.method_5998(MAIN), MAIN, hit);
    }

    static class_1269 useInAir() {
        class_3222 p = player();
        return p.field_13974.method_14256(p, world(), p.method_5998(MAIN), MAIN);
    }

    static class_1269 click(class_1297 entity) {
        return player().method_7287(entity, MAIN);
    }

    static <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        T entity = type.method_5883(world());
        entity.method_5808(x, y, z, 0, 0);
        world().method_8649(entity);
        return entity;
    }

    static HumanEntity human(double x, double y, double z) {
        return spawn(ModEntities.HUMAN, x, y, z);
    }

    static <T extends class_1297> List<T> all(Class<T> type) {
        return world().method_18023(class_5575.method_31795(type), EVERYWHERE, e -> true);
    }

    /**
     * Goes through the stub's send: the payload makes a C2S codec round trip, then reaches the
     * server receiver for the server player whose id matches the client player. It throws
     * IllegalStateException when there is no client player.
     */
    static void send(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    static double horizontalDistance(class_1297 entity, class_2338 pos) {
        // Uses two of the three axes, each offset by 0.5 so the distance is to the block's centre.
        // For example, a coordinate of 110.5 against a block coordinate of 110 gives 0 on that
        // axis.
        return Math.hypot(entity.method_23317() - pos.method_10263() - 0.5, entity.method_23321() - pos.method_10260() - 0.5);
    }

    /** Runs body with a client receiver for the S2C type in place, then puts back whatever receiver was there. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T extends class_8710> void withClientReceiver(class_8710.class_9154<T> type, Consumer<T> receiver, Runnable body) {
        // The old receiver is removed first because registerGlobalReceiver uses putIfAbsent. With
        // a receiver still in place, the test's receiver would be silently ignored.
        ClientPlayNetworking.PlayPayloadHandler previous = ClientPlayNetworking.unregisterGlobalReceiver(type.id());
        // Throws IllegalArgumentException if the type isn't registered for S2C in
        // PayloadTypeRegistry.
        ClientPlayNetworking.registerGlobalReceiver(type, (payload, context) -> receiver.accept(payload));
        try {
            body.run();
        } finally {
            ClientPlayNetworking.unregisterGlobalReceiver(type.id());
            // Runs even if body throws; when there was no receiver before, none is left
            // afterwards.
            if (previous != null) ClientPlayNetworking.registerGlobalReceiver(type, previous);
        }
    }
}

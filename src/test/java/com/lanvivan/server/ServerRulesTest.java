/*
 * Checks server-side rules in a running world: AnimController's source order, when the path-follow
 * goal starts, moves and stops a HumanEntity, which blocks and sides the SIT and SLEEP items
 * accept, and that the payload codecs and the TIME_GO component keep their values. Each test
 * relies on ServerTestBase having reset entities, the player, chat, time and the static path state
 * first.
 */
package com.lanvivan.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.SitEntity;
import com.lanvivan.humans.entity.SleepEntity;
import com.lanvivan.humans.item.ModItems;
import com.lanvivan.humans.network.PointPathPayload;
import com.lanvivan.humans.network.PointsMapPayload;
import com.lanvivan.humans.network.PointsPathsPayload;
import com.lanvivan.humans.util.AnimController;
import com.lanvivan.humans.util.AnimController.Source;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

/** The rules the server jobs rest on. */
class ServerRulesTest extends ServerTestBase {
    static final String CANNOT_PLACE = "A spot can't be placed on this face.";

    /**
     * Registers a bare block under pfm:oak_chair only if that id is missing, so every test reuses
     * one entry. It is synchronized so two callers can't both see the id missing and register it
     * twice.
     */
    static synchronized class_2248 oakChair() {
        class_2960 id = class_2960.method_60654("pfm:oak_chair");
        if (!class_7923.field_41175.method_10250(id)) {
            class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
            class_2378.method_39197(class_7923.field_41175, key, new class_2248(class_4970.class_2251.method_9637().method_22488().method_63500(key)));
        }
        return class_7923.field_41175.method_63535(id);
    }

    /**
     * The zero-readable-bytes check fails whenever decode reads fewer bytes than encode wrote, not
     * only when the decoded value differs.
     */
    static <T> T roundTrip(class_9139<? super class_9129, T> codec, T value) {
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, value);
        T decoded = codec.decode(buf);
        assertEquals(0, buf.readableBytes());
        return decoded;
    }

    @Test
    void animControllerPrefersTimerThenInputThenDefaultAndSkipsNone() {
        // Trace: with nothing set the result is none. TIMER beats INPUT, which beats DEFAULT. A
        // TIMER value of none is skipped, so INPUT's wave shows. Clearing INPUT falls back to
        // idle, and clearing a part that was never set still gives none.
        AnimController controller = new AnimController();
        assertEquals("none", controller.getAnimation("body"));
        controller.setAnimation("body", "idle", Source.DEFAULT);
        controller.setAnimation("body", "wave", Source.INPUT);
        assertEquals("wave", controller.getAnimation("body"));
        controller.setAnimation("body", "dance", Source.TIMER);
        assertEquals("dance", controller.getAnimation("body"));
        controller.setAnimation("body", "none", Source.TIMER);
        assertEquals("wave", controller.getAnimation("body"));
        controller.clearAnimation("body", Source.INPUT);
        assertEquals("idle", controller.getAnimation("body"));
        controller.clearAnimation("head", Source.TIMER);
        assertEquals("none", controller.getAnimation("head"));
    }

    @Test
    void pathGoalWaitsForItsStartArrivesWithinOneAndAHalfBlocksOfEachPointAndStops() {
        HumanEntity human = human(110.5, 64, 110.5);
        class_2338 first = new class_2338(110, 64, 116), last = new class_2338(114, 64, 116);
        human.setEntityPath(List.of(first, last));
        human.getFollowPlayerPathGoal().setPathActive(true);
        // With the time at 5_990 and no TIME_GO entry, five ticks leave the human neither walking
        // nor moved from its spawn point.
        world().setTime(5_990);
        ticks(5);
        assertFalse(human.getWalk());
        assertEquals(new class_243(110.5, 64, 110.5), human.method_19538());
        double nearestFirst = Double.MAX_VALUE;
        // The loop runs at least ten ticks, so walking has begun before getWalk() can end it. It
        // runs at most 200, so a human that never stops can't hang the test.
        for (int i = 0; i < 200 && (i < 10 || human.getWalk()); i++) {
            ticks(1);
            nearestFirst = Math.min(nearestFirst, horizontalDistance(human, first));
        }
        assertFalse(human.getWalk());
        assertTrue(nearestFirst < 1.5, "passed " + nearestFirst + " from the first point");
        double end = horizontalDistance(human, last);
        // The end must be inside the 1.5 arrival radius but no nearer than 1.25, so the human
        // stops soon after entering it instead of walking on to the centre.
        assertTrue(end < 1.5 && end >= 1.25, "stopped " + end + " from the last point");
        assertNull(human.method_5942().method_6355());

        HumanEntity stopped = human(120.5, 64, 110.5);
        // With a TIME_GO value of 9 stored under its id, this human is walking after two ticks.
        ModComponents.TIME_GO.get(player()).setTime(stopped.method_5667(), 9);
        stopped.setEntityPath(new class_2338(120, 64, 130));
        stopped.getFollowPlayerPathGoal().setPathActive(true);
        ticks(2);
        assertTrue(stopped.getWalk());
        // Turning the goal off takes effect without a tick: walking stops, navigation is cleared
        // and the TIME_GO entry is removed. The position then stays fixed over the following
        // ticks.
        stopped.getFollowPlayerPathGoal().setPathActive(false);
        assertFalse(stopped.getWalk());
        assertNull(stopped.method_5942().method_6355());
        assertFalse(ModComponents.TIME_GO.get(player()).getTimeMap().containsKey(stopped.method_5667()));
        class_243 at = stopped.method_19538();
        ticks(3);
        assertEquals(at, stopped.method_19538());
    }

    @Test
    void listedChairsAndBedsTakeTheSpotAboveOnlyWhenClickedFromTheTop() {
        class_2338 chair = block(130, 64, 130, oakChair()), bed = block(134, 64, 130, blockById("minecraft:white_bed"));
        hold(ModItems.SIT, 5);
        // With SIT, a chair clicked on field_11043 is refused, and so is a bed even on
        // field_11036. Only the chair on field_11036 gets a spot, centred one block above at
        // 130.5, 65, 130.5.
        useOn(chair, class_2350.field_11043);
        assertEquals(CANNOT_PLACE, lastChat());
        useOn(bed, class_2350.field_11036);
        assertEquals(CANNOT_PLACE, lastChat());
        useOn(chair, class_2350.field_11036);
        // all() searches the whole world, so a single spot also shows that the refused clicks
        // placed nothing.
        assertEquals(List.of(new class_243(130.5, 65, 130.5)), all(SitEntity.class).stream().map(SitEntity::method_19538).toList());
        hold(ModItems.SLEEP, 5);
        // SLEEP is the reverse: the bed on field_11034 and the chair on field_11036 are refused,
        // and only the bed on field_11036 takes a spot.
        useOn(bed, class_2350.field_11034);
        assertEquals(CANNOT_PLACE, lastChat());
        useOn(chair, class_2350.field_11036);
        assertEquals(CANNOT_PLACE, lastChat());
        useOn(bed, class_2350.field_11036);
        assertEquals("Sleep spot placed.", lastChat());
        assertEquals(List.of(new class_243(134.5, 65, 130.5)), all(SleepEntity.class).stream().map(SleepEntity::method_19538).toList());
    }

    @Test
    void blockPositionCodecsKeepNegativeCoordinates() {
        // Large negative values on each axis, and y values of -64 and 319, must keep their sign
        // through the codecs. The map payload also holds an entry with an empty list.
        class_2338 far = new class_2338(-30_000_000, -64, -1), near = new class_2338(-1, 319, -29_999_999);
        PointPathPayload point = new PointPathPayload(7, far);
        assertEquals(point, roundTrip(PointPathPayload.CODEC, point));
        PointsPathsPayload points = new PointsPathsPayload(7, List.of(far, near, new class_2338(-5, -1, 3)));
        assertEquals(points, roundTrip(PointsPathsPayload.CODEC, points));
        PointsMapPayload map = new PointsMapPayload(List.of(new PointsMapPayload.Entry(UUID.randomUUID(), List.of(near, far)),
                new PointsMapPayload.Entry(UUID.randomUUID(), List.of())));
        assertEquals(map, roundTrip(PointsMapPayload.CODEC, map));
    }

    @Test
    void timeGoWritesIntsAndReadsThemBack() {
        TimeGoComponent written = new TimeGoComponent();
        UUID a = UUID.randomUUID();
        written.setTime(a, 1234);
        written.setTime(UUID.randomUUID(), -5);
        written.setTime(UUID.randomUUID(), 0);
        class_2487 tag = new class_2487();
        written.writeToNbt(tag, null);
        // The value for a is stored under the time_go compound, keyed by the UUID's string form,
        // as a class_2497. The negative and zero values must also read back unchanged.
        assertInstanceOf(class_2497.class, tag.method_68568("time_go").method_10580(a.toString()));
        TimeGoComponent read = new TimeGoComponent();
        read.readFromNbt(tag, null);
        assertEquals(written.getTimeMap(), read.getTimeMap());
    }
}

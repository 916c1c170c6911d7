/*
 * End-to-end server tests of the mod's items, entities, selection, timers and per-player
 * components. Most of them are driven the way a player drives them: holding items, using them on
 * blocks or in the air, clicking or attacking entities, and respawning. Results are read from the
 * world's entities, chat lines, stack counts, MarkerItem's static path fields, ModEventHandler's
 * selections and saved NBT. Because MarkerItem's list and index and the global selection are
 * static, the assertions read them as left by the calls inside the same test.
 */
package com.lanvivan.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.AnimationPathComponent.AnimationEvent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.entity.SitEntity;
import com.lanvivan.humans.entity.SleepEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.item.MarkerItem;
import com.lanvivan.humans.item.ModItems;
import com.lanvivan.humans.network.PointPathPayload;
import com.lanvivan.humans.registry.ModEntities;
import com.lanvivan.humans.util.AnimController;
import com.lanvivan.humans.util.TimerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** Issue 3, jobs 1–8, 10 and 11: each driven as a player drives it, through the mod as the launcher loaded it. */
class ServerJobsTest extends ServerTestBase {
    static final class_2350 UP = class_2350.field_11036;
    /**
     * These lines are compared character for character with lastChat, so they have to match the
     * mod's messages exactly, emoji included.
     */
    static final String POINT_EXISTS = "⚠️ هذه النقطة موجودة بالفعل.";
    static final String NO_VALID_POINT = "⚠️ لا توجد نقطة صالحة للتحرك إليها.";

    /**
     * Fails with the list's contents unless it holds exactly one element, then returns that
     * element, so callers can assert that a use spawned one entity.
     */
    static <T> T only(List<T> list) {
        assertEquals(1, list.size(), list::toString);
        return list.get(0);
    }

    /**
     * The comparison is exact, with no tolerance, so expected values must be the precise
     * coordinates the entity holds, such as the .5 centres used below.
     */
    static void assertPos(double x, double y, double z, class_1297 e) {
        assertEquals(new class_243(x, y, z), e.method_19538());
    }

    @Test
    void job1_spawnEggSpawnsANamedHumanAboveTheBlock() {
        // The egg is used on the top face of stone at 10, 64, 10. The human appears in the block
        // above, its custom id equals its entity id, and its name is built from that id.
        class_2338 ground = block(10, 64, 10, class_2246.field_10340);
        class_1799 eggs = hold(ModItems.HUMAN, 2);
        assertEquals(class_1269.field_5812, useOn(ground, UP));
        HumanEntity human = only(all(HumanEntity.class));
        assertEquals(ground.method_10084(), human.method_24515());
        assertEquals(human.method_5628(), human.getCustomId());
        assertEquals("human: " + human.method_5628(), human.method_5477().getString());
        // Of the two eggs one was used and one remains. In creative a second use spawns another
        // human without taking the last egg.
        assertEquals(1, eggs.method_7947());
        player().setCreative(true);
        useOn(ground, UP);
        assertEquals(2, all(HumanEntity.class).size());
        assertEquals(1, eggs.method_7947());
    }

    @Test
    void job2_rightClickSelectsTheHumanUnlessHoldingTheMarker() {
        HumanEntity human = human(5.5, 64, 5.5);
        // A plain click records the human both as this player's selection and as the single global
        // selection, and confirms it in chat.
        assertEquals(class_1269.field_5812, click(human));
        assertSame(human, ModEventHandler.getSelectedHumanEntityForPlayer(player()));
        assertSame(human, ModEventHandler.getSelectedEntity());
        assertEquals("Selected " + human.method_5477().getString() + ".", lastChat());
        // While the marker item is held, a click on a second human leaves the first one selected.
        hold(ModItems.MARKER, 1);
        click(human(7.5, 64, 5.5));
        assertSame(human, ModEventHandler.getSelectedEntity());
    }

    @Test
    void job3_sitItemPlacesCentredSpotsAndRefusesBadTargets() {
        class_2338 stone = block(20, 64, 20, class_2246.field_10340);
        class_1799 sits = hold(ModItems.SIT, 3);
        // Stone at 20, 64, 20 gives a spot at 21.5, 64, 20.5: one block over in x, and centred on
        // both horizontal axes.
        assertEquals(class_1269.field_5812, useOn(stone, class_2350.field_11034));
        assertPos(21.5, 64, 20.5, only(all(SitEntity.class)));
        assertEquals("Sit spot placed.", lastChat());
        assertEquals(2, sits.method_7947());
        // In creative the stack stays at 2 after another use.
        player().setCreative(true);
        useOn(stone, class_2350.field_11039);
        assertEquals(2, sits.method_7947());
        // A stone placed above the block fills the space over the up face, which gives the
        // not-empty message.
        block(20, 65, 20, class_2246.field_10340);
        useOn(stone, UP);
        assertEquals("The target block is not empty.", lastChat());
        // The up face of stairs is refused with its own message, separate from the occupied case.
        useOn(block(20, 64, 25, blockById("minecraft:oak_stairs")), UP);
        assertEquals("A spot can't be placed on this face.", lastChat());
        HumanEntity human = human(15.5, 64, 15.5);
        click(human);
        // With a human selected the use still reports success, but its effect is to deselect the
        // human. At the end there are two spots in total.
        assertEquals(class_1269.field_5812, useOn(stone, class_2350.field_11043));
        assertEquals(human.method_5477().getString() + " is no longer selected.", lastChat());
        assertNull(ModEventHandler.getSelectedEntity());
        assertEquals(2, all(SitEntity.class).size());
    }

    @Test
    void job4_selectedHumanSitsOrSleepsOnTheClickedSpot() {
        SitEntity sit = spawn(ModEntities.SIT, 30.5, 64, 30.5);
        SleepEntity sleep = spawn(ModEntities.SLEEP, 34.5, 64, 30.5);
        HumanEntity human = human(25.5, 64, 25.5);
        // Without a selected human, clicking a spot only answers in chat.
        click(sit);
        assertEquals("Select a human first.", lastChat());
        click(human);
        // Once a human is selected, clicking the spot moves it to the spot's exact position, sets
        // it sitting and clears its selection. The body layer switches on the next tick.
        assertEquals(class_1269.field_5812, click(sit));
        assertPos(30.5, 64, 30.5, human);
        assertTrue(human.isSitting());
        assertEquals("The human sits down.", lastChat());
        assertNull(ModEventHandler.getSelectedHumanEntityForPlayer(player()));
        ticks(1);
        assertEquals("sit_once", human.getAnimationLayer("body"));
        click(human);
        // The sleep spot moves the human the same way. Afterwards isSitting is true and
        // method_6113 false, and the body plays sleep_right_once after a tick.
        assertEquals(class_1269.field_5812, click(sleep));
        assertPos(34.5, 64, 30.5, human);
        assertTrue(human.isSitting());
        assertFalse(human.method_6113());
        assertEquals("The human goes to sleep.", lastChat());
        assertNull(ModEventHandler.getSelectedHumanEntityForPlayer(player()));
        ticks(1);
        assertEquals("sleep_right_once", human.getAnimationLayer("body"));
    }

    @Test
    void job5_markerItemAddsSelectsRemovesPointsAndSendsHumansWalking() {
        class_2338 a = block(40, 64, 40, class_2246.field_10340), b = block(44, 64, 40, class_2246.field_10340);
        class_2338 c = block(48, 64, 40, class_2246.field_10340);
        hold(ModItems.MARKER, 1);
        // The first point goes above block a, its marker is named from its entity id, and it is
        // the only entry of GLOBAL_PATH_POINTS, with CURRENT_PLAYER_PATH at 0.
        useOn(a, UP);
        MarkerEntity markerA = only(all(MarkerEntity.class));
        assertEquals(a.method_10084(), markerA.method_24515());
        assertEquals("point: " + markerA.method_5628(), markerA.method_5477().getString());
        assertEquals(List.of(a.method_10084()), MarkerItem.GLOBAL_PATH_POINTS);
        assertEquals(0, MarkerItem.CURRENT_PLAYER_PATH);
        // Using the item again on the same block refuses the duplicate and spawns no second
        // marker.
        useOn(a, UP);
        assertEquals(POINT_EXISTS, lastChat());
        assertEquals(1, all(MarkerEntity.class).size());
        // Adding b moves CURRENT_PLAYER_PATH to 1. Clicking marker A moves it back to 0, and the
        // chat line ends with that index.
        useOn(b, UP);
        MarkerEntity markerB = all(MarkerEntity.class).stream().filter(m -> m != markerA).findFirst().orElseThrow();
        assertEquals(1, MarkerItem.CURRENT_PLAYER_PATH);
        click(markerA);
        assertEquals(0, MarkerItem.CURRENT_PLAYER_PATH);
        assertTrue(lastChat().endsWith(" 0"), lastChat());

        HumanEntity human = human(40.5, 65, 36.5);
        List<PointPathPayload> sent = new ArrayList<>();
        // With the human selected, the use on c sends exactly one PointPathPayload to the client,
        // carrying the human's id and the position above c.
        withClientReceiver(PointPathPayload.ID, sent::add, () -> {
            click(human);
            useOn(c, UP);
        });
        assertEquals(List.of(new PointPathPayload(human.method_5628(), c.method_10084())), sent);
        ticks(1);
        assertTrue(human.getWalk());
        // The loop runs at most 60 ticks and stops as soon as walking ends. A human that never
        // stops therefore fails the next assertion instead of hanging the test.
        for (int i = 0; i < 60 && human.getWalk(); i++) ticks(1);
        assertFalse(human.getWalk());
        // Although the payload named c, the walk ends within 1.5 blocks of a's point.
        assertTrue(horizontalDistance(human, a.method_10084()) < 1.5);

        // With method_5660 set to true, clicking marker B removes it and drops its point, leaving
        // a and c in their original order.
        player().method_5660(true);
        click(markerB);
        assertTrue(markerB.method_31481());
        assertEquals(List.of(a.method_10084(), c.method_10084()), MarkerItem.GLOBAL_PATH_POINTS);
        player().method_5660(false);
        click(human);
        // Another click on the human sends it toward c, and it gets within 1.5 blocks of c within
        // 60 ticks.
        for (int i = 0; i < 60 && horizontalDistance(human, c.method_10084()) >= 1.5; i++) ticks(1);
        assertTrue(horizontalDistance(human, c.method_10084()) < 1.5);
        player().method_5660(true);
        // c's marker is found by its block position, because its entity reference was never kept.
        click(all(MarkerEntity.class).stream().filter(m -> m.method_24515().equals(c.method_10084())).findFirst().orElseThrow());
        player().method_5660(false);
        click(human);
        // With c removed as well, only a is left, and clicking the human now gives the
        // no-valid-point message.
        assertEquals(NO_VALID_POINT, lastChat());
    }

    @Test
    void job6_hitCarriesTheHumanAndUsingTheItemReleasesIt() {
        HumanEntity human = human(60.5, 64, 60.5);
        human.setCustomModelId("slim");
        human.setCustomTextureId("custom/bob");
        human.setCustomScale(1.2f);
        human.setSitting(true);
        human.setCustomId(42);
        hold(class_1802.field_8802, 1);
        // The first hit with the held item leaves the human alive at 9.0 health.
        player().method_7324(human);
        assertEquals(9.0f, human.method_6032());
        assertFalse(human.method_31481());
        // With every slot of field_7547 filled with markers the hit still leaves the human. Once
        // those slots are emptied the hit removes it and a HUMAN_CARRY stack appears.
        Collections.fill(player().method_31548().field_7547, new class_1799(ModItems.MARKER));
        player().method_7324(human);
        assertFalse(human.method_31481());
        Collections.fill(player().method_31548().field_7547, class_1799.field_8037);
        player().method_7324(human);
        assertTrue(human.method_31481());
        class_1799 carry = player().method_31548().field_7547.stream().filter(s -> s.method_31574(ModItems.HUMAN_CARRY)).findFirst().orElseThrow();
        // The carry stack stores, under HumanData in the component read through
        // class_9334.field_49628, a tag equal to a fresh save of the removed human.
        class_2487 saved = carry.method_58694(class_9334.field_49628).method_57463().method_68568("HumanData");
        assertEquals(human.method_5647(new class_2487()), saved);

        block(50, 65, 60, class_2246.field_10340);
        // The player stands at 60.5, 64, 60.5 with yaw 90 and a block at 50, 65, 60. The release
        // point is 51.0, the face of that block nearest the player, and 65.62, which is 64 plus
        // 1.62.
        player().method_5808(60.5, 64, 60.5, 90, 0);
        player().method_6122(MAIN, carry);
        assertEquals(class_1269.field_5812, useInAir());
        HumanEntity released = only(all(HumanEntity.class));
        assertEquals(51.0, released.method_23317(), 1e-6);
        assertEquals(65.62, released.method_23318(), 1e-5);
        assertEquals(60.5, released.method_23321(), 1e-6);
        // The released human keeps the carried UUID, custom id, model, texture, scale, sitting
        // flag and the player's yaw of 90, and the carry stack is used up.
        assertEquals(human.method_5667(), released.method_5667());
        assertEquals(42, released.getCustomId());
        assertEquals("slim", released.getCustomModelId());
        assertEquals("custom/bob", released.getCustomTextureId());
        assertEquals(1.2f, released.getCustomScale());
        assertTrue(released.isSitting());
        assertEquals(90f, released.method_36454());
        assertTrue(carry.method_7960());

        // A HUMAN_CARRY stack holding no saved human gives field_5811 instead of field_5812, and
        // no second human appears.
        hold(ModItems.HUMAN_CARRY, 1);
        assertEquals(class_1269.field_5811, useInAir());
        assertEquals(1, all(HumanEntity.class).size());
    }

    @Test
    void job7_humansTickPicksBodyAnimationBlinksAndSyncsLayers() {
        HumanEntity human = human(70.5, 64, 70.5);
        // A new human's first tick gives idle on the body and blink_all on the eyes. Setting walk
        // switches the body to walk on the next tick.
        ticks(1);
        assertEquals("idle", human.getAnimationLayer("body"));
        assertEquals("blink_all", human.getAnimationLayer("eyes"));
        human.setWalk(true);
        ticks(1);
        assertEquals("walk", human.getAnimationLayer("body"));
        human.setWalk(false);
        human.setSitting(true);
        human.setSittingAnimationIds("sit_once");
        // A sitting human has the velocity given here zeroed within one tick, method_5740 becomes
        // true, and the body plays the id set for sitting.
        human.method_18800(0.3, 0, 0.2);
        ticks(1);
        assertEquals(class_243.field_1353, human.method_18798());
        assertTrue(human.method_5740());
        assertEquals("sit_once", human.getAnimationLayer("body"));

        HumanEntity sleeper = human(72.5, 64, 70.5);
        // A sleeper plays its set id on the body and none on the eyes, in place of blink_all, and
        // method_5740 is true for it as well.
        sleeper.setSleeping(true);
        sleeper.setSittingAnimationIds("sleep_right_once");
        ticks(1);
        assertEquals("sleep_right_once", sleeper.getAnimationLayer("body"));
        assertEquals("none", sleeper.getAnimationLayer("eyes"));
        assertTrue(sleeper.method_5740());

        // Animations set with the INPUT source on face, hands and head survive the tick and appear
        // in the layers read back by getAnimationLayer.
        for (String layer : List.of("face", "hands", "head")) {
            human.getAnimationController().setAnimation(layer, layer + "_anim", AnimController.Source.INPUT);
        }
        ticks(1);
        for (String layer : List.of("face", "hands", "head")) assertEquals(layer + "_anim", human.getAnimationLayer(layer));
    }

    @Test
    void job8_entitiesComeBackFromTheirSavedNbt() {
        HumanEntity human = human(80.5, 64, 80.5);
        human.setSitting(true);
        human.setWalk(true);
        human.setSleeping(true);
        human.setCustomModelId("slim");
        human.setCustomTextureId("custom/bob");
        human.setAnimationLayer("face", "smile");
        human.setCustomScale(0.7f);
        human.setCustomId(77);
        // A fresh human built from the type loads the first one's save. Flags, ids, the face
        // layer, scale and the name built from custom id 77 all come back.
        HumanEntity h = ModEntities.HUMAN.method_5883(world());
        h.method_5651(human.method_5647(new class_2487()));
        assertTrue(h.isSitting() && h.getWalk() && h.method_6113());
        assertEquals(List.of("slim", "custom/bob", "smile", "human: 77"),
                List.of(h.getCustomModelId(), h.getCustomTextureId(), h.getAnimationLayer("face"), h.method_5477().getString()));
        assertEquals(0.7f, h.getCustomScale());
        assertEquals(77, h.getCustomId());

        MarkerEntity marker = spawn(ModEntities.MARKER, 82.5, 64, 80.5);
        marker.setCustomId(55);
        // A marker round trip keeps custom id 55 and rebuilds its name from it.
        MarkerEntity m = ModEntities.MARKER.method_5883(world());
        m.method_5651(marker.method_5647(new class_2487()));
        assertEquals(55, m.getCustomId());
        assertEquals("point: 55", m.method_5477().getString());

        hold(ModItems.SIT, 1);
        useOn(block(84, 64, 80, class_2246.field_10340), UP);
        hold(ModItems.SLEEP, 1);
        // A SLEEP spot placed on a white bed saves that block's id under MimicBlock.
        useOn(block(86, 64, 80, blockById("minecraft:white_bed")), UP);
        class_2487 sitNbt = only(all(SitEntity.class)).method_5647(new class_2487());
        class_2487 sleepNbt = only(all(SleepEntity.class)).method_5647(new class_2487());
        assertEquals("minecraft:white_bed", sleepNbt.method_10558("MimicBlock").orElseThrow());
        SitEntity sit = ModEntities.SIT.method_5883(world());
        sit.method_5651(sitNbt);
        // Loading a saved tag into a new entity and saving it again must give an equal tag, so
        // every saved field is read back.
        assertEquals(sitNbt, sit.method_5647(new class_2487()));
        // The SLEEP type's result is held as class_1297 and checked to be a SleepEntity before
        // loading.
        class_1297 sleep = ModEntities.SLEEP.method_5883(world());
        assertTrue(sleep instanceof SleepEntity);
        sleep.method_5651(sleepNbt);
        assertEquals(sleepNbt, sleep.method_5647(new class_2487()));
    }

    @Test
    void job10_timerRunsOnceOnTheFirstTickAtOrAfterItsTarget() {
        int[] runs = new int[2];
        // A timer for 3 ticks does not run during the first three ticks and runs on the fourth.
        TimerManager.schedule(world(), 3, () -> runs[0]++);
        ticks(3);
        assertEquals(0, runs[0]);
        ticks(1);
        assertEquals(1, runs[0]);
        TimerManager.schedule(world(), 10, () -> runs[1]++);
        // The world time jumps 50 past a 10-tick target. The second timer then runs once in the
        // next five ticks, not once per tick, and the first timer never runs again.
        world().setTime(world().method_8510() + 50);
        ticks(5);
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }

    @Test
    void job11_playerComponentsSurviveRespawnReadBackAndDropMissingHumans() {
        class_3222 player = player();
        // The server and client player objects hold separate TIME_GO components, so the writes
        // below go to the server side only.
        assertNotSame(ModComponents.TIME_GO.get(player), ModComponents.TIME_GO.get(client.field_1724));
        HumanEntity human = human(90.5, 64, 90.5);
        UUID marker = UUID.randomUUID(), gone = UUID.randomUUID();
        AnimationEvent wave = new AnimationEvent("hands", "wave", 2, 8);
        ModComponents.TIME_GO.get(player).setTime(human.method_5667(), 12);
        AnimationPathComponent paths = ModComponents.ANIMATION_PATH.get(player);
        paths.setStartTime(human.method_5667(), marker, 40);
        paths.addAnimationEvent(human.method_5667(), marker, wave);
        // The gone UUID has no entity in the world, and its start time stays in the map until
        // cleaning.
        paths.setStartTime(gone, marker, 5);

        // method_14556 returns a new player object that player() now returns. TIME_GO values carry
        // over, and the path component carries over as a separate object with equal contents.
        class_3222 fresh = client.method_1576().method_3760().method_14556(player, false, class_1297.class_5529.field_26998);
        assertSame(fresh, player());
        assertEquals(12, ModComponents.TIME_GO.get(fresh).getTimeMap().get(human.method_5667()));
        AnimationPathComponent copied = ModComponents.ANIMATION_PATH.get(fresh);
        assertNotSame(paths, copied);
        AnimationPathComponent.AnimationPathData data = copied.getAnimationPathMap().get(human.method_5667()).get(marker);
        assertEquals(40, data.getStartTime());
        assertEquals(List.of(wave), data.getAnimationEvents());

        class_2487 tag = new class_2487();
        // After writing, a top-level key that is not a UUID and a marker key "bad" under the human
        // are added. Reading skips both, keeping the human and gone with only the real marker.
        copied.writeToNbt(tag, null);
        tag.method_68568("animation_paths").method_10566("not-a-uuid", new class_2487());
        tag.method_68568("animation_paths").method_68568(human.method_5667().toString()).method_10566("bad", new class_2487());
        AnimationPathComponent read = new AnimationPathComponent();
        read.readFromNbt(tag, null);
        assertEquals(Set.of(human.method_5667(), gone), read.getAnimationPathMap().keySet());
        assertEquals(Set.of(marker), read.getAnimationPathMap().get(human.method_5667()).keySet());
        assertEquals(List.of(wave), read.getAnimationPathMap().get(human.method_5667()).get(marker).getAnimationEvents());

        // Cleaning against the world removes gone, which matches no entity, and keeps the spawned
        // human.
        read.cleanInvalidEntities(world());
        assertEquals(Set.of(human.method_5667()), read.getAnimationPathMap().keySet());
    }
}

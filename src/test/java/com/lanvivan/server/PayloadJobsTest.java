/*
 * Server tests that push each client-to-server payload through send and then check its effect on a
 * HumanEntity or on the sending player's TIME_GO and ANIMATION_PATH components. Each test spawns
 * its own humans near 100.5, 64, 100.5, so no test depends on another. Some effects are visible at
 * once after the send. Others, such as animation inputs, path goals and delayed starts, need
 * ticks(n) before they show.
 */
package com.lanvivan.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.AnimationPathComponent.AnimationEvent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.network.AnimationPathPayload;
import com.lanvivan.humans.network.MoveEntityPayload;
import com.lanvivan.humans.network.PointPathPayload;
import com.lanvivan.humans.network.PointsMapPayload;
import com.lanvivan.humans.network.PointsPathsPayload;
import com.lanvivan.humans.network.RotateEntityPayload;
import com.lanvivan.humans.network.SetModelPayload;
import com.lanvivan.humans.network.SetScalePayload;
import com.lanvivan.humans.network.SetTexturePayload;
import com.lanvivan.humans.network.SetWalkPayload;
import com.lanvivan.humans.network.SwitchCameraPayload;
import com.lanvivan.humans.network.SwitchCameraPayload.CameraMode;
import com.lanvivan.humans.network.TimeGoPayload;
import com.lanvivan.humans.network.TriggerActionPayload;
import com.lanvivan.humans.network.TriggerAnimationPayload;
import com.lanvivan.humans.network.UpdateEntityPositionPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

/** Issue 3 job 9: each C2S payload sent with ClientPlayNetworking.send, so its codec runs both ways, acting on a human. */
class PayloadJobsTest extends ServerTestBase {

    @Test
    void positionAndRotationPayloadsPlaceAndTurnTheHuman() {
        HumanEntity human = human(100.5, 64, 100.5);
        // The four read-backs expect 45, -10, 45 and 45. The first rotation value fills three of
        // them and the second fills the one in second place.
        send(new UpdateEntityPositionPayload(human.method_5628(), 94.25, 66.5, 103.75, 0.5f, -0.25f, 0.125f, 45f, -10f));
        assertEquals(new class_243(94.25, 66.5, 103.75), human.method_19538());
        assertEquals(new class_243(0.5, -0.25, 0.125), human.method_18798());
        assertEquals(List.of(45f, -10f, 45f, 45f), List.of(human.method_36454(), human.method_36455(), human.field_6283, human.method_5791()));
        // The position afterwards is still the first one, so this move, about 176 blocks in x from
        // the current spot, is refused as a whole.
        send(new UpdateEntityPositionPayload(human.method_5628(), -81.25, 70.5, 82.75, 0f, 0f, 0f, 0f, 0f));
        assertEquals(new class_243(94.25, 66.5, 103.75), human.method_19538());
        // The same four read-backs give 190, 20, 190 and 190, so 190 is stored as sent and not
        // wrapped to -170.
        send(new RotateEntityPayload(human.method_5628(), 190f, 20f));
        assertEquals(List.of(190f, 20f, 190f, 190f), List.of(human.method_36454(), human.method_36455(), human.field_6283, human.method_5791()));
    }

    @Test
    void walkTextureModelAndScalePayloadsSetTheHuman() {
        HumanEntity human = human(100.5, 64, 100.5);
        // The four setters apply straight from the sends, with no tick needed before the getters
        // reflect them.
        send(new SetWalkPayload(human.method_5628(), true));
        send(new SetTexturePayload(human.method_5628(), "custom/bob"));
        send(new SetModelPayload(human.method_5628(), "slim"));
        send(new SetScalePayload(human.method_5628(), 1.4f));
        assertTrue(human.getWalk());
        assertEquals("custom/bob", human.getCustomTextureId());
        assertEquals("slim", human.getCustomModelId());
        assertEquals(1.4f, human.getCustomScale());
    }

    @Test
    void triggerAnimationInputWinsOverTheDefaultOnTheNextTick() {
        HumanEntity human = human(100.5, 64, 100.5);
        // One tick first settles the default body animation to idle. The INPUT sent next replaces
        // it by the following tick.
        ticks(1);
        assertEquals("idle", human.getAnimationLayer("body"));
        send(new TriggerAnimationPayload(human.method_5628(), "body", "wave"));
        ticks(1);
        assertEquals("wave", human.getAnimationLayer("body"));
    }

    @Test
    void moveEntityMovesByMovementSpeedButNotWhileSittingOrSleeping() {
        HumanEntity human = human(100.5, 64, 100.5);
        // From 100.5, 100.5 the human lands at 100.75, 100.0, a change of 0.25 and -0.5. Both
        // inputs are therefore scaled by 0.25 before moving.
        send(new MoveEntityPayload(human.method_5628(), 1.0, -2.0));
        assertEquals(new class_243(100.75, 64, 100.0), human.method_19538());
        // Neither the send while sitting nor the send while sleeping moves the human, so the
        // position stays at 100.75, 64, 100.0.
        human.setSitting(true);
        send(new MoveEntityPayload(human.method_5628(), 1.0, 1.0));
        human.setSitting(false);
        human.setSleeping(true);
        send(new MoveEntityPayload(human.method_5628(), 1.0, 1.0));
        assertEquals(new class_243(100.75, 64, 100.0), human.method_19538());
    }

    @Test
    void switchCameraGivesHumanModesTheHumanAndOtherwiseThePlayer() {
        HumanEntity human = human(100.5, 64, 100.5);
        // Each of the four entity modes puts the human in the player's camera slot, and PLAYER
        // restores the player each time.
        for (String mode : List.of(CameraMode.ENTITY_FIRST_PERSON, CameraMode.ENTITY_THIRD_PERSON_FAR, CameraMode.ENTITY_THIRD_PERSON_CLOSE, CameraMode.ENTITY_FRONT_VIEW)) {
            send(new SwitchCameraPayload(human.method_5628(), mode));
            assertSame(human, player().method_14242(), mode);
            send(new SwitchCameraPayload(human.method_5628(), CameraMode.PLAYER));
            assertSame(player(), player().method_14242());
        }
        send(new SwitchCameraPayload(human.method_5628(), CameraMode.ENTITY_FIRST_PERSON));
        // Id -1 matches no entity, and the camera falls back to the player even though the
        // previous send had switched it to the human.
        send(new SwitchCameraPayload(-1, CameraMode.ENTITY_FIRST_PERSON));
        assertSame(player(), player().method_14242());
    }

    @Test
    void pointsPathAndPointPathSetAnActivePath() {
        HumanEntity walker = human(100.5, 64, 100.5), single = human(110.5, 64, 100.5);
        class_2338 first = new class_2338(100, 64, 110), point = new class_2338(110, 64, 110);
        // The walker gets two points and the other human gets one. After one tick both walk, and
        // the walker's target is its first point.
        send(new PointsPathsPayload(walker.method_5628(), List.of(first, new class_2338(105, 64, 110))));
        send(new PointPathPayload(single.method_5628(), point));
        ticks(1);
        assertTrue(walker.getWalk() && single.getWalk());
        assertEquals(first, walker.method_5942().method_6355());
        assertEquals(point, single.method_5942().method_6355());
    }

    @Test
    void timeGoAndAnimationPathPayloadsFillThePlayersComponents() {
        HumanEntity human = human(100.5, 64, 100.5);
        UUID marker = UUID.randomUUID();
        // The delay is stored under the human's UUID in the sending player's TIME_GO map.
        send(new TimeGoPayload(human.method_5667(), 15));
        assertEquals(15, ModComponents.TIME_GO.get(player()).getTimeMap().get(human.method_5667()));
        AnimationEvent wave = new AnimationEvent("hands", "wave", 1, 5), nod = new AnimationEvent("head", "nod", 2, 9);
        send(new AnimationPathPayload(human.method_5667(), marker, 99, List.of(wave)));
        // The second payload for the same human and marker replaces the entry whole. Start time 99
        // becomes 12, and the events are exactly nod then wave, not the earlier wave merged with
        // these.
        send(new AnimationPathPayload(human.method_5667(), marker, 12, List.of(nod, wave)));
        AnimationPathComponent.AnimationPathData data = ModComponents.ANIMATION_PATH.get(player()).getAnimationPathMap().get(human.method_5667()).get(marker);
        assertEquals(12, data.getStartTime());
        assertEquals(List.of(nod, wave), data.getAnimationEvents());
    }

    @Test
    void pointsMapSetsPathsAndStartsHumansWithATimeGoAfterThatManyTicks() {
        HumanEntity timed = human(100.5, 64, 100.5), untimed = human(110.5, 64, 100.5);
        class_2338 timedPoint = new class_2338(100, 64, 110), untimedPoint = new class_2338(110, 64, 110);
        // With a TimeGo of 3, three ticks after the PointsMap the human still stands, and the
        // fourth tick starts it on its point.
        send(new TimeGoPayload(timed.method_5667(), 3));
        send(new PointsMapPayload(List.of(new PointsMapPayload.Entry(timed.method_5667(), List.of(timedPoint)),
                new PointsMapPayload.Entry(untimed.method_5667(), List.of(untimedPoint)))));
        ticks(3);
        assertFalse(timed.getWalk());
        ticks(1);
        assertTrue(timed.getWalk());
        assertEquals(timedPoint, timed.method_5942().method_6355());
        // The human with no TimeGo has its path stored but is not started. Turning its path goal
        // on by hand sends it to its point on the next tick.
        assertFalse(untimed.getWalk());
        untimed.getFollowPlayerPathGoal().setPathActive(true);
        ticks(1);
        assertEquals(untimedPoint, untimed.method_5942().method_6355());
    }

    @Test
    void triggerActionActivatesThePathAndPlaysEachEventFromTheTimerSource() {
        HumanEntity human = human(100.5, 64, 100.5);
        UUID marker = UUID.randomUUID();
        // The setup is a one-point path, an animation path starting at 2 with one head event from
        // 1 to 4, and a head INPUT of shake sent before the action.
        send(new PointsMapPayload(List.of(new PointsMapPayload.Entry(human.method_5667(), List.of(new class_2338(100, 64, 115))))));
        send(new AnimationPathPayload(human.method_5667(), marker, 2, List.of(new AnimationEvent("head", "nod", 1, 4))));
        send(new TriggerAnimationPayload(human.method_5628(), "head", "shake"));
        send(new TriggerActionPayload(human.method_5667(), 0));
        String[] head = new String[5];
        boolean[] walk = new boolean[5];
        // Each sample is taken after a tick, so index i shows tick i + 1 after the action.
        for (int i = 0; i < 5; i++) {
            ticks(1);
            head[i] = human.getAnimationLayer("head");
            walk[i] = human.getWalk();
        }
        // The head reads shake, nod, nod, nod, shake: the event covers three samples and shake
        // comes back after it. Walking starts at the third sample, once the start time of 2 has
        // passed.
        assertEquals(List.of("shake", "nod", "nod", "nod", "shake"), List.of(head));
        assertEquals(List.of(false, false, true, true, true), List.of(walk[0], walk[1], walk[2], walk[3], walk[4]));
    }
}

/*
 * Client-side controller for a selected HumanEntity. Each client tick it refreshes the selection
 * from ModEventHandler, reacts to key bindings by opening screens or sending animation toggles,
 * and turns movement and rotation keys into packets. Movement and rotation are never applied
 * locally; they go to the server as payloads. The ACTION key gathers the player's stored animation
 * paths, clears the selection, and sends path events, marker positions and start triggers for each
 * resolvable human. Toggle flags are static, so they persist across selection changes.
 */
package com.lanvivan;

import com.lanvivan.humans.client.CustomTextureLoader;
import com.lanvivan.humans.client.KeyBindings;
import com.lanvivan.humans.client.gui.screens.CustomizeButtonsScreen;
import com.lanvivan.humans.client.gui.screens.HumanControlModelsTextures;
import com.lanvivan.humans.client.gui.screens.HumanMarkerControlScreen;
import com.lanvivan.humans.client.gui.screens.HumansMarkersControlScreen;
import com.lanvivan.humans.client.network.ModPackets;
import com.lanvivan.humans.client.renderer.HumanEntityRenderer;
import com.lanvivan.humans.client.renderer.MarkerEntityRenderer;
import com.lanvivan.humans.client.renderer.SitEntityRenderer;
import com.lanvivan.humans.client.renderer.SleepEntityRenderer;
import com.lanvivan.humans.client.util.ButtonAction;
import com.lanvivan.humans.client.util.CustomizeButtonsState;
import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.event.ModEventHandler;
import com.lanvivan.humans.item.MarkerItem;
import com.lanvivan.humans.network.AnimationPathPayload;
import com.lanvivan.humans.network.MoveEntityPayload;
import com.lanvivan.humans.network.PointsMapPayload;
import com.lanvivan.humans.network.RotateEntityPayload;
import com.lanvivan.humans.network.SetWalkPayload;
import com.lanvivan.humans.network.TriggerActionPayload;
import com.lanvivan.humans.network.TriggerAnimationPayload;
import com.lanvivan.humans.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public class HumansClient implements ClientModInitializer {

    /**
     * One toggle per custom button slot, 0 to 2. An odd number of presses sends the slot's
     * animation and an even number sends "empty". Because the flags are static, whichever human is
     * selected shares them; they are not stored per entity.
     */
    private static final boolean[] isButtons = {false, false, false};

    private static boolean isTalk = false;
    /**
     * Last walking state that was sent. Walk and SetWalk packets go out only when the current
     * tick's state differs, so holding a key sends them once rather than every tick.
     */
    private static boolean wasWalking = false;
    /**
     * update refreshes this from ModEventHandler at the start of each tick, so it can be null and
     * every user checks it first.
     */
    private HumanEntity humanEntity;
    /**
     * Milliseconds of the last accepted ACTION run, used by the one-second throttle in action.
     */
    private long lastPayloadSent = 0;
    private static final long rotationCooldownUntil = 0;
    /**
     * Wraps any angle into the range 0 inclusive to 360 exclusive. Java's remainder keeps the
     * sign, so -10 stays -10 and is then lifted to 350, while 370 becomes 10 and 360 becomes 0.
     */
    private static float normalizeYaw(float yaw) {
        yaw = yaw % 360;
        if (yaw < 0) {
            yaw += 360;
        }
        return yaw;
    }

    /**
     * نحسب زاوية جديدة ثم نرسلها إلى الخادم
     * عبر حزمة RotateEntityPayload بدلاً من تعديل yaw الشخصية مباشرة.
     */
    private void rotateEntity(HumanEntity entity, float amount) {
        // احسب الزاوية الجديدة
        float newYaw = normalizeYaw(entity.method_36454() + amount);

        // أرسل الحزمة
        ClientPlayNetworking.send(new RotateEntityPayload(
                entity.method_5628(),
                newYaw,
                entity.method_36455()
        ));
    }
    // Move or Back or rotation
    public void moveOrBackOrRotateEntity(class_310 client) {
        // Runs every tick after update and handleOpenGUI. It stops when there is no player, no
        // selected human, or the player is holding a MarkerItem.
        if (client.field_1724 == null) return;
        if (humanEntity == null) return;
        if(client.field_1724.method_6047().method_7909() instanceof MarkerItem) return;
        double speed = 0.4;

        // The offset is built from the human's own yaw, not the player's. MOVE and BACK add exact
        // opposites, so holding both gives 0,0 while isWalkingNow is still true and the walk
        // animation starts.
        double moveX = 0;
        double moveZ = 0;

        float yaw = humanEntity.method_36454();
        float yawRad = (float) Math.toRadians(yaw);
        boolean isWalkingNow = false;

        if (KeyBindings.MOVE.method_1434()) {
            moveX -= class_3532.method_15374(yawRad) * speed;
            moveZ += class_3532.method_15362(yawRad) * speed;
            isWalkingNow = true;
        }
        if (KeyBindings.BACK.method_1434()) {
            moveX += class_3532.method_15374(yawRad) * speed;
            moveZ -= class_3532.method_15362(yawRad) * speed;
            isWalkingNow = true;
        }
        // On a state change only, the body layer gets "walk" or "none" and the matching walk flag
        // is sent with it.
        if (isWalkingNow != wasWalking) {
            ClientPlayNetworking.send(new TriggerAnimationPayload(
                    humanEntity.method_5628(),
                    "body",
                    isWalkingNow ? "walk" : "none"
            ));
            ClientPlayNetworking.send(new SetWalkPayload(
                    humanEntity.method_5628(),
                    isWalkingNow
            ));
            wasWalking = isWalkingNow;
        }

        // Sent every tick, including ticks with a 0,0 offset when no movement key is held.
        ClientPlayNetworking.send(new MoveEntityPayload(
                humanEntity.method_5628(),
                moveX,
                moveZ
        ));

        // Rotation
        if (KeyBindings.ROTATE_LEFT.method_1434()) {
            // Rotation reads the entity's current yaw each time and never changes it locally. With
            // both keys held, two packets go out from the same starting yaw: a yaw of 90 sends
            // 87.5 and then 92.5.
            rotateEntity(humanEntity, -2.5f);  // دوران يسار
        }
        if (KeyBindings.ROTATE_RIGHT.method_1434()) {
            rotateEntity(humanEntity, 2.5f);   // دوران يمين
        }

    }

    /**
     * Ties each mod entity type to its renderer; onInitializeClient calls it once before any tick
     * runs.
     */
    private void entityRegister(){
        EntityRendererRegistry.register(ModEntities.HUMAN, HumanEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SIT, SitEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.SLEEP, SleepEntityRenderer::new);
        EntityRendererRegistry.register(ModEntities.MARKER, MarkerEntityRenderer::new);
    }

    /**
     * The assert only checks when assertions are enabled; otherwise a null player is passed
     * straight to the component lookup.
     */
    private AnimationPathComponent getAnimationPathComponent() {
        assert class_310.method_1551().field_1724 != null;
        return ModComponents.ANIMATION_PATH.get(class_310.method_1551().field_1724);
    }

    /**
     * The customize screen, ACTION and the controller screen all work without a selection. The
     * controller opens the single-entity screen when a human is selected and the list screen
     * otherwise. Everything after the null check needs a selected human.
     */
    private void handleOpenGUI(class_310 client) {
        if (KeyBindings.CUSTOMIZE_3_BUTTON.method_1436()) {
            client.method_1507(new CustomizeButtonsScreen("Human Control"));
        }
        if (KeyBindings.ACTION.method_1436()) {
            action(client);
        }
        if (KeyBindings.ENTITIES_CONTROLLER.method_1436()) {
            if(humanEntity != null) {
                client.method_1507(new HumanMarkerControlScreen("Entity Control Screen"));
            } else {
                client.method_1507(new HumansMarkersControlScreen("Entities Control Screen"));
            }
        }
        if (humanEntity == null) return;
        if (KeyBindings.TEXTURE_MODEL_CONTROLLER.method_1436()) {
            client.method_1507(new HumanControlModelsTextures("Human Control Texture"));
        }
        // Talk toggles the face layer between "talk" and "none". Like the button flags, it is
        // static and is not reset when the selection changes.
        if (KeyBindings.TALK.method_1436()) {
            isTalk = !isTalk;
            ClientPlayNetworking.send(new TriggerAnimationPayload(
                    humanEntity.method_5628(),
                    "face",
                    isTalk ? "talk" : "none"
            ));
        }
        // Each button reads its slot's current ButtonAction at press time, so editing the slot
        // changes what the next press sends. The off press also uses the current slot's layer.
        if (KeyBindings.BUTTON_1.method_1436()) {
            ButtonAction action = CustomizeButtonsState.get(0);
            isButtons[0] = !isButtons[0];
            ClientPlayNetworking.send(new TriggerAnimationPayload(
                    humanEntity.method_5628(),
                    action.layer(),
                    isButtons[0] ? action.animation() : "empty"
            ));
        }
        if (KeyBindings.BUTTON_2.method_1436()) {
            ButtonAction action = CustomizeButtonsState.get(1);
            isButtons[1] = !isButtons[1];
            ClientPlayNetworking.send(new TriggerAnimationPayload(
                    humanEntity.method_5628(),
                    action.layer(),
                    isButtons[1] ? action.animation() : "empty"
            ));
        }
        if (KeyBindings.BUTTON_3.method_1436()) {
            ButtonAction action = CustomizeButtonsState.get(2);
            isButtons[2] = !isButtons[2];
            ClientPlayNetworking.send(new TriggerAnimationPayload(
                    humanEntity.method_5628(),
                    action.layer(),
                    isButtons[2] ? action.animation() : "empty"
            ));
        }
    }

    @Override
    public void onInitializeClient() {
        // Key bindings and renderers are registered before the tick listener. That listener runs
        // update first, so the selection is fresh for handleOpenGUI and the movement step.
        KeyBindings.register();
        CustomTextureLoader.loadAllTexturesFromFolder();
        entityRegister();
        ModPackets.registerS2CPayloads();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            update(client);
            handleOpenGUI(client);
            moveOrBackOrRotateEntity(client);
        });
    }


    private void update(class_310 client) {
        humanEntity = ModEventHandler.getSelectedEntity();
        // While the single-entity control screen is open, its method_25393 is called here once per
        // tick.
        if(client.field_1755 instanceof HumanMarkerControlScreen screen) {
            screen.method_25393();
        }
    }

    /**
     * تُعدّ حزم AnimationPathPayload و PointsMapPayload لمسارات الشخصيات
     * وترسلها إلى الخادم عبر ClientPlayNetworking.send(...)،
     * مع مهلة ثانية واحدة بين كل استدعاء وآخر.
     */
    private void action(class_310 client) {
        // A call at 5000 ms sets the stamp, and any call before 6000 ms returns silently. The
        // stamp is set before the empty check, so even an attempt that finds no paths restarts the
        // wait.
        if(System.currentTimeMillis() - lastPayloadSent < 1000) return;
        lastPayloadSent = System.currentTimeMillis();
        AnimationPathComponent component = getAnimationPathComponent();
        assert client.field_1724 != null;
        if (component.getAnimationPathMap().isEmpty()) {
            client.field_1724.method_7353(class_2561.method_43470("لا توجد نقاط مسار أو أحداث مختارة."), false);
            return;
        }

        assert client.field_1687 != null;
        TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(client.field_1724);
        List<PointsMapPayload.Entry> entries = new ArrayList<>();
        // The selection is cleared before sending, so humanEntity becomes null at the next tick's
        // update and key control of the human stops.
        ModEventHandler.setSelectedEntity(null);
        for (Map.Entry<UUID, Map<UUID, AnimationPathComponent.AnimationPathData>> humanEntry : component.getAnimationPathMap().entrySet()) {
            // Only UUIDs that still resolve to a HumanEntity in the client world are processed.
            // That human's sitting, sleeping and method_5875 states are all set to false first.
            if (client.field_1687.method_66347(humanEntry.getKey()) instanceof HumanEntity human) {
                UUID humanUuid = humanEntry.getKey();
                human.setSitting(false);
                human.setSleeping(false);
                human.method_5875(false);
                List<class_2338> points = new ArrayList<>();
                Map<UUID, AnimationPathComponent.AnimationPathData> markerData = humanEntry.getValue();

                // The order of points follows the map's iteration order. Markers that no longer
                // resolve are left out of the points, but their events are still sent.
                for (Map.Entry<UUID, AnimationPathComponent.AnimationPathData> markerEntry : markerData.entrySet()) {
                    UUID markerUuid = markerEntry.getKey();
                    class_1297 markerEntity = client.field_1687.method_66347(markerUuid);
                    if (markerEntity instanceof MarkerEntity) {
                        points.add(markerEntity.method_24515());
                    }

                    AnimationPathComponent.AnimationPathData pathData = markerEntry.getValue();
                    for (AnimationPathComponent.AnimationEvent event : pathData.getAnimationEvents()) {
                        // An event whose start is not before its stop, such as 20 to 20, gets no
                        // single-event packet, while 10 to 40 does. The combined packet below
                        // still carries every event, including the skipped ones.
                        if (event.startTime() >= event.stopTime()) continue;
                        ClientPlayNetworking.send(new AnimationPathPayload(
                                humanUuid,
                                markerUuid,
                                pathData.getStartTime(),
                                List.of(event)
                        ));
                    }
                    // ثم أرسل كل أحداث العلامة في حزمة واحدة
                    ClientPlayNetworking.send(new AnimationPathPayload(
                            humanUuid,
                            markerUuid,
                            pathData.getStartTime(),
                            pathData.getAnimationEvents()
                    ));
                }

                // A human with no resolved markers adds no entry, so it gets no points and no
                // trigger, although its event packets were already sent.
                if (!points.isEmpty()) {
                    entries.add(new PointsMapPayload.Entry(human.method_5667(), points));
                }
            }
        }
        if (!entries.isEmpty()) {
            // All paths go out in one packet before any trigger. Each trigger then carries the
            // time saved for that entity in TimeGoComponent, or 0 when none is stored.
            ClientPlayNetworking.send(new PointsMapPayload(entries));
            for (PointsMapPayload.Entry entry : entries) {
                int savedTime = timeGoComponent.getTimeMap().getOrDefault(entry.entityId(), 0);
                ClientPlayNetworking.send(new TriggerActionPayload(entry.entityId(), savedTime));
            }
        } else {
            client.field_1724.method_7353(class_2561.method_43470("لا توجد نقاط مسار صالحة."), false);
        }
    }
}

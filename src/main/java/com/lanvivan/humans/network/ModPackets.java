/*
 * Registers fifteen client-to-server payload types and a server handler for each, all in one
 * static call that must run before any of them can be received. Each block registers a payload's
 * ID and CODEC in the play C2S registry, then registers a global receiver for that same ID. Most
 * handlers do their work inside the Runnable passed to execute on the sender's method_5682()
 * result. Handlers that target an entity resolve it by int id or UUID in the sender's world, and
 * all of them except the camera switch do nothing when the target is not a HumanEntity. Two
 * per-player components link the handlers: the time-go and animation-path payloads store data in
 * them, and the points-map and trigger-action payloads read that data back to start timers.
 */
package com.lanvivan.humans.network;

import com.lanvivan.humans.components.AnimationPathComponent;
import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.util.AnimController;
import com.lanvivan.humans.util.TimerManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModPackets {
    /**
     * Each payload type is registered with its CODEC just before its receiver, so every receiver's
     * ID is already known to the registry when it is registered.
     */
    public static void registerC2SPayloads() {
        PayloadTypeRegistry.playC2S().register(UpdateEntityPositionPayload.ID, UpdateEntityPositionPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(UpdateEntityPositionPayload.ID, (payload, context) -> {
            // requireNonNull throws at once if method_5682() returns null, and then nothing from
            // the packet is applied; otherwise the lookup and every change run inside the Runnable
            // given to execute, not in the receiver callback itself.
            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_3218 world = context.player().method_51469();
                // method_8469 resolves the client's int id in the sender's own world only, so a
                // human in another world is not found and the packet has no effect.
                class_1297 entity = world.method_8469(payload.entityId());
                // As the game does for a vehicle moved by its client, a position more than 10 blocks
                // from the human's own is refused.
                if (entity instanceof HumanEntity human && human.method_5649(payload.x(), payload.y(), payload.z()) <= 100.0) {
                    // Position, velocity, yaw and pitch are copied straight from the payload; the
                    // same yaw value is also passed to method_5636 and method_5847, so it drives
                    // three setters.
                    human.method_5814(payload.x(), payload.y(), payload.z());
                    human.method_18800(payload.velX(), payload.velY(), payload.velZ());
                    human.method_36456(payload.yaw());
                    human.method_36457(payload.pitch());
                    human.method_5636(payload.yaw());
                    human.method_5847(payload.yaw());
                }
            });
        });

        // Animation Payload
        PayloadTypeRegistry.playC2S().register(TriggerAnimationPayload.ID, TriggerAnimationPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TriggerAnimationPayload.ID, (payload, context) -> {
            // The payload fields are read into final locals before execute, so the Runnable
            // captures only these plain values.
            final int entityId = payload.entityId();
            final String layer = payload.layer();
            final String animationId = payload.animationId();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    // Source.INPUT tags this change as coming from a client packet, while the
                    // trigger-action handler below uses Source.TIMER for its scheduled changes.
                    human.getAnimationController().setAnimation(layer, animationId, AnimController.Source.INPUT);
                }
            });
        });
        
        // Walk Payload
        PayloadTypeRegistry.playC2S().register(SetWalkPayload.ID, SetWalkPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SetWalkPayload.ID, (payload, context) -> {

            final int entityId = payload.entityId();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    human.setWalk(payload.isWalk());
                }
            });
        });  
        
        // The texture, model and scale handlers share one shape: look up the int id in the
        // sender's world and, if it is a HumanEntity, pass the payload value to its setter exactly
        // as decoded, with no check in this class.
        PayloadTypeRegistry.playC2S().register(SetTexturePayload.ID, SetTexturePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SetTexturePayload.ID, (payload, context) -> {
            final int entityId = payload.entityId();
            final String textureId = payload.textureId();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    human.setCustomTextureId(textureId);
                }
            });
        });

        PayloadTypeRegistry.playC2S().register(SetModelPayload.ID, SetModelPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SetModelPayload.ID, (payload, context) -> {
            final int entityId = payload.entityId();
            final String modelId = payload.modelId();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    human.setCustomModelId(modelId);
                }
            });
        });

        PayloadTypeRegistry.playC2S().register(SetScalePayload.ID, SetScalePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SetScalePayload.ID, (payload, context) -> {
            final int entityId = payload.entityId();
            final float scale = payload.scale();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    human.setCustomScale(scale);
                }
            });
        });

        PayloadTypeRegistry.playC2S().register(RotateEntityPayload.ID, RotateEntityPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(RotateEntityPayload.ID, (payload, context) -> {
            final int entityId = payload.entityId();
            final float newYaw = payload.yaw();
            final float newPitch = payload.pitch();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 targetEntity = context.player().method_37908().method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    // Yaw goes to three setters and pitch to one, the same calls the position
                    // handler makes, though here method_5847 runs before method_5636.
                    human.method_36456(newYaw);
                    human.method_36457(newPitch);
                    human.method_5847(newYaw);
                    human.method_5636(newYaw);
                }
            });
        });

        PayloadTypeRegistry.playC2S().register(MoveEntityPayload.ID, MoveEntityPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(MoveEntityPayload.ID, (payload, context) -> {

            final int entityId = payload.entityId();
            final double dxInput = payload.dx();
            final double dzInput = payload.dz();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1937 world = context.player().method_37908();
                class_1297 targetEntity = world.method_8469(entityId);
                if (targetEntity instanceof HumanEntity human) {
                    // A sitting human, or one for which method_6113() is true, ignores the
                    // request; both checks come before the speed lookup, so nothing moves.
                    if (human.isSitting()) {
                        return;
                    }
                    if (human.method_6113()) {
                        return;
                    }
                    // When method_6029() gives zero or less, a fixed speed of 0.25 is used, so the
                    // request still moves the human: with dx 1 and dz -1 from the client and that
                    // fallback, the offset is (0.25, 0, -0.25).
                    double speed = human.method_6029();
                    if (speed <= 0.0) {
                        speed = 0.25;
                    }
                    double dx = dxInput * speed;
                    double dz = dzInput * speed;

                    // The offset has no vertical part, so the client steers only on x and z, and
                    // the move itself goes through method_5784 with class_1313.field_6308.
                    human.method_5784(class_1313.field_6308, new class_243(dx, 0, dz));
                }
            });
        });

        // Camera Switch Payload
        PayloadTypeRegistry.playC2S().register(SwitchCameraPayload.ID, SwitchCameraPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(SwitchCameraPayload.ID, (payload, context) -> {

            final int entityId = payload.entityId();
            final String mode = payload.mode();
            // The player and its world are read in the receiver callback and captured, while the
            // entity lookup waits for execute.
            final class_3222 player = context.player();
            final class_3218 world = player.method_51469();

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                class_1297 entity = world.method_8469(entityId);

                if (entity instanceof HumanEntity) {
                    // Mode strings match only exactly, case included; each of the four named
                    // entity modes calls method_14224 with the human, and every other string,
                    // "player" among them, calls it with the player itself.
                    switch (mode) {
                        case "entity_first_person":
                            player.method_14224(entity);
                            break;
                        case "entity_third_person_far":
                        case "entity_third_PERSON_CLOSE":
                            player.method_14224(entity);
                            break;
                        case "entity_front_view":
                            player.method_14224(entity);
                            break;
                        case "player":
                        default:
                            player.method_14224(player);
                            break; // Fallback for unknown modes
                    }
                } else if (entityId == player.method_5628() && mode.equals("player")) {
                    player.method_14224(player);
                } else {
                    // Fallback for unknown mode values (or entity not found)
                    player.method_14224(player);
                }
            });
        });

        PayloadTypeRegistry.playC2S().register(PointsPathsPayload.ID, PointsPathsPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(PointsPathsPayload.ID, (payload, context) -> {
            final int entityId = payload.entityId();
            List<class_2338> points = payload.points();

            final class_3222 player = context.player();

            final class_3218 world = player.method_51469();

            class_1297 entity = world.method_8469(entityId);

            // A null list is turned into an empty one, and an empty list leaves the human's path
            // and goal untouched; with a non-empty list the path is set before the follow goal is
            // switched on.
            if (points == null) {
                points = List.of();
            }

            if (entity instanceof HumanEntity human) {
                if (!points.isEmpty()) {
                    human.setEntityPath(points);
                    human.getFollowPlayerPathGoal().setPathActive(true);
                }
            }
        });

        PayloadTypeRegistry.playC2S().register(PointPathPayload.ID, PointPathPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(PointPathPayload.ID, (payload, context) -> {

            final int entityId = payload.entityId();
            class_2338 point = payload.point();

            final class_3222 player = context.player();
            final class_3218 world = player.method_51469();

            class_1297 entity = world.method_8469(entityId);

            if (entity instanceof HumanEntity human) {
                    // This handler makes the same two calls as the list handler, in the same
                    // order: the path first, then setPathActive(true) on the human's follow goal.
                    human.setEntityPath(point);
                    human.getFollowPlayerPathGoal().setPathActive(true);
            }
        });

        PayloadTypeRegistry.playC2S().register(PointsMapPayload.ID, PointsMapPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(PointsMapPayload.ID, (payload, context) -> {

            class_3222 player = context.player();
            class_3218 world = player.method_51469();


            // Each entry is resolved by UUID with method_66347 in the sender's world; an entry
            // whose UUID is not a human, or whose list is empty, is skipped without affecting the
            // others.
            for (PointsMapPayload.Entry entry : payload.entries()) {
                UUID entityId = entry.entityId();
                List<class_2338> points = entry.points();

                class_1297 entity = world.method_66347(entityId);

                if (entity instanceof HumanEntity human) {
                    if (!points.isEmpty()) {

                        // The time map comes from the sending player's TIME_GO component, which
                        // the time-go handler below fills, and it is keyed by each human's
                        // method_5667() value.
                        TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(player);

                        human.setEntityPath(points);

                        if(!timeGoComponent.getTimeMap().isEmpty()){
                            Integer time = timeGoComponent.getTimeMap().get(human.method_5667());
                            // Only humans with a stored time get a timer
                            if (time != null) {
                                TimerManager.setTimer(world, human.method_5667(), time);
                            }
                        }
                    }
                }
            }
        });

        PayloadTypeRegistry.playC2S().register(TimeGoPayload.ID, TimeGoPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TimeGoPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            TimeGoComponent comp = ModComponents.TIME_GO.get(player);
            // The value is stored under the payload's entityId in the sender's own component
            // without any world lookup, so it is kept even for an id that matches no human; in
            // this class it is read back only by the points-map handler.
            comp.setTime(payload.entityId(), payload.value());
        });   
        
        PayloadTypeRegistry.playC2S().register(AnimationPathPayload.ID, AnimationPathPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(AnimationPathPayload.ID, (payload, context) -> {
            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                AnimationPathComponent component = ModComponents.ANIMATION_PATH.get(context.player());
                
                // The start time is set first, then the events are cleared, and only after that is
                // each event from the payload added, in payload order, for the same human and
                // marker.
                component.setStartTime(payload.humanId(), payload.markerId(), payload.startTime());

                component.clearAnimationEvents(payload.humanId(), payload.markerId());
            
                for (AnimationPathComponent.AnimationEvent event : payload.events()) {
                    component.addAnimationEvent(payload.humanId(), payload.markerId(), event);
                }
            });
        });
    
        PayloadTypeRegistry.playC2S().register(TriggerActionPayload.ID, TriggerActionPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TriggerActionPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            class_3218 world = player.method_51469();
            UUID humanId = payload.humanId();
            

            Objects.requireNonNull(context.player().method_5682()).execute(() -> {
                // The human is looked up by UUID when the packet is handled, and each scheduled
                // Runnable below captures that instance.
                class_1297 entity = world.method_66347(humanId);
        
                if (entity instanceof HumanEntity human) {
                    AnimationPathComponent animComp = ModComponents.ANIMATION_PATH.get(player);
                    Map<UUID, AnimationPathComponent.AnimationPathData> markerMap =
                        animComp.getAnimationPathMap().get(humanId);
        
                    // With no entry for this human in the sender's animation-path map, no timer is
                    // started and no event is scheduled.
                    if (markerMap != null) {
                        for (Map.Entry<UUID, AnimationPathComponent.AnimationPathData> entry : markerMap.entrySet()) {
                            AnimationPathComponent.AnimationPathData data = entry.getValue();
        
                            int startTime = entry.getValue().getStartTime();
        
                            // setTimer is called once per marker, each time with the same humanId
                            // and that marker's start time.
                            TimerManager.setTimer(world, humanId, startTime);
        
                            for (AnimationPathComponent.AnimationEvent event : data.getAnimationEvents()) {
                                // Each event schedules two tasks on TimerManager: one sets its
                                // animation on its layer at startTime, and one clears that same
                                // layer at stopTime, both with Source.TIMER.
                                TimerManager.schedule(world, event.startTime(), () ->
                                    human.getAnimationController().setAnimation(event.animationLayer(), event.animationId(), AnimController.Source.TIMER)
                                );
                                TimerManager.schedule(world, event.stopTime(), () ->
                                    human.getAnimationController().clearAnimation(event.animationLayer(), AnimController.Source.TIMER)
                                );
                            }
                        }
                    }
                }
            });
        });
    }
}

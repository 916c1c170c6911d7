/*
 * Registers server-side use handlers that let a player place sit and sleep entities on blocks and
 * then send a chosen HumanEntity to one of them. Selection lives in two stores: a per-player map
 * keyed by UUID, and one static field shared by all players. Right-clicking a HumanEntity fills
 * both. The next block use by any player only clears the shared field and reports it.
 * Right-clicking a SitEntity or SleepEntity while the map holds a human sends that human there and
 * removes the map entry.
 */
package com.lanvivan.humans.event;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.SitEntity;
import com.lanvivan.humans.entity.SleepEntity;
import com.lanvivan.humans.item.ModItems;
import com.lanvivan.humans.registry.ModEntities;
import com.lanvivan.humans.util.NoSittingSleepingBlock;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEventHandler {

    /**
     * Read by the sit/sleep entity handler and emptied per player after a successful seat or sleep
     * order.
     */
    private static final Map<UUID, HumanEntity> selectedEntities = new HashMap<>();
    /**
     * Latest selection by any player; the block handler clears it, seating does not.
     */
    private static HumanEntity selectedEntity;

    public static void selectEntityForPlayer(class_1657 player, HumanEntity entity) {
        selectedEntities.put(player.method_5667(), entity);
        // A later selection by another player replaces the shared field but leaves this player's
        // map entry.
        selectedEntity = entity;
    }

    public static HumanEntity getSelectedEntity() {
        return selectedEntity ;
    }
    public static void setSelectedEntity(HumanEntity selectedEntity) {
        ModEventHandler.selectedEntity = selectedEntity;
    }

 

    public static HumanEntity getSelectedHumanEntityForPlayer(class_1657 player) {
        return selectedEntities.get(player.method_5667());
    }


    public static void register() {
        // ================================================================================
        // UseBlockCallback: Handle placing SitEntity and SleepEntity
        // ================================================================================

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Client-side calls pass straight through, so all logic and messages run on the
            // server.
            if (world.method_8608()) return class_1269.field_5811;

            class_1799 stack = player.method_5998(hand);
            class_2338 clickedPos = hitResult.method_17777();
            class_2680 clickedBlockState = world.method_8320(clickedPos);
            // The registry id is what the NoSittingSleepingBlock sets are matched against.
            class_2960 clickedBlockId = class_7923.field_41175.method_10221(clickedBlockState.method_26204());
            boolean isSit = stack.method_31574(ModItems.SIT);
            boolean isSleep = stack.method_31574(ModItems.SLEEP);
            boolean isMarkerItem = stack.method_31574(ModItems.MARKER);
            // Any block use while a shared selection exists is consumed here before item handling,
            // so placing a sit or sleep entity needs another click.
            if ( selectedEntity != null) {

                player.method_7353(class_2561.method_43469("message.humans.selected_entity_removed", selectedEntity.method_5477()), false);
                selectedEntity = null;

                return class_1269.field_5812;
            }
            if (isSit || (isSleep && !isMarkerItem)) {
                boolean canPlaceNormally = clickedBlockState.method_26206(world, clickedPos, hitResult.method_17780());
                boolean isSpecialBlock = isSit ? NoSittingSleepingBlock.SIT.contains(clickedBlockId) : NoSittingSleepingBlock.SLEEP.contains(clickedBlockId);
                class_2338 targetPos;

                // Listed blocks take the entity in the space above only when their top face is
                // hit; other hits use the face check, e.g. hitting the east face of a block at
                // (0,64,0) targets (1,64,0).
                if (isSpecialBlock && hitResult.method_17780() == class_2350.field_11036) {
                    targetPos = clickedPos.method_10084();
                } else if (canPlaceNormally) {
                    targetPos = clickedPos.method_10093(hitResult.method_17780());
                } else {
                    player.method_7353(class_2561.method_43471("message.humans.cannot_place_sit_entity"), false);
                    return class_1269.field_5811;
                }

                if (world.method_8320(targetPos).method_26215()) {
                    class_1269 result = tryPlaceSitSleepEntity(player, clickedBlockState, targetPos, isSit);
                    // One item is used up only on successful placement and when method_68878 is
                    // false; the handler reports success once the target was empty either way.
                    if (result == class_1269.field_5812 && !player.method_68878()) {
                        stack.method_7934(1);
                    }
                    return class_1269.field_5812;
                } else {
                    player.method_7353(class_2561.method_43471("message.humans.target_not_empty"), false);
                }
            }

            return class_1269.field_5811;
        });

        // ================================================================================
        // UseEntityCallback: select entity first, second -> sit on SitEntity / sleep on SleepEntity
        // ================================================================================

        // STEP 1: Right-click a HumanEntity -> select it
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Handlers on this event run in registration order and the first non-pass result ends
            // the chain, so a click that selects a HumanEntity never reaches the sit/sleep handler
            // below.
            if (world.method_8608()) return class_1269.field_5811;

            class_1799 stack = player.method_5998(hand);
            boolean isMarkerItem = stack.method_31574(ModItems.MARKER);

            // With a marker in hand entity clicks pass on, so the marker never selects.
            if (isMarkerItem) return class_1269.field_5811;

            if (entity instanceof HumanEntity human) {
                selectEntityForPlayer(player, human);
                player.method_7353(class_2561.method_43469("message.humans.entity_selected", human.method_5477()), false);
                return class_1269.field_5812;
            }

            return class_1269.field_5811;
        });

        // STEP 2: Right-click SitEntity / SleepEntity to sit/sleep
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.method_8608()) return class_1269.field_5811;

            // Reads the per-player map, not the shared field, so a selection whose shared field a
            // block use already cleared still works here.
            HumanEntity humanEntity = getSelectedHumanEntityForPlayer(player);
            class_1799 stack = player.method_5998(hand);
            boolean isMarkerItem = stack.method_31574(ModItems.MARKER);
            if (isMarkerItem) return class_1269.field_5811;

            if (humanEntity != null) {
                if (entity instanceof SitEntity sitEntity) {
                    class_2338 pos = sitEntity.method_24515();
                    // The clicked entity's block position becomes the destination; sleeping uses
                    // sleep_right_once below.
                    humanEntity.sitOrSleepAt(pos, "sit_once");
                    // Only the map entry goes; the shared field keeps the human until a block use
                    // or another selection replaces it.
                    selectedEntities.remove(player.method_5667());
                    player.method_7353(class_2561.method_43471("message.humans.entity_seated_successfully"), false);
                    return class_1269.field_5812;
                } else if (entity instanceof SleepEntity sleepEntity) {
                    class_2338 pos = sleepEntity.method_24515();
                    humanEntity.sitOrSleepAt(pos, "sleep_right_once");
                    selectedEntities.remove(player.method_5667());
                    player.method_7353(class_2561.method_43471("message.humans.entity_sleeping_successfully"), false);
                    return class_1269.field_5812;
                }
            } else {
                // Sent whenever nothing is selected, whatever entity was clicked, and the click
                // still passes.
                player.method_7353(class_2561.method_43471("message.humans.select_entity_before_sitting"), false);
            }

            return class_1269.field_5811;
        });
    }

    // ================================================================================
    // Private helper placement logic
    // ================================================================================

    private static class_1269 tryPlaceSitSleepEntity(class_1657 player, class_2680 clickedBlockState, class_2338 targetPos, boolean isSit) {
        // Refuses with a message when the target is not air, independent of the caller's own test.
        if (!player.method_37908().method_8320(targetPos).method_26215()) {
            player.method_7353(class_2561.method_43471("message.humans.target_not_empty"), false);
            return class_1269.field_5811;
        }

        if (isSit) {
            SitEntity sit = new SitEntity(ModEntities.SIT, player.method_37908());
            // The new entity copies the clicked block's state as its mimic block; the sleep branch
            // uses the sleep_right key instead.
            sit.setMimicBlock(clickedBlockState);
            sit.setAnimationKeys("sit_once");
            // Placed at the target block's horizontal centre and base, with both rotation angles
            // 0.
            sit.method_5808(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 0, 0);
            player.method_37908().method_8649(sit);
            player.method_7353(class_2561.method_43471("message.humans.sit_entity_placed"), false);
        } else {
            SleepEntity sleep = new SleepEntity(ModEntities.SLEEP, player.method_37908());
            sleep.setMimicBlock(clickedBlockState);
            sleep.setAnimationKeys("sleep_right");
            sleep.method_5808(targetPos.method_10263() + 0.5, targetPos.method_10264(), targetPos.method_10260() + 0.5, 0, 0);
            player.method_37908().method_8649(sleep);
            player.method_7353(class_2561.method_43471("message.humans.sleep_entity_placed"), false);
        }

        return class_1269.field_5812;
    }





}

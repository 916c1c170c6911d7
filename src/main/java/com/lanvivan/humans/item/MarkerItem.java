/*
 * Lets players build and use one shared list of path points with a single item. Using it on a
 * block appends a point, spawns a MarkerEntity there and, if a human was selected earlier, sends a
 * PointPathPayload to that player. Using it on a MarkerEntity selects that point, or deletes the
 * point and the marker when player.method_5715() is true. Using it on a HumanEntity remembers that
 * human and starts it walking to the selected point. The points, the selected index and the
 * selected human are static, so all players share one copy.
 */
package com.lanvivan.humans.item;

import com.lanvivan.humans.entity.HumanEntity;
import com.lanvivan.humans.entity.MarkerEntity;
import com.lanvivan.humans.network.PointPathPayload;
import com.lanvivan.humans.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MarkerItem extends class_1792 {
    /**
     * Points are kept in the order they were added, and lookups rely on class_2338 equality
     * through indexOf. Both methods add a point only when indexOf returns -1, so each position is
     * stored at most once.
     */
    public static final List<class_2338> GLOBAL_PATH_POINTS = new ArrayList<>();
    /**
     * Index into GLOBAL_PATH_POINTS of the selected point, or -1 when none is selected. Each newly
     * added point becomes the selection; for example, adding a third point sets this to 2.
     */
    public static int CURRENT_PLAYER_PATH = -1;
    /**
     * Set when the item is used on a HumanEntity; this class never sets it back to null.
     */
    public static HumanEntity selectedHumanEntity = null;

    public MarkerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 entity, class_1268 hand) {
        class_1937 world = player.method_37908();
        // When world.method_8608() is true, the method returns field_5811 before reading or
        // changing any of the shared static state.
        if (world.method_8608()) return class_1269.field_5811;

        // Markers are matched to path points by this block position, not by entity identity.
        class_2338 pos = entity.method_24515();

        if (entity instanceof MarkerEntity) {
        
            if (player.method_5715()) {
                // Delete the path node
                int index = GLOBAL_PATH_POINTS.indexOf(pos);
                if (index != -1) {
                    // Example: with points [A, B, C] and C selected at index 2, deleting B at
                    // index 1 leaves [A, C] and moves the selection to 1, which is still C.
                    GLOBAL_PATH_POINTS.remove(index);
                    // The selection moves down with its point; removing the selected point leaves none
                    // selected.
                    if (index < CURRENT_PLAYER_PATH) CURRENT_PLAYER_PATH--;
                    else if (index == CURRENT_PLAYER_PATH) CURRENT_PLAYER_PATH = -1;
                    // The marker entity is removed only when its position was in the list. A
                    // marker whose position is not listed stays where it is.
                    entity.method_5768((class_3218) world);
                    player.method_7353(class_2561.method_43470("🗑️ تم حذف النقطة."), false);
                }
            } else {
                // Select the path node
                int index = GLOBAL_PATH_POINTS.indexOf(pos);
                if (index != -1) {
                    // Point already exists
                    CURRENT_PLAYER_PATH = index;
                    player.method_7353(class_2561.method_43470("✅ تم تحديد النقطة رقم " + index), false);
                }else{
                    // A MarkerEntity whose position is not listed is added again at the end and
                    // selected. No new marker is spawned, because one already stands there.
                    GLOBAL_PATH_POINTS.add(pos);
                    CURRENT_PLAYER_PATH = GLOBAL_PATH_POINTS.size() - 1;
                    player.method_7353(class_2561.method_43470("🟩 تم إضافة نقطة جديدة."), false);
                }
            }
                
            return class_1269.field_5812;

        } else if (entity instanceof HumanEntity human) {
            
            selectedHumanEntity = human;
            // If the selection was cleared to -1 by a deletion, this check fails and the player
            // gets the warning branch instead.
            if (!GLOBAL_PATH_POINTS.isEmpty() && CURRENT_PLAYER_PATH >= 0 && CURRENT_PLAYER_PATH < GLOBAL_PATH_POINTS.size()) {
                class_2338 targetPos = GLOBAL_PATH_POINTS.get(CURRENT_PLAYER_PATH);
                // Only the selected point is handed to the human, not the whole list. Its follow
                // goal is then switched on so it starts moving.
                human.setEntityPath(targetPos);
                human.getFollowPlayerPathGoal().setPathActive(true);
                player.method_7353(class_2561.method_43470("🟢 الكيان سيتحرك إلى النقطة المحددة."), false);
            } else {
                player.method_7353(class_2561.method_43470("⚠️ لا توجد نقطة صالحة للتحرك إليها."), false);
            }
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        // The target position is offset from the clicked block toward context.method_8038(), not
        // the clicked block itself.
        class_2338 clickedPos = context.method_8037().method_10093(context.method_8038());

        if (world.method_8608()) return class_1269.field_5811;
        assert player != null;

        // Add point to path when right-clicking a block
        int index = GLOBAL_PATH_POINTS.indexOf(clickedPos);
        // A position that is already listed only produces a warning, so clicking the same spot
        // twice never spawns a second marker or changes the selection.
        if (index == -1) {
            GLOBAL_PATH_POINTS.add(clickedPos);
            CURRENT_PLAYER_PATH = GLOBAL_PATH_POINTS.size() - 1;
            MarkerEntity markerEntity = new MarkerEntity(ModEntities.MARKER,world);
            // Centres the marker on the block by adding 0.5 to x and z; for example, point (10,
            // 64, -3) puts it at (10.5, 64, -2.5).
            markerEntity.method_5808(clickedPos.method_10263() + 0.5,clickedPos.method_10264(),clickedPos.method_10260() + 0.5,0,0);
            world.method_8649(markerEntity);
            player.method_7353(class_2561.method_43470("🟩 تم إضافة نقطة جديدة."), false);


            // The payload goes only to the clicking player, and only if a human was stored earlier
            // by method_7847. It carries that human's method_5628 id and the point that was just
            // added.
            if (selectedHumanEntity != null && player instanceof class_3222 serverPlayer) {
                class_2338 targetPos = GLOBAL_PATH_POINTS.get(CURRENT_PLAYER_PATH);
                ServerPlayNetworking.send(
                        serverPlayer,
                        new PointPathPayload(selectedHumanEntity.method_5628(), targetPos)
                );
            }

        } else {
            player.method_7353(class_2561.method_43470("⚠️ هذه النقطة موجودة بالفعل."), false);
        }

        // Returns field_5812 both when a point is added and when the point was a duplicate.
        return class_1269.field_5812;
    }
}

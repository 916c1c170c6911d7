package com.lanvivan.humans.item;

import com.lanvivan.humans.block.ModBlocks;
import com.lanvivan.humans.entity.HumanEntity;

import java.util.ArrayList;
import java.util.List;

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

public class HumanPathfindingItem extends class_1792 {
    /**
     * Shared by every player and world, not saved; a point's index shifts when an earlier point is
     * removed.
     */
    public static final List<class_2338> GLOBAL_PATH_POINTS = new ArrayList<>();
    // متغير عائم على مستوى اللعبة (مشترك دائماً)
    public static int CURRENT_PLAYER_PATH = 0;
    /**
     * Only ever read as null in the shown code; no path here assigns it.
     */
    public static HumanEntity selectedHumanEntity = null;
    public HumanPathfindingItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 entity, class_1268 hand) {
        // Client side returns the pass result so only the server moves the entity and sends chat.
        if (player.method_37908().method_8608()) return class_1269.field_5811;

        // التحقق: هل الشيء الذي تضربه كيان بشري؟
        if (entity instanceof HumanEntity human) {

            // الحالة الأولى: هل توجد نقاط في الخريطة وهل متغيرك العائم يشير للترتيب الصحيح؟
            // name: يتم الفحص إذا كانت القائمة GLOBAL_PATH_POINTS ليست فارغة (تحتوي على عناصر)
            if (!GLOBAL_PATH_POINTS.isEmpty() &&
                    // name: يتم فحص القيمة الرقمية: هل هي أكبر من أو تساوي صفر؟
                            CURRENT_PLAYER_PATH >= 0 &&
                    // name: وهل هي أقل من عدد العناصر الموجودة في القائمة؟
                            CURRENT_PLAYER_PATH < GLOBAL_PATH_POINTS.size()) {

                // name: نسحب الإحداثيات (X,Y,Z) بناءً على رقم الترتيب العائم
                class_2338 targetPos = GLOBAL_PATH_POINTS.get(CURRENT_PLAYER_PATH);

                // نخبر الكيان ليتحرك للنقطة
                human.setEntityPath(targetPos);
                // The target is set before the goal is activated, so the goal starts with a
                // position.
                human.getFollowPlayerPathGoal().setPathActive(true);

                player.method_7353(class_2561.method_43470("🟢 الكيان سيتحرك إلى النقطة المحددة."), false);

            } else {
                // الحالة الثانية: لا توجد نقاط في الخريطة أصلاً أو أن الرقم العائم خارج الحدود
                player.method_7353(class_2561.method_43470("⚠️ لا توجد نقطة صالحة للتحرك إليها."), false);
            }
            // Any hit on a HumanEntity counts as handled, even when no valid point exists.
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        // A clicked marker block is its own point; any other block gives the block adjacent to the
        // clicked face.
        class_2338 clickedPos = GLOBAL_PATH_POINTS.contains(context.method_8037()) ? context.method_8037() : context.method_8037().method_10093(context.method_8038());

        if (!world.method_8608()) {
            assert player != null;
            if (player.method_5715()) {
                // حذف
                int index = GLOBAL_PATH_POINTS.indexOf(clickedPos);
                if (index != -1) {
                    // Removing shifts later indices down, so the selection moves down with its point;
                    // removing the selected point leaves none selected.
                    GLOBAL_PATH_POINTS.remove(index);
                    if (index < CURRENT_PLAYER_PATH) CURRENT_PLAYER_PATH--;
                    else if (index == CURRENT_PLAYER_PATH) CURRENT_PLAYER_PATH = -1;
                    // Breaks the marker block without drops.
                    world.method_22352(clickedPos, false);
                    player.method_7353(class_2561.method_43470("🗑️ تم حذف النقطة."), false);
                }
            } else {
                // تحديد أو إضافة
                int index = GLOBAL_PATH_POINTS.indexOf(clickedPos);
                if (index != -1) {
                    CURRENT_PLAYER_PATH = index;
                    player.method_7353(class_2561.method_43470("✅ تم تحديد النقطة رقم " + index), false);
                } else {
                    GLOBAL_PATH_POINTS.add(clickedPos);
                    // A new point becomes the selected one, e.g. a third point gives index 2.
                    CURRENT_PLAYER_PATH = GLOBAL_PATH_POINTS.size() - 1;
                    world.method_8501(clickedPos, ModBlocks.PATHFINDING_BLOCK.method_9564());
                    player.method_7353(class_2561.method_43470("🟩 تم إضافة نقطة جديدة."), false);
                }
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}

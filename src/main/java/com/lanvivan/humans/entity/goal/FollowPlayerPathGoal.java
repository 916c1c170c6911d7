/*
 * Walks a HumanEntity through a fixed list of block positions, one point at a time. Callers must
 * call setPath and then setPathActive(true). The start check also waits until world time in
 * seconds reaches startTime, which may be filled from the first online player's TimeGoComponent.
 * Each tick steers toward the current point and advances on arrival. After the last point the goal
 * stops, and stopping clears both the path and the active flag.
 */
package com.lanvivan.humans.entity.goal;

import com.lanvivan.humans.components.ModComponents;
import com.lanvivan.humans.components.TimeGoComponent;
import com.lanvivan.humans.entity.HumanEntity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1352;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FollowPlayerPathGoal extends class_1352 {
    private final HumanEntity entity;
    private final double speed;
    /**
     * Makes stop run its cleanup once per run; start sets it back to false.
     */
    private boolean hasStopped = false;
    private List<class_2338> pathPoints = new ArrayList<>();
    private int currentIndex = 0;
    private boolean shouldBeActive = false;
    private long lastPathUpdateTime;
    /**
     * Seconds of world time; a negative value means unset, which lets the start check fill it from
     * the component.
     */
    private float startTime = -1f;
    /**
     * Kept squared so isNear can compare against dx*dx + dz*dz without a square root.
     */
    private static final double ARRIVAL_TOLERANCE_HORIZONTAL_SQ = 1.5 * 1.5;
    private static final double ARRIVAL_TOLERANCE_VERTICAL = 1.5;
    private static final long PATH_UPDATE_INTERVAL_TICKS = 20;

    public FollowPlayerPathGoal(HumanEntity entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }



    public void setPath(List<class_2338> points, float startTime) {
        // Copies the list so later changes by the caller don't alter the route; null becomes an
        // empty path, which the start check rejects.
        this.pathPoints = (points != null) ? new ArrayList<>(points) : new ArrayList<>();
        this.currentIndex = 0;
        this.lastPathUpdateTime = 0;
        this.startTime = startTime;
    }

    public void setPathActive(boolean active) {
        this.shouldBeActive = active;
        if (!active) {
            // Switching off runs the full stop cleanup, so a new setPath is needed before
            // restarting.
            method_6270(); // お前クリーンアップしろ
        }
    }

    @Override
    public boolean method_6264() {
        if (shouldBeActive && !pathPoints.isEmpty() && entity.method_5805() ) {
            if (entity.method_37908() instanceof class_3218 serverWorld) {
                // startTimeが未設定の場合のみコンポーネントから開始時間を取得
                class_3222 player = serverWorld.method_8503().method_3760().method_14571().stream().findFirst().orElse(null);

                if (player != null) {

                    TimeGoComponent timeGoComponent = ModComponents.TIME_GO.get(player);
                    // Missing entries default to 0, so with a player online an unset startTime
                    // becomes 0; with no player online it stays negative.
                    Integer storedStartTime = timeGoComponent.getTimeMap().getOrDefault(entity.method_5667(), 0);
                    if (storedStartTime != null && startTime < 0) {
                        startTime = storedStartTime;
                    }
                }

                long currentTicks = serverWorld.method_8510();
                float currentTimeSeconds = currentTicks / 20.0f;
                // Starts when startTime is unset or reached: with startTime 30, 500 ticks is 25
                // seconds and blocks the start, while 600 ticks is 30 seconds and allows it.
                return !(startTime >= 0) || !(currentTimeSeconds < startTime);
            }
            // Outside a server world there is no time gate.
            return true;
        }
        return false;
    }

    @Override
    public void method_6269() {
        hasStopped = false;
        lastPathUpdateTime = 0;
        currentIndex = 0;
        moveToNextPoint();
        entity.setWalk(true);
    }
    @Override
    public boolean method_6266() {
        return shouldBeActive && entity.method_5805() && currentIndex < pathPoints.size();
    }
    @Override
    public void method_6270() {
        if (hasStopped) return;
        hasStopped = true;

        entity.method_5942().method_6340();
        shouldBeActive = false;
        lastPathUpdateTime = 0;
        currentIndex = 0;
        entity.setWalk(false);

        pathPoints.clear();

        if (entity.method_37908() instanceof class_3218 serverWorld) {
            entity.clearPathData(serverWorld.method_18779());
        }
    }
    @Override
    public void method_6268() {
        if (shouldBeActive && currentIndex < pathPoints.size()) {
            class_2338 targetPoint = pathPoints.get(currentIndex);
            // Targets the block's horizontal centre (x and z plus 0.5) at its base height.
            class_243 targetVec = new class_243(targetPoint.method_10263() + 0.5, targetPoint.method_10264(), targetPoint.method_10260() + 0.5);

            lookAndRotateTowards(targetVec);

            // On arrival the next point is requested at once, or the goal stops after the last
            // one; the return skips the refresh check for this tick.
            if (isNear(targetVec)) {
                currentIndex++;
                if (currentIndex < pathPoints.size()) {
                    moveToNextPoint();
                } else {
                    method_6270();
                }
                return;
            }

            // Re-issues the move when navigation has no target, its target differs, or more than
            // 20 ticks passed since the last request.
            if (entity.method_5942().method_6355() == null ||
                    !Objects.equals(entity.method_5942().method_6355(), targetVec) ||
                    entity.method_37908().method_8510() - lastPathUpdateTime > PATH_UPDATE_INTERVAL_TICKS) {
                entity.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
                lastPathUpdateTime = entity.method_37908().method_8510();
            }
        } else {
            method_6270();
        }
    }

    private void moveToNextPoint() {
        if (currentIndex < pathPoints.size()) {
            class_2338 point = pathPoints.get(currentIndex);
            class_243 targetVec = new class_243(point.method_10263() + 0.5, point.method_10264(), point.method_10260() + 0.5);

            lookAndRotateTowards(targetVec);

            entity.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
            lastPathUpdateTime = entity.method_37908().method_8510();
        }
    }

    private boolean isNear(class_243 target) {
        class_243 entityPos = entity.method_19538();
        double dx = target.field_1352 - entityPos.field_1352;
        double dy = target.field_1351 - entityPos.field_1351;
        double dz = target.field_1350 - entityPos.field_1350;

        double horizontalDistanceSq = (dx * dx) + (dz * dz);

        // dx 1 and dz 1 give 2, under 2.25, so near; dx 1.2 and dz 1 give 2.44, so not near.
        return horizontalDistanceSq < ARRIVAL_TOLERANCE_HORIZONTAL_SQ &&
                Math.abs(dy) < ARRIVAL_TOLERANCE_VERTICAL;
    }

    private void lookAndRotateTowards(class_243 target) {
        class_243 entityPos = entity.method_19538();
        double dx = target.field_1352 - entityPos.field_1352;
        double dz = target.field_1350 - entityPos.field_1350;
        // atan2 measures from the +x axis and subtracting 90 gives yaw: a target along +z gives 90
        // - 90 = 0, one along +x gives 0 - 90 = -90.
        float targetYaw = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90.0);

        entity.method_36456(targetYaw);
        entity.method_5636(targetYaw);
        entity.method_5847(targetYaw);

        entity.method_5988().method_20248(target.field_1352, target.field_1351, target.field_1350);
    }

}

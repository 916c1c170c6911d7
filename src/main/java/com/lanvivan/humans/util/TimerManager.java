/*
 * Delays work by game tick: callers queue a Runnable with a target tick, and tick runs every task
 * that is due and drops it. The task list is static, so it is shared across every world and
 * caller. setTimer is one use of it: it re-activates a HumanEntity's follow-player path after a
 * delay.
 */
package com.lanvivan.humans.util;

import com.lanvivan.humans.entity.HumanEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class TimerManager {
    private static final List<ScheduledTask> tasks = new ArrayList<>();

    public static void setTimer(class_3218 world, UUID uuid, float delayTicks) {
        schedule(world, delayTicks, () -> {
            // The entity is looked up by UUID only when the task fires, so a despawned or
            // non-human entity makes the task do nothing.
            class_1297 entity = world.method_66347(uuid);
            if (entity instanceof HumanEntity human) {
                human.getFollowPlayerPathGoal().setPathActive(true);
            }
        });
    }

    public static void schedule(class_3218 world, float delayTicks, Runnable action) {
        long currentTick = world.method_8510();
        // The cast truncates the float delay, so a delay of 2.9 becomes 2 ticks.
        long targetTick = currentTick + (long)delayTicks;
        tasks.add(new ScheduledTask(targetTick, action));
    }

    public static void tick(class_3218 world) {
        long currentTick = world.method_8510();
        Iterator<ScheduledTask> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            ScheduledTask task = iterator.next();
            if (currentTick >= task.targetTime()) {
                task.action().run();
                // Removal comes after run, so an action that throws stays in the list and is
                // attempted again on the next tick.
                iterator.remove();
            }
        }
    }

    private record ScheduledTask(long targetTime, Runnable action) {}
}

// Stand-in for Minecraft's GoalSelector (class_1355), run as vanilla does: by priority, controls held by one goal at a time; the real game is not served here.
package net.minecraft;

import java.util.*;

public class class_1355 {
    private final Set<Prioritized> goals = new LinkedHashSet<>();
    private final Map<class_1352.class_4134, Prioritized> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    public void method_6277(int priority, class_1352 goal) { goals.add(new Prioritized(priority, goal)); }

    /**
     * No disabled controls are checked here; Minecraft's selector skips goals whose controls were
     * disabled.
     */
    public void method_6275() {
        for (Prioritized p : goals) if (p.running && !p.goal.method_6266()) p.stop();
        goalsByControl.values().removeIf(p -> !p.running);
        for (Prioritized p : goals) {
            if (p.running || !canReplaceAll(p) || !p.goal.method_6264()) continue;
            for (class_1352.class_4134 control : p.goal.method_6271()) {
                Prioritized old = goalsByControl.put(control, p);
                if (old != null) old.stop();
            }
            p.start();
        }
        for (Prioritized p : goals) if (p.running) p.goal.method_6268();
    }

    private boolean canReplaceAll(Prioritized p) {
        for (class_1352.class_4134 control : p.goal.method_6271()) {
            Prioritized holder = goalsByControl.get(control);
            if (holder != null && !(holder.goal.method_6267() && p.priority < holder.priority)) return false;
        }
        return true;
    }

    private static final class Prioritized {
        final int priority;
        final class_1352 goal;
        boolean running;

        Prioritized(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }

        void start() { if (!running) { running = true; goal.method_6269(); } }
        void stop() { if (running) { running = false; goal.method_6270(); } }
    }
}

// Stand-in for Minecraft's GoalSelector (intermediary class_1355): goals by priority; a lower number wins a control.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private static final class Prioritized {
        final int priority;
        final class_1352 goal;
        boolean running;

        Prioritized(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    private final List<Prioritized> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        // A goal added twice gets two entries here, unlike Minecraft's GoalSelector, whose set
        // counts entries with equal goals as one.
        goals.add(new Prioritized(priority, goal));
        goals.sort(Comparator.comparingInt(p -> p.priority));
    }

    /** One tick: stops goals that should not go on, starts goals that can take their controls, ticks the running ones. */
    public void tick() {
        for (Prioritized p : goals) {
            if (p.running && !p.goal.method_6266()) {
                p.running = false;
                p.goal.method_6270();
            }
        }
        for (Prioritized p : goals) {
            if (p.running || !canTakeControls(p) || !p.goal.method_6264()) continue;
            for (Prioritized other : goals) {
                if (other.running && other != p && overlaps(other, p)) {
                    other.running = false;
                    other.goal.method_6270();
                }
            }
            p.running = true;
            p.goal.method_6269();
        }
        for (Prioritized p : goals) if (p.running) p.goal.method_6268();
    }

    private boolean canTakeControls(Prioritized p) {
        for (Prioritized other : goals) {
            if (other.running && other != p && overlaps(other, p)
                    && (other.priority <= p.priority || !other.goal.method_6267())) return false;
        }
        return true;
    }

    private static boolean overlaps(Prioritized a, Prioritized b) {
        for (class_1352.class_4134 c : a.goal.method_6271()) if (b.goal.method_6271().contains(c)) return true;
        return false;
    }
}

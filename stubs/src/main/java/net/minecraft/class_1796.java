// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): per-item cooldowns counted in the player's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    /**
     * Keyed by item; Minecraft uses cooldown groups.
     */
    private final Map<class_1792, Integer> ends = new HashMap<>();
    private int tick;

    /** set: the stack's item cannot be used for the given ticks. */
    public void method_62835(class_1799 stack, int duration) {
        if (duration > 0) ends.put(stack.method_7909(), tick + duration);
    }

    public boolean method_7904(class_1799 stack) { return ends.containsKey(stack.method_7909()); }

    void tick() {
        tick++;
        ends.values().removeIf(end -> end <= tick);
    }
}

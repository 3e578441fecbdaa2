// Stand-in for Minecraft's PlayerAdvancementTracker (intermediary class_2985): one player's met criteria.
// When an advancement becomes done it is announced in chat to every online player.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final class_3222 owner;
    private final Map<class_2960, Set<String>> met = new HashMap<>();

    public class_2985(class_3222 owner) {
        this.owner = owner;
    }

    /** Meets one criterion; true if it was not met before. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria.contains(criterion)) return false;
        Set<String> done = met.computeIfAbsent(advancement.id, k -> new LinkedHashSet<>());
        boolean wasDone = advancement.isDone(done);
        if (!done.add(criterion)) return false;
        if (!wasDone && advancement.isDone(done) && advancement.announceToChat) {
            class_2561 message = class_2561.method_43470("").method_10852(owner.method_5476())
                    .method_10852(class_2561.method_43470(" has made the advancement ["))
                    .method_10852(advancement.title).method_10852(class_2561.method_43470("]"));
            owner.method_51469().method_8503().method_3760().method_43514(message, false);
        }
        return true;
    }
}

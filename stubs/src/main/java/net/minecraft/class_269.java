// Stand-in for Minecraft's Scoreboard (intermediary class_269): objectives by name, and per holder name
// one score for each objective.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new LinkedHashMap<>();
    /** holder name -> objective -> score. */
    private final Map<String, Map<class_266, Score>> scores = new LinkedHashMap<>();

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName,
            class_274.class_275 renderType, boolean displayAutoUpdate, class_9022 numberFormat) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        // displayAutoUpdate and numberFormat are dropped here, unlike Minecraft, which keeps both
        // on the objective.
        class_266 objective = new class_266(this, name, criterion, displayName, renderType);
        objectives.put(name, objective);
        return objective;
    }

    public Collection<class_266> method_1151() {
        return List.copyOf(objectives.values());
    }

    /** Every holder with at least one score. */
    public Collection<class_9015> method_1178() {
        List<class_9015> holders = new ArrayList<>();
        for (String name : scores.keySet()) holders.add(class_9015.method_55422(name));
        return holders;
    }

    /** The holder's scores by objective (a copy). */
    public Map<class_266, Integer> method_1166(class_9015 holder) {
        Map<class_266, Integer> out = new LinkedHashMap<>();
        Map<class_266, Score> perHolder = scores.get(holder.method_5820());
        if (perHolder != null) perHolder.forEach((objective, score) -> out.put(objective, score.value));
        return out;
    }

    public void method_1194(class_266 objective) {
        objectives.remove(objective.method_1113());
        for (Map<class_266, Score> perHolder : scores.values()) perHolder.remove(objective);
        scores.values().removeIf(Map::isEmpty);
    }

    /** The holder's score, or null if it has none for that objective. */
    public class_9013 method_55430(class_9015 holder, class_266 objective) {
        Map<class_266, Score> perHolder = scores.get(holder.method_5820());
        return perHolder == null ? null : perHolder.get(objective);
    }

    /** The holder's score, created at 0 if it has none. */
    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        Score score = scores.computeIfAbsent(holder.method_5820(), k -> new LinkedHashMap<>())
                .computeIfAbsent(objective, k -> new Score());
        return value -> score.value = value;
    }

    private static final class Score implements class_9013 {
        int value;

        @Override
        public int method_55397() {
            return value;
        }
    }
}

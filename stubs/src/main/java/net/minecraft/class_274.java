// Stand-in for Minecraft's ScoreboardCriterion (intermediary class_274).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_274 {
    private static final Map<String, class_274> BY_NAME = new LinkedHashMap<>();
    public static final class_274 field_1468 = new class_274("dummy");

    private final String name;

    private class_274(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public String method_1225() {
        return name;
    }

    public static Optional<class_274> method_1224(String name) {
        // Finds only dummy here; Minecraft also has trigger, health and stat criteria.
        return Optional.ofNullable(BY_NAME.get(name));
    }

    /** How scores are displayed. */
    public enum class_275 { field_1472 }
}

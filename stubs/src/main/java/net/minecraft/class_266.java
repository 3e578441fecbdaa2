// Stand-in for Minecraft's ScoreboardObjective (intermediary class_266).
package net.minecraft;

public class class_266 {
    private final class_269 scoreboard;
    private final String name;
    private final class_274 criterion;
    /**
     * Final here, unlike Minecraft's objective, whose display name can be changed later.
     */
    private final class_2561 displayName;
    private final class_274.class_275 renderType;

    public class_266(class_269 scoreboard, String name, class_274 criterion, class_2561 displayName,
            class_274.class_275 renderType) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criterion = criterion;
        this.displayName = displayName;
        this.renderType = renderType;
    }

    public String method_1113() {
        return name;
    }

    public class_274 method_1116() {
        return criterion;
    }

    public class_2561 method_1114() {
        return displayName;
    }

    public class_274.class_275 method_1118() {
        return renderType;
    }
}

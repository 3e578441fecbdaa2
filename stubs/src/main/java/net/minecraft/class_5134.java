// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): the vanilla attributes the mod uses.
package net.minecraft;

public final class class_5134 {
    private class_5134() {}

    public static final class_6880<class_1320> field_23716 = attribute("max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23717 = attribute("follow_range", 32.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23718 = attribute("knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_6880<class_1320> field_23719 = attribute("movement_speed", 0.7, 0.0, 1024.0);
    public static final class_6880<class_1320> field_23721 = attribute("attack_damage", 2.0, 0.0, 2048.0);
    public static final class_6880<class_1320> field_23724 = attribute("armor", 0.0, 0.0, 30.0);
    public static final class_6880<class_1320> field_47760 = attribute("scale", 1.0, 0.0625, 16.0);

    private static class_6880<class_1320> attribute(String name, double fallback, double min, double max) {
        // The game registers each attribute in the attribute registry, while this stub registers
        // nothing.
        return class_6880.method_40223(new class_1320("attribute.name." + name, fallback, min, max));
    }
}

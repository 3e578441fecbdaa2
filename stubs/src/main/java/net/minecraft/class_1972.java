// Stand-in for Minecraft's BiomeKeys (intermediary class_1972).
package net.minecraft;

public final class class_1972 {
    private class_1972() {}

    public static final class_5321<class_1959> field_9424 = of("desert");

    private static class_5321<class_1959> of(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60655("minecraft", path));
    }
}

// Stand-in for Minecraft's RegistryKeys (intermediary class_7924).
package net.minecraft;

public final class class_7924 {
    private class_7924() {}

    /**
     * Only seven of the game's many registry keys are defined here.
     */
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = of("entity_type");
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type");
    public static final class_5321<class_2378<class_1761>> field_44688 = of("item_group");
    public static final class_5321<class_2378<class_1937>> field_41223 = of("dimension");
    public static final class_5321<class_2378<class_1959>> field_41236 = of("worldgen/biome");

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", id));
    }
}

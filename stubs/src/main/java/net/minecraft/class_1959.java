// Stand-in for Minecraft's Biome (intermediary class_1959). The stand-in has no world generation:
// a biome is only known by its key; entries are made on demand.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_1959 {
    private static final Map<class_5321<class_1959>, class_6880<class_1959>> ENTRIES = new ConcurrentHashMap<>();
    /** The biome a world has where nothing else was set. */
    public static final class_5321<class_1959> DEFAULT = class_5321.method_29179(class_7924.field_41236,
            class_2960.method_60655("minecraft", "plains"));

    private class_1959() {}

    /** The registry entry of the biome with this key. */
    public static class_6880<class_1959> entry(class_5321<class_1959> key) {
        // Any key gets an entry, unlike the game's registry.
        return ENTRIES.computeIfAbsent(key, k -> new class_6880.class_6883<>(k, new class_1959()));
    }

    public static class_6880<class_1959> entry(class_2960 id) {
        return entry(class_5321.method_29179(class_7924.field_41236, id));
    }
}

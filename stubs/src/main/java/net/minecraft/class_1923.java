// Stand-in for Minecraft's ChunkPos (intermediary class_1923).
package net.minecraft;

public final class class_1923 {
    private class_1923() {}

    /** Packs chunk coordinates into one long, as vanilla does. */
    public static long method_8331(int x, int z) {
        return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32;
    }
}

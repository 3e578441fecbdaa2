// Stand-in for Minecraft's LocalDifficulty (intermediary class_1266): how hard a place is, growing with the days (normal difficulty).
package net.minecraft;

public class class_1266 {
    private final float localDifficulty;

    /** Normal difficulty (2) at the given time of day, as vanilla reckons it with no time spent in the chunk. */
    public class_1266(long timeOfDay, float moonSize) {
        float f = 0.75F;
        float g = Math.max(0.0F, Math.min(1.0F, (timeOfDay - 72000.0F) / 1440000.0F)) * 0.25F;
        f += g;
        f += Math.max(0.0F, Math.min(moonSize * 0.25F, g));
        this.localDifficulty = 2 * f;
    }

}

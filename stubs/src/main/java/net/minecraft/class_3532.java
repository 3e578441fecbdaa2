// Stand-in for Minecraft's MathHelper (intermediary class_3532).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    /**
     * Exact Math.atan2 here; the game's MathHelper uses a faster table approximation.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float degrees) {
        float f = degrees % 360f;
        if (f >= 180f) f -= 360f;
        if (f < -180f) f += 360f;
        return f;
    }

}

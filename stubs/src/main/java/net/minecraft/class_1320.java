// Stand-in for Minecraft's EntityAttribute (intermediary class_1320): a named value with a default and a clamp range.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    public double method_26829() { return fallback; }

    /**
     * Vanilla's plain attribute returns the value unchanged; only its clamped subclass clamps.
     */
    public double method_6165(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }

    @Override
    public String toString() { return translationKey; }
}

// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390): a coloured dust particle.
package net.minecraft;

public class class_2390 implements class_2394 {
    private final int color;
    private final float scale;

    public class_2390(int color, float scale) {
        this.color = color;
        // Unlike the game, not clamped.
        this.scale = scale;
    }

    @Override
    public class_2396<class_2390> method_10295() {
        return class_2398.field_11212;
    }

    @Override
    public String toString() {
        return method_10295() + String.format("{color=#%06X, scale=%s}", color & 0xFFFFFF, scale);
    }
}

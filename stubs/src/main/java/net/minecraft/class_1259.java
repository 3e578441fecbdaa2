// Stand-in for Minecraft's BossBar (intermediary class_1259): name, colour, style, progress and sky flag.
package net.minecraft;

import java.util.UUID;

/**
 * Lacks the game's fog and dragon-music flags and notched styles.
 */
public abstract class class_1259 {
    private final UUID uuid;
    protected class_2561 name;
    protected float percent = 1.0f;
    protected class_1260 color;
    protected class_1261 style;
    protected boolean darkenSky;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public UUID method_5407() {
        return uuid;
    }

    public class_2561 method_5414() {
        return name;
    }

    public float method_5412() {
        return percent;
    }

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public class_1260 method_5410() {
        return color;
    }

    public boolean method_5417() {
        return darkenSky;
    }

    public void method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
    }

    /** Colour (vanilla order: pink, blue, red, green, yellow, purple, white). */
    public enum class_1260 { field_5788, field_5780, field_5784, field_5785, field_5782, field_5783, field_5786 }

    /** Style: PROGRESS is the plain bar. */
    public enum class_1261 { field_5795 }
}

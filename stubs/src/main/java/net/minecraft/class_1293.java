// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect with duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;
    private final boolean ambient, showParticles, showIcon;
    private int elapsed;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.showIcon = showIcon;
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public class_6880<class_1291> method_5579() { return type; }

    /** Ticks left; -1 means infinite. */
    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    /** Ticks this instance has been active. */
    int elapsed() { return elapsed; }

    /** One tick down; false once it has run out. */
    boolean tickDown() {
        elapsed++;
        if (duration == -1) return true;
        return --duration > 0;
    }

    /** Whether this instance should replace {@code old} of the same effect: stronger, or as strong and longer. */
    boolean betterThan(class_1293 old) {
        // A weaker instance is refused here; vanilla keeps a longer but weaker one hidden, to
        // resume once the stronger one ends.
        if (amplifier != old.amplifier) return amplifier > old.amplifier;
        if (old.duration == -1) return false;
        return duration == -1 || duration > old.duration;
    }

    @Override
    public String toString() {
        return type.comp_349() + (amplifier > 0 ? " x" + (amplifier + 1) : "") + ", Duration: " + (duration == -1 ? "infinite" : duration)
                + (ambient ? ", ambient" : "") + (showParticles ? "" : ", no particles") + (showIcon ? "" : ", no icon");
    }
}

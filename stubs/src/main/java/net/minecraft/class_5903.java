// Stand-in for Minecraft's TitleFadeS2CPacket (intermediary class_5903): title timings in ticks.
package net.minecraft;

public class class_5903 implements class_2596<class_2602> {
    public final int fadeInTicks;
    public final int stayTicks;
    public final int fadeOutTicks;

    public class_5903(int fadeInTicks, int stayTicks, int fadeOutTicks) {
        this.fadeInTicks = fadeInTicks;
        this.stayTicks = stayTicks;
        this.fadeOutTicks = fadeOutTicks;
    }
}

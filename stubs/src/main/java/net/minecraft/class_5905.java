// Stand-in for Minecraft's TitleS2CPacket (intermediary class_5905).
package net.minecraft;

public class class_5905 implements class_2596<class_2602> {
    public final class_2561 text;

    public class_5905(class_2561 text) {
        this.text = text;
    }
}

// Stand-in for Minecraft's GameMessageS2CPacket (intermediary class_7439): chat, or the action bar when overlay.
package net.minecraft;

public class class_7439 implements class_2596<class_2602> {
    public final class_2561 content;
    public final boolean overlay;

    public class_7439(class_2561 content, boolean overlay) {
        this.content = content;
        this.overlay = overlay;
    }
}

// Stand-in for Minecraft's WitherSkullEntity (intermediary class_1687): the mod only tells it apart from other damage sources.
package net.minecraft;

public abstract class class_1687 extends class_1676 {
    protected class_1687(class_1299<? extends class_1687> type, class_1937 world) {
        super(type, world);
    }
}

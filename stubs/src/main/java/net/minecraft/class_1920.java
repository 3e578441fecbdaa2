// Stand-in for Minecraft's BlockRenderView (intermediary class_1920): the world as a renderer sees it; a colour provider may get null.
package net.minecraft;

public interface class_1920 {
}

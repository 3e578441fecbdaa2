// Stand-in for Minecraft's BlockEntityRenderer (intermediary class_827); nothing is drawn.
package net.minecraft;

public interface class_827<T extends class_2586> {
}

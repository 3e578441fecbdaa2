// Stand-in for Minecraft's BlockColorProvider (intermediary class_322): the tint of a block's faces.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    /** getColor(state, world or null, pos or null, tintIndex): ARGB */
    int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}

// Stand-in for Minecraft's Waterloggable (intermediary class_3749): the waterlogged property.
package net.minecraft;

/**
 * Unlike the game's Waterloggable, this has no default fill or drain methods.
 */
public interface class_3749 {
    class_2746 field_16545 = class_2746.method_11825("waterlogged");
}

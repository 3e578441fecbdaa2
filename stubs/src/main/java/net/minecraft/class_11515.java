// Stand-in for Minecraft's BlockRenderLayer (intermediary class_11515): how a block's faces are blended.
package net.minecraft;

/**
 * Only TRANSLUCENT of the game's layers.
 */
public enum class_11515 {
    /** TRANSLUCENT */
    field_60926
}

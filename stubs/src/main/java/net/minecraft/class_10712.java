// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712): whether a stack's tooltip is hidden.
package net.minecraft;

/**
 * Lacks the game's set of hidden components.
 */
public record class_10712(boolean hideTooltip) {
    public static final class_10712 field_56318 = new class_10712(false);
}

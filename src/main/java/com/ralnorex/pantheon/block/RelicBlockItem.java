/*
 * Wraps a relic block as an item that keeps the dominion it was built with. Placement uses the
 * standard block-item logic unless TempleProtection reports the current level as a temple
 * dimension. The tooltip is built from translation keys derived from the dominion's name.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.item.DivineDominion;
import com.ralnorex.pantheon.world.TempleProtection;

import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

/** Places the relic beacon, except inside a temple dimension. */
public class RelicBlockItem extends class_1747 {

    /**
     * Used only to build tooltip keys; placement behaviour comes from the block.
     */
    private final DivineDominion dominion;

    public RelicBlockItem(class_2248 block, DivineDominion dominion, class_1792.class_1793 properties) {
        super(block, properties);
        this.dominion = dominion;
    }

    @Override
    public class_1269 method_7712(class_1750 context) {
        if (TempleProtection.isTempleDim(context.method_8045())) {
            class_1657 player = context.method_8036();
            // The message is sent only when a player exists and only off the client side, so it
            // appears once.
            if (player != null && !context.method_8045().method_8608()) {
                player.method_7353(class_2561.method_43471("item.pantheon.relic.no_temple")
                        .method_27692(class_124.field_1061), true);
            }
            // Returns a failure result before the standard placement runs, so no block is placed.
            return class_1269.field_5814;
        }
        return super.method_7712(context);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display,
                             Consumer<class_2561> output, class_1836 flag) {
        // For example, a dominion named ZEUS gives item.pantheon.relic.zeus, which is then
        // suffixed with .power and .desc.
        String key = "item.pantheon.relic." + dominion.name().toLowerCase(Locale.ROOT);
        output.accept(class_2561.method_43471(key + ".power").method_27692(class_124.field_1075));
        output.accept(class_2561.method_43471(key + ".desc").method_27692(class_124.field_1080));
        // All relics share this final placement hint, styled with two formats.
        output.accept(class_2561.method_43471("item.pantheon.relic.place").method_27695(class_124.field_1063, class_124.field_1056));
    }
}

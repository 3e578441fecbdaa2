package com.ralnorex.pantheon.util;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

/** Shows a title and subtitle to one player, with its own timing (ticks). */
public final class Titles {
    private Titles() {}

    /**
     * Reaches only this player. Times are in ticks: fadeIn 10, stay 70, fadeOut 20 keeps the title
     * up 100 ticks in all.
     */
    public static void show(class_3222 player, class_2561 title, class_2561 subtitle, int fadeIn, int stay, int fadeOut) {
        // Timing first, then the subtitle, then the title that makes both appear.
        player.field_13987.method_14364(new class_5903(fadeIn, stay, fadeOut));
        player.field_13987.method_14364(new class_5904(subtitle));
        player.field_13987.method_14364(new class_5905(title));
    }
}

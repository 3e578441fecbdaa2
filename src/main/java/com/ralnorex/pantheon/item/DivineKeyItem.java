/*
 * Defines a key item bound at construction to one Pantheon god; using it only shows a hint, and
 * its tooltip names the god it opens, in that god's colour.
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.god.Pantheon;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Clé d'un temple du Panthéon, liée à un dieu.
 */
public class DivineKeyItem extends class_1792 {
    /**
     * Fixed for the item's lifetime and exposed through god().
     */
    private final Pantheon god;

    public DivineKeyItem(Pantheon god, class_1792.class_1793 properties) {
        super(properties);
        this.god = god;
    }

    public Pantheon god() {
        return god;
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Sends the "pantheon.key.hint" message only when level.method_8608() is false, passing
        // true as the second argument.
        if (!level.method_8608()) {
            player.method_7353(
                class_2561.method_43471("pantheon.key.hint").method_27692(class_124.field_1080), true);
        }
        // Returns field_5812 on both sides, whether or not the hint was sent.
        return class_1269.field_5812;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 display, Consumer<class_2561> output, class_1836 flag) {
        // The first line wraps the god's translated name, tinted with god.color(), inside the
        // "pantheon.key.opens" text; the second adds "pantheon.key.altar".
        output.accept(class_2561.method_43469("pantheon.key.opens", god.godName().method_27692(god.color()))
            .method_27692(class_124.field_1065));
        output.accept(class_2561.method_43471("pantheon.key.altar")
            .method_27692(class_124.field_1080));
    }
}

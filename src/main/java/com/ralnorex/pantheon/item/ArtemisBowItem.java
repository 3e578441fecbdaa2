/*
 * Replaces a bow's release so that shots become LunarArrow projectiles: use starts the draw, and
 * release turns draw time into power, then fires one arrow or, at full power, a five-arrow seeking
 * fan followed by a cooldown. Arrows, sounds and cooldown are produced only on a server level.
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.entity.LunarArrow;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * L'arc lunaire d'Artémis.
 *
 * <ul>
 *   <li><b>Tir</b> — les flèches tirées sont des {@link LunarArrow}.</li>
 *   <li><b>Spécial</b> — <b>salve lunaire</b> : à pleine charge,
 *       {@value #FULL_CHARGE_ARROWS} flèches partent en éventail, espacées de
 *       {@value #FAN_SPREAD_DEG}°, et CHERCHENT leur cible. Recharge
 *       {@value #SPECIAL_COOLDOWN_TICKS} tiques.</li>
 * </ul>
 */
public class ArtemisBowItem extends class_1753 {
    /**
     * Arrows in a full-charge volley, spread FAN_SPREAD_DEG apart around the aim.
     */
    private static final int FULL_CHARGE_ARROWS = 5;
    private static final float FAN_SPREAD_DEG = 7.0F;
    private static final float ARROW_VELOCITY = 3.2F;
    private static final double BASE_DAMAGE = 6.0;
    private static final float INACCURACY = 0.5F;
    private static final int SPECIAL_COOLDOWN_TICKS = 80;

    public ArtemisBowItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Starts the draw on every use; the shot itself happens in method_7840 when the item is
        // released.
        player.method_6019(hand);
        return class_1269.field_21466;
    }

    // Rappel de décharge de l'arc de base, réécrit pour tirer nos flèches
    @Override
    public boolean method_7840(class_1799 stack, class_1937 level, class_1309 entity, int timeLeft) {
        if (!(entity instanceof class_1657 player)) {
            return false;
        }
        // Draw time in ticks: maximum use time minus the ticks left at release.
        int charge = this.method_7881(stack, entity) - timeLeft;
        float power = method_7722(charge);
        // Shots under 0.1 power fire nothing and report false.
        if (power < 0.1F) {
            return false;
        }
        boolean full = power >= 1.0F;

        if (level instanceof class_3218 server) {
            int count = full ? FULL_CHARGE_ARROWS : 1;
            for (int i = 0; i < count; i++) {
                // Centres the fan on the aim: with count 5, i = 0..4 gives (i - 2) × 7, so -14,
                // -7, 0, 7 and 14 degrees of yaw.
                float yawOffset = count == 1 ? 0.0F : (i - (count - 1) / 2.0F) * FAN_SPREAD_DEG;
                LunarArrow arrow = new LunarArrow(server, player, stack);
                // Speed scales with power, e.g. 3.2 × 0.5 = 1.6 at half power.
                arrow.method_24919(player, player.method_36455(), player.method_36454() + yawOffset,
                        0.0F, ARROW_VELOCITY * power, INACCURACY);
                arrow.method_7438(BASE_DAMAGE);
                // Only full-power arrows get method_7439(true) and seeking.
                if (full) {
                    arrow.method_7439(true);
                    arrow.setSeeking(true);
                }
                server.method_8649(arrow);
            }
            // Pitch varies with a random float and rises with power; a random value of 0 at full
            // power gives 1/1.2 + 0.5 ≈ 1.33.
            float pitch = 1.0F / (server.method_8409().method_43057() * 0.4F + 1.2F) + power * 0.5F;
            server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14600, class_3419.field_15248, 1.0F, pitch);
            if (full) {
                server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_26980, class_3419.field_15248, 1.0F, 1.4F);
                // The 80-tick cooldown follows only a full-power volley, so partial draws can be
                // fired back to back.
                player.method_7357().method_62835(stack, SPECIAL_COOLDOWN_TICKS);
            }
        }
        // Returns true on both sides once power reaches 0.1, even though only the server spawns
        // arrows.
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context,
                             class_10712 display, Consumer<class_2561> output, class_1836 flag) {
        // The tooltip adds two translated lines, the power's name and its description, each with
        // its own formatting.
        output.accept(class_2561.method_43471("item.pantheon.power.artemis")
                .method_27692(class_124.field_1065));
        output.accept(class_2561.method_43471("item.pantheon.power.artemis.desc")
                .method_27692(class_124.field_1080));
    }
}

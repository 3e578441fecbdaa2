/*
 * Drives Hermes's moves each server tick. In phase two he keeps a speed effect topped up every
 * tick. A vanish countdown in progress takes the tick. Otherwise a close-range gust can fire on
 * its own cooldown, and when the general cooldown runs out he starts a windstep. beginVanish arms
 * the countdown, and when it ends serverTick calls reappearAndStrike, which in phase two can call
 * beginVanish once more for a second strike.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.OlympianBoss;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * HERMES: the most mobile of the gods — he vanishes in a windstep and strikes from behind the target a moment
 * later, and kicks up a close-range gust that shoves foes back.
 */
final class HermesMoves implements GodMoves {
    private static final byte ANIM_WINDSTEP = 1;
    private static final byte ANIM_GUST = 2;
    private static final byte ANIM_STRIKE = 3;

    /**
     * Ticks between vanishing and reappearing behind the target.
     */
    private static final int VANISH_TELEGRAPH = 16;

    private int cooldown = 60;
    private int gustCooldown = 40;

    private int vanishTicks;
    /**
     * Extra windsteps still to chain after the current one: 1 in phase two, 0 otherwise.
     */
    private int chainLeft;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (gustCooldown > 0) gustCooldown--;

        // In phase two, keep a speed effect topped up.
        if (boss.phaseTwo()) {
            class_1293 speed = boss.method_6112(class_1294.field_5904);
            // The effect is reapplied when it is absent, its level is below 1, or fewer than 40
            // ticks remain. The new effect lasts 200 ticks at amplifier 1.
            if (speed == null || speed.method_5578() < 1 || speed.method_5584() < 40) {
                boss.method_6092(new class_1293(class_1294.field_5904, 200, 1, true, false));
            }
        }

        if (vanishTicks > 0) {
            level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 1.0,
                    boss.method_23321(), 3, 0.4, 0.6, 0.4, 0.01);
            // The ring is redrawn at the target's current position each tick, so it follows the
            // target during the vanish.
            DivineMoves.telegraphRing(level, target.method_73189(), 1.8, class_2398.field_11204);
            if (--vanishTicks <= 0) reappearAndStrike(boss, level, target);
            return;
        }

        // Gust: a close-range knockback nova.
        if (gustCooldown <= 0 && boss.method_5858(target) < 16.0) {
            boss.startDivineAnim(ANIM_GUST, 14);
            DivineMoves.face(boss, target);
            DivineMoves.nova(boss, level, boss.method_73189(), 5.0, 3.0f, 3.0, class_2398.field_47494);
            level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 1.0,
                    boss.method_23321(), 30, 1.2, 0.6, 1.2, 0.12);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_49049.comp_349(), 1.2f, 1.1f);
            gustCooldown = 100;
            return;
        }

        if (--cooldown > 0) return;

        // Windstep: vanish, then flash in close behind the target.
        beginVanish(boss, level);
        // This is set after beginVanish and read by reappearAndStrike once the countdown ends.
        chainLeft = boss.phaseTwo() ? 1 : 0;
        cooldown = boss.phaseTwo() ? 80 : 110;
    }

    private void beginVanish(OlympianBoss boss, class_3218 level) {
        boss.startDivineAnim(ANIM_WINDSTEP, 18);
        vanishTicks = VANISH_TELEGRAPH;
        // The effect lasts 22 ticks, longer than the 16-tick countdown, and reappearAndStrike
        // removes it explicitly when he strikes.
        boss.method_6092(new class_1293(class_1294.field_5905, 22, 0, false, false));
        level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 1.0,
                boss.method_23321(), 40, 0.5, 0.9, 0.5, 0.08);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14879, 1.0f, 1.5f);
    }

    private void reappearAndStrike(OlympianBoss boss, class_3218 level, class_1309 target) {
        class_243 look = target.method_5720();
        class_243 flat = new class_243(look.field_1352, 0, look.field_1350);
        // Looking almost straight up or down leaves a horizontal vector near zero length that
        // cannot be normalized, so +Z is used instead. For example, a look of (0.6, -0.8, 0)
        // flattens to (0.6, 0, 0) and normalizes to (1, 0, 0), which places him at x - 2.2.
        flat = flat.method_1027() > 1e-4 ? flat.method_1029() : new class_243(0, 0, 1);
        // Appear just behind the target's back.
        boss.method_5859(target.method_23317() - flat.field_1352 * 2.2, target.method_23318(),
                target.method_23321() - flat.field_1350 * 2.2);
        boss.method_6016(class_1294.field_5905);
        DivineMoves.face(boss, target);
        boss.startDivineAnim(ANIM_STRIKE, 10);
        level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 1.0,
                boss.method_23321(), 24, 0.4, 0.8, 0.4, 0.06);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14706, 1.0f, 1.2f);
        DivineMoves.smite(boss, level, target, 10.0f);
        // The launch uses the target's own facing, pushing it forward and away from Hermes behind
        // it.
        DivineMoves.launch(target, flat, 0.55, 0.3);
        // Post-decrement: in phase two, 1 passes the test and becomes 0, which chains one more
        // vanish. The second strike sees 0, stops and leaves -1 until the next windstep resets the
        // value.
        if (chainLeft-- > 0) beginVanish(boss, level);
    }
}

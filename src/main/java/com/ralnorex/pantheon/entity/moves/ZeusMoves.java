package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.OlympianBoss;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;

/**
 * ZEUS: a marked lightning strike where the foe stood, a thunderclap at close range, and in his wrath a rain
 * of strikes that follows the target.
 */
final class ZeusMoves implements GodMoves {
    private static final byte ANIM_JUDGEMENT = 1;
    private static final byte ANIM_THUNDERCLAP = 2;
    private static final byte ANIM_WRATH = 3;

    private int cooldown = 50;
    private int clapCooldown = 0;

    // Judgement: mark, then strike where the foe stood.
    private class_243 mark;
    private int markTicks;
    // Wrath: a rain of strikes at the target.
    private int wrathStrikes;
    private int wrathDelay;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (clapCooldown > 0) clapCooldown--;

        // The mark is fixed where the foe stood at cast time, so moving off it dodges the
        // 14-damage strike.
        if (mark != null) { // judgement: tick down the warning, then strike
            DivineMoves.telegraphRing(level, mark, 3.0, class_2398.field_29644);
            if (--markTicks <= 0) {
                strike(boss, level, mark, 14.0f);
                mark = null;
            }
            return;
        }

        if (wrathStrikes > 0) {
            // The first strike comes 10 ticks after the cast, then one every 14 ticks, three in
            // all.
            if (--wrathDelay <= 0) {
                // Follow the target's current ground spot.
                class_243 at = target.method_73189();
                DivineMoves.telegraphRing(level, at, 2.5, class_2398.field_29644);
                strike(boss, level, at, 10.0f);
                wrathStrikes--;
                wrathDelay = 14;
            }
            return;
        }

        // Thunderclap when crowded.
        if (clapCooldown <= 0 && boss.method_5858(target) < 12.25) {
            boss.startDivineAnim(ANIM_THUNDERCLAP, 16);
            DivineMoves.nova(boss, level, boss.method_73189(), 4.5, 8.0f, 2.2, class_2398.field_11204);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14865, 1.1f, 1.5f);
            clapCooldown = 90;
            return;
        }

        // The clap sits above this check and does not reset or wait for the main cooldown.
        if (--cooldown > 0) return;

        if (boss.phaseTwo() && level.field_9229.method_43048(3) == 0) {
            boss.startDivineAnim(ANIM_WRATH, 60);
            wrathStrikes = 3;
            wrathDelay = 10;
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_15193, 1.2f, 0.7f);
            boss.method_6092(new class_1293(class_1294.field_5909, 40, 2)); // slow himself while it rains
            // This branch is reached only in phase two, so the 100 never applies.
            cooldown = boss.phaseTwo() ? 70 : 100;
        } else {
            boss.startDivineAnim(ANIM_JUDGEMENT, 26);
            mark = target.method_73189();
            markTicks = 24;
            DivineMoves.face(boss, target);
            DivineMoves.sound(level, mark, class_3417.field_14896.comp_349(), 1.0f, 1.6f);
            cooldown = boss.phaseTwo() ? 60 : 90;
        }
    }

    private void strike(OlympianBoss boss, class_3218 level, class_243 at, float damage) {
        class_1538 bolt = class_1299.field_6112.method_5883(level, class_3730.field_16467);
        if (bolt != null) {
            bolt.method_24203(at.field_1352, at.field_1351, at.field_1350);
            // The nova runs even if the bolt entity could not be created.
            bolt.method_29498(true); // cosmetic only — the damage comes from the nova below
            level.method_8649(bolt);
        }
        DivineMoves.nova(boss, level, at, 3.0, damage, 0.6, class_2398.field_29644);
    }
}

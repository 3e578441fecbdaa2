/*
 * Drives Aphrodite's attacks as a small state machine, called once per server tick with her
 * current target. Each tick the kiss and summon timers count down first. After that, an active
 * pull or embrace runs and ends the tick, then a kiss fires if ready and in range, and only
 * otherwise does the main cooldown count down to pick a summon or a new pull. Because every branch
 * returns, at most one move acts per tick, and an 18-tick pull always leads straight into a
 * 10-tick embrace that ends in a burst.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.OlympianBoss;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/** Aphrodite: a pull that ends in a burst around her, a close-range kiss, and summoned vexes in phase two. */
final class AphroditeMoves implements GodMoves {
    private static final byte ANIM_ATTRACTION = 1;
    private static final byte ANIM_KISS = 2;
    private static final byte ANIM_COURT = 3;

    /**
     * Main move timer; it counts down only on ticks with no pull, embrace or kiss, so those ticks
     * lengthen the gap between moves.
     */
    private int cooldown = 60;
    private int kissCooldown = 40;
    private int suitorCooldown = 0;
    private int pullTicks;
    private int embraceTicks;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (this.kissCooldown > 0) {
            this.kissCooldown--;
        }
        if (this.suitorCooldown > 0) {
            this.suitorCooldown--;
        }

        if (this.pullTicks > 0) {
            DivineMoves.telegraphRing(level, boss.method_73189(), 3.5, class_2398.field_11201);
            DivineMoves.face(boss, target);
            if (--this.pullTicks == 0) {
                class_243 toBoss = boss.method_73189().method_1020(target.method_73189());
                // Launch power grows with the horizontal distance to the boss: at 10 blocks apart
                // it is 0.55 + 1.6 = 2.15, and beyond about 11.6 blocks it stays capped at 2.4.
                double power = Math.min(2.4, 0.55 + toBoss.method_37267() * 0.16);
                DivineMoves.launch(target, toBoss, power, 0.4);
                target.method_6092(new class_1293(class_1294.field_5911, 140, 1));
                DivineMoves.beam(level, boss.method_33571(), target.method_33571(), class_2398.field_11201, 12);
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_15093, 1.2F, 0.6F);
                // Setting the embrace here makes the next tick enter the embrace branch, which
                // keeps the ring shown until the burst.
                this.embraceTicks = 10;
            }
            return;
        }
        if (this.embraceTicks > 0) {
            DivineMoves.telegraphRing(level, boss.method_73189(), 3.5, class_2398.field_11201);
            if (--this.embraceTicks == 0) {
                DivineMoves.nova(boss, level, boss.method_73189(), 3.5, 9.0F, 0.5, class_2398.field_11201);
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_14858, 1.0F, 1.4F);
            }
            return;
        }

        // A squared distance under 25 means within 5 blocks; the kiss is checked before the main
        // cooldown, so it can fire while that cooldown is still running.
        if (this.kissCooldown <= 0 && boss.method_5858(target) < 25.0) {
            boss.startDivineAnim(ANIM_KISS, 18);
            DivineMoves.face(boss, target);
            target.method_6092(new class_1293(class_1294.field_5916, 100, 0));
            target.method_6092(new class_1293(class_1294.field_5919, 50, 0));
            boss.method_6025(8.0F);
            level.method_65096(class_2398.field_11201, target.method_23317(), target.method_23320() + 0.3,
                target.method_23321(), 8, 0.4, 0.3, 0.4, 0.02);
            level.method_65096(class_2398.field_11249, target.method_23317(), target.method_23320(), target.method_23321(), 18, 0.5, 0.5, 0.5, 0.05);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_26980, 1.3F, 0.6F);
            this.kissCooldown = 160;
            return;
        }

        // Pre-decrement: a cooldown of 1 fires on this same call, and a value that has gone below
        // zero stays ready.
        if (--this.cooldown > 0) {
            return;
        }
        // In phase two the summon takes priority whenever its own 320-tick timer has run out;
        // otherwise, and always in phase one, she casts the pull.
        if (boss.phaseTwo() && this.suitorCooldown <= 0) {
            boss.startDivineAnim(ANIM_COURT, 30);
            DivineMoves.summon(boss, level, class_1299.field_6059, 2, 6.0, vex -> {
                vex.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8845));
                vex.method_5946(class_1304.field_6173, 0.0F);
                // Each summoned vex is limited to 20 × 45 = 900 ticks, that is 45 seconds.
                vex.method_7181(20 * 45);
            });
            level.method_65096(class_2398.field_11201, boss.method_23317(), boss.method_23318() + 1.6, boss.method_23321(), 16, 1.2, 0.8, 1.2, 0.03);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14898, 1.1F, 0.8F);
            this.suitorCooldown = 320;
            this.cooldown = 50;
        } else {
            boss.startDivineAnim(ANIM_ATTRACTION, 32);
            this.pullTicks = 18;
            DivineMoves.face(boss, target);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14738, 1.0F, 1.3F);
            this.cooldown = boss.phaseTwo() ? 80 : 110;
        }
    }
}

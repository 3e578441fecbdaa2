/*
 * Runs Hestia's moves one server tick at a time. Each move has its own cooldown, and there is no
 * shared general cooldown. A pending hearthflame detonation and an active breath channel each take
 * the whole tick until they finish. Otherwise she tries the breath first, then the hearthflame,
 * then the firebolt. The hearthflame centre is fixed when cast, so the burst lands where she
 * stood, not where she moves. Two helpers handle igniting foes inside an area and drawing the
 * breath's particles.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.OlympianBoss;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * HESTIA: keeper of the hearth. A delayed hearthflame burst around her that sets foes alight, a short firebolt,
 * and in phase two a channelled breath that heals her when it completes.
 */
final class HestiaMoves implements GodMoves {
    private static final byte ANIM_HEARTH = 1;
    private static final byte ANIM_EMBER = 2;
    private static final byte ANIM_BREATH = 3;

    /**
     * Used both for the telegraph ring and for the damage and ignite area, so the warning matches
     * the hit.
     */
    private static final double HEARTH_RADIUS = 4.5;
    /**
     * Compared against squared distance as BREATH_RANGE * BREATH_RANGE = 36.
     */
    private static final double BREATH_RANGE = 6.0;
    private static final int BREATH_DURATION = 40;

    private int hearthCooldown = 50;
    private int emberCooldown = 30;
    private int breathCooldown = 140;

    /**
     * Non-null only while a burst is pending, so it doubles as the state flag for the hearthflame.
     */
    private class_243 hearthCenter;
    private int hearthTicks;
    private int breathTicks;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (hearthCooldown > 0) hearthCooldown--;
        if (emberCooldown > 0) emberCooldown--;
        if (breathCooldown > 0) breathCooldown--;

        // Hearthflame detonates.
        if (hearthCenter != null) {
            DivineMoves.telegraphRing(level, hearthCenter, HEARTH_RADIUS, class_2398.field_27783);
            // The burst goes off 22 ticks after the cast.
            if (--hearthTicks <= 0) {
                DivineMoves.nova(boss, level, hearthCenter, HEARTH_RADIUS, 11.0f, 1.3, class_2398.field_11240);
                // Set the foes inside the burst on fire.
                igniteAround(boss, level, hearthCenter, HEARTH_RADIUS, 5.0f);
                DivineMoves.sound(level, hearthCenter, class_3417.field_15013, 1.3f, 0.7f);
                hearthCenter = null;
            }
            return;
        }

        // Breath of the Pyre is a channel: hold still, keep breathing.
        if (breathTicks > 0) {
            // A cancelled breath stops the animation and gives no heal. Its 320-tick cooldown was
            // already set at the start, so the full cost is still paid.
            if (boss.method_5858(target) > BREATH_RANGE * BREATH_RANGE) { // target drifted out of range
                breathTicks = 0;
                boss.startDivineAnim((byte) 0, 0);
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_15102, 0.9f, 1.4f);
                return;
            }
            // Navigation is stopped again on every tick of the channel to keep her in place.
            boss.method_5942().method_6340();
            breathParticles(boss, level);
            if (--breathTicks <= 0) {
                // A completed breath heals her.
                boss.method_6025(55.0F);
                level.method_65096(class_2398.field_11240, boss.method_23317(), boss.method_23318() + 1.2,
                        boss.method_23321(), 60, 0.7, 1.0, 0.7, 0.06);
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_14991, 1.1f, 1.5f);
            }
            return;
        }

        // Breath of the Pyre (phase two, once wounded): a slow, sustained channel.
        if (boss.phaseTwo() && breathCooldown <= 0
                && boss.method_6032() < boss.method_6063() * 0.85F && boss.method_5858(target) <= BREATH_RANGE * BREATH_RANGE) {
            boss.startDivineAnim(ANIM_BREATH, BREATH_DURATION);
            breathTicks = BREATH_DURATION;
            boss.method_5942().method_6340();
            // The effect outlasts the 40-tick channel by 4 ticks and uses amplifier 6.
            boss.method_6092(new class_1293(class_1294.field_5909, BREATH_DURATION + 4, 6));
            DivineMoves.face(boss, target);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_23116, 1.0f, 0.6f);
            breathCooldown = 320;
            return;
        }

        // Hearthflame around her.
        if (hearthCooldown <= 0 && boss.method_5858(target) < 49.0) {
            boss.startDivineAnim(ANIM_HEARTH, 28);
            // The position is captured now, so the burst stays here even if she moves during the
            // 22 ticks.
            hearthCenter = boss.method_73189();
            hearthTicks = 22;
            DivineMoves.sound(level, hearthCenter, class_3417.field_17483, 1.4f, 0.6f);
            hearthCooldown = boss.phaseTwo() ? 110 : 150;
            return;
        }

        // Firebolt at a visible target beyond arm's reach.
        if (emberCooldown <= 0 && boss.method_6057(target) && boss.method_5858(target) > 9.0) {
            boss.startDivineAnim(ANIM_EMBER, 14);
            DivineMoves.face(boss, target);
            DivineMoves.beam(level, boss.method_33571(),
                    target.method_73189().method_1031(0, target.method_17682() * 0.5, 0), class_2398.field_11240, 20);
            DivineMoves.smite(boss, level, target, 6.0f);
            target.method_5639(4.0F);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14970, 1.0f, 1.2f);
            emberCooldown = boss.phaseTwo() ? 45 : 70;
        }
    }

    private void igniteAround(OlympianBoss boss, class_3218 level, class_243 center, double radius, float seconds) {
        // The search area is a cube with sides of 2 * radius, so foes in its corners beyond the
        // radius are also ignited.
        class_238 box = new class_238(center, center).method_1014(radius);
        for (class_1309 e : level.method_8390(class_1309.class, box, c -> DivineCombat.isDivineCombatTarget(boss, c))) {
            e.method_5639(seconds);
        }
    }

    private void breathParticles(OlympianBoss boss, class_3218 level) {
        // The angle advances 0.45 radians per tick of age. The rise climbs from 0 to 1.71 over 20
        // ticks, then drops back.
        double base = boss.field_6012 * 0.45;
        double rise = (boss.field_6012 % 20) * 0.09;
        for (int i = 0; i < 3; i++) {
            // Three points 120 degrees apart on a circle of radius 1.4 around her.
            double a = base + (Math.PI * 2 / 3) * i;
            level.method_65096(class_2398.field_11240, boss.method_23317() + Math.cos(a) * 1.4,
                    boss.method_23318() + 0.3 + rise, boss.method_23321() + Math.sin(a) * 1.4, 1, 0.02, 0.02, 0.02, 0.0);
        }
        level.method_65096(class_2398.field_27783, boss.method_23317(), boss.method_23318() + boss.method_17682() + 0.4,
                boss.method_23321(), 2, 0.15, 0.1, 0.15, 0.01);
    }
}

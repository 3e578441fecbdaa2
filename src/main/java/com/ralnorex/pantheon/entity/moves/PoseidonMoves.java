/*
 * Schedules Poseidon's moves over many ticks. The tidal wave has a charge phase followed by a
 * crest phase, and the earth break has a telegraph followed by a slam. These in-progress states
 * are checked in order and each returns, so only one runs at a time, and the general cooldown is
 * frozen while they run. When the cooldown expires, guards take priority if their own longer
 * cooldown is ready; otherwise distance and a random roll choose between earth break and tidal
 * wave. crestAt is shared by the telegraph and the damage, so the warned rings match the impact
 * points.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.OlympianBoss;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * POSEIDON: a tidal wave of crests rolling out toward a distant target, an earth break around him that slows
 * those caught in it, and Drowned guards called up on occasion.
 */
final class PoseidonMoves implements GodMoves {
    private static final byte ANIM_TIDAL = 1;
    private static final byte ANIM_QUAKE = 2;
    private static final byte ANIM_GUARDS = 3;

    /**
     * The wave has three crests spaced 4 blocks apart, each hitting a radius of 2.6.
     */
    private static final int WAVE_STEPS = 3;
    private static final double WAVE_SPACING = 4.0;
    private static final double WAVE_RADIUS = 2.6;
    private static final double QUAKE_RADIUS = 5.5;

    private int cooldown = 50;
    private int guardCooldown = 240;

    // Tidal wave state.
    private class_243 waveOrigin, waveDir;
    /**
     * waveCharge counts the telegraph ticks, waveStep the crests still to break, and waveDelay the
     * ticks until the next crest.
     */
    private int waveCharge, waveStep, waveDelay;
    // Earth break state.
    private class_243 quakeCenter;
    private int quakeTicks;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (guardCooldown > 0) guardCooldown--;

        // Tidal wave: telegraph the crests, then break them one after another outward.
        if (waveCharge > 0) {
            telegraphWave(level);
            DivineMoves.face(boss, target);
            // When the charge finishes, all three crests are queued, and the first breaks 4 ticks
            // later.
            if (--waveCharge == 0) {
                waveStep = WAVE_STEPS;
                waveDelay = 4;
            }
            return;
        }
        if (waveStep > 0) {
            if (--waveDelay <= 0) {
                // waveStep 3, 2 and 1 give idx 0, 1 and 2: crests at 4, 8 and 12 blocks, with
                // sound pitch 0.8, 0.95 and 1.1.
                int idx = WAVE_STEPS - waveStep;
                class_243 crest = crestAt(idx);
                DivineMoves.nova(boss, level, crest, WAVE_RADIUS, 7.0f, 1.8, class_2398.field_11202);
                level.method_65096(class_2398.field_11241, crest.field_1352, crest.field_1351 + 0.8, crest.field_1350, 20,
                        WAVE_RADIUS * 0.4, 0.6, WAVE_RADIUS * 0.4, 0.08);
                DivineMoves.sound(level, crest, class_3417.field_14737, 1.3f, 0.8f + idx * 0.15f);
                waveStep--;
                // Crests after the first break 5 ticks apart.
                waveDelay = 5;
            }
            return;
        }

        // Earth break: a slam around him that slows those caught in it.
        if (quakeTicks > 0) {
            DivineMoves.telegraphRing(level, quakeCenter, QUAKE_RADIUS, class_2398.field_11247);
            // The slam lands 18 ticks after the cast.
            if (--quakeTicks == 0) {
                DivineMoves.nova(boss, level, quakeCenter, QUAKE_RADIUS, 9.0f, 1.0, class_2398.field_11202);
                slowAround(boss, level, quakeCenter);
                DivineMoves.sound(level, quakeCenter, class_3417.field_15203, 1.2f, 0.7f);
            }
            return;
        }

        if (--cooldown > 0) return;

        // Guards are only considered once the general cooldown has expired, and they set it back
        // to 60.
        if (guardCooldown <= 0) { // drowned guard
            boss.startDivineAnim(ANIM_GUARDS, 30);
            DivineMoves.summon(boss, level, class_1299.field_6123, 2, 6.0, d -> {
                d.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8547));
                // Each guard gets an item in its main hand, and its drop chance for that slot is
                // set to zero.
                d.method_5946(class_1304.field_6173, 0.0F);
            });
            level.method_65096(class_2398.field_11202, boss.method_23317(), boss.method_23318() + 1, boss.method_23321(),
                    30, 2.0, 0.8, 2.0, 0.1);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14753, 1.2f, 0.7f);
            guardCooldown = boss.phaseTwo() ? 300 : 400;
            cooldown = 60;
            return;
        }

        // Up close, the earth breaks; far off, the sea usually comes in.
        if (boss.method_5858(target) < 64.0 || level.field_9229.method_43048(3) == 0) {
            boss.startDivineAnim(ANIM_QUAKE, 26);
            quakeCenter = boss.method_73189();
            quakeTicks = 18;
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_15127, 1.1f, 0.6f);
            cooldown = boss.phaseTwo() ? 70 : 100;
        } else {
            boss.startDivineAnim(ANIM_TIDAL, 40);
            waveOrigin = boss.method_73189();
            class_243 flat = new class_243(target.method_23317() - boss.method_23317(), 0,
                    target.method_23321() - boss.method_23321());
            // When the target is directly above or below him, the horizontal direction cannot be
            // normalized, so the wave heads along +Z.
            waveDir = flat.method_1027() > 1e-4 ? flat.method_1029() : new class_243(0, 0, 1);
            waveCharge = 18;
            DivineMoves.face(boss, target);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14717.comp_349(), 1.2f, 0.8f);
            cooldown = boss.phaseTwo() ? 60 : 90;
        }
    }

    private class_243 crestAt(int idx) {
        // The crest sits at origin + direction * 4 * (idx + 1). Both are fixed at cast, so the
        // wave does not follow the target.
        return waveOrigin.method_1019(waveDir.method_1021(WAVE_SPACING * (idx + 1)));
    }

    private void telegraphWave(class_3218 level) {
        for (int i = 0; i < WAVE_STEPS; i++) DivineMoves.telegraphRing(level, crestAt(i), WAVE_RADIUS, class_2398.field_11202);
    }

    private void slowAround(OlympianBoss boss, class_3218 level, class_243 center) {
        // The search area is a cube with sides of 2 * QUAKE_RADIUS, wider at its corners than the
        // slam's radius.
        class_238 box = new class_238(center, center).method_1014(QUAKE_RADIUS);
        for (class_1309 e : level.method_8390(class_1309.class, box, c -> DivineCombat.isDivineCombatTarget(boss, c))) {
            // The slow lasts 100 ticks at amplifier 1.
            e.method_6092(new class_1293(class_1294.field_5909, 100, 1));
        }
    }
}

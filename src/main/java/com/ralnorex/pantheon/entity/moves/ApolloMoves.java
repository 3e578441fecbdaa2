/*
 * Runs Apollo's attacks as a state machine, called once per server tick with his target. After the
 * accord and zenith timers count down and the ambient glow is drawn, an active beam or zenith
 * countdown uses up the tick. Otherwise a close-range accord fires if ready, and only then does
 * the main cooldown count down to start a new zenith or beam. The zenith keeps the centre it was
 * cast at, so it lands where he stood, while the beam follows the target on every tick until it
 * strikes.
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

/** Apollo: a tracking sun beam, a close-range chord, and a delayed solar nova in phase two. */
final class ApolloMoves implements GodMoves {
    private static final byte ANIM_RAYON = 1;
    private static final byte ANIM_ACCORD = 2;
    private static final byte ANIM_ZENITH = 3;
    /**
     * Shared by the zenith's telegraph ring, its nova and its ignition box.
     */
    private static final double ZENITH_RADIUS = 9.0;

    private int cooldown = 40;
    private int accordCooldown = 0;
    private int zenithCooldown = 0;
    private int beamTicks;
    /**
     * Null until the first zenith; it is read only while zenithTicks is above zero, and the two
     * are set together.
     */
    private class_243 zenithCenter;
    private int zenithTicks;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (this.accordCooldown > 0) {
            this.accordCooldown--;
        }
        if (this.zenithCooldown > 0) {
            this.zenithCooldown--;
        }

        // Entity age modulo 4 draws the ambient particle on one tick in four.
        if (boss.field_6012 % 4 == 0) {
            level.method_65096(class_2398.field_11207, boss.method_23317(), boss.method_23318() + 1.7, boss.method_23321(), 1, 0.55, 0.8, 0.55, 0.0);
        }
        if (this.beamTicks > 0) {
            DivineMoves.face(boss, target);
            DivineMoves.beam(level, boss.method_33571(), target.method_33571(), class_2398.field_11207, 18);
            // The hit lands on the 20th beam tick; before that the beam only redraws toward
            // wherever the target stands.
            if (--this.beamTicks == 0) {
                DivineMoves.smite(boss, level, target, 11.0F);
                target.method_5639(5.0F);
                target.method_6092(new class_1293(class_1294.field_5912, 160, 0));
                DivineMoves.sound(level, target.method_73189(), class_3417.field_14970, 1.1F, 1.5F);
                level.method_65096(class_2398.field_11207, target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    40, 0.4, 0.7, 0.4, 0.08);
            }
            return;
        }
        if (this.zenithTicks > 0) {
            DivineMoves.telegraphRing(level, this.zenithCenter, ZENITH_RADIUS, class_2398.field_11240);
            // The inner ring is drawn every fourth tick and widens as the countdown falls: at 24
            // ticks its radius is 9 × (1 − 24/26) ≈ 0.69, at 4 ticks about 7.6, closing on the
            // full 9.
            if ((this.zenithTicks & 3) == 0) {
                DivineMoves.telegraphRing(level, this.zenithCenter, ZENITH_RADIUS * (1.0 - this.zenithTicks / 26.0),
                    class_2398.field_27783);
            }
            if (--this.zenithTicks == 0) {
                DivineMoves.nova(boss, level, this.zenithCenter, ZENITH_RADIUS, 13.0F, 0.9, class_2398.field_11240);
                // Ignition searches a box of half-width 9 around the centre rather than a sphere,
                // so it also reaches entities in the box's corners.
                for (class_1309 brule : level.method_8390(class_1309.class,
                    new class_238(this.zenithCenter, this.zenithCenter).method_1014(ZENITH_RADIUS),
                    e -> DivineCombat.isDivineCombatTarget(boss, e))) {
                    brule.method_5639(4.0F);
                }
                DivineMoves.sound(level, this.zenithCenter, class_3417.field_15152.comp_349(), 1.2F, 0.8F);
            }
            return;
        }

        // A squared distance under 16 means within 4 blocks.
        if (this.accordCooldown <= 0 && boss.method_5858(target) < 16.0) {
            boss.startDivineAnim(ANIM_ACCORD, 18);
            DivineMoves.nova(boss, level, boss.method_73189(), 5.0, 7.0F, 1.6, class_2398.field_11224);
            for (class_1309 sourd : level.method_8390(class_1309.class,
                boss.method_5829().method_1014(5.0), e -> DivineCombat.isDivineCombatTarget(boss, e))) {
                sourd.method_6092(new class_1293(class_1294.field_5909, 80, 1));
            }
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14622.comp_349(), 1.3F, 0.55F);
            // The second sound repeats the first at a slightly higher pitch, so the two play
            // together as a chord.
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14622.comp_349(), 1.3F, 0.62F);
            this.accordCooldown = 90;
            return;
        }

        if (--this.cooldown > 0) {
            return;
        }
        // A ready zenith in phase two still needs a one-in-three roll; a failed roll falls back to
        // the beam and resets the main cooldown, so the zenith waits at least until the next cast.
        if (boss.phaseTwo() && this.zenithCooldown <= 0 && level.field_9229.method_43048(3) == 0) {
            boss.startDivineAnim(ANIM_ZENITH, 30);
            this.zenithCenter = boss.method_73189();
            this.zenithTicks = 24;
            this.zenithCooldown = 200;
            // He applies a 30-tick effect at amplifier 3 to himself, which covers the 24-tick
            // countdown.
            boss.method_6092(new class_1293(class_1294.field_5909, 30, 3));
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_15013, 1.2F, 0.7F);
            this.cooldown = 60;
        } else {
            boss.startDivineAnim(ANIM_RAYON, 26);
            this.beamTicks = 20;
            DivineMoves.face(boss, target);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14891, 1.0F, 1.4F);
            this.cooldown = boss.phaseTwo() ? 70 : 100;
        }
    }
}

/*
 * Runs Hera's fight one server tick at a time: her cooldowns tick down first, then at most one
 * move is advanced or started per call. The pride aura runs next to everything else, comparing her
 * health with the previous tick and returning any drop as a nova. A gaze channel in progress takes
 * the rest of the tick. Otherwise pride can start after a fresh hit, and only when the general
 * cooldown runs out does she choose between summoning peacocks and starting a new gaze. All move
 * state lives in this instance's fields and carries over between calls.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.OlympianBoss;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1593;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * HERA: a channelled gaze that smites the target if it is still in sight, a pride aura after she is hit that
 * returns damage taken as a nova, and a summon of furious peacocks.
 */
final class HeraMoves implements GodMoves {
    private static final byte ANIM_GAZE = 1;
    private static final byte ANIM_PRIDE = 2;
    private static final byte ANIM_SUMMON = 3;

    /**
     * Number of ticks the gaze beam is drawn before it resolves.
     */
    private static final int GAZE_CHANNEL = 16;
    /**
     * The same length drives the animation, the effect she gains and prideTicks, so all three end
     * together.
     */
    private static final int PRIDE_DURATION = 80;

    /**
     * These starting values hold back each move for a while after the fight begins.
     */
    private int cooldown = 60;
    private int prideCooldown = 100;
    private int summonCooldown = 160;

    private int gazeTicks;
    private int prideTicks;
    /**
     * Her health on the previous tick; the gap to her current health is the damage taken since
     * then.
     */
    private float prideHealth;
    /**
     * After a riposte fires, this blocks another one for 8 ticks.
     */
    private int riposteGrace;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (prideCooldown > 0) prideCooldown--;
        if (summonCooldown > 0) summonCooldown--;
        if (riposteGrace > 0) riposteGrace--;

        // Pride aura: damage she takes while it lasts is returned as a nova around her.
        if (prideTicks > 0) {
            prideTicks--;
            // For example, 200 health last tick and 188 now gives 12 taken and a nova of max(2,
            // 3.6) = 3.6. A 4-point hit gives 1.2, which is raised to 2. Healing makes this
            // negative, so it never fires.
            float taken = prideHealth - boss.method_6032();
            if (taken > 0.5F && riposteGrace <= 0) {
                DivineMoves.nova(boss, level, boss.method_73189(), 4.0, Math.max(2f, taken * 0.3f), 1.1,
                        class_2398.field_11208);
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_15150.comp_349(), 1.0f, 0.7f);
                riposteGrace = 8;
            }
            // The snapshot is refreshed even during the grace period, so damage taken then is
            // dropped rather than returned later.
            prideHealth = boss.method_6032();
        }

        if (gazeTicks > 0) {
            DivineMoves.face(boss, target);
            DivineMoves.beam(level, boss.method_33571(), target.method_33571(), class_2398.field_11215, 14);
            // Pre-decrement: the beam is drawn for 16 ticks and the gaze resolves on the tick the
            // counter reaches zero.
            if (--gazeTicks <= 0) {
                // Line of sight is checked only at the moment the gaze resolves, not during the
                // channel.
                if (boss.method_6057(target)) {
                    DivineMoves.smite(boss, level, target, 11.0f);
                    target.method_6092(new class_1293(class_1294.field_5919, 80, 0));
                    // The second effect's amplifier rises from 0 to 1 in phase two.
                    target.method_6092(new class_1293(class_1294.field_5920, 100, boss.phaseTwo() ? 1 : 0));
                    DivineMoves.sound(level, target.method_73189(), class_3417.field_15203, 1.0f, 1.3f);
                    level.method_65096(class_2398.field_11249, target.method_23317(), target.method_23318() + 1,
                            target.method_23321(), 30, 0.4, 0.6, 0.4, 0.05);
                } else {
                    DivineMoves.sound(level, boss.method_73189(), class_3417.field_14858, 0.8f, 1.6f);
                }
            }
            // Returning here keeps other moves from starting mid-channel and also freezes the
            // general cooldown, which is only decremented further down.
            return;
        }

        // Pride: triggers right after she is hurt while a foe is close.
        if (prideCooldown <= 0 && boss.field_6235 > 0 && boss.method_5858(target) < 36.0) {
            boss.startDivineAnim(ANIM_PRIDE, PRIDE_DURATION);
            boss.method_6092(new class_1293(class_1294.field_5907, PRIDE_DURATION, 1));
            prideTicks = PRIDE_DURATION;
            prideHealth = boss.method_6032();
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_14738, 1.1f, 0.8f);
            level.method_65096(class_2398.field_11207, boss.method_23317(), boss.method_23318() + 1.4,
                    boss.method_23321(), 40, 0.6, 0.8, 0.6, 0.04);
            prideCooldown = boss.phaseTwo() ? 200 : 280;
            return;
        }

        // The general cooldown only counts down on ticks that reach this line, so gaze and pride
        // starts pause it.
        if (--cooldown > 0) return;

        // Summon peacocks (always in phase two, otherwise occasionally).
        if (summonCooldown <= 0 && (boss.phaseTwo() || level.field_9229.method_43048(3) == 0)) {
            boss.startDivineAnim(ANIM_SUMMON, 30);
            DivineMoves.sound(level, boss.method_73189(), class_3417.field_15193, 1.2f, 1.1f);
            List<class_1593> peacocks = DivineMoves.summon(boss, level, class_1299.field_6078, 2, 6.0, p -> {
                p.method_5665(class_2561.method_43471("pantheon.mob.furious_peacock"));
            });
            for (class_1593 p : peacocks) {
                DivineMoves.sound(level, p.method_73189(), class_3417.field_15238, 1.0f, 0.7f);
                level.method_65096(class_2398.field_11215, p.method_23317(), p.method_23318() + 0.6,
                        p.method_23321(), 20, 0.4, 0.4, 0.4, 0.1);
            }
            summonCooldown = 500;
            // The general cooldown restarts at 60 after a summon, separate from the 500-tick
            // summon cooldown.
            cooldown = 60;
            return;
        }

        // Divine Gaze.
        boss.startDivineAnim(ANIM_GAZE, 22);
        gazeTicks = GAZE_CHANNEL;
        DivineMoves.face(boss, target);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14908, 1.0f, 1.2f);
        // This delay starts counting only after the 16-tick channel ends, because the channel
        // returns before the decrement.
        cooldown = boss.phaseTwo() ? 70 : 100;
    }
}

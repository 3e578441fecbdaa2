/*
 * Runs one boss's attacks each server tick from a single mutable state: three countdowns that tick
 * down on every call, plus at most one pending telegraph, either a marked root position or a
 * harvest windup. While a telegraph is pending, serverTick only draws its ring and counts down,
 * then resolves it and returns, so no second move can start meanwhile. Otherwise it tries topping
 * guards back up, then a close-range harvest, then a ranged root mark, and the first one that is
 * ready claims the tick. Guards are counted by their own tag within 48 blocks of the boss, and
 * spawned through the shared summon helper.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.OlympianBoss;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1576;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Demeter's move list.
 *  - roots: marks the target's position, then slows and damages everything inside the ring
 *  - harvest: burst around herself that heals her for every target caught
 *  - summons harvest guards, at most two alive at once
 *  - phase 2: shorter cooldowns
 */
final class DemeterMoves implements GodMoves {

    private static final byte ANIM_ROOTS = 1;
    private static final byte ANIM_HARVEST = 2;
    private static final byte ANIM_SUMMON = 3;

    /**
     * Added on top of the shared summon tag, so countGuards can tell guards apart from any other
     * tagged summons around the boss.
     */
    private static final String GUARD_TAG = "pantheon_demeter_guard";
    private static final int MAX_GUARDS = 2;

    private static final double ROOT_RADIUS = 2.75;
    private static final double HARVEST_RADIUS = 4.5;

    /**
     * The starting values delay each move after the list is created. Each countdown keeps ticking
     * while a telegraph plays, so a move can come off cooldown mid-telegraph and fire the tick
     * after it resolves.
     */
    private int rootCooldown = 50;
    private int harvestCooldown = 80;
    private int summonCooldown = 140;

    /**
     * Non-null only while a root is telegraphed. It holds the target's position at cast time, so
     * the target can step out before the ring closes.
     */
    private class_243 rootMark;
    private int rootTicks;

    private int harvestWindup;

    @Override
    public void serverTick(OlympianBoss god, class_3218 level, class_1309 target) {
        if (rootCooldown > 0) {
            rootCooldown--;
        }
        if (harvestCooldown > 0) {
            harvestCooldown--;
        }
        if (summonCooldown > 0) {
            summonCooldown--;
        }

        // Pending telegraphs are handled before any new move is picked, and the return keeps two
        // moves from overlapping.
        if (rootMark != null) {
            DivineMoves.telegraphRing(level, rootMark, ROOT_RADIUS, class_2398.field_11211);
            // Pre-decrement: with rootTicks set to 20, grip fires on the 20th tick after the cast.
            if (--rootTicks <= 0) {
                grip(god, level, rootMark);
                rootMark = null;
            }
            return;
        }

        if (harvestWindup > 0) {
            DivineMoves.telegraphRing(level, god.method_73189(), HARVEST_RADIUS, class_2398.field_17741);
            if (--harvestWindup <= 0) {
                harvest(god, level);
            }
            return;
        }

        // Summoning has top priority. Its cooldown resets even when the helper spawns fewer guards
        // than asked.
        if (summonCooldown <= 0 && countGuards(level, god) < MAX_GUARDS) {
            summonGuards(god, level);
            summonCooldown = god.phaseTwo() ? 260 : 400;
            return;
        }

        // squared distance: within 4 blocks
        if (harvestCooldown <= 0 && god.method_5858(target) < 16.0) {
            god.startDivineAnim(ANIM_HARVEST, 22);
            harvestWindup = 16;
            DivineMoves.sound(level, god.method_73189(), class_3417.field_14908, 1.0f, 1.1f);
            harvestCooldown = god.phaseTwo() ? 90 : 130;
            return;
        }

        // Roots are the fallback. Once off cooldown they fire at the current target whenever
        // nothing above claimed the tick.
        if (rootCooldown > 0) {
            return;
        }
        god.startDivineAnim(ANIM_ROOTS, 26);
        rootMark = target.method_73189();
        rootTicks = 20;
        DivineMoves.face(god, target);
        DivineMoves.sound(level, rootMark, class_3417.field_28604, 1.2f, 0.7f);
        rootCooldown = god.phaseTwo() ? 70 : 110;
    }

    private void grip(OlympianBoss god, class_3218 level, class_243 at) {
        // The hit area is an axis-aligned cube with a half-width of 2.75 around the mark, so its
        // corners reach past the drawn ring.
        class_238 box = new class_238(at, at).method_1014(ROOT_RADIUS);
        for (class_1309 hit : level.method_8390(class_1309.class, box,
                hit -> DivineCombat.isDivineCombatTarget(god, hit))) {
            // Each target gets a 60-tick effect at amplifier 3 before the nova damage lands.
            hit.method_6092(new class_1293(class_1294.field_5909, 60, 3));
        }
        // A launch of 0 makes the nova damage only, with no outward push.
        DivineMoves.nova(god, level, at, ROOT_RADIUS, 9.0f, 0.0, class_2398.field_17741);
        DivineMoves.sound(level, at, class_3417.field_28601, 1.2f, 0.6f);
    }

    private void harvest(OlympianBoss god, class_3218 level) {
        class_243 at = god.method_73189();
        class_238 box = new class_238(at, at).method_1014(HARVEST_RADIUS);
        // Targets are counted before the nova, so a target the burst kills still counts toward the
        // heal. For example, 3 caught heals 4 × 3 = 12 and emits 24 particles.
        int reaped = level.method_8390(class_1309.class, box,
                hit -> DivineCombat.isDivineCombatTarget(god, hit)).size();
        DivineMoves.nova(god, level, at, HARVEST_RADIUS, 7.0f, 1.1, class_2398.field_11227);
        if (reaped > 0) {
            god.method_6025(4.0f * reaped);
            level.method_65096(class_2398.field_11211,
                    god.method_23317(), god.method_23318() + 1.4, god.method_23321(), 8 * reaped, 0.5, 0.7, 0.5, 0.02);
        }
        DivineMoves.sound(level, at, class_3417.field_14706, 1.1f, 0.8f);
    }

    private void summonGuards(OlympianBoss god, class_3218 level) {
        god.startDivineAnim(ANIM_SUMMON, 30);
        DivineMoves.sound(level, god.method_73189(), class_3417.field_15193, 1.2f, 0.8f);
        // With one guard alive this asks for 1. The helper can still spawn fewer when tagged
        // summons near the boss are at its cap of four, and guards carry that tag too.
        int deficit = MAX_GUARDS - countGuards(level, god);
        List<class_1576> guards = DivineMoves.summon(god, level, class_1299.field_6071, deficit, 6.0, guard -> {
            guard.method_5780(GUARD_TAG);
            guard.method_5665(class_2561.method_43471("pantheon.mob.harvest_guard"));
            guard.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8862));
            guard.method_5946(class_1304.field_6169, 0.0f);
        });
        for (class_1308 guard : guards) {
            level.method_65096(class_2398.field_17741,
                    guard.method_23317(), guard.method_23318() + 1.0, guard.method_23321(), 20, 0.35, 0.7, 0.35, 0.02);
            DivineMoves.sound(level, guard.method_73189(), class_3417.field_14680, 1.0f, 0.9f);
        }
    }

    private int countGuards(class_3218 level, OlympianBoss god) {
        // Only living mobs are counted, so a dead guard within 48 blocks doesn't block a resummon.
        return level.method_8390(class_1308.class, god.method_5829().method_1014(48.0),
                mob -> mob.method_5805() && mob.method_5752().contains(GUARD_TAG)).size();
    }

}

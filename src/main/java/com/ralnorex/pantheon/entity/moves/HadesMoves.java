/*
 * Runs one boss's attack loop per server tick. Three channelled moves, a harvest channel, a fuse
 * at a marked spot and a devour build-up, each hold their own countdown. While one is active,
 * serverTick draws it, resolves it on its last tick and returns, so only one runs at a time. A
 * shared cooldown gates picking the next move and counts down only when nothing is channelling,
 * while the per-move cooldowns tick on every call. When the gate opens, moves are tried in
 * priority order: devour and summon in phase two, then harvest if any player is in the arena,
 * otherwise the marked eruption, which always fires.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.OlympianBoss;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1639;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

/**
 * Hades' move list.
 *  - harvest: channels beams to every player in the arena, then strikes them all and heals per victim
 *  - Styx: marks the target's position and erupts there after a short fuse
 *  - devour (phase 2): a growing ring around Hades, then a wide nova that also applies an effect to players
 *  - summon the damned (phase 2)
 *  - phase 2: shorter cooldowns
 */
final class HadesMoves implements GodMoves {

    private static final byte ANIM_HARVEST = 1;
    private static final byte ANIM_STYX = 2;
    private static final byte ANIM_DEVOUR = 3;
    private static final byte ANIM_SUMMON = 4;

    /**
     * Lengths are in ticks. Each also sets the animation length passed to startDivineAnim, plus a
     * small margin.
     */
    private static final int HARVEST_CHANNEL = 20;
    private static final int STYX_FUSE = 24;
    private static final int DEVOUR_CHANNEL = 20;

    /**
     * The half-width of the axis-aligned cube searched around the boss's bounding box, not a true
     * spherical radius.
     */
    private static final double ARENA_RADIUS = 30.0;
    private static final double DEVOUR_RADIUS = 8.5;

    /**
     * A gate shared between any two moves; the three fields below it are per-move cooldowns.
     */
    private int cooldown = 70;
    private int harvestCooldown = 140;
    private int devourCooldown = 200;
    private int summonCooldown = 240;

    /**
     * At most one of harvestTicks, styxMark and devourTicks is active, since each is set only past
     * the gate, which is reached only when none is running.
     */
    private int harvestTicks;

    private class_243 styxMark;
    private int styxTicks;

    private int devourTicks;

    @Override
    public void serverTick(OlympianBoss god, class_3218 level, class_1309 target) {
        if (harvestCooldown > 0) {
            harvestCooldown--;
        }
        if (devourCooldown > 0) {
            devourCooldown--;
        }
        if (summonCooldown > 0) {
            summonCooldown--;
        }

        // Players are re-queried for the beams on every tick and again at resolution. A player who
        // leaves the arena before the last tick is spared, and one who arrives is struck.
        if (harvestTicks > 0) {
            class_243 eye = god.method_33571();
            for (class_1657 player : arenaPlayers(god, level)) {
                DivineMoves.beam(level, eye, player.method_33571(), class_2398.field_22246, 16);
            }
            if (--harvestTicks <= 0) {
                List<class_1657> reaped = arenaPlayers(god, level);
                for (class_1657 player : reaped) {
                    DivineMoves.smite(god, level, player, 9.0f);
                    level.method_65096(class_2398.field_38002,
                            player.method_23317(), player.method_23318() + 1.2, player.method_23321(),
                            16, 0.3, 0.5, 0.3, 0.04);
                }
                // The heal is 4 per victim, so 3 players struck heal 12.
                if (!reaped.isEmpty()) {
                    god.method_6025(4.0f * reaped.size());
                    DivineMoves.sound(level, god.method_73189(), class_3417.field_23060.comp_349(), 1.4f, 0.6f);
                    level.method_65096(class_2398.field_23114,
                            god.method_23317(), god.method_23318() + 1.6, god.method_23321(), 30, 0.6, 0.9, 0.6, 0.05);
                }
            }
            return;
        }

        if (styxMark != null) {
            DivineMoves.telegraphRing(level, styxMark, 3.0, class_2398.field_23114);
            level.method_65096(class_2398.field_23114, styxMark.field_1352, styxMark.field_1351 + 0.3, styxMark.field_1350,
                    4, 0.5, 0.1, 0.5, 0.01);
            // Erupts on the 24th tick after the cast, at the saved spot rather than wherever the
            // target has moved.
            if (--styxTicks <= 0) {
                DivineMoves.nova(god, level, styxMark, 3.0, 16.0f, 1.0, class_2398.field_22246);
                DivineMoves.sound(level, styxMark, class_3417.field_38060, 1.2f, 0.7f);
                styxMark = null;
            }
            return;
        }

        if (devourTicks > 0) {
            // grow is computed before the decrement. At 20 ticks it is 0 and clamps to 1.5, at 10
            // it is 4.25, and at 1 it is 8.075, so the inner ring closes in on the outer 8.5 ring
            // without reaching it.
            double grow = DEVOUR_RADIUS * (1.0 - devourTicks / (double) DEVOUR_CHANNEL);
            DivineMoves.telegraphRing(level, god.method_73189(), Math.max(1.5, grow), class_2398.field_11251);
            DivineMoves.telegraphRing(level, god.method_73189(), DEVOUR_RADIUS, class_2398.field_23114);
            if (--devourTicks <= 0) {
                DivineMoves.nova(god, level, god.method_73189(), DEVOUR_RADIUS,
                        12.0f, 1.4, class_2398.field_38002);
                // After the nova, a separate player-only query around the bounding box gives each
                // hit player a 100-tick effect at amplifier 0; other living targets take the nova
                // alone.
                for (class_1657 player : level.method_8390(class_1657.class,
                        god.method_5829().method_1014(DEVOUR_RADIUS),
                        player -> DivineCombat.isDivineCombatTarget(god, player))) {
                    player.method_6092(new class_1293(class_1294.field_38092, 100, 0));
                }
                DivineMoves.sound(level, god.method_73189(), class_3417.field_38830, 1.3f, 0.55f);
                level.method_65096(class_2398.field_11237,
                        god.method_23317(), god.method_23318() + 1.0, god.method_23321(), 80,
                        DEVOUR_RADIUS * 0.4, 0.8, DEVOUR_RADIUS * 0.4, 0.02);
            }
            return;
        }

        // Reached only when no channel is active, so the gate pauses during channels. Every branch
        // below resets it, so it never stays at zero.
        if (--cooldown > 0) {
            return;
        }

        // Devour also puts an effect on Hades itself for the whole channel, at amplifier 3. It is
        // the same effect that Demeter's roots apply.
        if (god.phaseTwo() && devourCooldown <= 0) {
            god.startDivineAnim(ANIM_DEVOUR, 30);
            devourTicks = DEVOUR_CHANNEL;
            god.method_6092(new class_1293(class_1294.field_5909, DEVOUR_CHANNEL, 3));
            DivineMoves.sound(level, god.method_73189(), class_3417.field_38831, 1.2f, 0.6f);
            devourCooldown = 380;
            cooldown = 80;
            return;
        }

        if (god.phaseTwo() && summonCooldown <= 0) {
            summonDamned(god, level);
            summonCooldown = 520;
            cooldown = 70;
            return;
        }

        // Harvest needs at least one player in the arena; otherwise the tick falls through to the
        // eruption.
        if (harvestCooldown <= 0 && !arenaPlayers(god, level).isEmpty()) {
            god.startDivineAnim(ANIM_HARVEST, HARVEST_CHANNEL + 10);
            harvestTicks = HARVEST_CHANNEL;
            DivineMoves.face(god, target);
            DivineMoves.sound(level, god.method_73189(), class_3417.field_23060.comp_349(), 1.2f, 0.5f);
            DivineMoves.sound(level, god.method_73189(), class_3417.field_14908, 1.1f, 0.6f);
            harvestCooldown = god.phaseTwo() ? 260 : 320;
            cooldown = 80;
            return;
        }

        // The fallback for any opening the moves above didn't take, so a move starts every time
        // the gate opens.
        god.startDivineAnim(ANIM_STYX, STYX_FUSE + 8);
        styxMark = target.method_73189();
        styxTicks = STYX_FUSE;
        DivineMoves.face(god, target);
        DivineMoves.sound(level, styxMark, class_3417.field_15203, 1.0f, 0.8f);
        cooldown = god.phaseTwo() ? 90 : 120;
    }

    private void summonDamned(OlympianBoss god, class_3218 level) {
        god.startDivineAnim(ANIM_SUMMON, 26);
        DivineMoves.sound(level, god.method_73189(), class_3417.field_15193, 1.2f, 0.6f);
        // This asks for 2 or 3, since nextInt(2) yields 0 or 1. The helper spawns fewer once the
        // tagged summons near the boss reach its cap of four, and no separate count limits these
        // minions beyond summonCooldown.
        List<class_1639> damned = DivineMoves.summon(god, level, class_1299.field_6076,
                2 + level.field_9229.method_43048(2), 5.0, minion -> {
                    minion.method_5665(class_2561.method_43471("pantheon.mob.damned_soul"));
                    minion.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8528));
                    minion.method_5946(class_1304.field_6173, 0.0f);
                });
        for (class_1639 minion : damned) {
            DivineMoves.sound(level, minion.method_73189(), class_3417.field_15214, 1.0f, 0.7f);
            level.method_65096(class_2398.field_23114,
                    minion.method_23317(), minion.method_23318() + 0.8, minion.method_23321(), 20, 0.3, 0.6, 0.3, 0.03);
        }
    }

    private List<class_1657> arenaPlayers(OlympianBoss god, class_3218 level) {
        // The same cube and filter back the beams, the strike targets and the check that lets
        // harvest start.
        return level.method_8390(class_1657.class, god.method_5829().method_1014(ARENA_RADIUS),
                player -> DivineCombat.isDivineCombatTarget(god, player));
    }

}

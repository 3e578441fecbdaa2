/*
 * Tests the god relic block: it takes only its own god's weapon, turns active and carries a beacon
 * beam while holding it, gives its zone's effects each second, gives the weapon back when used
 * again and drops it when broken. Direct calls to DivineBoon.applyZone check each dominion's
 * weather, time and monster effects at chosen tick counts, and a Demeter relic is checked for
 * level events around it.
 */
package com.ralnorex.pantheon.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.item.DivineBoon;
import com.ralnorex.pantheon.item.DivineDominion;

import net.minecraft.class_10633;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

class RelicBeaconTest {
    /**
     * Unlike AltarRiteTest.text this takes no arguments, so placeholders stay as %s in the result
     * and the weapon check replaces them by hand.
     */
    static String tr(String key) {
        return class_2561.method_43471(key).getString();
    }

    static List<class_10633.class_2581> beam(GameRun run) {
        // Reads the beam segments straight from the block entity at 2 64 2 in the overworld; the
        // cast fails if no relic stands there.
        return ((RelicBeaconBlockEntity) run.game.server().method_30002().method_8321(new class_2338(2, 64, 2))).method_10937();
    }

    @Test
    void relicTakesItsWeaponBlessesAroundAndGivesItBack() {
        try (GameRun run = new GameRun()) {
            // The inventory shows an item as its id followed by its translated name in brackets,
            // the form built here.
            String caduceus = "pantheon:hermes_caduceus [" + tr("item.pantheon.hermes_caduceus") + "]";
            // The relic is placed from slot 1 onto 2 63 2, so it sits at 2 64 2; using it from
            // slot 3, where nothing was given, must ask for the named weapon.
            String out = run.run("give pantheon:relic_hermes", "give pantheon:hermes_caduceus", "hand 1", "useon 2 63 2",
                    "hand 3", "useon 2 64 2");
            assertTrue(out.contains("action bar: " + tr("item.pantheon.relic.needs_weapon").replace("%s", tr("item.pantheon.hermes_caduceus"))), out);
            out = run.run("hand 2", "useon 2 64 2", "inv");
            // Once the weapon is taken, the block state flips to active and slot 2 no longer holds
            // the caduceus.
            assertTrue(out.contains("pantheon:relic_hermes[active=true]") && !out.contains("slot 2: 1 " + caduceus), out);
            assertEquals(0x50E88C, beam(run).get(0).method_10943());
            // The block entity ticks: every second, Hermes's zone gives speed, jump boost and a brief flight.
            out = run.run("tick 20", "entities");
            // After 20 ticks the player line must match exactly, effect levels, 220-tick durations
            // and the flight flag included.
            assertTrue(out.contains("\"Player\" at 0.50 64.00 0.50 health 20.0/20.0 effects [minecraft:speed x2 220t, minecraft:jump_boost x3 220t] may fly"), out);
            // Using the relic again returns the caduceus to the inventory and turns the relic off,
            // which must leave no beam segment.
            out = run.run("useon 2 64 2", "inv");
            assertTrue(out.contains("pantheon:relic_hermes[active=false]") && out.contains(": 1 " + caduceus), out);
            assertTrue(beam(run).isEmpty());
            // Broken while active by a survival player, it drops the weapon it holds and, by its loot table, itself.
            String relic = " minecraft:item \"" + tr("block.pantheon.relic_hermes") + "\"", weapon = " minecraft:item \"" + tr("item.pantheon.hermes_caduceus") + "\"";
            // The weapon is put back from hand 1 first, so the relic is active when it is broken.
            out = run.run("hand 1", "useon 2 64 2", "break 2 64 2", "entities");
            assertTrue(out.contains(weapon) && out.contains(relic), out);
            // Twenty ticks at 2.5 64 2.5 pick up both drops: the caduceus comes back into slot 1,
            // the relic into slot 2, and no relic item stays in the world.
            out = run.run("tp 2.5 64 2.5", "tick 20", "inv", "entities");
            assertTrue(out.contains("slot 1 (hand): 1 " + caduceus) && out.contains("slot 2: 1 pantheon:relic_hermes") && !out.contains(relic), out);
            // In creative, the same break drops only the weapon.
            out = run.run("gamemode creative", "hand 2", "useon 3 63 3", "hand 1", "useon 3 64 3", "break 3 64 3", "entities");
            assertTrue(out.contains(weapon) && !out.contains(relic), out);
        }
    }

    @Test
    void relicAcceptsOnlyItsOwnGodsWeapon() {
        try (GameRun run = new GameRun()) {
            String out = run.run("give pantheon:relic_hermes", "give pantheon:zeus_thunderbolt", "hand 1", "useon 2 63 2",
                    "hand 2", "useon 2 64 2", "block 2 64 2", "hand 2");
            // The newline after the state shows the block line ends there; the thunderbolt stays
            // held and the relic inactive.
            assertTrue(out.contains("pantheon:relic_hermes[active=false]\n") && out.contains("slot 2 = 1 pantheon:zeus_thunderbolt"), out);
        }
    }

    @Test
    void zoneSetsWeatherAndTimeOnThePulseAndTouchesMonstersInRange() {
        try (GameRun run = new GameRun()) {
            // The zombies stand 10 and 30 blocks from the zone centre and are listed as #1 and #2.
            run.run("summon minecraft:zombie 10 64 0", "summon minecraft:zombie 30 64 0");
            class_3218 world = run.game.server().method_30002();
            class_2338 center = new class_2338(0, 64, 0);
            // Tick 620 is expected to fall between pulses and change no weather, while 600, 1200,
            // 1800 and 2400 each land on one.
            DivineBoon.applyZone(world, center, DivineDominion.ZEUS, 620);
            assertFalse(world.method_8419());
            DivineBoon.applyZone(world, center, DivineDominion.ZEUS, 600);
            assertTrue(world.method_8546());
            DivineBoon.applyZone(world, center, DivineDominion.POSEIDON, 1200);
            assertTrue(world.method_8419() && !world.method_8546());
            DivineBoon.applyZone(world, center, DivineDominion.APOLLO, 1800);
            assertTrue(!world.method_8419() && world.method_8532() == 1000);
            // The clock is moved to 50000 first, so the expected 48000 + 14000 shows the Hades
            // pulse does not reset the time to a bare 14000 but keeps part of what had elapsed.
            world.method_29199(50000);
            DivineBoon.applyZone(world, center, DivineDominion.HADES, 2400);
            assertEquals(48000 + 14000, world.method_8532());
            String out = run.run("entities");
            // The nearer zombie must carry wither and the farther one no effects, so the reach of
            // the Hades zone lies between 10 and 30 blocks.
            assertTrue(out.lines().anyMatch(l -> l.startsWith("#1 ") && l.contains("minecraft:wither")), out);
            assertTrue(out.lines().anyMatch(l -> l.startsWith("#2 ") && !l.contains("effects")), out);
        }
    }

    @Test
    void demetersRelicGrowsPlantsAround() {
        try (GameRun run = new GameRun()) {
            String out = run.run("give pantheon:relic_demeter", "give pantheon:demeter_sickle", "hand 1", "useon 2 63 2",
                    "hand 2", "useon 2 64 2", "effects", "tick 300", "effects");
            // Only the count of printed level events 1505 is checked, at least three over 300
            // ticks; their positions are ignored.
            assertTrue(out.lines().filter(l -> l.startsWith("  event 1505 at ")).count() >= 3, out);
        }
    }
}

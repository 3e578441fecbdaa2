/*
 * Checks the flight granted by DivineFlight. A grant lasts a given number of ticks, measured on
 * the overworld clock. The flight must be removed at its expiry, when a player leaves, and when
 * the server stops, but a creative player keeps it. Each test reads the "may fly" suffix from the
 * entity listing.
 */
package com.ralnorex.pantheon.item;

import static com.ralnorex.pantheon.item.DivineWeaponTest.player;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;

import net.minecraft.class_3222;

class DivineFlightTest {
    @Test
    void grantedFlightLastsUntilTheOverworldReachesItsExpiry() {
        try (GameRun run = new GameRun()) {
            // Seven ticks run first, so the expiry is counted from a clock that does not start at
            // zero.
            run.run("tick 7");
            DivineFlight.grant(player(run), 60);
            // After 59 of the 60 ticks the player can still fly, and the 60th tick takes the
            // flight away.
            String out = run.run("tick 59", "entities");
            assertTrue(out.lines().anyMatch(l -> l.contains("\"Player\" at ") && l.endsWith(" may fly")), out);
            out = run.run("tick", "entities");
            assertTrue(out.contains("\"Player\" at ") && !out.contains("may fly"), out);
        }
    }

    @Test
    void aFlightStillRunningIsTakenBackBeforeThePlayerIsSaved() {
        try (GameRun run = new GameRun()) {
            run.run("join Bob");
            DivineFlight.grant(run.game.server().method_3760().method_14571().get(1), 60);
            // Bob leaves while his flight is still running and rejoins after its expiry, and he
            // must come back without flight.
            String out = run.run("leave", "tick 80", "join Bob", "entities");
            assertTrue(out.contains("\"Bob\" at ") && !out.contains("may fly"), out);
            // So does a server that stops.
            class_3222 owner = player(run);
            DivineFlight.grant(owner, 60);
            run.game.stop();
            // After the stop, the owner's field_7478 must be false.
            assertTrue(!owner.method_31549().field_7478);
        }
    }

    @Test
    void aPlayerInCreativeKeepsFlightAtTheExpiry() {
        try (GameRun run = new GameRun()) {
            DivineFlight.grant(player(run), 60);
            assertTrue(run.run("gamemode creative", "tick 60", "entities").contains(" may fly"));
        }
    }
}

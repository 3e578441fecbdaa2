package com.ralnorex.pantheon.item;

import static com.ralnorex.pantheon.item.DivineWeaponTest.player;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;

class DivineFlightTest {
    @Test
    void grantedFlightLastsUntilTheOverworldReachesItsExpiry() {
        try (GameRun run = new GameRun()) {
            run.run("tick 7");
            DivineFlight.grant(player(run), 60);
            String out = run.run("tick 59", "entities");
            assertTrue(out.lines().anyMatch(l -> l.contains("\"Player\" at ") && l.endsWith(" may fly")), out);
            out = run.run("tick", "entities");
            assertTrue(out.contains("\"Player\" at ") && !out.contains("may fly"), out);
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

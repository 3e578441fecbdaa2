/*
 * Tests travel through the veils: once a gate is open, standing in it moves the player to the
 * god's temple dimension, and the temple's veil sends them back to a saved return point in the
 * overworld. The tests cover arrival and return positions, the rule that a player must step out of
 * a veil before it acts again, a return point that survives reopening the world, and the Hades
 * veil from the empowered key arming the vendetta.
 */
package com.ralnorex.pantheon.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.boss.HadesVendetta;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.TempleBuilder;

import org.junit.jupiter.api.Test;

class PortalTravelTest {
    /** Opens the gate of that key's god at 0 64 -4 (altar at 0 64 2), then one tick with the player out of any veil. */
    private static void openGate(GameRun run, String key) {
        run.run(AltarRiteTest.altarThenHold(key));
        // The tick runs while the player still stands at 0.5 64 0.5, away from the gate at z -4,
        // so the gate's first tick does not carry them off.
        run.run("useon 0 64 2", "tick");
    }

    @Test
    void aVeilLeadsToTheTempleAndTheTempleVeilBackBesideIt() {
        try (GameRun run = new GameRun()) {
            openGate(run, "pantheon:key_zeus");
            // 0.5 64 -3.5 lies inside block z -4, the veil, so one tick is enough to cross.
            String out = run.run("tp 0.5 64 -3.5", "tick", "entities");
            assertTrue(out.contains("action bar: " + AltarRiteTest.text("pantheon.travel.arrive", Pantheon.ZEUS.godName())), out);
            assertTrue(out.contains("\"Player\" at 0.50 65.00 32.50") && out.contains("in pantheon:zeus"), out);
            // The yaw is read from the first player of the server's list and must be 180 on
            // arrival.
            assertEquals(180.0f, run.game.server().method_3760().method_14571().get(0).method_36454());
            // A first tick runs before the move to the temple veil at 0.5 65 42.5; the return
            // lands at z -4.5, in the block just north of the overworld veil.
            out = run.run("tick", "tp 0.5 65 42.5", "tick", "entities");
            assertTrue(out.contains("action bar: " + AltarRiteTest.text("pantheon.travel.back")), out);
            assertTrue(out.contains("\"Player\" at 0.50 64.00 -4.50") && out.contains("in minecraft:overworld"), out);
        }
    }

    @Test
    void standingOnInAVeilTravelsOnlyAfterSteppingOut() {
        try (GameRun run = new GameRun()) {
            openGate(run, "pantheon:key_zeus");
            // Altars fill every free spot beside the veil, so the return point is the veil itself.
            run.run("give pantheon:altar 4", "hand 1", "useon 0 63 -6", "useon 0 63 -5", "useon 0 63 -3", "useon 0 63 -2");
            // The two ticks in the veil carry the player to Zeus; with every side blocked, the
            // return then puts them inside the overworld veil itself.
            run.run("tp 0.5 64 -3.5", "tick", "tick", "tp 0.5 65 42.5", "tick");
            // Three more ticks must leave them in place, since they have not stepped out of the
            // veil since arriving.
            String out = run.run("tick 3", "entities");
            assertTrue(out.contains("\"Player\" at 0.50 64.00 -3.50") && out.contains("in minecraft:overworld"), out);
            // One tick spent aside at 3.5 64 0.5 rearms the veil, and the next tick back inside it
            // travels.
            out = run.run("tp 3.5 64 0.5", "tick", "tp 0.5 64 -3.5", "tick", "entities");
            assertTrue(out.contains(AltarRiteTest.text("pantheon.travel.arrive", Pantheon.ZEUS.godName())) && out.contains("in pantheon:zeus"), out);
        }
    }

    @Test
    void homeIsTheSavedReturnPointEvenAfterARestartElseTheSpawn() {
        // first is declared outside the try so its worldDir is still in scope for the second run
        // that reopens it.
        GameRun first = new GameRun();
        try (first) {
            // With no return point saved yet, going back from Hermes's temple lands at the spawn,
            // 0.5 64 0.5.
            String out = first.run("/pantheon tp hermes", "tick", "tp 0.5 65 42.5", "tick", "entities");
            assertTrue(out.contains("\"Player\" at 0.50 64.00 0.50") && out.contains("in minecraft:overworld"), out);
            openGate(first, "pantheon:key_zeus");
            first.run("tp 0.5 64 -3.5", "tick");
        }
        // Reopening the same folder, a direct teleport to Zeus with no veil used still sends the
        // player back beside the overworld veil, to the point the earlier trip saved.
        try (GameRun again = new GameRun(first.worldDir)) {
            String out = again.run("/pantheon tp zeus", "tick", "tp 0.5 65 42.5", "tick", "entities");
            assertTrue(out.contains("\"Player\" at 0.50 64.00 -4.50") && out.contains("in minecraft:overworld"), out);
        }
    }

    @Test
    void theEmpoweredHadesVeilArmsTheVendetta() {
        try (GameRun run = new GameRun()) {
            run.run("join Orpheus");
            openGate(run, "pantheon:empowered_key_hades");
            run.run("tp 0.5 64 -3.5", "tick");
            // The vendetta is looked for around TempleBuilder.ARRIVAL in the Hades temple, where
            // the veil set the player down.
            assertTrue(HadesVendetta.isArmedNear(Pantheon.HADES.temple(run.game.server()), TempleBuilder.ARRIVAL, 2));
        }
    }
}

/*
 * Drives the altar rite from the console: a player places an altar, holds an item and uses it on
 * the altar, and the output is read to check that a god key opens a gate ahead of the altar, that
 * survival consumes the key while creative keeps it, that a bare hand brings a hint and that other
 * items pass. Both helpers are also used by the other tests of this package.
 */
package com.ralnorex.pantheon.block;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class AltarRiteTest {
    /** A message as the language file words it. */
    static String text(String key, Object... args) {
        // Resolving the key through the game's translation keeps the expected text in step with
        // the language file, with args filled into its placeholders.
        return class_2561.method_43469(key, args).getString();
    }

    /** Facing north on the spawn, the player sets an altar at 0 64 2 and holds the given item in the hand. */
    static String[] altarThenHold(String item) {
        // Yaw 180 turns the player to face north, so the gate forms toward negative z; using the
        // block at 0 63 2 on its top face puts the altar at 0 64 2.
        return new String[] {"tp 0.5 64 0.5 180 0", "give pantheon:altar", "hand 1", "useon 0 63 2 up", "give " + item, "hand 1"};
    }

    @Test
    void aKeyOnTheAltarRaisesTheGateAheadConsumesTheKeyAndTellsEveryone() {
        try (GameRun run = new GameRun()) {
            // Bob joins before the rite so the broadcast can be seen reaching a second player.
            run.run("join Bob");
            run.run(altarThenHold("pantheon:key_zeus"));
            String out = run.run("useon 0 64 2", "block 0 64 -4", "block 2 64 -4", "block 0 64 -3", "inv");
            String open = text("pantheon.altar.gate_open", Pantheon.ZEUS.godName());
            assertTrue(out.contains("[Player] chat: " + open) && out.contains("[Bob] chat: " + open), out);
            // Six blocks north of the altar, at its height, the veil carries Zeus' floor (11) and spans across the facing.
            assertTrue(out.contains("0 64 -4 in minecraft:overworld: pantheon:portal[god=11]"), out);
            assertTrue(out.contains("2 64 -4 in minecraft:overworld: pantheon:portal[god=11]"), out);
            // The block one step south of the veil, at z -3, must stay outside it.
            assertTrue(out.contains("0 64 -3 in minecraft:overworld: minecraft:field_10124"), out);
            // The key must be gone from the whole inventory listing, not only from the hand.
            assertFalse(out.contains("key_zeus"), out);
        }
    }

    @Test
    void creativeKeepsTheKeyBareHandHintsAnyOtherItemPasses() {
        try (GameRun run = new GameRun()) {
            run.run(altarThenHold("pantheon:key_hera"));
            // Creative is switched on before the use, so the gate opens yet the inventory still
            // shows one key.
            String out = run.run("gamemode creative", "useon 0 64 2", "inv");
            assertTrue(out.contains(text("pantheon.altar.gate_open", Pantheon.HERA.godName())) && out.contains("1 pantheon:key_hera"), out);
            // Slot 5 stands for the bare hand and must bring the action-bar hint; slot 0 then
            // gives the other-item case, which must end as PASS with no hint and no use callback
            // mentioned.
            out = run.run("hand 5", "useon 0 64 2");
            assertTrue(out.contains("action bar: " + text("pantheon.altar.hint")), out);
            out = run.run("hand 0", "useon 0 64 2");
            assertTrue(out.contains("used on the block -> PASS"), out);
            assertFalse(out.contains("UseBlockCallback") || out.contains("action bar"), out);
        }
    }
}

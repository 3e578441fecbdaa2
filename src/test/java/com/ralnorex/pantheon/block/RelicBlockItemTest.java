/*
 * Checks that a relic cannot be placed inside a temple dimension: the use gives an action-bar
 * refusal, the target stays empty and the item stays in the inventory, while the same relic placed
 * in the overworld appears, inactive.
 */
package com.ralnorex.pantheon.block;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;

import org.junit.jupiter.api.Test;

class RelicBlockItemTest {
    @Test
    void aRelicIsRefusedInATempleAndPlacedElsewhere() {
        try (GameRun run = new GameRun()) {
            // Using the top of 3 64 20 would put the relic at 3 65 20, the block read next.
            String out = run.run("/pantheon tp zeus", "give pantheon:relic_zeus", "hand 1", "useon 3 64 20", "block 3 65 20", "inv");
            assertTrue(out.contains("action bar: " + AltarRiteTest.text("item.pantheon.relic.no_temple")), out);
            assertTrue(out.contains("3 65 20 in pantheon:zeus: minecraft:field_10124") && out.contains("1 pantheon:relic_zeus"), out);
            out = run.run("tp 0.5 64 0.5 0 0 minecraft:overworld", "useon 3 63 3", "block 3 64 3");
            assertTrue(out.contains("3 64 3 in minecraft:overworld: pantheon:relic_zeus[active=false]"), out);
        }
    }
}

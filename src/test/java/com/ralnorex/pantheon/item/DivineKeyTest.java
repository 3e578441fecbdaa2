/*
 * Checks divine key items through GameRun. Using a key shows the hint on the action bar, and only
 * the empowered Hades key shows a glint in the inventory listing.
 */
package com.ralnorex.pantheon.item;

import static com.ralnorex.pantheon.item.DivineWeaponTest.tr;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;

class DivineKeyTest {
    @Test
    void keysShowTheirHintAndTheEmpoweredHadesKeyGlints() {
        try (GameRun run = new GameRun()) {
            String out = run.run("give pantheon:key_zeus", "hand 1", "use");
            // The trailing newline makes the hint the whole action bar text, with nothing after
            // it.
            assertTrue(out.contains("action bar: " + tr("pantheon.key.hint") + "\n"), out);
            out = run.run("give pantheon:empowered_key_hades", "hand 2", "use", "inv");
            assertTrue(out.contains("action bar: " + tr("pantheon.key.hint") + "\n"), out);
            assertTrue(out.contains("pantheon:empowered_key_hades [" + tr("item.pantheon.empowered_key_hades") + "] (glint)"), out);
            // The ordinary Zeus key must not be listed with a glint.
            assertTrue(!out.contains("key_zeus [" + tr("item.pantheon.key_zeus") + "] (glint)"), out);
        }
    }
}

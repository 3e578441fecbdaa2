package com.ralnorex.pantheon.boss;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class TempleEncounterTest {
    /** Whether the last `entities` listing of the output shows an entity of that type. */
    private static boolean listed(String out, String type) {
        // Only the last listing counts, so an entity seen earlier in the same output cannot match.
        // The type sits between a space and an opening quote.
        return out.substring(out.lastIndexOf("> entities")).lines().anyMatch(l -> l.startsWith("#") && l.contains(" " + type + " \""));
    }

    @Test
    void aPlayerNearTheSpawnSummonsTheGodAfterTwoEmptyScans() {
        try (GameRun run = new GameRun()) {
            // On the arrival pad the player is 49.5 blocks from the boss spawn: too far.
            String out = run.run("/pantheon tp demeter", "tick 60", "entities");
            assertFalse(listed(out, "pantheon:demeter"), out);
            // Within 36 blocks: one scan in the next 20 ticks finds the temple empty, the second summons.
            out = run.run("tp 0.5 68 -5", "tick 20", "entities");
            assertFalse(listed(out, "pantheon:demeter"), out);
            // The second scan falls within these 20 ticks and summons the god with the entrance
            // tag.
            out = run.run("tick 20", "entities");
            assertTrue(listed(out, "pantheon:demeter") && out.contains("tags [pantheon_entrance]"), out);
        }
    }

    @Test
    void aDefeatedGodStaysAwayButHadesReturnsEmpoweredWhileAVendettaIsArmedNear() {
        try (GameRun run = new GameRun()) {
            // Hades is defeated beforehand, so 80 ticks near the spawn must not bring him.
            String out = run.run("/pantheon defeat hades", "/pantheon tp hades", "tp 0.5 68 -5", "tick 80", "entities");
            assertFalse(listed(out, "pantheon:hades"), out);
            HadesVendetta.arm(run.game.server().method_3760().method_14571().get(0));
            // Arming the player brings Hades back, tagged as empowered, within 40 ticks.
            out = run.run("tick 40", "entities");
            assertTrue(listed(out, "pantheon:hades") && out.contains("pantheon_empowered_hades"), out);
        }
    }

    @Test
    void hostileMobsButSummonsArePurgedAndABossOutOfItsLeashIsPulledBackToItsSpawn() {
        try (GameRun run = new GameRun()) {
            // The player stays on the arrival pad, too far to summon; the mobs stand beside it (z > 28).
            run.run("/pantheon tp ares", "summon minecraft:zombie 3 65 33", "summon minecraft:zombie 4 65 33",
                    "summon pantheon:ares -3 65 33");
            // The copy keeps the references steady while entities are purged. After players are
            // removed, indices follow summon order: 0 and 1 are the zombies, 2 is Ares.
            List<class_1297> mobs = new ArrayList<>(Pantheon.ARES.temple(run.game.server()).entities());
            mobs.removeIf(e -> e instanceof class_3222);
            // The summon tag must spare this zombie from the purge.
            mobs.get(1).method_5780("pantheon_summon");
            String out = run.run("tick 20", "entities");
            assertTrue(mobs.get(0).method_31481() && !mobs.get(1).method_31481(), out);
            class_1297 ares = mobs.get(2);
            // Ares was summoned at z 33 and must be pulled back past z -10, at y 68 or above.
            assertTrue(ares.method_23321() < -10 && ares.method_23318() >= 68, out);
        }
    }
}

/*
 * Tests the boss entrance scene: when a god appears, each player in the temple gets a title and a
 * chat line, is frozen and carried by a tagged armor-stand camera while the boss descends held,
 * and all are released where they stood when it ends. Other tests check that stray cameras and
 * held bosses are cleaned up on the next ticks, and that a server stopped mid-scene leaves a fresh
 * world's player as their own camera.
 */
package com.ralnorex.pantheon.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1531;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BossEntranceTest {
    private static class_1308 boss(class_3218 temple) {
        // Takes the first class_1308 of the temple that is not a class_1531, so the camera stand
        // is skipped; it returns null before the boss appears, which the loop of the stop test
        // relies on.
        for (class_1297 e : temple.entities()) if (e instanceof class_1308 m && !(e instanceof class_1531)) return m;
        return null;
    }

    @Test
    void theBossDescendsHeldWhileEveryPlayerWatchesThroughACameraThenAllAreReleased() {
        try (GameRun run = new GameRun()) {
            // Both players stand at height 68 near z -5, three blocks apart, so the scene must
            // take in two viewers.
            run.run("/pantheon tp hestia", "tp 0.5 68 -5", "join Bob", "tp 3.5 68 -5 0 0 pantheon:hestia");
            class_3218 temple = Pantheon.HESTIA.temple(run.game.server());
            String out = run.run("tick 40");
            for (String who : new String[] {"[Player]", "[Bob]"}) {
                assertTrue(out.contains(who + " title: Hestia") && out.contains(who + " chat: ⚡ Hestia"), out);
            }
            class_1308 hestia = boss(temple);
            // Yaw and height are kept so that, ten ticks later, the boss can be shown to have
            // turned and dropped.
            float yaw = hestia.method_36454();
            double y = hestia.method_23318();
            out = run.run("tick 10", "entities");
            // The boss must still be held, lower than before yet above 69, so the descent has not
            // ended at this point.
            assertTrue(hestia.method_5987() && hestia.method_5655() && hestia.method_23318() < y && hestia.method_23318() > 69, out);
            assertNotEquals(yaw, hestia.method_36454());
            assertTrue(out.contains("minecraft:armor_stand") && out.contains("tags [pantheon_cam]"), out);
            // Both players are frozen and carried by the camera, far from where they stood.
            assertFalse(out.contains("at 0.50 68.00 -5.00") || out.contains("at 3.50 68.00 -5.00"), out);
            // Exactly two player lines must carry both effects at the listed levels.
            assertTrue(out.lines().filter(l -> l.contains("minecraft:player") && l.contains("slowness x7")
                    && l.contains("resistance x5")).count() == 2, out);

            // After 100 more ticks each player is back on the exact spot they had, and no camera,
            // entrance tag or slowness remains.
            out = run.run("tick 100", "entities");
            assertTrue(out.contains("\"Player\" at 0.50 68.00 -5.00") && out.contains("\"Bob\" at 3.50 68.00 -5.00"), out);
            assertFalse(out.contains("armor_stand") || out.contains("pantheon_entrance") || out.contains("slowness"), out);
            assertTrue(!hestia.method_5987() && !hestia.method_5655(), out);
            // The boss has come down to y 69 or below by the end of the scene.
            assertTrue(hestia.method_23318() <= 69.0, out);
        }
    }

    @Test
    void strandedCamerasAreScrubbedAndParkedBossesFreed() {
        try (GameRun run = new GameRun()) {
            // An armor stand and Athena are summoned outside any entrance and tagged by hand
            // below, to stand for what an interrupted scene leaves.
            run.run("/pantheon tp athena", "summon minecraft:armor_stand 5 65 30", "summon pantheon:athena -5 65 30");
            class_3218 temple = Pantheon.ATHENA.temple(run.game.server());
            for (class_1297 e : temple.entities()) {
                if (e instanceof class_1531) e.method_5780(BossEntrance.CAM_TAG);
                else if (e instanceof class_1308 m) {
                    m.method_5780(BossEntrance.TAG);
                    m.method_5977(true);
                }
            }
            // Within 40 ticks the tagged stand is removed, the entrance tag is gone and the boss
            // is no longer held.
            String out = run.run("tick 40", "entities");
            assertFalse(out.contains("armor_stand") || out.contains("pantheon_entrance"), out);
            assertFalse(boss(temple).method_5987(), out);
        }
    }

    @Test
    void aStoppedServerLeavesNoEntranceBehindForTheNextWorld() {
        try (GameRun first = new GameRun()) {
            first.run("/pantheon tp hermes", "tp 0.5 68 -5");
            // Stop on the first tick of the entrance, while it still points the players at its camera.
            for (int i = 0; i < 40 && boss(Pantheon.HERMES.temple(first.game.server())) == null; i++) first.run("tick");
            first.run("tick");
        }
        // A fresh folder is opened, so anything the first scene left could reach the new player
        // only through the running process, not through the save.
        try (GameRun next = new GameRun()) {
            next.run("tick 3");
            class_3222 player = next.game.server().method_3760().method_14571().get(0);
            // The player must be their own camera entity, so no camera of the old scene is set on
            // them.
            assertEquals(player, player.method_14242());
        }
    }
}

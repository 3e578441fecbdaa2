/*
 * Checks the Artemis bow through GameRun by drawing it for a given number of ticks and counting
 * the lunar arrows in the entity listing. fanWidth measures how far the volley's arrows spread
 * sideways, so the test can show them closing in on a target. The third test spawns arrows
 * directly with a zombie as the shooter, to check how each player's difficulty scales the damage
 * they take.
 */
package com.ralnorex.pantheon.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.entity.LunarArrow;

import net.minecraft.class_1297;
import net.minecraft.class_1642;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

class ArtemisBowTest {
    static long arrows(GameRun run) {
        // Counts the listing lines that name a lunar arrow, with a space on each side so no longer
        // id is counted.
        return run.run("entities").lines().filter(l -> l.contains(" pantheon:lunar_arrow ")).count();
    }

    /** How wide the volley's fan is: the largest sideways slope of an arrow from the shooter at 0.5 0.5. */
    static double fanWidth(GameRun run) {
        double widest = 0.0;
        for (class_1297 e : run.game.server().method_30002().method_27909())
            if (e instanceof LunarArrow a) widest = Math.max(widest, Math.abs(a.method_23317() - 0.5) / (a.method_23321() - 0.5));
        return widest;
    }

    @Test
    void fullDrawFiresASeekingFanThatStrikesAndCoolsTheBow() {
        try (GameRun run = new GameRun()) {
            run.run("give pantheon:artemis_bow", "hand 1", "summon minecraft:zombie 0.5 64 14", "use 20", "tick");
            // A full draw of 20 ticks fires five arrows.
            assertEquals(5, arrows(run));
            // The outer arrows bend in toward the zombie on the aim.
            double width = fanWidth(run);
            run.run("tick 2");
            // Two ticks later the widest slope must have shrunk by more than a tenth.
            assertTrue(fanWidth(run) < width * 0.9, width + " -> " + fanWidth(run));
            String out = run.run("tick 10", "entities", "use");
            assertTrue(out.lines().anyMatch(l -> l.startsWith("#1 minecraft:zombie") && !l.contains("health 20.0/20.0")
                    && l.contains("minecraft:glowing") && l.contains("minecraft:slowness x2")), out);
            // The final "use" is refused while the bow cools down after the volley.
            assertTrue(out.endsWith("cooling down\n"), out);
        }
    }

    @Test
    void drawPowerDecidesWhatIsShot() {
        try (GameRun run = new GameRun()) {
            // Draws are added up: 2 ticks fire nothing, 3 fire one arrow, 19 fire one more and 20
            // fire five, for 7 in all. Only the last of these starts the cooldown.
            run.run("give pantheon:artemis_bow", "hand 1", "use 2");
            assertEquals(0, arrows(run));
            run.run("use 3");
            assertEquals(1, arrows(run));
            run.run("use 19");
            assertEquals(2, arrows(run));
            // Partial draws leave the bow ready; only the full volley starts the cooldown.
            assertTrue(run.run("use 20").contains("released after 20"));
            assertEquals(7, arrows(run));
        }
    }

    @Test
    void arrowsFromOthersHitPlayersScaledByTheirDifficulty() {
        try (GameRun run = new GameRun()) {
            run.run("/pantheon difficulty olympien", "join Bob", "/pantheon difficulty mortel", "summon minecraft:zombie 5 64 5");
            class_3218 world = run.game.server().method_30002();
            class_1642 shooter = null;
            for (class_1297 e : world.method_27909()) if (e instanceof class_1642 z) shooter = z;
            // Player chose Olympien (x1.6), Bob Mortel (x0.5): 6 becomes 10 (9.6 rounded up) and 3.
            float[] left = {10.0F, 17.0F};
            int i = 0;
            for (class_3222 victim : run.game.server().method_3760().method_14571()) {
                // The victims stand four blocks apart. Each arrow starts one block in front of its
                // victim and one block up, moving along +z, so it hits on the next tick.
                double x = 20.5 + 4 * i;
                victim.method_5808(x, 64, 20.5, 0, 0);
                LunarArrow arrow = new LunarArrow(world, shooter, null);
                arrow.method_7438(6.0);
                arrow.method_5875(true);
                arrow.method_5808(x, 65, 19.5, 0, 0);
                arrow.method_18799(new class_243(0, 0, 1));
                world.method_8649(arrow);
                run.run("tick");
                assertEquals(left[i++], victim.method_6032(), victim.method_5820());
            }
        }
    }
}

/*
 * Starts a fresh game for each test through GameRun and checks, from console output and world
 * blocks, that the mod registered its items and entities, that its mixin handlers were merged into
 * their target classes, that the verify command builds the temples without failure, and that
 * operator subcommands do nothing for a non-operator player. Each test opens and closes its own
 * GameRun, so no world state carries from one test to the next.
 */
package com.ralnorex.pantheon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_9892;

class GameStartTest {
    /**
     * Matches by substring, not equality, so any declared method whose name contains the handler
     * name counts as merged.
     */
    private static boolean merged(Class<?> target, String handler) {
        return Arrays.stream(target.getDeclaredMethods()).map(Method::getName).anyMatch(n -> n.contains(handler));
    }

    @Test
    void startRegistersTheModAndAppliesBothMixins() {
        try (GameRun run = new GameRun()) {
            // One run gives the altar and the key, summons a Zeus and then lists entities and
            // inventory, so a single output holds all three registered ids.
            String out = run.run("give pantheon:altar", "give pantheon:key_zeus", "summon pantheon:zeus 3 64 3", "entities", "inv");
            assertTrue(out.contains("pantheon:zeus"), out);
            assertTrue(out.contains("pantheon:altar"), out);
            assertTrue(out.contains("pantheon:key_zeus"), out);
            // A plain substring check: the word error anywhere in the whole output fails the test,
            // whatever line it sits on.
            assertTrue(!out.contains("error"), out);
            // The agent has merged each mixin's handler into its target class.
            assertTrue(merged(class_1747.class, "recordPlacement"));
            assertTrue(merged(class_9892.class, "noGriefInTemples"));
        }
    }

    @Test
    void verifyBuildsEveryTempleAndFindsNothingWrong() {
        try (GameRun run = new GameRun()) {
            String out = run.run("/pantheon verify");
            assertTrue(out.contains("PANTHEON-VERIFY: tout est en ordre."), out);
            assertTrue(!out.contains("FAIL"), out);
            // The count of 13 pins how many OK dimension lines verify prints, so a change in the
            // set of dimensions it reports means changing this number.
            assertEquals(13, out.lines().filter(l -> l.contains("chat: OK dimension ")).count(), out);
            // Déméter : the roof leaves the hanging lantern, the tie beam and the south gable's opening in place.
            class_3218 demeter = Pantheon.DEMETER.temple(run.game.server());
            assertTrue(demeter.method_8320(new class_2338(0, 83, -38)).method_27852(class_2246.field_16541));
            assertTrue(demeter.method_8320(new class_2338(0, 84, -38)).method_27852(class_2246.field_10519));
            assertTrue(demeter.method_8320(new class_2338(0, 84, 5)).method_27852(class_2246.field_10124));
            // A meadow tree (trunk 4, crown 3 at 67, 14) keeps its log where the crown's bottom falls.
            assertTrue(demeter.method_8320(new class_2338(67, 67, 14)).method_27852(class_2246.field_10431));
            // Hadès : the mausoleum's portal stays open through the facade.
            class_3218 hades = Pantheon.HADES.temple(run.game.server());
            assertTrue(hades.method_8320(new class_2338(0, 70, -36)).method_27852(class_2246.field_10124));
            // Hera: the palace side walls carry stained glass between their purpur pillars.
            class_3218 hera = Pantheon.HERA.temple(run.game.server());
            // Both sides are probed at the same height and depth, x -18 and 18, and the message
            // names the side that failed.
            for (int x : new int[] {-18, 18})
                assertTrue(hera.method_8320(new class_2338(x, 76, -50)).method_27852(class_2246.field_10399), "window at x " + x);
        }
    }

    @Test
    void operatorCommandsAreRefusedToOtherPlayers() {
        try (GameRun run = new GameRun()) {
            // Each check looks for a command's own success marker, so a refusal shows as the
            // absence of those markers rather than as a particular message.
            String out = run.run("join Bob", "/pantheon status", "/pantheon tp zeus", "/pantheon verify");
            assertTrue(!out.contains("Hestia ⚔") && !out.contains("Teleported") && !out.contains("PANTHEON-VERIFY"), out);
            // The quests subcommand is expected to be open to Bob; this only rules out the command
            // parser rejecting it, not what it prints.
            out = run.run("/pantheon quests");
            assertTrue(!out.contains("Incorrect argument"), out);
        }
    }
}

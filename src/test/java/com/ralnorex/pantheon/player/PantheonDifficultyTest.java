/*
 * Exercises the "/pantheon difficulty" command through scripted sessions: the chooser lists three
 * levels, a choice survives reopening the same world directory and takes effect, and a choice is
 * refused while a god stands nearby. State is read directly through PantheonDifficulty for the
 * player returned by acting.
 */
package com.ralnorex.pantheon.player;

import static com.ralnorex.pantheon.player.PantheonWelcomeTest.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;

import net.minecraft.class_3222;

class PantheonDifficultyTest {
    /**
     * Returns the last player in the server's player list; with no player online the index is
     * minus one and the call throws.
     */
    private static class_3222 acting(GameRun run) {
        var players = run.game.server().method_3760().method_14571();
        return players.get(players.size() - 1);
    }

    @Test
    void theChooserSetsAChoiceThatSurvivesARestart() {
        Path world;
        try (GameRun run = new GameRun()) {
            world = run.worldDir;
            String chooser = run.run("/pantheon difficulty");
            assertTrue(chooser.contains("[ " + tr("pantheon.difficulty.mortel") + " ]   [ " + tr("pantheon.difficulty.heros")
                    + " ]   [ " + tr("pantheon.difficulty.olympien") + " ]"), chooser);
            String set = run.run("/pantheon difficulty mortel");
            assertTrue(set.contains("[Player] chat: " + tr("pantheon.difficulty.chosen") + tr("pantheon.difficulty.mortel")
                    + " — " + tr("pantheon.difficulty.mortel.blurb")), set);
        }
        // Opening a new session on the saved world directory checks that the choice was written to
        // disk and read back.
        try (GameRun run = new GameRun(world)) {
            assertEquals(PantheonDifficulty.MORTEL, PantheonDifficulty.get(acting(run)));
            // The Mortel level scales the damage the player deals by 0.5.
            assertEquals(0.5f, PantheonDifficulty.dealtFactor(acting(run)));
            // Leaving and rejoining prints a reminder of the current difficulty.
            String back = run.run("leave", "join Player");
            assertTrue(back.contains(tr("pantheon.difficulty.current") + tr("pantheon.difficulty.mortel")), back);
        }
    }

    @Test
    void theChoiceIsLockedWhileALivingGodIsWithin64Blocks() {
        try (GameRun run = new GameRun()) {
            // A Hestia summoned nearby blocks the choice, and no choice is recorded at all.
            String locked = run.run("summon pantheon:hestia 40 64 40", "/pantheon difficulty olympien");
            assertTrue(locked.contains("[Player] chat: " + tr("pantheon.cmd.difficulty_locked")), locked);
            assertFalse(PantheonDifficulty.hasChosen(acting(run)));
            // The new spot is 70 blocks from the god along both x and z, about 99 blocks in all,
            // beyond the 64 in the test's name.
            String away = run.run("tp 110 64 110", "/pantheon difficulty olympien");
            assertTrue(away.contains(tr("pantheon.difficulty.chosen")), away);
            assertEquals(PantheonDifficulty.OLYMPIEN, PantheonDifficulty.get(acting(run)));
        }
    }
}

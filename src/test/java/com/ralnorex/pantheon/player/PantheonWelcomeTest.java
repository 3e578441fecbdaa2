/*
 * Tests the first-join welcome rite and its timing: a book in the inventory at once, three titles
 * spread over later ticks, then three closing chat lines, and after that nothing more. Separate
 * tests check that a returning player gets only the quest and difficulty reminders, and that a
 * player who leaves mid-rite does not receive the remaining steps. The tr helper is shared with
 * other test classes.
 */
package com.ralnorex.pantheon.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;

import net.minecraft.class_2561;

public class PantheonWelcomeTest {
    /**
     * Resolves a key and its arguments into displayed text, so assertions compare against the
     * language file's wording rather than raw keys.
     */
    public static String tr(String key, Object... args) {
        return class_2561.method_43469(key, args).getString();
    }

    @Test
    void firstJoinGivesTheBookThenThreeTitlesThenTheFinale() {
        try (GameRun run = new GameRun()) {
            String inv = run.run("inv");
            assertTrue(inv.contains("[Le Livre du Panthéon]") && inv.contains("| " + tr("book.byAuthor", "L'Oracle de Delphes"))
                    && inv.contains("6 page(s)") && inv.contains("page 6: " + tr("pantheon.book.welcome.p6.head")), inv);
            // Ticks 1 to 24 show no title, and the 25th tick shows the first title with its
            // timing.
            assertFalse(run.run("tick 24").contains("title"));
            String first = run.run("tick 1");
            assertTrue(first.contains("[Player] title timing: fade in 10, stay 70, fade out 18 ticks")
                    && first.contains("[Player] subtitle: " + tr("pantheon.intro.s1"))
                    && first.contains("[Player] title: " + tr("pantheon.intro.t1")), first);
            // Over the next 190 ticks, to tick 215, the second title, which stays 85 ticks, and
            // the third title both appear.
            String beats = run.run("tick 190");
            assertTrue(beats.contains("title: " + tr("pantheon.intro.t2")) && beats.contains("stay 85")
                    && beats.contains("title: " + tr("pantheon.intro.t3")), beats);
            // Ticks 216 to 324 bring no chat, and tick 325 brings the book notice, the quest
            // reminder and the difficulty prompt together.
            assertFalse(run.run("tick 109").contains("chat"));
            String finale = run.run("tick 1");
            assertTrue(finale.contains("[Player] chat: " + tr("pantheon.intro.book_given"))
                    && finale.contains("[Player] chat: " + tr("pantheon.join.quests"))
                    && finale.contains("[Player] chat: " + tr("pantheon.difficulty.prompt_title")), finale);
            // Removes the echo of the command and its "ticked 300" report; any remaining text is
            // output the rite should no longer produce.
            assertEquals("", run.run("tick 300").replaceAll("> tick 300\nticked 300 .*\n", ""));
        }
    }

    @Test
    void aReturningPlayerGetsTheQuestsAndTheDifficultyNotTheRite() {
        Path world;
        try (GameRun run = new GameRun()) {
            world = run.worldDir;
            // 400 ticks is enough for the whole rite, which ends at tick 325, before Bob picks a
            // difficulty.
            run.run("join Bob", "tick 400", "/pantheon difficulty heros");
            String back = run.run("leave", "join Bob", "tick 400", "inv");
            assertTrue(back.contains("[Bob] chat: " + tr("pantheon.join.quests"))
                    && back.contains("[Bob] chat: " + tr("pantheon.difficulty.current") + tr("pantheon.difficulty.heros")), back);
            assertFalse(back.contains("title") || back.contains(tr("pantheon.intro.book_given")), back);
            // Splitting on the book's name and subtracting one counts how often it appears;
            // exactly one means no second book was given.
            assertEquals(1, back.split("Le Livre du Panthéon]").length - 1, back);
        }
        // After a restart on the same world, Bob still counts as having seen the rite and keeps
        // his chosen difficulty.
        try (GameRun run = new GameRun(world)) {
            String back = run.run("join Bob", "tick 400");
            assertTrue(back.contains("[Bob] chat: " + tr("pantheon.join.quests"))
                    && back.contains("[Bob] chat: " + tr("pantheon.difficulty.current") + tr("pantheon.difficulty.heros")), back);
            assertFalse(back.contains("title"), back);
        }
    }

    @Test
    void aPlayerWhoLeavesMidRiteLosesTheRest() {
        try (GameRun run = new GameRun()) {
            // Bob reaches his first title after the same 25 ticks as the default player.
            assertTrue(run.run("join Bob", "tick 25").contains("[Bob] title: " + tr("pantheon.intro.t1")));
            // Nothing addressed to Bob is printed after he leaves, so the rest of the rite is not
            // queued for him.
            assertFalse(run.run("leave", "tick 400").contains("[Bob]"));
            String back = run.run("join Bob", "tick 400");
            // On return Bob gets the difficulty prompt, but neither titles nor the book notice,
            // since the rite does not restart.
            assertTrue(back.contains("[Bob] chat: " + tr("pantheon.difficulty.prompt_title")), back);
            assertFalse(back.contains("[Bob] title") || back.contains(tr("pantheon.intro.book_given")), back);
        }
    }
}

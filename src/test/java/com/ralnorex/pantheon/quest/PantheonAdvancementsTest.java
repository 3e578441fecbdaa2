/*
 * Checks the mod's advancements from two sides: sync at join grants an advancement only when all
 * of its criteria are met and announces it only the first time, including after a restart; and
 * each shipped advancement holds exactly the criteria the mod grants and a translated title.
 * Advancement ids follow the "god/NN_name/" layout built in the second test.
 */
package com.ralnorex.pantheon.quest;

import static com.ralnorex.pantheon.player.PantheonWelcomeTest.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_2989;
import net.minecraft.class_8779;

class PantheonAdvancementsTest {
    @Test
    void anAdvancementIsMadeWhenItsLastCriterionIsMetAndNeverAnnouncedAgain() {
        String book = "Bob has made the advancement [" + tr("advancements.pantheon.root.title") + "]";
        String trials = "Bob has made the advancement [" + tr("advancements.pantheon.hestia.trials.title") + "]";
        Path world;
        try (GameRun run = new GameRun()) {
            world = run.worldDir;
            assertTrue(run.run("join Bob").contains("[Bob] chat: " + book));
            // At each join, sync grants what the trials hold: one criterion of three, then all of them with the key.
            QuestState.setProgress(run.game.server(), Pantheon.HESTIA, 0, 8);
            // With only the first trial done, the trials advancement still lacks criteria and
            // nothing is announced.
            assertFalse(run.run("leave", "join Bob").contains("advancement"));
            QuestState.setKeyClaimed(run.game.server(), Pantheon.HESTIA);
            // Claiming Hestia's key meets the remaining criteria, so this join makes and announces
            // the trials advancement.
            assertTrue(run.run("leave", "join Bob").contains("[Bob] chat: " + trials));
            // A later join, like the one after the restart below, grants nothing new and announces
            // nothing.
            assertFalse(run.run("leave", "join Bob").contains("advancement"));
        }
        try (GameRun run = new GameRun(world)) {
            assertFalse(run.run("join Bob").contains("advancement"));
        }
    }

    @Test
    void theShippedAdvancementsHoldTheCriteriaTheModGrants() {
        try (GameRun run = new GameRun()) {
            class_2989 loader = run.game.server().method_3851();
            assertCriteria(loader, "root", "book");
            assertCriteria(loader, "victory", "victory");
            for (Pantheon god : Pantheon.values()) {
                // The floor is zero-padded to two digits, so Hestia on floor 0 gives
                // "god/00_hestia/".
                String base = String.format(Locale.ROOT, "god/%02d_%s/", god.floor(), god.entityPath());
                Set<String> quests = new LinkedHashSet<>();
                // One criterion for each quest, named quest_0 up to the quest count minus one.
                for (int i = 0; i < GodQuests.of(god).size(); i++) quests.add("quest_" + i);
                assertCriteria(loader, base + "trials", quests.toArray(new String[0]));
                assertCriteria(loader, base + "key", "key");
                assertCriteria(loader, base + "fallen", "fallen");
            }
        }
    }

    private static void assertCriteria(class_2989 loader, String path, String... criteria) {
        class_8779 adv = loader.method_12896(PantheonMod.id(path));
        // Set equality ignores order but requires exactly these names, with none missing and none
        // extra.
        assertEquals(Set.of(criteria), adv.criteria, path);
        // A title that still reads as a raw "advancements." key has no translation.
        assertFalse(adv.title.getString().startsWith("advancements."), path);
    }
}

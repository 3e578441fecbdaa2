/*
 * Tests the quest board printed by "/pantheon" and the claim command that turns finished trials
 * and carried offerings into a god's key. Each test seeds progress through QuestState, gives items
 * by command, then checks the printed symbols, counts and messages, the items left in the
 * inventory and the claimed flag.
 */
package com.ralnorex.pantheon.quest;

import static com.ralnorex.pantheon.player.PantheonWelcomeTest.tr;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.server.MinecraftServer;

class QuestBookTest {
    private static String name(net.minecraft.class_1792 item) {
        // The display name of a one-item stack, which is how offerings are named in the
        // missing-offering message.
        return new class_1799(item).method_7964().getString();
    }

    @Test
    void theBoardShowsFallenGodsTheCurrentTrialsAndTheVeiledCount() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            QuestState.setDefeated(server, Pantheon.HESTIA);
            QuestState.setProgress(server, Pantheon.DEMETER, 0, 4);
            // 40 items are given, yet Demeter's second line reads 32 of 32, so the shown count
            // does not exceed what is asked; her third line stays at 0 of 16.
            String out = run.run("give minecraft:field_8861 40", "/pantheon");
            // With Hestia fallen and Demeter current, the board counts 11 gods as veiled.
            assertTrue(out.contains("✔ Hestia" + tr("pantheon.book.fallen"))
                    && out.contains("⚔ " + tr("pantheon.book.trials_of", Pantheon.DEMETER.godName(), Pantheon.DEMETER.godTitle()))
                    && out.contains(tr("pantheon.quest.demeter.0") + "  4/10")
                    && out.contains("✦ " + tr("pantheon.quest.demeter.1") + tr("pantheon.book.carried", 32, 32))
                    && out.contains("● " + tr("pantheon.quest.demeter.2") + tr("pantheon.book.carried", 0, 16))
                    && out.contains(tr("pantheon.book.veiled", 11)), out);
            // No claim button appears while Demeter's first trial stands at 4 of 10.
            assertFalse(out.contains(tr("pantheon.book.claim")), out);
            QuestState.setProgress(server, Pantheon.DEMETER, 0, 12);
            out = run.run("/pantheon quests");
            // Progress set to 12 shows as 10/10, marked done, and brings the claim button.
            assertTrue(out.contains("✦ " + tr("pantheon.quest.demeter.0") + "  10/10") && out.contains(tr("pantheon.book.claim")), out);
        }
    }

    @Test
    void claimIsRefusedThenReportsEachMissingOfferingThenForgesTheKeyOnce() {
        try (GameRun run = new GameRun()) {
            String refused = run.run("join Bob", "/pantheon claim");
            // With no trial done, the refusal is followed directly by the board's title.
            assertTrue(refused.contains("[Bob] chat: " + tr("pantheon.claim.trials_left") + "\n[Bob] chat: " + tr("pantheon.book.title")), refused);
            // Eight completes Hestia's first trial, the count her board asks for.
            QuestState.setProgress(run.game.server(), Pantheon.HESTIA, 0, 8);
            String missing = run.run("give minecraft:field_8229 3", "/pantheon claim");
            // Each offering is reported with what is carried and what is needed: 0 of 16 for one
            // and 3 of 8 for the other.
            assertTrue(missing.contains(tr("pantheon.claim.missing", name(class_1802.field_8713), 0, 16))
                    && missing.contains(tr("pantheon.claim.missing", name(class_1802.field_8229), 3, 8)), missing);
            // After forging, 20 minus 16 leaves 4 of the first offering, and 3 plus 5 minus 8
            // leaves none of the second.
            String forged = run.run("give minecraft:field_8713 20", "give minecraft:field_8229 5", "/pantheon claim", "inv");
            String told = tr("pantheon.claim.forged", "Bob", Pantheon.HESTIA.godName());
            // The forging message reaches both the default player and Bob, and Bob makes the key
            // advancement.
            assertTrue(forged.contains("[Player] chat: " + told) && forged.contains("[Bob] chat: " + told)
                    && forged.contains("Bob has made the advancement [" + tr("advancements.pantheon.hestia.key.title") + "]")
                    && forged.contains("1 pantheon:key_hestia") && forged.contains(": 4 minecraft:field_8713"), forged);
            // Only the inventory listing after "> inv" is searched, since the earlier output names
            // the offering.
            assertFalse(forged.substring(forged.indexOf("> inv")).contains("minecraft:field_8229"), forged);
            assertTrue(QuestState.keyClaimed(run.game.server(), Pantheon.HESTIA));
            String again = run.run("/pantheon claim", "inv");
            // A second claim is refused and takes no more offerings, leaving the 4 untouched.
            assertTrue(again.contains(tr("pantheon.claim.already", Pantheon.HESTIA.godName())) && again.contains(": 4 minecraft:field_8713"), again);
        }
    }

    @Test
    void aFullInventoryDropsTheKeyAtThePlayer() {
        try (GameRun run = new GameRun()) {
            QuestState.setProgress(run.game.server(), Pantheon.HESTIA, 0, 8);
            // The test relies on these amounts leaving no free slot once the offerings are taken,
            // so the key falls as an item entity beside the player.
            String out = run.run("give minecraft:field_8713 2176", "give minecraft:field_8229 9", "/pantheon claim", "entities");
            assertTrue(out.contains("minecraft:item \"" + tr("item.pantheon.key_hestia") + "\" at 0.50"), out);
        }
    }
}

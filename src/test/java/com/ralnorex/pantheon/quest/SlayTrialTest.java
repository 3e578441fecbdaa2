/*
 * Tests slay trials, where a kill of the right mob type by a player banks one point toward the
 * current god's trial. No god is marked defeated, and Hestia's first trial, counting zombie kills,
 * is the one measured. slay summons a mob and strikes it until it dies, and the tests check the
 * progress messages, completion with its advancement and claim button, and every case that must
 * bank nothing.
 */
package com.ralnorex.pantheon.quest;

import static com.ralnorex.pantheon.GameRun.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class SlayTrialTest {
    /** Summons a mob beside the (creative) player and hits it bare-handed until it dies; returns all that was printed. */
    static String slay(GameRun run, String type) {
        String out = run.run("summon " + type + " 2 64 2");
        String n = out.replaceAll("(?s).*summoned #(\\d+).*", "$1");
        // Up to 40 rounds of one attack followed by 10 ticks, stopping as soon as "(dead)" is
        // printed; the assertion below fails if the mob survives them all.
        for (int i = 0; i < 40 && !out.contains("(dead)"); i++) out += run.run("attack " + n, "tick 10");
        assertTrue(out.contains("(dead)"), out);
        return out;
    }

    /**
     * Label of Hestia's first trial, used as an argument inside expected messages.
     */
    private static final class_2561 ZOMBIES = class_2561.method_43471("pantheon.quest.hestia.0");

    @Test
    void aPlayersKillBanksOneAndTheLastCompletesTheTrial() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            run.run("gamemode creative");
            String out = slay(run, "minecraft:zombie");
            // The first zombie kill reports 1 of 8 on the action bar.
            assertTrue(out.contains("[Player] action bar: " + tr("pantheon.quest.progress", ZOMBIES, 1, 8)), out);
            // The two offerings are met by other means, so the trials advancement is made by the eighth kill.
            QuestState.setProgress(server, Pantheon.HESTIA, 0, 7);
            // The session's single default player, the one doing the killing.
            class_3222 player = server.method_3760().method_14571().get(0);
            class_8779 trials = server.method_3851().method_12896(PantheonMod.id("god/00_hestia/trials"));
            player.method_14236().method_12878(trials, "quest_1");
            player.method_14236().method_12878(trials, "quest_2");
            // The eighth kill announces the trial, makes the trials advancement, announces all
            // trials done and offers the claim button.
            out = slay(run, "minecraft:zombie");
            assertTrue(out.contains("[Player] chat: " + tr("pantheon.quest.done", ZOMBIES, Pantheon.HESTIA.godName())), out);
            assertTrue(out.contains("Player has made the advancement [" + tr("advancements.pantheon.hestia.trials.title") + "]"), out);
            assertTrue(out.contains("[Player] chat: " + tr("pantheon.quest.all_done", Pantheon.HESTIA.godName())), out);
            assertTrue(out.contains(QuestBook.claimButton().getString()), out);
            // Progress stops at exactly 8.
            assertEquals(8, QuestState.progress(server, Pantheon.HESTIA, 0));
        }
    }

    @Test
    void killsByNoPlayerOfAnotherTypePastTheCountOrAfterTheKeyBankNothing() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            run.run("gamemode creative");
            // A skeleton is the wrong type, and the zombie is killed by an explosion rather than
            // by a player, so neither kill banks.
            String out = slay(run, "minecraft:skeleton") + run.run("summon minecraft:zombie 2 64 2", "explode 2 64 2", "tick 30");
            assertFalse(run.run("entities").contains("minecraft:zombie"), "the explosion killed the zombie");
            assertEquals(0, QuestState.progress(server, Pantheon.HESTIA, 0));
            // At the full count of 8, a further zombie kill leaves progress at 8.
            QuestState.setProgress(server, Pantheon.HESTIA, 0, 8);
            out += slay(run, "minecraft:zombie");
            assertEquals(8, QuestState.progress(server, Pantheon.HESTIA, 0));
            QuestState.setProgress(server, Pantheon.HESTIA, 0, 3);
            // Once the key is claimed, kills no longer bank even below the count, so 3 stays 3.
            QuestState.setKeyClaimed(server, Pantheon.HESTIA);
            out += slay(run, "minecraft:zombie");
            assertEquals(3, QuestState.progress(server, Pantheon.HESTIA, 0));
            // None of the three cases produced a progress message or a completion announcement.
            assertFalse(out.contains("action bar") || out.contains(tr("pantheon.quest.done", ZOMBIES, Pantheon.HESTIA.godName())), out);
        }
    }
}

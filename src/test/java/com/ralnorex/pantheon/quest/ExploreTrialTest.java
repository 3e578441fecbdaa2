/*
 * Tests exploration trials, which count when the player stands in a required biome or in any biome
 * of a required tag. reach marks every lower-floor god defeated so the chosen god's trials are
 * current, the "biome" command places the player in a biome, and ticks let the mod check the
 * surroundings. The tests check that a trial is banked once, and that a temple dimension never
 * counts even when its biome matches.
 */
package com.ralnorex.pantheon.quest;

import static com.ralnorex.pantheon.GameRun.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ExploreTrialTest {
    /** Every god below {@code god} is marked defeated, so {@code god} sets the trials. */
    static void reach(MinecraftServer server, Pantheon god) {
        // Only gods with a strictly lower floor are marked, so the given god and any god on the
        // same floor stay undefeated.
        for (Pantheon g : Pantheon.values()) if (g.floor() < god.floor()) QuestState.setDefeated(server, g);
    }

    static String met(Pantheon god, int index) {
        // Builds the exact chat line that announces trial index of the god as done, with the trial
        // label left as a translatable part.
        return "[Player] chat: " + tr("pantheon.quest.done", class_2561.method_43471(GodQuests.labelKey(god, index)), god.godName());
    }

    @Test
    void standingInTheBiomeOrInOneOfTheTagBanksTheTrialOnce() {
        try (GameRun run = new GameRun()) {
            reach(run.game.server(), Pantheon.HERMES);
            // 40 ticks in a desert completes Hermes's first trial but not his second.
            String out = run.run("biome minecraft:desert", "tick 40");
            assertTrue(out.contains(met(Pantheon.HERMES, 0)), out);
            assertFalse(out.contains(met(Pantheon.HERMES, 1)), out);
            // A further 40 ticks in the desert must not announce the first trial again; the deep
            // cold ocean then completes the second trial and with it all of Hermes's trials.
            out = run.run("tick 40", "tp 40 64 40", "biome minecraft:deep_cold_ocean", "tick 40");
            assertTrue(out.contains(met(Pantheon.HERMES, 1)), out);
            assertTrue(out.contains(tr("pantheon.quest.all_done", Pantheon.HERMES.godName())), out);
            assertFalse(out.contains(met(Pantheon.HERMES, 0)), out);
        }
    }

    @Test
    void aTempleDimensionNeverCountsEvenInTheRightBiome() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            // Poseidon's trials become current once every lower-floor god is marked defeated.
            reach(server, Pantheon.POSEIDON);
            // Poseidon's temple world is a warm ocean, one of the ocean tag.
            String out = run.run("/pantheon tp poseidon", "tick 80");
            // Even after 80 ticks in the temple dimension, the first trial's progress stays at
            // zero.
            assertFalse(out.contains(met(Pantheon.POSEIDON, 0)), out);
            assertEquals(0, QuestState.progress(server, Pantheon.POSEIDON, 0));
            // The same kind of biome in the overworld does complete the trial.
            out = run.run("tp 0.5 64 0.5 0 0 minecraft:overworld", "biome minecraft:warm_ocean", "tick 40");
            assertTrue(out.contains(met(Pantheon.POSEIDON, 0)), out);
        }
    }
}

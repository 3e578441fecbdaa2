/*
 * Drives the /pantheon progression commands through GameRun and checks their effects. It reads the
 * chat and inventory text as well as QuestState on the server. The helpers build the translated
 * names and the "fallen" message that the assertions search for. Each test starts a fresh GameRun,
 * so progress from one test never carries into the next. Commands run in the order given, and
 * later assertions depend on the state that earlier commands leave behind.
 */
package com.ralnorex.pantheon.command;

import static com.ralnorex.pantheon.GameRun.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.quest.QuestState;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ProgressionCommandsTest {
    /**
     * The translated entity name, which is the label the status list shows before each god's mark.
     */
    static String name(Pantheon god) {
        return tr("entity.pantheon." + god.entityPath());
    }

    /**
     * The translated "fallen" chat message, filled with the god's name and title.
     */
    static String fallen(Pantheon god) {
        return tr("pantheon.progress.fallen", god.godName(), god.godTitle());
    }

    @Test
    void unlockDefeatsEarlierGodsBanksTheTrialsAndGivesTheKeyOrDropsIt() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            // Unlocking Demeter marks the gods before her as defeated (✔) and shows her as
            // unlocked (⚷). Her key lands in slot 1.
            String out = run.run("/pantheon unlock demeter", "/pantheon status", "inv");
            assertTrue(out.contains(tr("pantheon.cmd.unlock", Pantheon.DEMETER.godName())), out);
            assertTrue(out.contains(name(Pantheon.HESTIA) + " ✔") && out.contains(name(Pantheon.DEMETER) + " ⚷"), out);
            assertTrue(out.contains("slot 1: 1 pantheon:key_demeter"), out);
            // The tracked trial of objective 0 is banked at 10.
            assertEquals(10, QuestState.progress(server, Pantheon.DEMETER, 0));
            // The offerings are left to the claim: unlock banks only what is tracked.
            assertEquals(0, QuestState.progress(server, Pantheon.DEMETER, 1));
            // 34 more stacks fill the inventory: the next key falls at the player's feet.
            out = run.run("give minecraft:field_8713 2176", "/pantheon unlock hermes", "entities", "inv");
            assertTrue(out.contains("minecraft:item \"" + tr("item.pantheon.key_hermes") + "\""), out);
            assertFalse(out.contains("pantheon:key_hermes"), out);
            // Unlocking Hermes also defeats Hephaistos before him and records the Hermes key as
            // claimed, even though it was dropped.
            assertTrue(QuestState.defeated(server, Pantheon.HEPHAISTOS) && QuestState.keyClaimed(server, Pantheon.HERMES));
        }
    }

    @Test
    void defeatIsRecordedOnceWithTheFallenAdvancementTheHoardAndTheNextGod() {
        try (GameRun run = new GameRun()) {
            // A defeat grants the advancement, posts the fallen message and names the next god,
            // Aphrodite. It also fills the hoard chest at 0 68 -13 in Demeter's dimension.
            String out = run.run("/pantheon tp demeter", "/pantheon defeat demeter", "block 0 68 -13");
            assertTrue(out.contains("Player has made the advancement [" + tr("advancements.pantheon.demeter.fallen.title") + "]"), out);
            assertTrue(out.contains("[Player] chat: " + fallen(Pantheon.DEMETER)), out);
            assertTrue(out.contains("[Player] chat: " + tr("pantheon.progress.next", Pantheon.APHRODITE.godName())), out);
            // Weapon, relic and Demeter's three extra stacks, five slots apart from slot 4.
            assertTrue(out.contains("0 68 -13 in pantheon:demeter: minecraft:field_10034[facing=south]"), out);
            // The stacks sit five slots apart from slot 4, so the weapon is in slot 4, the relic
            // in slot 9, and the extra stacks in slots 14, 19 and 24, making 5 in use.
            assertTrue(out.contains("slot 4: 1 pantheon:demeter_sickle") && out.contains("slot 9: 1 pantheon:relic_demeter")
                    && out.contains("slot 24: 16 minecraft:field_8324") && out.contains("5 in use"), out);
            // A second defeat of the same god posts nothing new, and the status still shows ✔.
            out = run.run("/pantheon defeat demeter", "/pantheon status");
            assertFalse(out.contains(fallen(Pantheon.DEMETER)), out);
            assertTrue(out.contains(name(Pantheon.DEMETER) + " ✔"), out);
        }
    }

    @Test
    void theFallOfHadesIsEveryonesVictoryAndHisSixthTreasureWrapsToSlotTwo() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            run.run("/pantheon tp hades", "/pantheon unlock hades", "join Bob");
            // run.call lets a direct call to markDefeated add its output to the same log as the
            // commands.
            String out = run.call(() -> PantheonProgression.markDefeated(server.method_30002(), Pantheon.HADES))
                    + run.run("tp 0 70 0 0 0 pantheon:hades", "block 0 68 -13");
            // Both players receive the victory message, and both see Bob earn the victory
            // advancement even though the defeat was not his doing.
            for (String who : new String[] {"Player", "Bob"}) {
                assertTrue(out.contains("[" + who + "] chat: " + tr("pantheon.progress.victory")), out);
                assertTrue(out.contains("[" + who + "] chat: Bob has made the advancement [" + tr("advancements.pantheon.victory.title") + "]"), out);
            }
            // The "next" message, built with an empty name, must be absent, since Hades has no
            // successor.
            assertFalse(out.contains(tr("pantheon.progress.next", "")), out);
            // Steps of five from slot 4 run 4, 9, 14, 19, 24, and the test expects the sixth
            // treasure in slot 2.
            assertTrue(out.contains("slot 4: 1 pantheon:hades_bident") && out.contains("slot 2: 12 minecraft:field_8155"), out);
        }
    }

    @Test
    void resetClearsProgressKeysDefeatsBossesAndTheProtectionRegistry() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            // The altar is placed by the player before the reset. Breaking it after the reset is
            // expected to be cancelled.
            run.run("/pantheon unlock demeter", "/pantheon tp hestia", "summon pantheon:hestia 0 66 10",
                    "give pantheon:altar", "hand 2", "useon 2 64 32");
            String out = run.run("/pantheon reset", "entities", "break 2 65 32", "/pantheon status", "/pantheon");
            assertTrue(out.contains(tr("pantheon.cmd.reset")), out);
            assertFalse(out.contains("pantheon:hestia \""), out);
            assertTrue(out.contains("break pantheon:altar at 2 65 32: cancelled"), out);
            // After the reset Hestia shows ⚔ and Demeter ✖, and Hestia's first quest reads 0 of 8.
            assertTrue(out.contains(name(Pantheon.HESTIA) + " ⚔") && out.contains(name(Pantheon.DEMETER) + " ✖"), out);
            assertTrue(out.contains(tr("pantheon.quest.hestia.0") + "  0/8"), out);
            assertFalse(QuestState.keyClaimed(server, Pantheon.DEMETER) || QuestState.defeated(server, Pantheon.HESTIA));
        }
    }
}

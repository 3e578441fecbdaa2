/*
 * Tests a boss's death: a kill by a player marks the god defeated in QuestState and lays a
 * container block in the temple, a death from an explosion defeats nothing, and an empowered Hades
 * leaves a tagged wither whose player-made death lays a container of 27 slots with 10 in use.
 */
package com.ralnorex.pantheon.boss;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.quest.QuestState;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class GodsFallTest {
    /** The first living non-player of the temple of that god, its health brought down to one blow. */
    private static class_1309 weaken(MinecraftServer server, Pantheon god, Class<?> kind) {
        for (class_1297 e : god.temple(server).entities()) {
            if (kind.isInstance(e) && !(e instanceof class_3222) && e instanceof class_1309 l && l.method_5805()) {
                l.method_6033(0.1f);
                return l;
            }
        }
        return null;
    }

    @Test
    void aBossSlainByAPlayerMarksItsGodDefeatedAndLaysTheHoard() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            // The 160 ticks cover the summon and the entrance scene, which take about 150 ticks in
            // the entrance test.
            run.run("/pantheon tp hestia", "tp 0.5 68 -5", "tick 160", "gamemode creative");
            weaken(server, Pantheon.HESTIA, class_1309.class);
            String out = run.run("entities", "attack 2", "tick 30", "entities", "block 0 68 -13");
            assertTrue(out.contains("(dead)") && out.contains("boss bar hidden: Hestia"), out);
            assertTrue(QuestState.defeated(server, Pantheon.HESTIA), out);
            // The hoard block is expected at 0 68 -13, eight blocks north of where the player
            // stood.
            assertTrue(out.contains("0 68 -13 in pantheon:hestia: minecraft:field_10034"), out);
            assertFalse(out.contains("error"), out);
        }
    }

    @Test
    void aBossKilledByAnythingButAPlayerDefeatsNoGod() {
        try (GameRun run = new GameRun()) {
            run.run("/pantheon tp demeter", "tp 0.5 68 -5", "tick 160", "gamemode creative");
            class_1309 demeter = weaken(run.game.server(), Pantheon.DEMETER, class_1309.class);
            // A power 2 explosion at the boss's own position kills it with no player as the
            // killer.
            String out = run.run("explode " + demeter.method_23317() + " " + demeter.method_23318() + " " + demeter.method_23321() + " 2");
            assertFalse(demeter.method_5805(), out);
            assertFalse(QuestState.defeated(run.game.server(), Pantheon.DEMETER), out);
        }
    }

    @Test
    void empoweredHadesLeavesAVendettaWitherWhoseSlayerGetsTheVendettaChest() {
        try (GameRun run = new GameRun()) {
            MinecraftServer server = run.game.server();
            run.run("/pantheon tp hades", "tp 0.5 68 -5");
            // Arming the vendetta on the only player before the boss appears is what makes Hades
            // come empowered.
            HadesVendetta.arm(run.game.server().method_3760().method_14571().get(0));
            run.run("tick 160", "gamemode creative");
            weaken(server, Pantheon.HADES, class_1309.class);
            String out = run.run("entities", "attack 2", "tick", "entities");
            assertTrue(out.contains("minecraft:wither") && out.contains(HadesVendetta.WITHER_TAG), out);
            // The second weaken is narrowed to class_1528 so it picks the wither rather than any
            // other living entity left.
            weaken(server, Pantheon.HADES, class_1528.class);
            out = run.run("attack 3", "tick", "block 2 68 -13");
            // The vendetta's container lands at 2 68 -13, two blocks east of the usual hoard spot.
            assertTrue(out.contains("2 68 -13 in pantheon:hades: minecraft:field_10034"), out);
            assertTrue(out.contains("container: 27 slots, 10 in use"), out);
        }
    }
}

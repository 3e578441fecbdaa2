/*
 * Runs god fights on a GameRun server and checks the bosses' targeting, moves, phase two,
 * difficulty scaling, allegiance and boss bars. The mobs helper lists the non-player living
 * entities of a world in spawn order. Tests therefore pick a summoned god by its index, and the
 * index depends on the order of the summon commands. Most tests set up by command, then reach into
 * the entities directly to set health, timers or targets. They then tick and read the logged
 * effects, sounds and bar events.
 */
package com.ralnorex.pantheon.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.entity.moves.DivineMoves;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.player.PantheonDifficulty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class GodBattleTest {
    /**
     * The index follows the server's player list, so 0 is "Player" and 1 is the first joined
     * player, "Bob".
     */
    private static class_3222 player(GameRun run, int index) {
        return run.game.server().method_3760().method_14571().get(index);
    }

    /** The living entities of a world other than players, in spawn order. */
    private static List<class_1309> mobs(class_3218 world) {
        List<class_1309> mobs = new ArrayList<>();
        // Players are living entities too and must be left out, or the spawn-order indices used by
        // the tests would shift.
        for (class_1297 e : world.entities()) if (e instanceof class_1309 l && !(e instanceof class_3222)) mobs.add(l);
        return mobs;
    }

    @Test
    void theGodTargetsTheNearestPlayerWalksAtItStrikesAndGlowsAmidItsTemplesParticles() {
        try (GameRun run = new GameRun()) {
            // Mortel halves her blows, so the player outlasts the 220 ticks whatever the dice say.
            run.run("/pantheon difficulty mortel", "/pantheon tp hestia", "tp 0.5 68 -5", "join Bob", "tp 6.5 68 8 0 0 pantheon:hestia");
            String out = run.run("tick 160", "entities");
            assertTrue(out.contains("boss bar shown: Hestia") && out.contains("pantheon:hestia \"Hestia\"")
                    && out.contains("health 180.0/180.0"), out);
            class_3218 temple = Pantheon.HESTIA.temple(run.game.server());
            class_1308 hestia = (class_1308) mobs(temple).get(0);
            run.run("effects");
            out = run.run("tick 60", "effects");
            assertEquals(player(run, 0), hestia.method_5968());
            // Her z has risen above -14, so she has moved toward Player. Player has lost health
            // while Bob is still at 20.
            assertTrue(hestia.method_23321() > -14 && player(run, 0).method_6032() < 20 && player(run, 1).method_6032() == 20, out);
            // Hestia's embers drift around Bob, who stands aside.
            assertTrue(out.contains("particle minecraft:field_11240 at 6.5 68.5 8.0 x3"), out);
            // A light block follows her eyes (placed every third tick, so it may lag one block behind).
            class_2338 eyes = class_2338.method_49637(hestia.method_23317(), hestia.method_23320(), hestia.method_23321());
            class_2338 light = null;
            for (class_2338 p : class_2338.method_10097(eyes.method_10069(-1, -1, -1), eyes.method_10069(1, 1, 1)))
                if (temple.method_8320(p).method_27852(class_2246.field_31037)) light = p.method_10062();
            assertTrue(light != null, eyes.toString());
            // The server takes the light back as it stops, before the world is saved.
            run.game.stop();
            assertTrue(temple.method_8320(light).method_26215(), light.toString());
        }
    }

    /** Sounds each god's own moves play as they are cast or land (one of them suffices; a long telegraph may push its cast out of the record). */
    private static final Map<String, List<String>> MOVE_SOUNDS = Map.ofEntries(
            Map.entry("hestia", List.of("field_17483", "field_15013", "field_14970")),
            Map.entry("demeter", List.of("field_28604", "field_28601")),
            Map.entry("aphrodite", List.of("field_14738", "field_15093", "field_14858")),
            Map.entry("hephaestus", List.of("field_14559", "field_15152", "field_14991")),
            Map.entry("hermes", List.of("field_14879", "field_14706")),
            Map.entry("ares", List.of("field_14929", "field_33439")),
            Map.entry("artemis", List.of("field_14600")),
            Map.entry("apollo", List.of("field_14891", "field_14970")),
            Map.entry("athena", List.of("field_14908", "field_15001")),
            Map.entry("hera", List.of("field_14908", "field_15203")),
            Map.entry("poseidon", List.of("field_15127", "field_15203", "field_14717", "field_14737", "field_14753")),
            Map.entry("zeus", List.of("field_14896", "field_14865")),
            Map.entry("hades", List.of("field_15203", "field_38060")));

    @Test
    void everyGodFightsAPlayerForHundredsOfTicksWithItsOwnMoves() {
        try (GameRun run = new GameRun()) {
            run.run("/pantheon difficulty mortel");
            class_3222 player = player(run, 0);
            // Each god is fought in turn on the same server and player. Its temple is entered by
            // teleport, and then 150 ticks pass before the measured fight begins.
            for (Pantheon god : Pantheon.values()) {
                String g = god.entityPath();
                run.run("/pantheon tp " + g, "tp 0.5 68 -5", "tick 150", "effects");
                StringBuilder fight = new StringBuilder();
                float lost = 0;
                // 300 ticks; the effects are read every 5 ticks (a world keeps only its last few hundred).
                for (int i = 0; i < 60; i++) {
                    float before = player.method_6032();
                    // Sixty rounds of five ticks make 300 ticks. On every sixth round (every 30
                    // ticks) the player is pulled back to 0.5 68 -5 so the god keeps its range.
                    fight.append(i % 6 == 0 ? run.run("tp 0.5 68 -5", "tick 5", "effects") : run.run("tick 5", "effects"));
                    // Only health drops are summed, and health is set back to 20 after each round,
                    // so the player cannot die and the total counts every blow. For example,
                    // rounds losing 3.5 and then 2 add up to 5.5.
                    lost += Math.max(0, before - player.method_6032());
                    player.method_6033(20);
                }
                String log = fight.toString();
                assertFalse(log.contains("error") || log.contains("died"), g + "\n" + log);
                assertTrue(lost > 0, g + "\n" + log);
                assertTrue(MOVE_SOUNDS.get(g).stream().anyMatch(s -> log.contains("sound minecraft:" + s + " ")), g + "\n" + log);
                // Artemis shoots: her bow's lunar arrows lie about.
                if (god == Pantheon.ARTEMIS) assertTrue(god.temple(run.game.server()).entities().stream().anyMatch(e -> e instanceof LunarArrow));
            }
        }
    }

    @Test
    void phaseTwoComesOnceAtHalfHealth() {
        try (GameRun run = new GameRun()) {
            run.run("gamemode creative", "summon pantheon:zeus 6 64 6", "tick");
            OlympianBoss zeus = (OlympianBoss) mobs((class_3218) player(run, 0).method_73183()).get(0);
            run.run("effects");
            // At 461 phase two has not begun, and at 460 it has, so the threshold lies between
            // those two values.
            zeus.method_6033(461);
            String out = run.run("tick", "effects", "entities");
            assertFalse(zeus.phaseTwo(), out);
            zeus.method_6033(460);
            out = run.run("tick", "effects", "entities");
            // Entering phase two shows the particle and gives strength x2 for 300 ticks.
            assertTrue(zeus.phaseTwo() && out.contains("particle minecraft:field_11208") && out.contains("strength x2 300t"), out);
            zeus.method_6033(920);
            run.run("tick 20");
            zeus.method_6033(400);
            out = run.run("tick", "effects", "entities");
            // After the reset to 920, 20 ticks pass, and the drop to 400 is followed by one more
            // tick. That is 21 ticks in all, so 300 has fallen to 279. No new particle and no
            // fresh strength shows that phase two is not entered a second time.
            assertTrue(zeus.phaseTwo() && !out.contains("particle minecraft:field_11208") && out.contains("strength x2 279t"), out);
        }
    }

    @Test
    void aDyingGodCastsNothingMore() throws ReflectiveOperationException {
        try (GameRun run = new GameRun()) {
            run.run("summon pantheon:hephaestus 3 64 0.5", "tick");
            class_3222 player = player(run, 0);
            Hephaestus hephaestus = (Hephaestus) mobs((class_3218) player.method_73183()).get(0);
            hephaestus.method_5980(player);
            // His forge slam is due next tick, the player at hand; the killing blow comes first.
            Field slam = Hephaestus.class.getDeclaredField("slamTimer");
            slam.setAccessible(true);
            slam.setInt(hephaestus, 1);
            // The 10000 damage from the player lands first. The god is still listed on the next
            // tick, but no slam sound (field_14559) is played.
            hephaestus.method_64397((class_3218) player.method_73183(), player.method_48923().method_48802(player), 10000f);
            run.run("effects");
            String out = run.run("tick", "effects", "entities");
            assertTrue(out.contains("pantheon:hephaestus") && !out.contains("sound minecraft:field_14559 "), out);
        }
    }

    @Test
    void difficultyScalesWhatTheGodsDealToPlayersAndWhatPlayersDealToThem() {
        try (GameRun run = new GameRun()) {
            run.run("summon pantheon:hestia 2.5 64 0.5", "tick");
            class_3222 player = player(run, 0);
            OlympianBoss hestia = (OlympianBoss) mobs((class_3218) player.method_73183()).get(0);
            class_1282 byPlayer = player.method_48923().method_48802(player);
            // The rows follow PantheonDifficulty's ordinal order. The first column is the damage
            // from one Hestia blow, for example 7 times 0.5 gives 3.5 and 7 times 1.6 gives 11.2.
            // The second is the factor applied to damage the player deals.
            float[][] expected = {{3.5f, 1.4f}, {7f, 1f}, {11.2f, 0.65f}};
            for (PantheonDifficulty d : PantheonDifficulty.values()) {
                PantheonDifficulty.set(player, d);
                // Before each blow the player is set back to 20 and field_6008 is zeroed, so every
                // difficulty is measured from the same start.
                player.method_6033(20);
                player.method_5646();
                player.field_6008 = 0;
                assertTrue(hestia.method_6121((class_3218) player.method_73183(), player));
                assertEquals(expected[d.ordinal()][0], 20 - player.method_6032(), 1e-4f, d.name());
                assertTrue(player.method_5809(), "Hestia's blows set alight");
                assertEquals(expected[d.ordinal()][1], PantheonDifficulty.takenFactor(byPlayer), 1e-6f, d.name());
            }
            // Other targets and sources are not scaled.
            assertEquals(1f, PantheonDifficulty.dealtFactor(hestia));
            // The factors are 1 when the dealer or the damage source is not a player.
            assertEquals(1f, PantheonDifficulty.takenFactor(hestia.method_48923().method_48812(hestia)));
        }
    }

    @Test
    void godsFightOneAnotherButTheDivineCampSparesItsSummons() {
        try (GameRun run = new GameRun()) {
            run.run("gamemode creative", "summon pantheon:hestia 5 64 5", "summon pantheon:demeter 9 64 5",
                    "summon minecraft:zombie 0 64 -8");
            class_3218 world = (class_3218) player(run, 0).method_73183();
            List<class_1309> mobs = mobs(world);
            // Index 2 is the zombie because the mobs list follows the order of the summon
            // commands: Hestia, then Demeter, then the zombie.
            class_1642 zombie = (class_1642) mobs.get(2);
            zombie.method_5780(DivineMoves.SUMMON_TAG);
            String out = run.run("tick 200", "entities");
            // Both gods have lost health from their start values of 180 and 220, so they fought
            // each other.
            assertTrue(mobs.get(0).method_6032() < 180 && mobs.get(1).method_6032() < 220, out);
            DivineMoves.smite((class_1308) mobs.get(0), world, zombie, 10f);
            // A smite aimed at a summon-tagged zombie leaves it at 20. The player's own attack on
            // it still does damage.
            assertEquals(20f, zombie.method_6032());
            out = run.run("attack 3");
            assertTrue(out.contains("attack #3 minecraft:zombie") && zombie.method_6032() < 20f, out);
        }
    }

    @Test
    void bossBarsFollowTheRangeAndAreDroppedOnceTheBossIsGone() {
        try (GameRun run = new GameRun()) {
            String out = run.run("gamemode creative", "summon pantheon:zeus 10 64 10", "tick 10", "tp 60 64 60", "tick 10",
                    "tp 0.5 64 0.5", "tick 10", "entities", "attack 1", "tick 10");
            assertTrue(out.contains("boss bar shown: Zeus"), out);
            // The bar is hidden only after the player moves to 60 64 60, and it is shown again
            // after the player returns.
            assertTrue(out.indexOf("boss bar hidden: Zeus") > out.indexOf("tp 60 64 60"), out);
            assertTrue(out.lastIndexOf("boss bar shown: Zeus") > out.indexOf("tp 0.5 64 0.5")
                    && out.contains("boss bar progress: Zeus"), out);
            // Leaving the boss's dimension drops the bar, though the player object stays the same.
            out = run.run("tp 0.5 64 0.5 0 0 pantheon:hestia", "tick 10", "tp 0.5 64 0.5 0 0 minecraft:overworld", "tick 10");
            // The hide event must come after the player leaves for Hestia's dimension and before
            // the player is sent back.
            assertTrue(out.indexOf("boss bar hidden: Zeus") > 0
                    && out.indexOf("boss bar hidden: Zeus") < out.indexOf("tp 0.5 64 0.5 0 0 minecraft:overworld"), out);
            // Dead without its death being run: the stale bar is swept.
            mobs((class_3218) player(run, 0).method_73183()).get(0).method_6033(0);
            out = run.run("tick");
            assertTrue(out.contains("boss bar hidden: Zeus"), out);
        }
    }
}

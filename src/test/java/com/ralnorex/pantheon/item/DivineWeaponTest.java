/*
 * Checks each god weapon's active power, its cooldown, its passive on hit and its tooltip, through
 * GameRun commands. The player, zombie and tr helpers are shared with other item tests through
 * static imports. The power test maps each weapon to a check of what the cast leaves on the player
 * or on a zombie three blocks ahead. Each weapon then runs in its own fresh GameRun, so no effect
 * carries over from one weapon to the next.
 */
package com.ralnorex.pantheon.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiPredicate;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

class DivineWeaponTest {
    static class_3222 player(GameRun run) {
        // The first player in the server's list, "Player" in these tests.
        return run.game.server().method_3760().method_14571().get(0);
    }

    static class_1309 zombie(GameRun run) {
        // Returns the first zombie found in the player's world, and fails if there is none.
        for (class_1297 e : player(run).method_51469().method_27909()) if (e instanceof class_1642 z) return z;
        throw new AssertionError("no zombie");
    }

    @Test
    void eachWeaponRunsItsPowerThenCoolsDown() {
        // What each power leaves on the caster (p) or on a zombie three blocks ahead in the gaze (z).
        Map<String, BiPredicate<class_3222, class_1309>> powers = new LinkedHashMap<>();
        powers.put("zeus_thunderbolt", (p, z) -> z.method_6032() < 20.0F);
        powers.put("hera_scepter", (p, z) -> p.method_6059(class_1294.field_5907) && z.method_6059(class_1294.field_5911));
        powers.put("poseidon_trident", (p, z) -> z.method_6032() < 20.0F && z.method_18798().field_1350 > 0.0);
        powers.put("demeter_sickle", (p, z) -> z.method_6059(class_1294.field_5909) && z.method_6032() < 20.0F);
        powers.put("hestia_flame", (p, z) -> p.method_6059(class_1294.field_5918) && z.method_5809());
        powers.put("apollo_lyre", (p, z) -> z.method_6059(class_1294.field_5912) && z.method_5809());
        powers.put("ares_spear", (p, z) -> p.method_6059(class_1294.field_5910) && z.method_6032() < 20.0F);
        powers.put("aphrodite_mirror", (p, z) -> z.method_6059(class_1294.field_5911) && z.method_6059(class_1294.field_5909));
        powers.put("athena_aegis", (p, z) -> p.method_6059(class_1294.field_5898) && z.method_6032() < 20.0F);
        powers.put("hephaestus_hammer", (p, z) -> z.method_5809() && z.method_6032() < 20.0F);
        powers.put("hermes_caduceus", (p, z) -> p.method_6059(class_1294.field_5904) && z.method_6059(class_1294.field_5916));
        powers.put("hades_bident", (p, z) -> z.method_6059(class_1294.field_5920) && p.method_6059(class_1294.field_5924));
        powers.forEach((weapon, done) -> {
            try (GameRun run = new GameRun()) {
                // The first use casts the power (CONSUME), and the second is refused at once.
                String out = run.run("give pantheon:" + weapon, "hand 1", "summon minecraft:zombie 0.5 64 3.5", "use", "use");
                assertTrue(out.contains(": CONSUME") && out.contains(": cooling down"), out);
                // The supplier runs the extra "entities" dump only when the check fails.
                assertTrue(done.test(player(run), zombie(run)), () -> weapon + " left no trace of its power\n" + run.run("entities"));
            }
        });
    }

    @Test
    void cooldownRefusesUseUntilItsTicksHavePassed() {
        try (GameRun run = new GameRun()) {
            // With nothing in sight Zeus's bolt falls ten blocks down the gaze, and the missed cast still costs 400 ticks.
            String out = run.run("give pantheon:zeus_thunderbolt", "hand 1", "use", "effects", "tick 399", "use");
            assertTrue(out.contains("particle minecraft:field_29644 at 0.5 65.0 10.5 x80"), out);
            assertTrue(out.endsWith("cooling down\n"), out);
            out = run.run("tick 1", "use");
            assertTrue(out.contains(": CONSUME"), out);
        }
    }

    @Test
    void attackAppliesTheWeaponsPassive() {
        try (GameRun run = new GameRun()) {
            run.run("give pantheon:hades_bident", "hand 1", "summon minecraft:zombie 0.5 64 2.5");
            // With the player at 10, a hit with the bident must leave the player at 12 and wither
            // the zombie. The zombie drops from 20.0 to 19.1.
            player(run).method_6033(10.0F);
            String out = run.run("attack 1");
            assertTrue(out.contains("health 20.0/20.0 -> 19.1/20.0"), out);
            assertTrue(zombie(run).method_6059(class_1294.field_5920) && player(run).method_6032() == 12.0F, () -> run.run("entities"));
            // The Ares spear has no passive: a hit is only a hit.
            out = run.run("give pantheon:ares_spear", "hand 2", "summon minecraft:zombie 0.5 64 -2.5", "attack 2", "entities");
            // The spear deals the same hit, and the #2 zombie's listing line carries no effects.
            assertTrue(out.contains("-> 19.1/20.0") && out.lines().noneMatch(l -> l.startsWith("#2 ") && l.contains("effects")), out);
        }
    }

    @Test
    void inventoryShowsEachWeaponsTooltip() {
        try (GameRun run = new GameRun()) {
            // Each weapon is given by its registry id, so every god's weapon is in the inventory.
            for (Pantheon god : Pantheon.values()) run.run("give " + class_7923.field_41178.method_10221(PantheonItems.weapon(god)));
            String out = run.run("inv");
            for (Pantheon god : Pantheon.values()) {
                // The key comes from the god's dominion name in lower case. Locale.ROOT keeps the
                // lower-casing the same under any default locale.
                String key = "item.pantheon.power." + DivineDominion.of(god).name().toLowerCase(Locale.ROOT);
                // The title line and the description line must appear as consecutive indented
                // tooltip lines.
                assertTrue(out.contains("\n    | " + tr(key) + "\n    | " + tr(key + ".desc") + "\n"), key + "\n" + out);
            }
        }
    }

    static String tr(String key) {
        // Resolves a translation key to its text, so the assertions compare against what the game
        // prints.
        return class_2561.method_43471(key).getString();
    }
}

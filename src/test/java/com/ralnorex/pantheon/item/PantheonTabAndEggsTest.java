/*
 * Drives a scripted game session to check two item features: that a god's spawn egg, used on a
 * block, spawns that god on top of it, and that the mod's creative tab lists its entries in one
 * fixed order. The tab test builds the expected ids without a namespace, prefixes them with
 * "pantheon:" at the end, and compares them with ids parsed from the output of the "creative"
 * command.
 */
package com.ralnorex.pantheon.item;

import static com.ralnorex.pantheon.item.DivineWeaponTest.tr;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.god.Pantheon;

class PantheonTabAndEggsTest {
    @Test
    void spawnEggSummonsItsGod() {
        try (GameRun run = new GameRun()) {
            // The egg is used on the block at 3 63 3, so the god is expected centred on top of it,
            // at x and z plus one half and y one higher.
            String out = run.run("give pantheon:hermes_spawn_egg", "hand 1", "useon 3 63 3", "entities");
            assertTrue(out.contains(" pantheon:hermes \"" + tr("entity.pantheon.hermes") + "\" at 3.50 64.00 3.50"), out);
        }
    }

    @Test
    void creativeTabListsItsEntriesInTheOrderTheyAreAdded() {
        List<String> expected = new ArrayList<>(List.of("altar"));
        // Keys and relics follow the declaration order of the Pantheon enum, so reordering that
        // enum changes the expected tab order too.
        for (Pantheon god : Pantheon.values()) expected.add("key_" + god.entityPath());
        for (Pantheon god : Pantheon.values()) expected.add("relic_" + god.entityPath());
        expected.addAll(List.of("zeus_thunderbolt", "hera_scepter", "poseidon_trident", "demeter_sickle", "hestia_flame",
                "apollo_lyre", "artemis_bow", "ares_spear", "aphrodite_mirror", "athena_aegis", "hephaestus_hammer",
                "hermes_caduceus", "hades_bident", "empowered_key_hades"));
        // Spawn eggs follow this hand-written order, which differs from the enum order used for
        // keys and relics.
        for (String god : List.of("hestia", "demeter", "aphrodite", "hermes", "ares", "artemis", "apollo", "athena",
                "hephaestus", "hera", "poseidon", "zeus", "hades")) expected.add(god + "_spawn_egg");
        try (GameRun run = new GameRun()) {
            String out = run.run("creative");
            assertTrue(out.contains("tab pantheon:pantheon [" + tr("itemGroup.pantheon.pantheon") + "], icon 1 pantheon:artemis_bow "), out);
            // Skips to the tab's header line, drops it, keeps the following lines indented by two
            // spaces, and takes the second space-separated token of each stripped line as the item
            // id.
            List<String> listed = out.lines().dropWhile(l -> !l.startsWith("tab pantheon:pantheon")).skip(1)
                    .takeWhile(l -> l.startsWith("  ")).map(l -> l.strip().split(" ")[1]).toList();
            // The comparison is ordered and exact, so a missing, extra or moved entry fails the
            // test.
            assertEquals(expected.stream().map(id -> "pantheon:" + id).toList(), listed);
        }
    }
}

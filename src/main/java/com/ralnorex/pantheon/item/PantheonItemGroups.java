/*
 * Defines and registers the mod's single creative tab as static final fields, so registration
 * happens once, when the class is first initialised. initialize() has an empty body. The tab shows
 * an ARTEMIS_BOW stack as its icon, with a translated title. Its entries callback lists, in a
 * fixed order, the altar block item, one key and then one relic per Pantheon constant, thirteen
 * weapons, the empowered Hades key and thirteen spawn eggs.
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.god.Pantheon;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Mod creative tab with an explicit icon and an explicitly listed content order.
 */
public final class PantheonItemGroups {
    /**
     * Holds static fields only and is never instantiated.
     */
    private PantheonItemGroups() {
    }

    /**
     * Registry key for the tab, in registry field_44688 under the path pantheon from
     * PantheonMod.id. The field below registers under it.
     */
    public static final class_5321<class_1761> PANTHEON_TAB_KEY = class_5321.method_29179(
            class_7924.field_44688, PantheonMod.id("pantheon"));

    /**
     * Registers during static initialisation. The icon and entries lambdas read PantheonItems and
     * PantheonBlocks only when they are invoked, not at registration.
     */
    public static final class_1761 PANTHEON_TAB = class_2378.method_39197(
            class_7923.field_44687,
            PANTHEON_TAB_KEY,
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(PantheonItems.ARTEMIS_BOW))
                    .method_47321(class_2561.method_43471("itemGroup.pantheon.pantheon"))
                    .method_47317((parameters, output) -> {
                        // Core infrastructure first.
                        output.method_45421(PantheonBlocks.ALTAR_ITEM);

                        // Summoning keys, in god order.
                        for (Pantheon god : Pantheon.values()) {
                            // Iterates Pantheon in declaration order, so reordering that enum
                            // reorders both the keys and the relics in the tab.
                            output.method_45421(PantheonItems.key(god));
                        }
                        // Relic items, one per god.
                        for (Pantheon god : Pantheon.values()) {
                            output.method_45421(PantheonItems.relic(god));
                        }
                        // Divine weapons, then the empowered key and spawn eggs.
                        output.method_45421(PantheonItems.ZEUS_THUNDERBOLT);
                        // Together with ZEUS_THUNDERBOLT above, the weapons follow DivinePower's
                        // declaration order, with ARTEMIS_BOW, also the tab icon, placed after
                        // APOLLO_LYRE.
                        output.method_45421(PantheonItems.HERA_SCEPTER);
                        output.method_45421(PantheonItems.POSEIDON_TRIDENT);
                        output.method_45421(PantheonItems.DEMETER_SICKLE);
                        output.method_45421(PantheonItems.HESTIA_FLAME);
                        output.method_45421(PantheonItems.APOLLO_LYRE);
                        output.method_45421(PantheonItems.ARTEMIS_BOW);
                        output.method_45421(PantheonItems.ARES_SPEAR);
                        output.method_45421(PantheonItems.APHRODITE_MIRROR);
                        output.method_45421(PantheonItems.ATHENA_AEGIS);
                        output.method_45421(PantheonItems.HEPHAESTUS_HAMMER);
                        output.method_45421(PantheonItems.HERMES_CADUCEUS);
                        output.method_45421(PantheonItems.HADES_BIDENT);
                        output.method_45421(PantheonItems.EMPOWERED_HADES_KEY);
                        // The spawn eggs keep their own order, different from the weapons,
                        // starting with HESTIA and ending with HADES.
                        output.method_45421(PantheonItems.HESTIA_SPAWN_EGG);
                        output.method_45421(PantheonItems.DEMETER_SPAWN_EGG);
                        output.method_45421(PantheonItems.APHRODITE_SPAWN_EGG);
                        output.method_45421(PantheonItems.HERMES_SPAWN_EGG);
                        output.method_45421(PantheonItems.ARES_SPAWN_EGG);
                        output.method_45421(PantheonItems.ARTEMIS_SPAWN_EGG);
                        output.method_45421(PantheonItems.APOLLO_SPAWN_EGG);
                        output.method_45421(PantheonItems.ATHENA_SPAWN_EGG);
                        output.method_45421(PantheonItems.HEPHAESTUS_SPAWN_EGG);
                        output.method_45421(PantheonItems.HERA_SPAWN_EGG);
                        output.method_45421(PantheonItems.POSEIDON_SPAWN_EGG);
                        output.method_45421(PantheonItems.ZEUS_SPAWN_EGG);
                        output.method_45421(PantheonItems.HADES_SPAWN_EGG);
                    })
                    .method_47324());

    /** Force class loading so registration runs. */
    public static void initialize() {
        // no-op
    }
}

/*
 * Declares the mod's items, registers them in the game's item registry, and maps each Pantheon god
 * to its weapon, divine key and relic. The weapons, Artemis's bow and the empowered Hades key are
 * static final fields, so they are registered as soon as the class initializes. Spawn eggs and
 * divine keys are registered only when initialize() runs, and stay unset until then. weapon()
 * picks a god's item from the static fields with a switch, key() reads a map that initialize()
 * fills, and relic() hands the lookup to PantheonBlocks.
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.entity.PantheonEntities;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

public final class PantheonItems {
    private PantheonItems() {}

    /** Zeus's thunderbolt. */
    public static final class_5321<class_1792> ZEUS_THUNDERBOLT_KEY = key("zeus_thunderbolt");
    /**
     * Built through register(), so like every weapon except the bow it is a DivineWeaponItem with
     * a stack size of one and the shared rarity, and differs from the others only in its key and
     * DivinePower.
     */
    public static final class_1792 ZEUS_THUNDERBOLT =
            register(ZEUS_THUNDERBOLT_KEY, DivinePower.ZEUS);

    /** Hera's scepter. */
    public static final class_5321<class_1792> HERA_SCEPTER_KEY = key("hera_scepter");
    public static final class_1792 HERA_SCEPTER =
            register(HERA_SCEPTER_KEY, DivinePower.HERA);

    /** Poseidon's trident. */
    public static final class_5321<class_1792> POSEIDON_TRIDENT_KEY = key("poseidon_trident");
    public static final class_1792 POSEIDON_TRIDENT =
            register(POSEIDON_TRIDENT_KEY, DivinePower.POSEIDON);

    /** Demeter's sickle. */
    public static final class_5321<class_1792> DEMETER_SICKLE_KEY = key("demeter_sickle");
    public static final class_1792 DEMETER_SICKLE =
            register(DEMETER_SICKLE_KEY, DivinePower.DEMETER);

    /** Hestia's flame. */
    public static final class_5321<class_1792> HESTIA_FLAME_KEY = key("hestia_flame");
    public static final class_1792 HESTIA_FLAME =
            register(HESTIA_FLAME_KEY, DivinePower.HESTIA);

    /** Apollon's lyre. */
    public static final class_5321<class_1792> APOLLO_LYRE_KEY = key("apollo_lyre");
    public static final class_1792 APOLLO_LYRE =
            register(APOLLO_LYRE_KEY, DivinePower.APOLLO);

    /** Artemis's bow, a dedicated bow item rather than a generic divine weapon. */
    public static final class_5321<class_1792> ARTEMIS_BOW_KEY = key("artemis_bow");
    /**
     * Registered directly rather than through register(), because it is an ArtemisBowItem with no
     * DivinePower; it keeps the weapons' stack size of one and rarity.
     */
    public static final class_1792 ARTEMIS_BOW = class_2378.method_39197(class_7923.field_41178, ARTEMIS_BOW_KEY,
            new ArtemisBowItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904)
                    .method_63686(ARTEMIS_BOW_KEY)));

    /** Ares's spear. */
    public static final class_5321<class_1792> ARES_SPEAR_KEY = key("ares_spear");
    public static final class_1792 ARES_SPEAR =
            register(ARES_SPEAR_KEY, DivinePower.ARES);

    /** Aphrodite's mirror. */
    public static final class_5321<class_1792> APHRODITE_MIRROR_KEY = key("aphrodite_mirror");
    public static final class_1792 APHRODITE_MIRROR =
            register(APHRODITE_MIRROR_KEY, DivinePower.APHRODITE);

    /** Athena's aegis. */
    public static final class_5321<class_1792> ATHENA_AEGIS_KEY = key("athena_aegis");
    public static final class_1792 ATHENA_AEGIS =
            register(ATHENA_AEGIS_KEY, DivinePower.ATHENA);

    /** Hephaestus's hammer. */
    public static final class_5321<class_1792> HEPHAESTUS_HAMMER_KEY = key("hephaestus_hammer");
    public static final class_1792 HEPHAESTUS_HAMMER =
            register(HEPHAESTUS_HAMMER_KEY, DivinePower.HEPHAESTUS);

    /** Hermes's caduceus. */
    public static final class_5321<class_1792> HERMES_CADUCEUS_KEY = key("hermes_caduceus");
    public static final class_1792 HERMES_CADUCEUS =
            register(HERMES_CADUCEUS_KEY, DivinePower.HERMES);

    /** Hades's bident. */
    public static final class_5321<class_1792> HADES_BIDENT_KEY = key("hades_bident");
    public static final class_1792 HADES_BIDENT =
            register(HADES_BIDENT_KEY, DivinePower.HADES);

    /** Empowered Hades key; always rendered with the enchantment glint. */
    public static final class_5321<class_1792> EMPOWERED_HADES_KEY_KEY = key("empowered_key_hades");
    /**
     * Uses the weapons' settings plus the glint-override component set to true, which gives it the
     * glint without any enchantment.
     */
    public static final class_1792 EMPOWERED_HADES_KEY = class_2378.method_39197(class_7923.field_41178,
            EMPOWERED_HADES_KEY_KEY, new EmpoweredHadesKeyItem(new class_1792.class_1793()
                    .method_7889(1).method_7894(class_1814.field_8904).method_57349(class_9334.field_49641, true)
                    .method_63686(EMPOWERED_HADES_KEY_KEY)));

    /** Divine key items, one per god, keyed by Pantheon. */
    private static final Map<Pantheon, class_1792> DIVINE_KEYS = new EnumMap<>(Pantheon.class);

    /** Spawn eggs for the gods, registered in {@link #initialize()}. */
    public static class_1792 HESTIA_SPAWN_EGG;
    /**
     * These fields are assigned only in initialize(), not when the class initializes, so each
     * reads null until that call.
     */
    public static class_1792 DEMETER_SPAWN_EGG;
    public static class_1792 APHRODITE_SPAWN_EGG;
    public static class_1792 HERMES_SPAWN_EGG;
    public static class_1792 ARES_SPAWN_EGG;
    public static class_1792 ARTEMIS_SPAWN_EGG;
    public static class_1792 APOLLO_SPAWN_EGG;
    public static class_1792 ATHENA_SPAWN_EGG;
    public static class_1792 HEPHAESTUS_SPAWN_EGG;
    public static class_1792 HERA_SPAWN_EGG;
    public static class_1792 POSEIDON_SPAWN_EGG;
    public static class_1792 ZEUS_SPAWN_EGG;
    /** Spawn egg for Hades. */
    public static class_1792 HADES_SPAWN_EGG;

    /** Divine key for a god; null before {@link #initialize()}. */
    public static class_1792 key(Pantheon god) {
        // EnumMap.get returns null for a god that has no entry yet, and also for a null argument,
        // so callers must handle null before initialize() has run.
        return DIVINE_KEYS.get(god);
    }

    /** Relic block item for a god. */
    public static class_1792 relic(Pantheon god) {
        // Relic items come from the blocks class, so this only works once PantheonBlocks has
        // registered them.
        return PantheonBlocks.relicItem(god);
    }

    /** Divine weapon for a god. */
    public static class_1792 weapon(Pantheon god) {
        // An enum switch expression must cover every constant, so adding a Pantheon constant stops
        // this from compiling until it gets a case here.
        return switch (god) {
            case ZEUS -> ZEUS_THUNDERBOLT;
            case HERA -> HERA_SCEPTER;
            case POSEIDON -> POSEIDON_TRIDENT;
            case DEMETER -> DEMETER_SICKLE;
            case HESTIA -> HESTIA_FLAME;
            case APOLLON -> APOLLO_LYRE;
            case ARTEMIS -> ARTEMIS_BOW;
            case ARES -> ARES_SPEAR;
            case APHRODITE -> APHRODITE_MIRROR;
            case ATHENA -> ATHENA_AEGIS;
            case HEPHAISTOS -> HEPHAESTUS_HAMMER;
            case HERMES -> HERMES_CADUCEUS;
            case HADES -> HADES_BIDENT;
        };
    }

    /**
     * Builds a key in the item registry under the mod's namespace through PantheonMod.id. This
     * overload takes a path string, and the public key(Pantheon) takes a god.
     */
    private static class_5321<class_1792> key(String path) {
        return class_5321.method_29179(class_7924.field_41197, PantheonMod.id(path));
    }

    /**
     * The key is passed both to the registry and to the settings via method_63686, so the item's
     * settings and its registry entry name the same id.
     */
    private static class_1792 register(class_5321<class_1792> key, DivinePower power) {
        return class_2378.method_39197(class_7923.field_41178, key,
                new DivineWeaponItem(power, new class_1792.class_1793().method_7889(1)
                        .method_7894(class_1814.field_8904)
                        .method_63686(key)));
    }

    /**
     * Spawn eggs set neither stack size nor rarity, so they keep the item settings' defaults, and
     * the entity type is attached to the settings.
     */
    private static class_1792 registerSpawnEgg(class_5321<class_1792> key, class_1299<?> entityType) {
        return class_2378.method_39197(class_7923.field_41178, key,
                new class_1826(new class_1792.class_1793().method_72499(entityType).method_63686(key)));
    }

    /** Idempotent. Registers spawn eggs and divine keys into the registry. */
    public static void initialize() {
        // HESTIA_SPAWN_EGG is the first field assigned below, so a non-null value marks that an
        // earlier call got this far. Returning early keeps the same keys from being registered a
        // second time.
        if (HESTIA_SPAWN_EGG != null) return;

        // Spawn eggs
        HESTIA_SPAWN_EGG = registerSpawnEgg(key("hestia_spawn_egg"), PantheonEntities.HESTIA);
        DEMETER_SPAWN_EGG = registerSpawnEgg(key("demeter_spawn_egg"), PantheonEntities.DEMETER);
        APHRODITE_SPAWN_EGG = registerSpawnEgg(key("aphrodite_spawn_egg"), PantheonEntities.APHRODITE);
        HERMES_SPAWN_EGG = registerSpawnEgg(key("hermes_spawn_egg"), PantheonEntities.HERMES);
        ARES_SPAWN_EGG = registerSpawnEgg(key("ares_spawn_egg"), PantheonEntities.ARES);
        ARTEMIS_SPAWN_EGG = registerSpawnEgg(key("artemis_spawn_egg"), PantheonEntities.ARTEMIS);
        APOLLO_SPAWN_EGG = registerSpawnEgg(key("apollo_spawn_egg"), PantheonEntities.APOLLO);
        ATHENA_SPAWN_EGG = registerSpawnEgg(key("athena_spawn_egg"), PantheonEntities.ATHENA);
        HEPHAESTUS_SPAWN_EGG = registerSpawnEgg(key("hephaestus_spawn_egg"), PantheonEntities.HEPHAESTUS);
        HERA_SPAWN_EGG = registerSpawnEgg(key("hera_spawn_egg"), PantheonEntities.HERA);
        POSEIDON_SPAWN_EGG = registerSpawnEgg(key("poseidon_spawn_egg"), PantheonEntities.POSEIDON);
        ZEUS_SPAWN_EGG = registerSpawnEgg(key("zeus_spawn_egg"), PantheonEntities.ZEUS);
        HADES_SPAWN_EGG = registerSpawnEgg(key("hades_spawn_egg"), PantheonEntities.HADES);

        // One divine key per god
        for (Pantheon god : Pantheon.values()) {
            // The path is "key_" plus the god's entityPath(); for example, an entityPath() of
            // "zeus" would give "key_zeus". Two gods with the same entityPath() would therefore
            // try to register the same key.
            class_5321<class_1792> itemKey = key("key_" + god.entityPath());
            // Divine keys use a different rarity constant from the weapons and are stored by god,
            // so key(Pantheon) can find them later.
            DIVINE_KEYS.put(god, class_2378.method_39197(class_7923.field_41178, itemKey,
                    new DivineKeyItem(god, new class_1792.class_1793().method_7889(1)
                            .method_7894(class_1814.field_8903).method_63686(itemKey))));
        }
    }
}

/*
 * Registers the mod's entity types in the game's entity-type registry and, through initialize(),
 * gives each living type its default attributes through Fabric's attribute registry. Every type is
 * a static final field, so all of them are built and registered as soon as the class is first
 * loaded, which the call to initialize() itself causes. Hand-built types each pair a registry key
 * with a builder. The Olympian bosses instead go through registerBoss, which shares one entity
 * class and binds a different profile to each type.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.PantheonMod;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Entity registrations for the mod. Every custom entity type is registered here, and its default
 * attribute set is registered in {@link #initialize()}.
 */
public final class PantheonEntities {
    private PantheonEntities() {
    }

    /**
     * Each key must be declared above the type that uses it, because static fields initialise in
     * source order; a key placed below its type would still be null when the builder reads it.
     */
    public static final class_5321<class_1299<?>> LUNAR_ARROW_KEY =
        class_5321.method_29179(class_7924.field_41266, PantheonMod.id("lunar_arrow"));

    /**
     * The arrow is a 0.5 by 0.5 box with eye height 0.13, a tracking range of 4 and an update
     * interval of 2, and it gets no attribute entry in initialize().
     */
    public static final class_1299<LunarArrow> LUNAR_ARROW = class_2378.method_39197(
        class_7923.field_41177,
        LUNAR_ARROW_KEY,
        class_1299.class_1300.<LunarArrow>method_5903(LunarArrow::new, class_1311.field_17715)
            .method_17687(0.5F, 0.5F)
            .method_55687(0.13F)
            .method_27299(4)
            .method_27300(2)
            .method_5905(LUNAR_ARROW_KEY)
    );

    public static final class_5321<class_1299<?>> ARTEMIS_KEY =
        class_5321.method_29179(class_7924.field_41266, PantheonMod.id("artemis"));
    /**
     * The same key both names the registry entry and is passed to the builder's final build call,
     * so the two must always match.
     */
    public static final class_1299<Artemis> ARTEMIS = class_2378.method_39197(
        class_7923.field_41177,
        ARTEMIS_KEY,
        class_1299.class_1300.method_5903(Artemis::new, class_1311.field_6302)
            .method_17687(0.6F, 1.95F)
            .method_55687(1.74F)
            .method_27299(16)
            .method_5905(ARTEMIS_KEY)
    );

    public static final class_5321<class_1299<?>> HEPHAESTUS_KEY =
        class_5321.method_29179(class_7924.field_41266, PantheonMod.id("hephaestus"));
    public static final class_1299<Hephaestus> HEPHAESTUS = class_2378.method_39197(
        class_7923.field_41177,
        HEPHAESTUS_KEY,
        class_1299.class_1300.method_5903(Hephaestus::new, class_1311.field_6302)
            .method_17687(0.85F, 2.15F)
            .method_55687(1.9F)
            .method_27299(16)
            .method_5905(HEPHAESTUS_KEY)
    );

    /**
     * Each of these bosses has its own id but uses the shared OlympianBoss class; only the bound
     * OlympianBossProfile and the box size tell them apart.
     */
    public static final class_1299<OlympianBoss> HESTIA = registerBoss("hestia", OlympianBossProfile.HESTIA, 0.65f, 1.95f);
    public static final class_1299<OlympianBoss> DEMETER = registerBoss("demeter", OlympianBossProfile.DEMETER, 0.70f, 2.00f);
    public static final class_1299<OlympianBoss> APHRODITE = registerBoss("aphrodite", OlympianBossProfile.APHRODITE, 0.65f, 1.95f);
    public static final class_1299<OlympianBoss> HERMES = registerBoss("hermes", OlympianBossProfile.HERMES, 0.60f, 1.95f);
    public static final class_1299<OlympianBoss> ARES = registerBoss("ares", OlympianBossProfile.ARES, 0.75f, 2.05f);
    public static final class_1299<OlympianBoss> APOLLO = registerBoss("apollo", OlympianBossProfile.APOLLO, 0.65f, 1.95f);

    public static final class_5321<class_1299<?>> ATHENA_KEY =
        class_5321.method_29179(class_7924.field_41266, PantheonMod.id("athena"));
    public static final class_1299<Athena> ATHENA = class_2378.method_39197(
        class_7923.field_41177,
        ATHENA_KEY,
        class_1299.class_1300.method_5903(Athena::new, class_1311.field_6302)
            .method_17687(0.72F, 2.05F)
            .method_55687(1.82F)
            .method_27299(16)
            .method_5905(ATHENA_KEY)
    );

    public static final class_1299<OlympianBoss> HERA = registerBoss("hera", OlympianBossProfile.HERA, 0.70f, 2.00f);
    /**
     * Poseidon is the only boss registered with the fire-immune flag set.
     */
    public static final class_1299<OlympianBoss> POSEIDON = registerBoss("poseidon", OlympianBossProfile.POSEIDON, 0.8f, 2.15f, true);
    public static final class_1299<OlympianBoss> ZEUS = registerBoss("zeus", OlympianBossProfile.ZEUS, 0.85f, 2.20f);
    public static final class_1299<OlympianBoss> HADES = registerBoss("hades", OlympianBossProfile.HADES, 0.9f, 2.30f);

    /**
     * Each living type is given its default attribute set here; the arrow is left out.
     */
    public static void initialize() {
        FabricDefaultAttributeRegistry.register(ARTEMIS, Artemis.createAttributes());
        FabricDefaultAttributeRegistry.register(HEPHAESTUS, Hephaestus.createAttributes());
        // The array must list every type made by registerBoss, ten at present; a boss added above
        // but not here gets no attribute set.
        for (class_1299<OlympianBoss> type : new class_1299[]{
            HESTIA, DEMETER, APHRODITE, HERMES, ARES, APOLLO, HERA, POSEIDON, ZEUS, HADES
        }) {
            FabricDefaultAttributeRegistry.register(type, OlympianBoss.createAttributes());
        }
        FabricDefaultAttributeRegistry.register(ATHENA, Athena.createAttributes());
    }

    /**
     * Shorthand for a boss that is not fire immune.
     */
    private static class_1299<OlympianBoss> registerBoss(String name, OlympianBossProfile profile, float width, float height) {
        return registerBoss(name, profile, width, height, false);
    }

    /**
     * Eye height is derived as 88% of the height, so Hades at 2.30 gets 2.024 and Hestia at 1.95
     * gets about 1.716; every boss uses tracking range 16, like the hand-built gods.
     */
    private static class_1299<OlympianBoss> registerBoss(String name, OlympianBossProfile profile, float width, float height, boolean fireImmune) {
        // Each boss type gets its own key and binds its profile into the entity factory.
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, PantheonMod.id(name));
        // The factory lambda captures profile, so every instance this type spawns is built with
        // that same profile.
        class_1299.class_1300<OlympianBoss> builder = class_1299.class_1300.<OlympianBoss>method_5903(
            (entityType, level) -> new OlympianBoss(entityType, level, profile), class_1311.field_6302)
            .method_17687(width, height)
            .method_55687(height * 0.88f)
            .method_27299(16);
        if (fireImmune) {
            // The flag call's result is reassigned so it stays part of the builder chain that is
            // built below.
            builder = builder.method_19947();
        }
        return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }
}

/*
 * Registers the mod's altar and portal blocks, the altar's block item, one relic beacon block and
 * item per god, and a single block-entity type shared by all relic blocks. The altar, portal and
 * altar item are static fields, so they are registered when the class is first loaded. The relic
 * blocks, their items and RELIC_BEACON are registered only when initialize() runs. relicItem lets
 * other code find a god's relic item through the EnumMap that initialize fills.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.DivineDominion;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Blocs, items et types d'entité bloc du mod.
 *
 * <p>L'autel ouvre la porte du dieu quand on y utilise une clé ; le
 * portail mène au temple du dieu ; chaque dieu a son phare-relique.
 */
public final class PantheonBlocks {
    private PantheonBlocks() {
    }

    /** Le phare-relique : un par dieu. */
    private static final Map<Pantheon, class_1792> RELIC_ITEMS =
            new EnumMap<>(Pantheon.class);
    /**
     * Stays null until initialize() has registered it, and is then shared by every relic block.
     */
    public static class_2591<RelicBeaconBlockEntity> RELIC_BEACON;

    /**
     * Returns null for every god until initialize() has filled the map.
     */
    public static class_1792 relicItem(Pantheon god) {
        return RELIC_ITEMS.get(god);
    }

    /** L'autel — luminance 7. */
    public static final class_5321<class_2248> ALTAR_KEY = class_5321.method_29179(
            class_7924.field_41254, PantheonMod.id("altar"));
    /**
     * Light level is fixed at 7 whatever the block state; the block's settings carry its own
     * registry key, which this registry version needs.
     */
    public static final class_2248 ALTAR = class_2378.method_39197(
            class_7923.field_41175, ALTAR_KEY, new class_2248(
                    class_4970.class_2251.method_9637()
                            .method_9629(2.5f, 1200.0f)
                            .method_9631(state -> 7)
                            .method_63500(ALTAR_KEY)));

    /** Portail vers un temple — luminance 11. */
    public static final class_5321<class_2248> PORTAL_KEY = class_5321.method_29179(class_7924.field_41254, PantheonMod.id("portal"));
    /**
     * Unbreakable, passable, non-opaque and lit at 11; PortalBlock adds the GOD property, which
     * tells it which god the portal belongs to.
     */
    public static final class_2248 PORTAL = class_2378.method_39197(
            class_7923.field_41175, PORTAL_KEY, new PortalBlock(
                    class_4970.class_2251.method_9637()
                            .method_9629(-1.0f, 3_600_000.0f) // incassable
                            .method_42327()
                            .method_9634() // traversable
                            .method_22488() // non opaque
                            .method_9631(state -> 11)
                            .method_63500(PORTAL_KEY)));

    /** L'item de l'autel. */
    public static final class_5321<class_1792> ALTAR_ITEM_KEY = class_5321.method_29179(
            class_7924.field_41197, PantheonMod.id("altar"));
    /**
     * Block item that places ALTAR and reuses the same "altar" path in the item registry.
     */
    public static final class_1792 ALTAR_ITEM = class_2378.method_39197(
            class_7923.field_41178, ALTAR_ITEM_KEY,
            new class_1747(ALTAR, new class_1792.class_1793().method_7894(
                    class_1814.field_8907).method_63685().method_63686(ALTAR_ITEM_KEY)));

    public static void initialize() {
        // A non-empty map means the relics are already registered, so a second call returns at
        // once instead of registering every id again.
        if (!RELIC_ITEMS.isEmpty()) {
            return;
        }

        List<class_2248> relicBlocks = new ArrayList<>();
        for (Pantheon god : Pantheon.values()) {
            // The block and its item share this path; for a god whose entityPath is "x", both are
            // registered as "relic_x".
            String path = "relic_" + god.entityPath();
            class_5321<class_2248> blockKey = class_5321.method_29179(
                    class_7924.field_41254, PantheonMod.id(path));
            class_2248 beacon = class_2378.method_39197(class_7923.field_41175,
                    blockKey, new RelicBeaconBlock(god,
                            class_4970.class_2251.method_9637()
                                    .method_9629(3.0f, 1200.0f)
                                    .method_9631(state -> state.method_11654(
                                            RelicBeaconBlock.ACTIVE) ? 15 : 3)
                                    .method_63500(blockKey)));
            relicBlocks.add(beacon);

            class_5321<class_1792> itemKey = class_5321.method_29179(
                    class_7924.field_41197, PantheonMod.id(path));
            // Each relic item places its own god's beacon and carries that god's DivineDominion.
            RELIC_ITEMS.put(god, class_2378.method_39197(class_7923.field_41178,
                    itemKey, new RelicBlockItem(beacon, DivineDominion.of(god),
                            new class_1792.class_1793().method_7894(
                                    class_1814.field_8904).method_63685()
                                    .method_63686(itemKey))));
        }

        // Registered after the loop so the block array holds every god's relic; one type covers
        // them all.
        RELIC_BEACON = class_2378.method_10230(class_7923.field_41181,
                PantheonMod.id("relic_beacon"), FabricBlockEntityTypeBuilder.create(
                                RelicBeaconBlockEntity::new,
                                relicBlocks.toArray(new class_2248[0]))
                        .build());
    }
}

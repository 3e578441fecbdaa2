/*
 * Places a boss's reward chest at a fixed temple position and fills it. spawn puts a block under
 * the chest if needed, places the chest, then fills it with the god's weapon, the god's relic and
 * the god's extra loot from loot, in that order. The items go into slots through fill, and a sound
 * and particles follow. spawnHadesVendetta follows the same steps at a second position with its
 * own fixed stack list.
 */
package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A small treasure a boss leaves when slain — a dedicated chest in its temple, filled with the
 * god's weapon and relic plus a per-god set of extra items.
 */
public final class DivineHoard {

    private DivineHoard() {
    }

    /** Where the chest goes. */
    private static final class_2338 CHEST = new class_2338(0, 68, -13);
    /**
     * Two blocks along from CHEST, so this chest never replaces the main hoard chest.
     */
    private static final class_2338 HADES_VENDETTA_CHEST = CHEST.method_10089(2);

    /** Lay the loot chest for {@code god} in their temple. */
    public static void spawn(class_3218 temple, Pantheon god) {
        // A plinth under the chest if nothing solid is there yet.
        if (!temple.method_8320(CHEST.method_10074()).method_26216()) {
            temple.method_8501(CHEST.method_10074(), god.accent());
        }
        // The chest state gets its facing property before it is placed, so the chest always faces
        // the same way.
        class_2680 chest = class_2246.field_10034.method_9564()
                .method_11657(class_2281.field_10768, class_2350.field_11035);
        temple.method_8501(CHEST, chest);
        // If the block entity here is not a container, no items are placed. The sound and
        // particles still play.
        if (temple.method_8321(CHEST) instanceof class_1263 inv) {
            // The list order decides the slot order in fill: the weapon is index 0, the relic is
            // index 1, then the extras follow.
            List<class_1799> items = new ArrayList<>();
            items.add(new class_1799(PantheonItems.weapon(god)));
            items.add(new class_1799(PantheonItems.relic(god)));
            items.addAll(loot(god));
            fill(inv, items);
        }
        temple.method_8396(null, CHEST, class_3417.field_14982, class_3419.field_15245, 1.0f, 0.9f);
        // Adding 0.5 puts the particle burst at the centre of the chest block instead of its
        // corner.
        temple.method_65096(class_2398.field_11220, CHEST.method_10263() + 0.5, CHEST.method_10264() + 1.0, CHEST.method_10260() + 0.5, 80, 0.6, 0.8, 0.6, 0.1);
        temple.method_65096(class_2398.field_11207, CHEST.method_10263() + 0.5, CHEST.method_10264() + 1.5, CHEST.method_10260() + 0.5, 40, 0.3, 0.6, 0.3, 0.05);
    }

    /**
     * Returns early on a null temple, before any block, sound or particle.
     */
    public static void spawnHadesVendetta(class_3218 temple) {
        if (temple == null) return;
        class_2338 pos = HADES_VENDETTA_CHEST;
        if (!temple.method_8320(pos.method_10074()).method_26216()) {
            temple.method_8501(pos.method_10074(), Pantheon.HADES.accent());
        }
        temple.method_8501(pos, class_2246.field_10034.method_9564()
                .method_11657(class_2281.field_10768, class_2350.field_11035));
        if (temple.method_8321(pos) instanceof class_1263 inv) {
            // Ten fixed stacks, with no weapon or relic.
            fill(inv, List.of(st(class_1802.field_22020, 2), st(class_1802.field_8137, 2), st(class_1802.field_8367, 2),
                    st(class_1802.field_8288, 1), st(class_1802.field_8668, 1), st(class_1802.field_22019, 6),
                    st(class_1802.field_8603, 2), st(class_1802.field_8287, 32), st(class_1802.field_17515, 8),
                    st(class_1802.field_38746, 6)));
        }
        temple.method_8396(null, pos, class_3417.field_14982, class_3419.field_15245, 1.2f, 0.65f);
        temple.method_65096(class_2398.field_22246, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 100, 0.7, 0.9, 0.7, 0.08);
        temple.method_65096(class_2398.field_23190, pos.method_10263() + 0.5, pos.method_10264() + 1.4, pos.method_10260() + 0.5, 80, 0.5, 0.7, 0.5, 0.05);
    }

    private static class_1799 st(class_1792 item, int count) {
        return new class_1799(item, count);
    }

    /** Place the loot spread out across the container's slots. */
    private static void fill(class_1263 inv, List<class_1799> loot) {
        // The loop stops at whichever runs out first, the loot or the slots. Any items past the
        // slot count are not placed.
        for (int i = 0; i < loot.size() && i < inv.method_5439(); i++) {
            // For 27 slots, i = 0,1,2…9 gives slots 4, 9, 14, 19, 24, then 29 % 27 = 2, then 7,
            // 12, 17, 22. Those ten slots are all different.
            int slot = (i * 5 + 4) % inv.method_5439(); // spread them out, not stacked at slot 0
            // If the spread slot is already taken, the item goes to slot i instead. Setting a slot
            // replaces whatever stack it holds.
            if (!inv.method_5438(slot).method_7960()) slot = i;
            inv.method_5447(slot, loot.get(i));
        }
    }

    /** Each god's extra treasure, added after the weapon and relic. */
    private static List<class_1799> loot(Pantheon god) {
        // The switch has no default, so it must name every constant. Hades gets four extras and
        // every other god gets three, giving 5 or 6 stacks with the weapon and relic.
        return switch (god) {
            case ZEUS -> List.of(st(class_1802.field_8603, 2), st(class_1802.field_27051, 1), st(class_1802.field_8695, 12));
            case HERA -> List.of(st(class_1802.field_8494, 2), st(class_1802.field_8687, 12), st(class_1802.field_8477, 4));
            case POSEIDON -> List.of(st(class_1802.field_8207, 1), st(class_1802.field_8434, 8), st(class_1802.field_8429, 12));
            case DEMETER -> List.of(st(class_1802.field_8071, 8), st(class_1802.field_17528, 6), st(class_1802.field_8324, 16));
            case HESTIA -> List.of(st(class_1802.field_8801, 8), st(class_1802.field_8695, 8), st(class_1802.field_17346, 1));
            case APOLLON -> List.of(st(class_1802.field_8494, 3), st(class_1802.field_8801, 6), st(class_1802.field_8463, 2));
            case ARTEMIS -> List.of(st(class_1802.field_8107, 32), st(class_1802.field_8745, 12), st(class_1802.field_8687, 6));
            case ARES -> List.of(st(class_1802.field_8477, 3), st(class_1802.field_8773, 6), st(class_1802.field_8687, 6));
            case APHRODITE -> List.of(st(class_1802.field_8880, 16), st(class_1802.field_8695, 10), st(class_1802.field_20417, 6));
            case ATHENA -> List.of(st(class_1802.field_8529, 8), st(class_1802.field_8055, 4), st(class_1802.field_8287, 8));
            case HEPHAISTOS -> List.of(st(class_1802.field_22021, 2), st(class_1802.field_8773, 8), st(class_1802.field_8281, 6));
            case HERMES -> List.of(st(class_1802.field_8634, 8), st(class_1802.field_8733, 2), st(class_1802.field_8479, 8));
            case HADES -> List.of(st(class_1802.field_22021, 1), st(class_1802.field_8695, 8), st(class_1802.field_21999, 8), st(class_1802.field_8155, 12));
        };
    }
}

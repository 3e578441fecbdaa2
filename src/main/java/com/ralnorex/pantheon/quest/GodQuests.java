/*
 * Holds a fixed table of three trials for each god named here, filled once when the class loads:
 * slay a number of a creature type, offer a number of an item, or enter a biome or a biome tag. A
 * trial's position in its god's list, starting at 0, is the index used for its label key, its
 * stored progress and its advancement criterion.
 */
package com.ralnorex.pantheon.quest;

import com.ralnorex.pantheon.god.Pantheon;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_1972;
import net.minecraft.class_6908;

/**
 * The trials each god sets a hero before the key may be forged, three per god. Labels are
 * translation keys, indexed {@code pantheon.quest.<godpath>.<i>}.
 */
public final class GodQuests {
    private GodQuests() {}

    /**
     * EnumMap keyed by god; each value comes from List.of, so the three-trial lists cannot be
     * changed after loading.
     */
    private static final Map<Pantheon, List<Quest>> QUESTS = new EnumMap<>(Pantheon.class);

    static {
        // The order inside each list matters: index 0 is the first entry, and the same index is
        // used for progress and labels elsewhere.
        QUESTS.put(Pantheon.HESTIA, List.of(
                Quest.slay(class_1299.field_6051, 8),
                Quest.offer(class_1802.field_8713, 16),
                Quest.offer(class_1802.field_8229, 8)));
        QUESTS.put(Pantheon.DEMETER, List.of(
                Quest.slay(class_1299.field_6079, 10),
                Quest.offer(class_1802.field_8861, 32),
                Quest.offer(class_1802.field_8324, 16)));
        QUESTS.put(Pantheon.APHRODITE, List.of(
                Quest.slay(class_1299.field_6137, 12),
                Quest.offer(class_1802.field_8880, 12),
                Quest.offer(class_1802.field_8695, 4)));
        QUESTS.put(Pantheon.HEPHAISTOS, List.of(
                Quest.slay(class_1299.field_6046, 10),
                Quest.offer(class_1802.field_8620, 24),
                Quest.offer(class_1802.field_8281, 8)));
        // Explore trials always carry a count of 1 from Quest.explore, so entering one matching
        // biome is enough.
        QUESTS.put(Pantheon.HERMES, List.of(
                Quest.explore(class_1972.field_9424),
                Quest.explore(class_6908.field_36509),
                Quest.offer(class_1802.field_8634, 2)));
        QUESTS.put(Pantheon.ARES, List.of(
                Quest.slay(class_1299.field_6051, 15),
                Quest.slay(class_1299.field_6137, 15),
                Quest.offer(class_1802.field_8371, 1)));
        QUESTS.put(Pantheon.ARTEMIS, List.of(
                Quest.explore(class_6908.field_36515),
                Quest.offer(class_1802.field_8745, 12),
                Quest.offer(class_1802.field_8102, 1)));
        QUESTS.put(Pantheon.APOLLON, List.of(
                Quest.slay(class_1299.field_6091, 3),
                Quest.offer(class_1802.field_8695, 16),
                Quest.offer(class_1802.field_8687, 3)));
        QUESTS.put(Pantheon.ATHENA, List.of(
                Quest.slay(class_1299.field_6046, 12),
                Quest.offer(class_1802.field_8529, 5),
                Quest.offer(class_1802.field_8759, 16)));
        QUESTS.put(Pantheon.HERA, List.of(
                Quest.slay(class_1299.field_6105, 5),
                Quest.offer(class_1802.field_8803, 16),
                Quest.offer(class_1802.field_8477, 2)));
        QUESTS.put(Pantheon.POSEIDON, List.of(
                Quest.explore(class_6908.field_36509),
                Quest.slay(class_1299.field_6123, 10),
                Quest.offer(class_1802.field_8429, 8)));
        QUESTS.put(Pantheon.ZEUS, List.of(
                Quest.explore(class_6908.field_36512),
                Quest.offer(class_1802.field_27051, 1),
                Quest.offer(class_1802.field_8477, 4)));
        QUESTS.put(Pantheon.HADES, List.of(
                Quest.explore(class_6908.field_36518),
                Quest.slay(class_1299.field_6076, 8),
                Quest.offer(class_1802.field_8067, 16)));
    }

    /**
     * Returns whatever the map holds; a god that was never put in the table gives null.
     */
    public static List<Quest> of(Pantheon god) {
        return QUESTS.get(god);
    }

    /** The translation key of quest {@code index}'s label for a god. */
    public static String labelKey(Pantheon god, int index) {
        // For index 2 this yields pantheon.quest.<entityPath>.2, with the god's entityPath in
        // place of the middle part.
        return "pantheon.quest." + god.entityPath() + "." + index;
    }
}

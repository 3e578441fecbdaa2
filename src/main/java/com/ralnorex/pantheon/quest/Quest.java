package com.ralnorex.pantheon.quest;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

/**
 * A single trial a god sets on the hero's road to their own battle. Three flavours:
 * bring a number of creatures of a kind low ({@link Kind#SLAY}, tracked as progress),
 * hand over items as offerings ({@link Kind#OFFER}, consumed from the player's inventory
 * when the key is claimed), or walk into a biome ({@link Kind#EXPLORE}, tracked as
 * progress). Labels are translation keys, resolved in the player's language.
 */
public record Quest(Quest.Kind kind, class_1299<?> slayTarget, class_1792 offerItem, class_5321<class_1959> biome,
                    class_6862<class_1959> biomeTag, int count) {

    public enum Kind { SLAY, OFFER, EXPLORE }

    /**
     * A count of zero or less would make the quest complete from the start.
     */
    public static Quest slay(class_1299<?> type, int count) {
        return new Quest(Kind.SLAY, type, null, null, null, count);
    }

    public static Quest offer(class_1792 item, int count) {
        return new Quest(Kind.OFFER, null, item, null, null, count);
    }

    public static Quest explore(class_5321<class_1959> biome) {
        return new Quest(Kind.EXPLORE, null, null, biome, null, 1);
    }

    public static Quest explore(class_6862<class_1959> tag) {
        return new Quest(Kind.EXPLORE, null, null, null, tag, 1);
    }

    /** True when the given biome counts toward this (explore) quest. */
    public boolean matchesBiome(class_6880<class_1959> biome) {
        if (kind != Kind.EXPLORE) return false;
        // Exactly one of biome and biomeTag is set by the factories; the exact key wins when
        // present.
        return this.biome != null ? biome.method_40225(this.biome) : biome.method_40220(biomeTag);
    }

    /** Slay and explore quests keep stored progress; offerings are checked against the inventory. */
    public boolean tracked() {
        // This decides what trackedComplete and sync read from stored progress; offerings are
        // counted only at claim time.
        return kind != Kind.OFFER;
    }
}

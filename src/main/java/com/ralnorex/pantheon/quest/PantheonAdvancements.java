package com.ralnorex.pantheon.quest;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * The Pantheon's advancements, granted in step with its quests. Progress is shared: each
 * grant goes to every online player. {@link #sync} catches a single player up with what has
 * been earned so far.
 */
public final class PantheonAdvancements {
    private PantheonAdvancements() {}

    private static String base(Pantheon god) {
        // The floor is zero-padded to two digits so advancement paths sort by floor; floor 3 gives
        // god/03_<path>/.
        return String.format(Locale.ROOT, "god/%02d_%s/", god.floor(), god.entityPath());
    }

    private static void award(MinecraftServer server, class_3222 player, String path, String criterion) {
        class_8779 adv = server.method_3851().method_12896(PantheonMod.id(path));
        // An id with no loaded advancement is skipped quietly, not treated as an error.
        if (adv != null) player.method_14236().method_12878(adv, criterion);
    }

    /**
     * Only players online now receive the grant; anyone offline catches up through sync when
     * called.
     */
    private static void awardAll(MinecraftServer server, String path, String criterion) {
        for (class_3222 player : server.method_3760().method_14571()) award(server, player, path, criterion);
    }

    /** A trial set by {@code god} has been met. */
    public static void questDone(MinecraftServer server, Pantheon god, int index) {
        awardAll(server, base(god) + "trials", "quest_" + index);
    }

    /** The key is forged : every trial of the god lies behind it too. */
    public static void keyForged(MinecraftServer server, Pantheon god) {
        String base = base(god);
        // Forging implies every trial, offerings included, so each quest criterion is granted even
        // though offerings have no stored progress.
        for (int i = 0; i < GodQuests.of(god).size(); i++) awardAll(server, base + "trials", "quest_" + i);
        awardAll(server, base + "key", "key");
    }

    /** The god has fallen. */
    public static void fallen(MinecraftServer server, Pantheon god) {
        keyForged(server, god);
        awardAll(server, base(god) + "fallen", "fallen");
        // Victory is granted once no god remains current, which this call assumes already holds
        // after the fall.
        if (PantheonProgression.currentGod(server) == null) awardAll(server, "victory", "victory");
    }

    /** Grants {@code player} every advancement earned so far. */
    public static void sync(class_3222 player) {
        MinecraftServer server = player.method_51469().method_8503();
        award(server, player, "root", "book");
        for (Pantheon god : Pantheon.values()) {
            boolean down = QuestState.defeated(server, god);
            // A fallen god counts as forged, so earlier gods show every trial and the key as met.
            boolean forged = down || QuestState.keyClaimed(server, god);
            String base = base(god);
            List<Quest> trials = GodQuests.of(god);
            for (int i = 0; i < trials.size(); i++) {
                Quest q = trials.get(i);
                // Offering trials are only granted through the key, since their progress is the
                // inventory, not stored state.
                boolean met = forged || (q.tracked() && QuestState.progress(server, god, i) >= q.count());
                if (met) award(server, player, base + "trials", "quest_" + i);
            }
            if (forged) award(server, player, base + "key", "key");
            if (down) award(server, player, base + "fallen", "fallen");
        }
        if (PantheonProgression.currentGod(server) == null) award(server, player, "victory", "victory");
    }
}

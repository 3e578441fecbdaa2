/*
 * Prints the quest book to chat and handles the claim command. show lists fallen gods, then the
 * current god's three trials with their progress or carried counts, then either a key-ready note
 * or a clickable claim line, and finally how many gods remain. claim walks the same order of
 * checks, verifies every offering before taking any, consumes them slot by slot, records the key
 * as claimed, grants the advancements, gives the key item and tells every online player.
 */
package com.ralnorex.pantheon.quest;

import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/**
 * The Book of the Pantheon, laid out in chat from the current standing: which gods have
 * fallen, what the current god asks, what is done, and how many gods remain veiled. When
 * the tracked trials are met it offers a clickable {@code /pantheon claim}.
 */
public final class QuestBook {
    private QuestBook() {}

    /** Tells the player where to find the quests. */
    public static void announce(class_3222 player) {
        player.method_64398(class_2561.method_43471("pantheon.join.quests").method_27692(class_124.field_1065));
        player.method_64398(class_2561.method_43471("pantheon.join.hint")
                .method_27695(class_124.field_1063, class_124.field_1056));
    }

    public static void show(class_3222 player) {
        MinecraftServer server = player.method_51469().method_8503();
        player.method_64398(class_2561.method_43471("pantheon.book.title")
                .method_27695(class_124.field_1065, class_124.field_1067));

        // Every god marked defeated gets a ticked line, in the enum's declaration order.
        for (Pantheon god : Pantheon.values()) {
            if (QuestState.defeated(server, god)) {
                player.method_64398(class_2561.method_43470("  ✔ ").method_27692(class_124.field_1077)
                        .method_10852(god.godName().method_27695(class_124.field_1063, class_124.field_1055))
                        .method_10852(class_2561.method_43471("pantheon.book.fallen").method_27692(class_124.field_1063)));
            }
        }

        Pantheon god = PantheonProgression.currentGod(server);
        // With no current god the run is over: only the victory line follows the fallen list.
        if (god == null) {
            player.method_64398(class_2561.method_43471("pantheon.book.victory").method_27692(class_124.field_1065));
            return;
        }

        player.method_64398(class_2561.method_43470("  ⚔ ").method_27692(god.color())
                .method_10852(class_2561.method_43469("pantheon.book.trials_of",
                        god.godName().method_27695(god.color(), class_124.field_1067), god.godTitle()).method_27692(class_124.field_1068)));

        // Once the key is claimed, offering lines show as ready without an item count, and the
        // claim button gives way to the key-ready line.
        boolean forged = QuestState.keyClaimed(server, god);
        List<Quest> trials = GodQuests.of(god);
        for (int i = 0; i < trials.size(); i++) {
            player.method_64398(questLine(server, player, god, i, trials.get(i), forged));
        }

        if (forged) {
            player.method_64398(class_2561.method_43469("pantheon.book.key_ready", god.godName().method_27692(god.color())).method_27692(class_124.field_1054));
        } else if (QuestState.trackedComplete(server, god)) {
            player.method_64398(claimButton());
        }

        // Counts the gods after the current one: with 13 enum constants and a floor of 4, left is
        // 13 − 4 − 1 = 8, and at the last floor it is 0, so no veiled line is printed.
        int left = Pantheon.values().length - god.floor() - 1;
        if (left > 0) {
            player.method_64398(class_2561.method_43469("pantheon.book.veiled", left)
                    .method_27695(class_124.field_1063, class_124.field_1056));
        }
    }

    /** A clickable "claim" line, shown once the tracked trials are complete. */
    public static class_2561 claimButton() {
        // Clicking the line runs "pantheon claim" as a command, without a leading slash.
        return class_2561.method_43470("   ")
                .method_10852(class_2561.method_43471("pantheon.book.claim")
                        .method_27694(s -> s.method_10977(class_124.field_1060).method_10982(true)
                                .method_10958(new class_2558.class_10609("pantheon claim"))));
    }

    private static class_2561 questLine(MinecraftServer server, class_3222 player, Pantheon god, int index, Quest quest, boolean forged) {
        class_5250 label = class_2561.method_43471(GodQuests.labelKey(god, index));
        class_5250 line;
        switch (quest.kind()) {
            case SLAY, EXPLORE -> {
                // Progress is capped at the required count, so 12 kills against a count of 8 show
                // as 8/8. Explore lines get no counter.
                int cur = Math.min(QuestState.progress(server, god, index), quest.count());
                boolean done = cur >= quest.count();
                line = class_2561.method_43470(done ? "    ✦ " : "    ● ")
                        .method_27692(done ? class_124.field_1060 : class_124.field_1080)
                        .method_10852(label.method_27692(done ? class_124.field_1060 : class_124.field_1068));
                if (quest.kind() == Quest.Kind.SLAY) {
                    line.method_10852(class_2561.method_43470("  " + cur + "/" + quest.count()).method_27692(class_124.field_1080));
                }
            }
            case OFFER -> {
                // Counts the item across the whole inventory each time the book is shown, since
                // offerings keep no stored progress.
                int have = player.method_31548().method_18861(quest.offerItem());
                boolean ready = forged || have >= quest.count();
                line = class_2561.method_43470(ready ? "    ✦ " : "    ● ")
                        .method_27692(ready ? class_124.field_1060 : class_124.field_1080)
                        .method_10852(label.method_27692(ready ? class_124.field_1060 : class_124.field_1068));
                if (!forged) {
                    // Shows min(have, count) of count, for example 16 of 16 even when 40 are
                    // carried.
                    line.method_10852(class_2561.method_43469("pantheon.book.carried", Math.min(have, quest.count()), quest.count()).method_27692(class_124.field_1080));
                }
            }
            // Unreachable for the three kinds, but it keeps line definitely assigned under Java's
            // rules.
            default -> line = class_2561.method_43470("    ? ");
        }
        return line;
    }

    /** {@code /pantheon claim} : verifies the trials, takes the offerings and forges the key. */
    public static void claim(class_3222 player) {
        MinecraftServer server = player.method_51469().method_8503();
        Pantheon god = PantheonProgression.currentGod(server);
        if (god == null) {
            player.method_64398(class_2561.method_43471("pantheon.book.victory").method_27692(class_124.field_1065));
            return;
        }
        // Checked before the trials, so a second claim only reports that the key already exists
        // and takes nothing.
        if (QuestState.keyClaimed(server, god)) {
            player.method_64398(class_2561.method_43469("pantheon.claim.already", god.godName().method_27692(god.color())).method_27692(class_124.field_1054));
            return;
        }
        if (!QuestState.trackedComplete(server, god)) {
            player.method_64398(class_2561.method_43471("pantheon.claim.trials_left").method_27692(class_124.field_1061));
            // Shows the book right away so the player can see which tracked trials are still open.
            show(player);
            return;
        }
        List<Quest> trials = GodQuests.of(god);
        boolean lacking = false;
        // Every offering is checked and each shortfall is reported, instead of stopping at the
        // first, so the player sees everything that is missing at once.
        for (Quest q : trials) {
            if (q.kind() != Quest.Kind.OFFER) continue;
            int have = player.method_31548().method_18861(q.offerItem());
            if (have < q.count()) {
                player.method_64398(class_2561.method_43469("pantheon.claim.missing",
                        new class_1799(q.offerItem()).method_7964(), have, q.count()).method_27692(class_124.field_1061));
                lacking = true;
            }
        }
        // Nothing has been taken yet at this point, so a failed claim leaves the inventory
        // untouched.
        if (lacking) return;

        for (Quest q : trials) {
            if (q.kind() == Quest.Kind.OFFER) consume(player, q);
        }
        // The claim is recorded before the advancements and the key are handed out; keyForged also
        // grants every trial criterion of this god to all online players.
        QuestState.setKeyClaimed(server, god);
        PantheonAdvancements.keyForged(server, god);

        class_1799 key = new class_1799(PantheonItems.key(god));
        // Same fallback as the welcome book: if the inventory does not take the key, it goes to
        // method_7328.
        if (!player.method_31548().method_7394(key)) player.method_7328(key, false);

        player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14559, class_3419.field_15248, 0.9F, 1.1F);
        class_2561 name = god.godName().method_27695(god.color(), class_124.field_1067);
        // The forging is announced to every online player, naming the claimant and the god.
        for (class_3222 p : server.method_3760().method_14571()) {
            p.method_64398(class_2561.method_43469("pantheon.claim.forged", player.method_5476(), name)
                    .method_27692(class_124.field_1065));
        }
        player.method_64398(class_2561.method_43471("pantheon.claim.hint").method_27692(class_124.field_1080));
    }

    /**
     * Walks the slots from index 0, shrinking matching stacks until remaining reaches 0. For
     * example, a count of 16 with stacks of 10 and 64 takes all 10, then 6 from the second. claim
     * has already checked the total, so the loop can stop early but never comes up short.
     */
    private static void consume(class_3222 player, Quest quest) {
        int remaining = quest.count();
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439() && remaining > 0; i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_31574(quest.offerItem())) {
                int take = Math.min(remaining, stack.method_7947());
                stack.method_7934(take);
                remaining -= take;
            }
        }
    }
}

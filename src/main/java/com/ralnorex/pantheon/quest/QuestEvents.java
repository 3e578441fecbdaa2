/*
 * Banks quest progress for whichever god is current, from two sources: entity deaths and a
 * periodic scan of where players stand. Both paths stop early when no god is current or that god's
 * key is already claimed. Both read and write counts through QuestState, keyed by each quest's
 * index in GodQuests.of(god), and report every change through feedback. Slay quests gain one per
 * matching kill up to their count. An explore quest is set to 1 the first time any counted player
 * stands in a matching biome. The shared slowTick counter lets tick do real work only on every
 * 40th call.
 */
package com.ralnorex.pantheon.quest;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1959;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.server.MinecraftServer;

/**
 * Observes the world for tracked quests and banks matching progress. Slaying
 * banks on death; exploration is polled every 40 ticks and only ever banks a
 * quest once.
 */
public final class QuestEvents {

    private QuestEvents() {}

    /**
     * Shared by all tick calls and incremented before the modulo test, so the first call that
     * proceeds is the 40th.
     */
    private static int slowTick = 0;

    public static void onDeath(class_1309 entity, class_1282 source) {
        // Only deaths in a class_3218 world whose source resolves to a class_3222 are counted; any
        // other death is ignored.
        if (!(entity.method_73183() instanceof class_3218 level)) return;
        if (!(source.method_5529() instanceof class_3222 player)) return;
        MinecraftServer server = level.method_8503();
        Pantheon god = PantheonProgression.currentGod(server);
        // Once the key is claimed, kills for this god no longer bank anything.
        if (god == null || QuestState.keyClaimed(server, god)) return;

        List<Quest> quests = GodQuests.of(god);
        // The list index is the storage key, so the order GodQuests.of returns must stay stable or
        // saved progress shifts onto other quests.
        for (int i = 0; i < quests.size(); i++) {
            Quest q = quests.get(i);
            if (q.kind() != Quest.Kind.SLAY) continue;
            // The entity type is compared by reference, and there is no break, so one kill can
            // advance several slay quests that share a target.
            if (entity.method_5864() != q.slayTarget()) continue;
            int cur = QuestState.progress(server, god, i);
            // Capped at count: with a count of 3, kills one and two send progress, the third
            // completes, and a fourth changes nothing and sends nothing.
            if (cur < q.count()) {
                cur++;
                QuestState.setProgress(server, god, i, cur);
                feedback(player, god, i, cur, q.count());
            }
        }
    }

    public static void tick(MinecraftServer server) {
        if (++slowTick % 40 != 0) return;
        Pantheon god = PantheonProgression.currentGod(server);
        if (god == null || QuestState.keyClaimed(server, god)) return;
        List<Quest> quests = GodQuests.of(god);

        // Only sample biomes if there is still an exploration quest open.
        boolean anyExplore = false;
        // This pre-scan skips every per-player biome lookup once all explore quests are banked.
        for (int i = 0; i < quests.size(); i++) {
            if (quests.get(i).kind() == Quest.Kind.EXPLORE
                    && QuestState.progress(server, god, i) < 1) { anyExplore = true; break; }
        }
        if (!anyExplore) return;

        for (class_3222 player : server.method_3760().method_14571()) {
            // Players inside the mod's own dimensions don't count.
            if (player.method_51469().method_27983().method_29177().method_12836().equals(PantheonMod.MOD_ID)) continue;
            class_6880<class_1959> biome = player.method_51469().method_23753(player.method_24515());
            for (int i = 0; i < quests.size(); i++) {
                Quest q = quests.get(i);
                // Progress is re-read here, so a quest banked for an earlier player in the same
                // pass is not banked or announced again.
                if (q.kind() != Quest.Kind.EXPLORE || QuestState.progress(server, god, i) >= 1) continue;
                if (q.matchesBiome(biome)) {
                    QuestState.setProgress(server, god, i, 1);
                    // Passing 1 of 1 always takes feedback's completion branch.
                    feedback(player, god, i, 1, 1);
                }
            }
        }
    }

    private static void feedback(class_3222 player, Pantheon god, int index, int cur, int max) {
        class_2561 label = class_2561.method_43471(GodQuests.labelKey(god, index));
        // Completion path: it grants the advancement, then sends a chat line and plays a sound at
        // the player's position.
        if (cur >= max) {
            PantheonAdvancements.questDone(player.method_51469().method_8503(), god, index);
            player.method_64398(class_2561.method_43469("pantheon.quest.done", label,
                    god.godName().method_27692(god.color())).method_27692(class_124.field_1060));
            player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14709, class_3419.field_15248, 0.8f, 1.2f);
            // Checked after every completion, so the claim button appears as soon as the last
            // tracked quest is banked.
            if (QuestState.trackedComplete(player.method_51469().method_8503(), god)) {
                player.method_64398(class_2561.method_43469("pantheon.quest.all_done",
                        god.godName().method_27692(god.color())).method_27692(class_124.field_1065));
                player.method_64398(QuestBook.claimButton());
            }
        } else {
            // Partial progress shows the label with cur and max, for example 2 of 5, and the final
            // argument true sets it apart from the chat messages above.
            player.method_7353(class_2561.method_43469("pantheon.quest.progress", label, cur, max)
                    .method_27692(class_124.field_1080), true);
        }
    }
}

/*
 * Keeps all quest bookkeeping as integer scores on one scoreboard objective, under holder names
 * built from the god's entityPath. get and set are the base layer, and both fetch the objective
 * through objective(), which creates it if absent, so no setup call is needed first. A missing
 * score reads as 0, so an unset flag and zero progress look the same. Flags are written as 1 and
 * tested with > 0. reset drops the objective, and every entry with it.
 */
package com.ralnorex.pantheon.quest;

import com.ralnorex.pantheon.god.Pantheon;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_9013;
import net.minecraft.class_9015;
import net.minecraft.server.MinecraftServer;

/**
 * Per-save quest progress stored in dummy scoreboard holders. Entries:
 * <ul>
 *   <li>{@code q_<god>_<idx>} — count banked for that god's quest</li>
 *   <li>{@code key_<god>} — divine key claimed</li>
 *   <li>{@code defeated_<god>} — god marked as defeated</li>
 * </ul>
 */
public final class QuestState {

    /**
     * Existing saves keep their data under this name, so renaming it leaves that progress unread.
     */
    public static final String OBJECTIVE = "pantheon_quests";

    private QuestState() {}

    /**
     * Creates the objective on first use, so even a plain read can add it to the server
     * scoreboard.
     */
    private static class_266 objective(MinecraftServer server) {
        class_269 sb = server.method_3845();
        class_266 obj = sb.method_1170(OBJECTIVE);
        if (obj == null) {
            obj = sb.method_1168(OBJECTIVE, class_274.field_1468,
                    class_2561.method_43470("Épreuves du Panthéon"),
                    class_274.class_275.field_1472, false, null);
        }
        return obj;
    }

    public static int get(MinecraftServer server, String entry) {
        class_269 sb = server.method_3845();
        class_9013 info = sb.method_55430(class_9015.method_55422(entry), objective(server));
        // A holder with no score on the objective yields null here, which is reported as 0.
        return info == null ? 0 : info.method_55397();
    }

    public static void set(MinecraftServer server, String entry, int value) {
        class_269 sb = server.method_3845();
        sb.method_1180(class_9015.method_55422(entry), objective(server)).method_55410(value);
    }

    private static String progressEntry(Pantheon god, int index) {
        // For example, a god whose entityPath is ares and index 2 gives q_ares_2.
        return "q_" + god.entityPath() + "_" + index;
    }

    public static int progress(MinecraftServer server, Pantheon god, int index) {
        return get(server, progressEntry(god, index));
    }

    public static void setProgress(MinecraftServer server, Pantheon god, int index, int value) {
        set(server, progressEntry(god, index), value);
    }

    public static boolean keyClaimed(MinecraftServer server, Pantheon god) {
        // Any positive value counts as claimed, not only the 1 written by setKeyClaimed.
        return get(server, "key_" + god.entityPath()) > 0;
    }

    public static void setKeyClaimed(MinecraftServer server, Pantheon god) {
        set(server, "key_" + god.entityPath(), 1);
    }

    /** True once this god has been marked as defeated. */
    public static boolean defeated(MinecraftServer server, Pantheon god) {
        return get(server, "defeated_" + god.entityPath()) > 0;
    }

    public static void setDefeated(MinecraftServer server, Pantheon god) {
        set(server, "defeated_" + god.entityPath(), 1);
    }

    /** True when every tracked quest of this god is banked — the key may be claimed. */
    public static boolean trackedComplete(MinecraftServer server, Pantheon god) {
        // Quests that are not tracked are ignored, and a god with no quests counts as complete.
        List<Quest> quests = GodQuests.of(god);
        for (int i = 0; i < quests.size(); i++) {
            Quest q = quests.get(i);
            if (q.tracked() && progress(server, god, i) < q.count()) return false;
        }
        return true;
    }

    /** Removes the whole track. */
    public static void reset(MinecraftServer server) {
        // After removal, the next get or set recreates an empty objective, so every progress count
        // and flag then reads 0.
        class_269 sb = server.method_3845();
        class_266 obj = sb.method_1170(OBJECTIVE);
        if (obj != null) sb.method_1194(obj);
    }
}

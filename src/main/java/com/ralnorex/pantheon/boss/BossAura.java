package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.quest.QuestState;
import com.ralnorex.pantheon.world.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_6089;
import net.minecraft.server.MinecraftServer;

/**
 * Makes each living boss in an occupied, undefeated temple glow by placing a light block into the
 * air block at its eye position, and removes that light once the boss is no longer found there.
 */
public final class BossAura {
    private BossAura() {}

    /**
     * A light block at full level 15.
     */
    private static final class_2680 LIGHT =
            class_2246.field_31037.method_9564()
                    .method_11657(class_6089.field_31187, 15);

    // boss uuid -> the air block we placed light into
    private static final Map<UUID, class_2338> LIT_POS = new HashMap<>();
    /**
     * Always updated and cleared together with LIT_POS under the same boss UUID.
     */
    private static final Map<UUID, class_3218> LIT_LEVEL = new HashMap<>();
    private static int ticks = 0;

    public static void tick(MinecraftServer server) {
        // Runs only on every third call, for example on ticks 3, 6 and 9.
        if ((++ticks % 3) != 0) return;
        Set<UUID> seen = new HashSet<>();
        for (Pantheon god : Pantheon.values()) {
            class_3218 level = god.temple(server);
            // Temples that are missing, empty of players or already defeated are skipped. Their
            // bosses go unseen, so their lights are cleared below.
            if (level == null || level.method_18456().isEmpty() || QuestState.defeated(server, god)) continue;
            for (class_1309 boss : level.method_8390(
                    class_1309.class, TempleEncounter.domainBounds(),
                    e -> e.method_5805() && TempleEncounter.isBossOf(e, god))) {
                UUID id = boss.method_5667();
                seen.add(id);
                class_2338 want = class_2338
                        .method_49637(boss.method_23317(), boss.method_23320(), boss.method_23321());
                // The boss has not moved out of its lit block, so there is nothing to change.
                if (want.equals(LIT_POS.get(id))) continue;
                // Removes the old light first so that each boss has at most one.
                clear(id);
                // The boss still counts as seen, so it is tried again on the next pass.
                if (!level.method_8320(want).method_26215()) continue; // only light air blocks
                Build.set(level, want, LIGHT);
                LIT_POS.put(id, want);
                LIT_LEVEL.put(id, level);
            }
        }
        // bosses not seen this pass -> remove their light
        for (UUID id : new ArrayList<>(LIT_POS.keySet())) {
            if (!seen.contains(id)) clear(id);
        }
    }

    /** Removes every light placed, while the worlds are still there to be saved (server stopping). */
    public static void clear() {
        for (UUID id : new ArrayList<>(LIT_POS.keySet())) clear(id);
    }

    private static void clear(UUID id) {
        class_3218 level = LIT_LEVEL.remove(id);
        class_2338 pos = LIT_POS.remove(id);
        // The block is reset to air only if it is still a light. A block placed there since is
        // left alone.
        if (level != null && pos != null
                && level.method_8320(pos).method_27852(class_2246.field_31037)) {
            Build.set(level, pos, class_2246.field_10124.method_9564());
        }
    }
}

package com.ralnorex.pantheon.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_2629;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Server-side boss-bar synchronizer for the divinities. Keeps one bar per active boss in sync:
 *
 * <ul>
 *   <li>A player sees the bar while the boss is inside {@link #RANGE_SQ} (48 blocks) of them —
 *       on entry it is added, on departure removed.</li>
 *   <li>Tracked players whose handle no longer matches the live player for their uuid are dropped,
 *       and the current instance is re-evaluated.</li>
 *   <li>The bar is removed for every online player once the boss is removed or dead.</li>
 * </ul>
 */
public final class DivineBossBars {
    private static final double RANGE_SQ = 48.0 * 48.0;
    private static final Map<UUID, Entry> BARS = new HashMap<>();

    private record Entry(class_1309 boss, class_3213 event) {}

    private DivineBossBars() {
    }

    /** Keep the bar in sync with the boss, or drop it once the boss is inactive. */
    public static void refresh(class_1309 boss, class_3213 event, class_3218 level) {
        if (boss.method_31481() || !boss.method_5805()) {
            drop(level.method_8503(), event);
            return;
        }
        // Registration lets sweep reap the bar later even if the boss stops ticking without dying
        // or being removed.
        BARS.putIfAbsent(event.method_5407(), new Entry(boss, event));

        // Forward pass: attach every in-range player, detach the departed.
        for (class_3222 player : level.method_18456()) {
            if (player.method_5858(boss) < RANGE_SQ) {
                event.method_14088(player);
            } else {
                event.method_14089(player);
            }
        }

        // Reverse pass: re-resolve every tracked handle against the live roster. A null or stale handle
        // means the tracked player object is no longer the live one, so drop it and re-evaluate
        // whichever instance currently holds that uuid.
        for (class_3222 tracked : List.copyOf(event.method_14092())) {
            // Looking the uuid up again catches a player whose entity object has been replaced,
            // such as after respawn, while the bar still holds the old object; a player who kept
            // the same object but changed dimension has left this level and is dropped too.
            class_3222 current = level.method_8503().method_3760().method_14602(tracked.method_5667());
            if (current != tracked || tracked.method_51469() != level) {
                event.method_14089(tracked);
                // The replacement is re-added only if it is in this level and within 48 blocks,
                // matching the forward pass.
                if (current != null && current.method_51469() == level && current.method_5858(boss) < RANGE_SQ) {
                    event.method_14088(current);
                }
            }
        }
    }

    /** Remove the bar for every player, unconditionally — used when the boss leaves the active set. */
    public static void drop(MinecraftServer server, class_3213 event) {
        BARS.remove(event.method_5407());
        erase(server, event);
    }

    /** Reap bars whose boss is no longer active. */
    public static void sweep(MinecraftServer server) {
        if (BARS.isEmpty()) {
            return;
        }
        // Stale bars are collected and erased after iteration, so removal through the iterator is
        // the only change made to the map during the loop.
        List<class_3213> stale = null;
        var it = BARS.values().iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.boss.method_31481() || !entry.boss.method_5805()) {
                it.remove();
                if (stale == null) {
                    stale = new ArrayList<>();
                }
                stale.add(entry.event);
            }
        }
        if (stale != null) {
            for (class_3213 event : stale) {
                erase(server, event);
            }
        }
    }

    /** Drop all tracking state without sending packets. */
    public static void clear() {
        // Packets are not sent here, so any bar already on a client stays visible until that
        // client discards it.
        BARS.clear();
    }

    private static void erase(MinecraftServer server, class_3213 event) {
        event.method_14094();
        // A remove packet goes to every online player, not just tracked ones, so a client that
        // still shows the bar after its handle went stale also loses it.
        class_2629 packet = class_2629.method_34090(event.method_5407());
        for (class_3222 player : server.method_3760().method_14571()) {
            player.field_13987.method_14364(packet);
        }
    }
}

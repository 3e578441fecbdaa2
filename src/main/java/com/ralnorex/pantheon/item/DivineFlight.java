package com.ralnorex.pantheon.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Le vol divin : vol comme en mode créatif, limité à un délai. Accordé par
 * les dons ({@link DivineBoon}), il est retiré à l'expiration.
 */
public final class DivineFlight {
    private DivineFlight() {
    }

    /**
     * Keyed by player UUID with the tick at which flight ends; a new grant overwrites the old
     * expiry instead of adding to it. A plain HashMap, so it assumes grant and tick run on the
     * server thread.
     */
    private static final Map<UUID, Long> EXPIRE = new HashMap<>();

    /** Accorde le vol au joueur pendant {@code ticks} ticks (sans effet en mode créatif). */
    public static void grant(class_3222 player, int ticks) {
        // Players in creative already fly, so no entry is stored and tick() never takes their
        // flight away.
        if (player.method_31549().field_7477) {
            return; // déjà libre
        }
        player.method_31549().field_7478 = true;
        player.method_7355();
        // Expiry uses the overworld's game time as one shared clock, so it is the same whatever
        // dimension the player is in.
        long now = player.method_51469().method_8503().method_30002().method_75260();
        EXPIRE.put(player.method_5667(), now + ticks);
    }

    /**
     * Retire un vol encore en cours avant que le joueur ne soit sauvegardé (départ, arrêt du
     * serveur), sans quoi ses capacités sauvegardées garderaient le vol pour toujours.
     */
    public static void revoke(class_3222 player) {
        if (EXPIRE.remove(player.method_5667()) != null && !player.method_31549().field_7477) {
            player.method_31549().field_7478 = false;
            player.method_31549().field_7479 = false;
            player.method_7355();
        }
    }

    public static void tick(MinecraftServer server) {
        if (EXPIRE.isEmpty()) {
            return;
        }
        long now = server.method_30002().method_75260();
        Iterator<Map.Entry<UUID, Long>> it = EXPIRE.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Long> e = it.next();
            // Entry stays until its tick is reached; at or after expiry it is removed.
            if (now < e.getValue()) {
                continue;
            }
            class_3222 player = server.method_3760().method_14602(e.getKey());
            // An offline player is dropped from the map without changes; a player who entered
            // creative keeps flight. Clearing both the allow and flying flags drops the player out
            // of the air.
            if (player != null && !player.method_31549().field_7477) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_7355();
            }
            it.remove();
        }
    }
}

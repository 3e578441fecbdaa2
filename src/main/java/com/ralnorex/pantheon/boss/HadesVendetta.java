/*
 * Tracks which players are armed for the Hades vendetta and rewards a kill. isArmedNear only
 * checks for armed players nearby. consumeNear also disarms them. When an entity of the checked
 * type with WITHER_TAG dies to a player, onDeath lays the vendetta chest through DivineHoard.
 */
package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.god.Pantheon;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1528;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class HadesVendetta {
    public static final String BOSS_TAG = "pantheon_empowered_hades";
    public static final String WITHER_TAG = "pantheon_hades_vendetta_wither";

    /**
     * A static set shared by all levels. A player's UUID stays here until consumeNear removes it.
     */
    private static final Set<UUID> ARMED_PLAYERS = new HashSet<>();

    private HadesVendetta() {
    }

    public static void arm(class_3222 player) {
        ARMED_PLAYERS.add(player.method_5667());
    }

    public static boolean isArmedNear(class_3218 level, class_2338 pos, double radius) {
        // Distances are compared squared, so radius 4 allows a squared distance of up to 16 from
        // the block's centre column.
        double max = radius * radius;
        for (class_3222 player : level.method_18456()) {
            if (!player.method_7325()
                    && ARMED_PLAYERS.contains(player.method_5667())
                    && player.method_5649(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5) <= max) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every armed player in range, not just the first one. It returns true if at least one
     * was removed.
     */
    public static boolean consumeNear(class_3218 level, class_2338 pos, double radius) {
        double max = radius * radius;
        boolean armed = false;
        for (class_3222 player : level.method_18456()) {
            if (!player.method_7325()
                    && ARMED_PLAYERS.contains(player.method_5667())
                    && player.method_5649(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5) <= max) {
                ARMED_PLAYERS.remove(player.method_5667());
                armed = true;
            }
        }
        return armed;
    }

    public static void onDeath(class_1309 entity, class_1282 source) {
        if (!(entity instanceof class_1528) || !entity.method_5752().contains(WITHER_TAG)) return;
        if (!(entity.method_73183() instanceof class_3218 level)) return;
        // Deaths whose attacker is not a server player give no chest.
        if (!(source.method_5529() instanceof class_3222)) return;
        MinecraftServer server = level.method_8503();
        class_3218 hadesTemple = Pantheon.HADES.temple(server);
        // If the Hades temple level is null, the chest goes in the level where the entity died.
        DivineHoard.spawnHadesVendetta(hadesTemple != null ? hadesTemple : level);
    }
}

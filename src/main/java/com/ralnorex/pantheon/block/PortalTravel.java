/*
 * Moves players between the worlds and the gods' temples. Each server tick, every player in every
 * world is checked; the first tick one stands in a PortalBlock triggers travel, and IN_VEIL stops
 * it from firing again until they step out. Inside the god's own dimension a veil sends the player
 * home to the overworld, at the point read back from the scoreboard. Anywhere else, the return
 * point is saved in scoreboard objectives and the player is sent to the temple's arrival point.
 * Veils marked by AltarRite for the empowered Hades key are stored in memory by dimension, and the
 * first crossing of one arms HadesVendetta.
 */
package com.ralnorex.pantheon.block;

import com.ralnorex.pantheon.boss.HadesVendetta;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.TempleBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_2680;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_9013;
import net.minecraft.server.MinecraftServer;

/**
 * Le voyage entre le monde et les temples.
 *
 * <p>Entrer dans un voile mène au temple du dieu et mémorise un point de
 * retour à côté du voile (dans le scoreboard). Entrer dans un voile depuis
 * le temple du dieu ramène à l'overworld, au point mémorisé, ou au point
 * d'apparition à défaut.
 */
public final class PortalTravel {
    private PortalTravel() {
    }

    /** Joueurs déjà dans un voile — évite la traversée en boucle. */
    private static final Set<UUID> IN_VEIL = new HashSet<>();

    /**
     * Maps a dimension key to the packed long positions of marked Hades veil blocks; each entry is
     * removed the first time a player crosses that veil.
     */
    private static final Map<class_5321<class_1937>, Set<Long>> EMPOWERED_HADES_VEILS = new HashMap<>();

    /**
     * Objective names for the saved return point; RET_OK holds 1 only after all three coordinates
     * have been written.
     */
    private static final String RET_X = "pantheon_ret_x";
    private static final String RET_Y = "pantheon_ret_y";
    private static final String RET_Z = "pantheon_ret_z";
    private static final String RET_OK = "pantheon_ret_ok";

    public static void tick(MinecraftServer server) {
        for (class_3218 level : server.method_3738()) {
            // Copie pour muter la liste pendant la téléportation.
            for (class_3222 player : new ArrayList<>(level.method_18456())) {
                class_2338 feet = player.method_24515();
                class_2680 state = level.method_8320(feet);
                // Leaving the veil clears the flag, so the next time the player steps in, travel
                // fires again.
                if (!(state.method_26204() instanceof PortalBlock)) {
                    IN_VEIL.remove(player.method_5667());
                    continue;
                }
                // Set.add is false when the player is already flagged, so standing in a veil
                // triggers travel only once.
                if (!IN_VEIL.add(player.method_5667())) {
                    continue;
                }
                travel(server, level, player, feet,
                        Pantheon.atFloor(state.method_11654(PortalBlock.GOD)));
            }
        }
    }

    private static void travel(MinecraftServer server, class_3218 from,
                               class_3222 player, class_2338 veil, Pantheon god) {
        // Any veil inside the god's own dimension leads home, whichever position it is at.
        if (from.method_27983().equals(god.dimension())) {
            returnHome(server, player);
            return;
        }

        // The Hades mark is used up and the return point saved before the temple lookup, so both
        // happen even when the lookup below returns null.
        boolean empoweredHades = god == Pantheon.HADES
                && consumeEmpoweredHadesGate(from, veil);
        // Point de retour : à côté du voile d'origine.
        saveReturn(server, player, exitSpot(from, veil, player));

        class_3218 temple = god.temple(server);
        // With no temple world, the player gets a message and stays where they are.
        if (temple == null) {
            player.method_64398(class_2561.method_43471("pantheon.travel.missing")
                    .method_27692(class_124.field_1061));
            return;
        }
        if (empoweredHades) {
            HadesVendetta.arm(player);
        }

        // The temple is built before the teleport so the player arrives in it, facing yaw 180.
        TempleBuilder.ensure(temple, god);
        class_2338 arrival = TempleBuilder.ARRIVAL;
        player.method_48105(temple,
                arrival.method_10263() + 0.5, arrival.method_10264(),
                arrival.method_10260() + 0.5, Set.of(), 180.0f, 0.0f, true);
        temple.method_43128(null, arrival.method_10263(), arrival.method_10264(),
                arrival.method_10260(), class_3417.field_19197,
                class_3419.field_15248, 1.0f, 0.7f);
        player.method_7353(class_2561.method_43469(
                "pantheon.travel.arrive", god.godName().method_27692(god.color())
        ).method_27692(class_124.field_1080), true);
    }

    /**
     * Marks every portal block in an 11 by 8 by 11 box running from the threshold at (-5, 0, -5)
     * to (+5, +7, +5), so the whole gate is covered wherever GodGate put its veils.
     */
    public static void markEmpoweredHadesGate(class_3218 level, class_2338 threshold) {
        Set<Long> marked = EMPOWERED_HADES_VEILS.computeIfAbsent(
                level.method_27983(), key -> new HashSet<>());
        for (class_2338 candidate : class_2338.method_10097(
                threshold.method_10069(-5, 0, -5), threshold.method_10069(5, 7, 5))) {
            if (level.method_8320(candidate).method_26204() instanceof PortalBlock) {
                marked.add(candidate.method_10063());
            }
        }
    }

    private static boolean consumeEmpoweredHadesGate(class_3218 level, class_2338 veil) {
        Set<Long> marked = EMPOWERED_HADES_VEILS.get(level.method_27983());
        // Set.remove is true only once per position, so a marked veil empowers a single crossing.
        return marked != null && marked.remove(veil.method_10063());
    }

    private static void returnHome(MinecraftServer server, class_3222 player) {
        class_3218 overworld = server.method_30002();
        class_2338 spot = loadReturn(server, player);
        if (spot == null) {
            // With no valid saved point, the overworld's spawn point is used.
            spot = overworld.method_74854().method_74897();
        }
        // The player keeps their current yaw and pitch on the way home.
        player.method_48105(overworld, spot.method_10263() + 0.5, spot.method_10264(),
                spot.method_10260() + 0.5, Set.of(), player.method_36454(),
                player.method_36455(), true);
        player.method_7353(class_2561.method_43471("pantheon.travel.back")
                .method_27692(class_124.field_1080), true);
        overworld.method_8396(null, spot, class_3417.field_19197,
                class_3419.field_15248, 0.8f, 1.1f);
    }

    /** Case libre à 1 ou 2 blocs du voile, la plus proche du joueur ; sinon le voile. */
    private static class_2338 exitSpot(class_3218 level, class_2338 veil, class_3222 player) {
        // Collects eight candidates: the four horizontal neighbours two blocks out, then the four
        // one block out.
        List<class_2338> spots = new ArrayList<>();
        for (int ring = 2; ring >= 1; --ring) {
            for (class_2350 dir : class_2350.class_2353.field_11062) {
                spots.add(veil.method_10079(dir, ring));
            }
        }
        // Sorted by squared distance to the player; the sort is stable, so equal distances keep
        // the two-block spots first.
        spots.sort((a, b) -> Double.compare(
                a.method_10268(player.method_23317(), player.method_23318(), player.method_23321()),
                b.method_10268(player.method_23317(), player.method_23318(), player.method_23321())));
        for (class_2338 spot : spots) {
            // A spot counts as free when it and the block above are air and the block below is
            // not.
            if (level.method_8320(spot).method_26215()
                    && level.method_8320(spot.method_10084()).method_26215()
                    && !level.method_8320(spot.method_10074()).method_26215()) {
                return spot;
            }
        }
        return veil;
    }

    // region objectifs du scoreboard `pantheon_ret_*`

    private static class_266 obj(class_269 sb, String name) {
        // Looks up the objective by name and creates it on first use, so no setup step is needed.
        class_266 objective = sb.method_1170(name);
        if (objective == null) {
            objective = sb.method_1168(name, class_274.field_1468,
                    class_2561.method_43470(name),
                    class_274.class_275.field_1472, false, null);
        }
        return objective;
    }

    private static void saveReturn(MinecraftServer server, class_3222 player, class_2338 pos) {
        class_269 sb = server.method_3845();
        // The coordinates are written first and the flag last, so RET_OK is 1 only once a full
        // point has been stored.
        sb.method_1180(player, obj(sb, RET_X)).method_55410(pos.method_10263());
        sb.method_1180(player, obj(sb, RET_Y)).method_55410(pos.method_10264());
        sb.method_1180(player, obj(sb, RET_Z)).method_55410(pos.method_10260());
        sb.method_1180(player, obj(sb, RET_OK)).method_55410(1);
    }

    private static class_2338 loadReturn(MinecraftServer server, class_3222 player) {
        class_269 sb = server.method_3845();
        class_9013 ok = sb.method_55430(player, obj(sb, RET_OK));
        // A missing flag, or any value other than 1, means there is no return point.
        if (ok == null || ok.method_55397() != 1) {
            return null;
        }
        class_9013 x = sb.method_55430(player, obj(sb, RET_X));
        class_9013 y = sb.method_55430(player, obj(sb, RET_Y));
        class_9013 z = sb.method_55430(player, obj(sb, RET_Z));
        // If any coordinate score is missing, there is no return point, even when the flag is set.
        if (x == null || y == null || z == null) {
            return null;
        }
        return new class_2338(x.method_55397(), y.method_55397(), z.method_55397());
    }

    //endregion
}

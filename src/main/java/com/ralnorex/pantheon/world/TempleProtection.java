package com.ralnorex.pantheon.world;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5321;

/**
 * Protège les dimensions des temples.
 *
 * <p>Seuls les blocs enregistrés par {@link #recordPlacement} peuvent y être
 * cassés, ainsi que tout bloc par un joueur en mode créatif. Tout le reste est
 * protégé.</p>
 *
 * <p>Le registre est en mémoire uniquement.</p>
 */
public final class TempleProtection {

    private TempleProtection() {}

    /** dimension -> positions enregistrées. */
    private static final Map<class_5321<class_1937>, Set<Long>> PLACED = new ConcurrentHashMap<>();

    /** Dimension des temples (espace de noms « pantheon ») ? */
    public static boolean isTempleDim(class_1937 level) {
        return level.method_27983().method_29177().method_12836().equals("pantheon");
    }

    /** Enregistre ce bloc : il pourra être cassé plus tard. */
    public static void recordPlacement(class_1937 level, class_2338 pos) {
        // Client-side calls and other dimensions are ignored. Keys are packed positions, one set
        // per dimension.
        if (level.method_8608() || !isTempleDim(level)) return;
        PLACED.computeIfAbsent(level.method_27983(), k -> ConcurrentHashMap.newKeySet())
                .add(pos.method_10063());
    }

    public static void init() {
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            if (!isTempleDim(level)) return true;            // le reste du monde n'est pas notre affaire
            Set<Long> placed = PLACED.get(level.method_27983());
            // Creative players can break any block; doing so drops its entry, so a later block at
            // that position is protected again.
            if (player.method_31549().field_7477) {
                if (placed != null) placed.remove(pos.method_10063());
                return true;
            }
            // remove consumes the entry, so a recorded position can be broken once. After that it
            // is protected again until it is recorded anew.
            if (placed != null && placed.remove(pos.method_10063())) return true;   // bloc enregistré
            // Returning false cancels the break before it takes place.
            return false;                                    // le cas général : protégé
        });
    }

    /** Vide le registre. */
    public static void clear() {
        // This empties every dimension at once. Since the registry lives only in memory, recorded
        // blocks also stop being breakable after a restart.
        PLACED.clear();
    }
}

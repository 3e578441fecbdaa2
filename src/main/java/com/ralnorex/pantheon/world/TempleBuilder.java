/*
 * Builds one god's domain in the temple dimension. The god's theme class is chosen by `of`. The
 * build then runs that theme's own build, scatters god-specific terrain, plants and rocks over the
 * island, runs the theme's arrival scene, places the gate to the pantheon, and re-imposes the
 * shared dais and arrival pad. The two marker blocks are written last, so `isBuilt` turns true
 * only once every step before them has returned. Failures in the theme, scenery and arrival steps
 * are logged and the build carries on. An exception from the gate or from `enforceContract` leaves
 * the markers unwritten, so the next `ensure` retries.
 */
package com.ralnorex.pantheon.world;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.temple.AphroditeTemple;
import com.ralnorex.pantheon.world.temple.ApolloTemple;
import com.ralnorex.pantheon.world.temple.AresTemple;
import com.ralnorex.pantheon.world.temple.ArtemisTemple;
import com.ralnorex.pantheon.world.temple.AthenaTemple;
import com.ralnorex.pantheon.world.temple.DemeterTemple;
import com.ralnorex.pantheon.world.temple.GodGate;
import com.ralnorex.pantheon.world.temple.GodTemple;
import com.ralnorex.pantheon.world.temple.HadesTemple;
import com.ralnorex.pantheon.world.temple.HephaestusTemple;
import com.ralnorex.pantheon.world.temple.HeraTemple;
import com.ralnorex.pantheon.world.temple.HermesTemple;
import com.ralnorex.pantheon.world.temple.HestiaTemple;
import com.ralnorex.pantheon.world.temple.PoseidonTemple;
import com.ralnorex.pantheon.world.temple.ZeusTemple;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Bâtit le domaine d'un dieu dans la dimension des temples.
 *
 * <p>Chaque dieu possède son propre domaine (une classe de la famille
 * {@code world.temple}), choisi dans {@code of}. Ce fichier ajoute ensuite ce qui
 * est commun à tous : l'habillage naturel de l'île, la scène d'arrivée, la porte
 * vers le panthéon et le dais du Pilier.</p>
 */
public final class TempleBuilder {

    private TempleBuilder() {}

    /**
     * Ground level of the island. Most heights here are offsets from it: MARKER sits at 50,
     * MARKER_V2 at 48, ARRIVAL at 65 and PEDESTAL at 68.
     */
    public static final int SURFACE_Y = 64;
    public static final int ISLAND_R  = 74;

    /** Ancien bloc-témoin : présent, l'ancien sanctuaire est effacé avant de reconstruire. */
    public static final class_2338 MARKER    = new class_2338( 0, SURFACE_Y - 14, 0);
    /** Bloc-témoin actuel : présent, le temple est déjà bâti. */
    public static final class_2338 MARKER_V2 = new class_2338( 0, SURFACE_Y - 16, 0);

    /** Tapis d'arrivée, au-dessus de la surface en (0, ARRIVAL.z). */
    public static final class_2338 ARRIVAL = new class_2338( 0, SURFACE_Y + 1, 32);

    /** Z de la porte vers le panthéon. */
    public static final int GATE_Z = 42;

    /** Centre du dais du Pilier. */
    public static final class_2338 PEDESTAL = new class_2338( 0, SURFACE_Y + 4, -18);

    /** Spawn du pilier boss. */
    public static final class_2338 BOSS_SPAWN = new class_2338( 0, SURFACE_Y + 5, -17);

    /** Bornes de l'arène : demi-largeur en X et étendue en Z. */
    public static final int ARENA_X     = 16;
    /**
     * ARENA_Z_MIN to ARENA_Z_MAX spans 39 blocks in Z, and with ARENA_X the arena covers x from
     * -16 to 16.
     */
    public static final int ARENA_Z_MIN = -34;
    public static final int ARENA_Z_MAX = 4;

    /**
     * Radius of the disc cleared by `wipeLegacy`; it must cover the whole footprint of the older
     * sanctuary.
     */
    private static final int WIPE_R = 60;

    /** Le temple est-il déjà bâti ? */
    public static boolean isBuilt(class_3218 level) {
        // Only MARKER_V2 is read, so a world that carries just the older MARKER counts as unbuilt
        // and gets rebuilt through `build`.
        return level.method_8320(MARKER_V2).method_27852(class_2246.field_9987);
    }

    /** Bâtit le sanctuaire si besoin. Renvoie {@code true} s'il vient d'être créé. */
    public static boolean ensure(class_3218 level, Pantheon god) {
        // Makes `ensure` idempotent: once the markers exist, every later call returns false
        // without touching the world.
        if (isBuilt(level)) return false;
        build(level, god);
        return true;
    }

    /** Bâtit le domaine du dieu. */
    public static void build(class_3218 level, Pantheon god) {
        // Start time for the duration logged at the end.
        long t0 = System.currentTimeMillis();
        // If `build` is called on a world that already holds MARKER, including one finished by
        // this code, the old disc is wiped first, so nothing is layered on top of stale blocks.
        if (level.method_8320(MARKER).method_27852(class_2246.field_9987)) wipeLegacy(level);

        // The theme object is created once and reused for both `build` and `buildArrival`, so any
        // state it keeps between the two calls is shared.
        GodTemple temple = of(level, god);
        try {
            // A runtime failure in the theme is only logged; scenery, arrival, gate and contract
            // still run, so the player gets a usable arrival even on a broken theme.
            temple.build();
        } catch (RuntimeException e) {
            PantheonMod.LOGGER.error("Pantheon : échec du thème de {} — {}", god.displayName(), e.toString(), e);
        }

        // Végétation et roche dispersées.
        try {
            // Runs after the theme so that its surface checks see the theme's blocks and skip
            // cells the theme has built over.
            enrichIsland(level, god);
        } catch (RuntimeException e) {
            PantheonMod.LOGGER.error("Pantheon : échec de l'habillage naturel de {} — {}", god.displayName(), e.toString(), e);
        }

        // La scène d'arrivée.
        try {
            // The arrival scene comes after the scenery, so plants or rocks scattered earlier may
            // be overwritten by it.
            temple.buildArrival();
        } catch (RuntimeException e) {
            PantheonMod.LOGGER.error("Pantheon : échec de l'arrivée de {} — {}", god.displayName(), e.toString(), e);
        }

        // La porte vers le panthéon.
        GodGate.build(level, god, new class_2338(0, SURFACE_Y + 1, GATE_Z), class_2350.field_11043);

        // Must run after every theme step, because it overwrites whatever the theme placed on the
        // dais and the arrival pad.
        enforceContract(level, god);

        // The old marker is written alongside the new one; a later direct call to `build`
        // therefore triggers `wipeLegacy`.
        Build.set(level, MARKER, class_2246.field_9987.method_9564());
        Build.set(level, MARKER_V2, class_2246.field_9987.method_9564());
        PantheonMod.LOGGER.info("Pantheon : domaine de {} bâti en {} ms.", god.displayName(), System.currentTimeMillis() - t0);
    }

    /** Le thème du dieu. */
    private static GodTemple of(class_3218 level, Pantheon god) {
        // A switch expression over the enum with no default, so the compiler requires every
        // Pantheon constant to be listed here.
        return switch (god) {
            case HESTIA    -> new HestiaTemple(level);
            case DEMETER   -> new DemeterTemple(level);
            case APHRODITE -> new AphroditeTemple(level);
            case HEPHAISTOS-> new HephaestusTemple(level);
            case HERMES    -> new HermesTemple(level);
            case ARES      -> new AresTemple(level);
            case ARTEMIS   -> new ArtemisTemple(level);
            case APOLLON   -> new ApolloTemple(level);
            case ATHENA    -> new AthenaTemple(level);
            case HERA      -> new HeraTemple(level);
            case POSEIDON  -> new PoseidonTemple(level);
            case ZEUS      -> new ZeusTemple(level);
            case HADES     -> new HadesTemple(level);
        };
    }

    /** Efface l'ancien sanctuaire (marqueur en 0,50,0) avant de reconstruire. */
    private static void wipeLegacy(class_3218 level) {
        // Clears columns whose (x, z) lies inside a radius-60 circle, from height 44 (SURFACE_Y -
        // 20) up to 130. For example, (42, 42) gives 3528 ≤ 3600 and is cleared, while (43, 43)
        // gives 3698 and is not.
        class_2680 air = class_2246.field_10124.method_9564();
        // Couvre l'ancienne île sur toute la hauteur de fouille.
        for (int x = -WIPE_R; x <= WIPE_R; x++)
            for (int z = -WIPE_R; z <= WIPE_R; z++)
                if (x * x + z * z <= WIPE_R * WIPE_R)
                    Build.column(level, x, SURFACE_Y - 20, 130, z, air);
    }

    /** Garantit le contrat d'arrivée, par-dessus les surcharges du thème. */
    private static void enforceContract(class_3218 level, Pantheon god) {
        // The dais is rebuilt first; the arrival pad it never touches (z 31 to 33) is handled
        // next.
        buildDais(level, god);

        // Covers the 3 × 3 square centred on (0, ARRIVAL.z), that is x from -1 to 1 and z from 31
        // to 33.
        for (int x = -1; x <= 1; x++)
            for (int z = ARRIVAL.method_10260() - 1; z <= ARRIVAL.method_10260() + 1; z++) {
                class_2338 ground = new class_2338(x, SURFACE_Y, z);
                // Ground cells that fail the method_26216 check are replaced, so the pad always
                // has a footing, while ground that passes keeps its theme block.
                if (!level.method_8320(ground).method_26216())
                    Build.set(level, ground, class_2246.field_10360.method_9564());
                // Clears two blocks of headroom, y 65 and 66, above each pad cell.
                Build.fill(level, x, SURFACE_Y + 1, z, x, SURFACE_Y + 2, z, class_2246.field_10124.method_9564());
            }
        // Done after the loop so that the pad's centre always ends up with the god's frieze block,
        // whatever the loop put there.
        Build.set(level, 0, SURFACE_Y, ARRIVAL.method_10260(), god.friezeBlock());
    }

    /**
     * Dais du Pilier : socle dégagé, bordé du bloc de frise du dieu, accent au
     * noyau, montants et linteau au fond, première marche sous le spawn du boss.
     */
    private static void buildDais(class_3218 level, Pantheon god) {
        // y is 68 from PEDESTAL; every dais block is placed relative to it, with Z fixed between
        // -21 and -15.
        int y = PEDESTAL.method_10264();
        class_2680 step  = class_2246.field_9978.method_9564();
        class_2680 trim  = god.friezeBlock();
        class_2680 accent = god.accent();
        class_2680 air   = class_2246.field_10124.method_9564();

        // Clears a 7 × 6 × 7 box first, so no theme block survives inside the dais.
        Build.fill(level, -3, y, -21, 3, y + 5, -15, air);
        // The 5 × 5 step floor; the trim and accent calls below overwrite some of its cells, so
        // they must come after it.
        Build.fill(level, -2, y, -20, 2, y, -16, step);
        for (int d = -2; d <= 2; d++) {
            Build.set(level, d, y, -20, trim);   // bordure du fond
            Build.set(level, d, y, -16, trim);   // bordure de l'avant
        }
        Build.set(level, -2, y, -18, trim);
        Build.set(level, 2, y, -18, trim);
        Build.set(level, -2, y, -19, trim);
        Build.set(level, 2, y, -19, trim);
        Build.set(level, -2, y, -17, trim);
        Build.set(level, 2, y, -17, trim);
        // The centre (0, y, -18) is the accent block, below a two-high accent column at z -19 just
        // behind it.
        Build.set(level, 0, y, -18, accent);     // noyau teinté
        Build.column(level, 0, y + 1, y + 2, -19, accent);
        Build.set(level, -1, y + 1, -19, trim);
        Build.set(level, 1, y + 1, -19, trim);
        Build.column(level, -2, y + 1, y + 2, -20, step);   // montants
        Build.column(level, 2, y + 1, y + 2, -20, step);
        Build.set(level, -2, y + 3, -20, trim);  // linteau
        Build.set(level, 2, y + 3, -20, trim);
        // Clears four blocks above z -17, which include the spawn cell BOSS_SPAWN (0, 69, -17).
        Build.fill(level, -1, y + 1, -17, 1, y + 4, -17, air);   // passage dégagé au-dessus de la marche
        // Restates the step directly under BOSS_SPAWN, one block below it.
        Build.set(level, 0, y, -17, step);       // première marche, sous le spawn du boss
    }

    // ====================== habillage naturel (commun) =======================

    /**
     * Parsème l'île de végétation et de roche <em>propre au dieu</em>. Déterministe
     * (hachage de la position), et ainsi répétable.
     */
    private static void enrichIsland(class_3218 level, Pantheon god) {
        // Only the surface layer y = 64 is examined; plants and rocks go on y = 65.
        int y = SURFACE_Y;
        class_2338.class_2339 cursor = new class_2338.class_2339();
        // The loop bound 71 slightly exceeds the radius 70 used by the 4900 test, so the corners
        // of the square are skipped. For example, (50, 50) gives 5000 and is left alone.
        for (int x = -71; x <= 71; x++)
            for (int z = -71; z <= 71; z++) {
                if (x * x + z * z > 4900) continue;
                if (protectedSceneryZone(x, z)) continue;
                cursor.method_10103(x, y, z);
                class_2680 current = level.method_8320(cursor);
                // Keeps only cells that fail the method_26215 check and pass method_26216, with
                // the two blocks above passing method_26215, so open ground is decorated and the
                // cells under built structures are skipped.
                if (current.method_26215() || !current.method_26216()) continue;
                if (!level.method_8320(cursor.method_10084()).method_26215()) continue;
                if (!level.method_8320(cursor.method_10086(2)).method_26215()) continue;

                // noise returns 0 to 22, so about 5 cells in 23 get a ground variant, and n is a
                // valid index into the five-element arrays in `terrainMix`.
                int n = noise(x * 5 + god.floor(), z * 5 - god.floor(), 23);
                if (n < 5) Build.set(level, cursor, terrainMix(god, current, n));

                // d ranges from 0 to 99. Values 0 to 6 (7%) plant flora, 11 and 12 (2%) place a
                // rock, and the rest leave the cell bare. Mixing in god.floor() gives each god a
                // different layout.
                int d = noise(x * 11 + 17 * god.floor(), z * 11 - 31, 100);
                if (d < 7) Build.set(level, x, y + 1, z, flora(god, d));
                else if (d == 11 || d == 12) placeRock(level, god, x, y + 1, z);
            }
    }

    /**
     * Laisse nu le cœur du sanctuaire : arrivée/retour, voie d'invocation et abords
     * du pilier.
     */
    private static boolean protectedSceneryZone(int x, int z) {
        // A cell is protected if it falls in any of four rectangles. This one covers x from -32 to
        // 32 and z from -55 to 16.
        if (Math.abs(x) <= 32 && z >= -55 && z <= 16) return true;
        if (Math.abs(x) <= 7 && z >= 5 && z <= 48) return true;
        // With ARRIVAL.z = 32, this rectangle covers z from 23 to 50 for |x| ≤ 12.
        if (Math.abs(x) <= 12 && z >= ARRIVAL.method_10260() - 9 && z <= 50) return true;
        return Math.abs(x) <= 20 && z >= -40 && z <= 12;
    }

    /** Cinq nuances du terroir du dieu. {@code fallback} n'est pas utilisé. */
    private static class_2680 terrainMix(Pantheon god, class_2680 fallback, int n) {
        // n must be between 0 and 4, otherwise the array access throws; enrichIsland only calls
        // this with n < 5.
        return switch (god) {
            case HESTIA    -> new class_2680[] { class_2246.field_10219.method_9564(), class_2246.field_10253.method_9564(), class_2246.field_28681.method_9564(), class_2246.field_9979.method_9564(), class_2246.field_28685.method_9564() }[n];
            case DEMETER   -> new class_2680[] { class_2246.field_10219.method_9564(), class_2246.field_28681.method_9564(), class_2246.field_10253.method_9564(), class_2246.field_28685.method_9564(), class_2246.field_10520.method_9564() }[n];
            case APHRODITE -> new class_2680[] { class_2246.field_10219.method_9564(), class_2246.field_28681.method_9564(), class_2246.field_10460.method_9564(), class_2246.field_10444.method_9564(), class_2246.field_28685.method_9564() }[n];
            case HEPHAISTOS-> new class_2680[] { class_2246.field_22091.method_9564(), class_2246.field_27165.method_9564(), class_2246.field_23869.method_9564(), class_2246.field_10115.method_9564(), class_2246.field_10092.method_9564() }[n];
            case HERMES    -> new class_2680[] { class_2246.field_10219.method_9564(), class_2246.field_28681.method_9564(), class_2246.field_27114.method_9564(), class_2246.field_10253.method_9564(), class_2246.field_10360.method_9564() }[n];
            case ARES      -> new class_2680[] { class_2246.field_10253.method_9564(), class_2246.field_10534.method_9564(), class_2246.field_10415.method_9564(), class_2246.field_10474.method_9564(), class_2246.field_23869.method_9564() }[n];
            case ARTEMIS   -> new class_2680[] { class_2246.field_10219.method_9564(), class_2246.field_10520.method_9564(), class_2246.field_28681.method_9564(), class_2246.field_10253.method_9564(), class_2246.field_28685.method_9564() }[n];
            case APOLLON   -> new class_2680[] { class_2246.field_27114.method_9564(), class_2246.field_10508.method_9564(), class_2246.field_10467.method_9564(), class_2246.field_10143.method_9564(), class_2246.field_9978.method_9564() }[n];
            case ATHENA    -> new class_2680[] { class_2246.field_10340.method_9564(), class_2246.field_27114.method_9564(), class_2246.field_27165.method_9564(), class_2246.field_10360.method_9564(), class_2246.field_10325.method_9564() }[n];
            case HERA      -> new class_2680[] { class_2246.field_27114.method_9564(), class_2246.field_9978.method_9564(), class_2246.field_10570.method_9564(), class_2246.field_27159.method_9564(), class_2246.field_10340.method_9564() }[n];
            case POSEIDON  -> new class_2680[] { class_2246.field_10102.method_9564(), class_2246.field_10255.method_9564(), class_2246.field_10135.method_9564(), class_2246.field_10297.method_9564(), class_2246.field_10460.method_9564() }[n];
            case ZEUS      -> new class_2680[] { class_2246.field_27114.method_9564(), class_2246.field_9978.method_9564(), class_2246.field_10340.method_9564(), class_2246.field_10491.method_9564(), class_2246.field_10590.method_9564() }[n];
            case HADES     -> new class_2680[] { class_2246.field_22090.method_9564(), class_2246.field_22091.method_9564(), class_2246.field_28888.method_9564(), class_2246.field_23869.method_9564(), class_2246.field_10114.method_9564() }[n];
        };
    }

    /** La végétation du dieu, choisie par le hachage. */
    private static class_2680 flora(Pantheon god, int n) {
        // n is between 0 and 6. For most gods, n % 3 picks one of three blocks; for example d = 4
        // gives 4 % 3 = 1, the second one.
        return switch (god) {
            case HESTIA     -> (n % 3 == 0 ? class_2246.field_10449 : n % 3 == 1 ? class_2246.field_10182 : class_2246.field_10479).method_9564();
            case DEMETER    -> (n % 3 == 0 ? class_2246.field_10182 : n % 3 == 1 ? class_2246.field_9995 : class_2246.field_10479).method_9564();
            case APHRODITE  -> (n % 3 == 0 ? class_2246.field_10315 : n % 3 == 1 ? class_2246.field_10554 : class_2246.field_10226).method_9564();
            // These three gods share a two-block choice driven by the parity of n.
            case HEPHAISTOS,
                 ARES,
                 HADES      -> (n % 2 == 0 ? class_2246.field_10428 : class_2246.field_10251).method_9564();
            case HERMES     -> (n % 3 == 0 ? class_2246.field_10112 : n % 3 == 1 ? class_2246.field_10548 : class_2246.field_10479).method_9564();
            case ARTEMIS    -> (n % 3 == 0 ? class_2246.field_10112 : n % 3 == 1 ? class_2246.field_10086 : class_2246.field_10479).method_9564();
            case APOLLON    -> (n % 3 == 0 ? class_2246.field_10048 : n % 3 == 1 ? class_2246.field_10182 : class_2246.field_10479).method_9564();
            case ATHENA     -> (n % 3 == 0 ? class_2246.field_9995 : n % 3 == 1 ? class_2246.field_10112 : class_2246.field_10479).method_9564();
            case HERA       -> (n % 3 == 0 ? class_2246.field_10226 : n % 3 == 1 ? class_2246.field_10086 : class_2246.field_10479).method_9564();
            case POSEIDON   -> (n % 3 == 0 ? class_2246.field_10086 : n % 3 == 1 ? class_2246.field_10112 : class_2246.field_10479).method_9564();
            case ZEUS       -> (n % 3 == 0 ? class_2246.field_10156 : n % 3 == 1 ? class_2246.field_10573 : class_2246.field_10479).method_9564();
        };
    }

    /** Une motte de roche : le cœur et ses quatre faces, en losange, plus un bloc au sommet. */
    private static void placeRock(class_3218 level, Pantheon god, int x, int y, int z) {
        // The switch covers every constant, so each god gets exactly one rock block.
        class_2680 rock = (switch (god) {
            case HESTIA     -> class_2246.field_9979;
            case DEMETER    -> class_2246.field_9989;
            case APHRODITE  -> class_2246.field_27114;
            case HEPHAISTOS -> class_2246.field_23869;
            case HERMES     -> class_2246.field_9989;
            case ARES       -> class_2246.field_23869;
            case ARTEMIS    -> class_2246.field_9989;
            case APOLLON    -> class_2246.field_9979;
            case ATHENA     -> class_2246.field_27165;
            case HERA       -> class_2246.field_27114;
            case POSEIDON   -> class_2246.field_10135;
            case ZEUS       -> class_2246.field_27114;
            case HADES      -> class_2246.field_23869;
        }).method_9564();
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++) {
                // Keeps the centre and its four edge neighbours, dropping the four diagonals where
                // |dx| + |dz| = 2.
                if (Math.abs(dx) + Math.abs(dz) > 1) continue;
                class_2338 pos = new class_2338(x + dx, y, z + dz);
                // Each cell is placed only where method_26215 holds, so the rock never replaces a
                // block already there; a full rock is six blocks.
                if (level.method_8320(pos).method_26215()) Build.set(level, pos, rock);
            }
        if (level.method_8320(new class_2338(x, y + 1, z)).method_26215()) Build.set(level, x, y + 1, z, rock);
    }

    /** Mini générateur de hachage sur la position — déterministe. */
    private static int noise(int x, int z, int n) {
        // The int arguments are widened to long before multiplying, and the result depends only on
        // the inputs, so rebuilding a domain repeats the same pattern. For example, noise(0, 0, n)
        // is 0.
        long h = x * 341873128712L + z * 132897987541L;
        h = (h ^ (h >>> 27)) * -7046029254386353131L;
        // The unsigned shift leaves the high 32 bits as a non-negative value, so the result always
        // lies in the range 0 to n - 1.
        return Math.floorMod(h >>> 32, n);
    }
}

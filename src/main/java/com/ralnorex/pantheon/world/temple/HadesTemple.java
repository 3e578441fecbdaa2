package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

/**
 * Style SOMBRE / MORBIDE : une nécropole des morts immense. Le cap Noir,
 * aride et incrusté d'os, descend vers un Styx que l'on traverse sur le
 * causeway des morts, près duquel se dresse le MAUSOLÉE DU PANTHÉON,
 * entre des cascades d'âmes ; reliques volantes autour de l'île.
 */
public class HadesTemple extends GodTemple {

    private static final class_2680 NOIRE = state(class_2246.field_23869);
    private static final class_2680 NOIRE_POLIE = state(class_2246.field_23873);
    private static final class_2680 BRIQUES = state(class_2246.field_23874);
    private static final class_2680 BRIQUES_FELEES = state(class_2246.field_23875);
    private static final class_2680 CISELEE = state(class_2246.field_23876);
    private static final class_2680 DOREE = state(class_2246.field_23880);
    private static final class_2680 ARDOISE = state(class_2246.field_28892);
    private static final class_2680 DALLES = state(class_2246.field_28896);
    private static final class_2680 DALLE_BRIQUE = state(class_2246.field_28900);
    private static final class_2680 PAVE = state(class_2246.field_29031);
    private static final class_2680 OBSI = state(class_2246.field_10540);
    private static final class_2680 PLEURE = state(class_2246.field_22423);
    private static final class_2680 OS = state(class_2246.field_10166);
    private static final class_2680 OS_Y = pillar(class_2246.field_10166);
    private static final class_2680 SABLE = state(class_2246.field_10114);
    private static final class_2680 LIMON = state(class_2246.field_22090);
    private static final class_2680 FEU = state(class_2246.field_22089);
    private static final class_2680 LANTERNE = state(class_2246.field_22110);
    private static final class_2680 LANTERNE_SUSP =
            state(class_2246.field_22110).method_11657(class_2741.field_16561, true);
    private static final class_2680 CHAINE = pillar(class_2246.field_23985);
    private static final class_2680 BARRES = state(class_2246.field_10576);
    private static final class_2680 BRAISE = state(class_2246.field_23860);
    private static final class_2680 SCULK = state(class_2246.field_37568);
    private static final class_2680 TOILE = state(class_2246.field_10343);
    private static final class_2680 ROSE = state(class_2246.field_10606);
    private static final class_2680 MUR = state(class_2246.field_23865);
    private static final class_2680 TRONC = pillar(class_2246.field_10244);
    private static final class_2680 BOIS = state(class_2246.field_10075);
    private static final class_2680 VOILE = state(class_2246.field_10423);
    private static final class_2680 AIR = state(class_2246.field_10124);

    // Voie du Styx : points {x, z} du méandre, d'est en ouest.
    private static final int[][] STYX = {
            {74, 10}, {64, 7}, {52, 12}, {40, 8}, {28, 12}, {24, 8},
            {14, 9}, {0, 8}, {-14, 9}, {-24, 8}, {-28, 12}, {-40, 8},
            {-52, 12}, {-64, 7}, {-74, 10}};

    public HadesTemple(class_3218 level) {
        super(level, Pantheon.HADES);
    }

    @Override
    public void build() {
        // Steps run in this order because later writes overwrite earlier ones at shared cells: the
        // arena and mausoleum pave over the island skin, and the Styx clears air at y 64..66 over
        // anything built before it in its band.
        island();                 // 1 cap
        arena();                  // 2 lice de la Mort
        pedestal();               // 3 éperon votif
        mausoleum();              // 4 mausolée du Panthéon
        styx();                   // 5a Styx
        soulFalls(1); soulFalls(-1); // 5b cascades d'âmes
        causeway();               // 6a causeway
        sceneBridge();            // 6b pont des scènes
        pilgrimWay();             // 6c voie des morts
        procession();             // 6d gardiens + cyprès desséchés
        necropolis();             // 7 cimetière
        cairns();                 // 7b cairns + tertres
        charonBarque();           // 8 barque de Charon
        judgesIsle();             // 8b îlot des Juges
        floatingRelics();         // 9 reliques flottantes
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(DALLES, CISELEE, LANTERNE);
    }

    private static double dist(int dx, int dz) {
        return Math.sqrt(dx * dx + dz * dz);
    }

    /** Emprise de la lice, centrée en (0,-18). */
    private static boolean inArena(int x, int z) {
        return Math.abs(x) <= 18 && z >= -36 && z <= 6;
    }

    /** Langue d'accès de la lice (causeway → arène). */
    private static boolean inAxis(int x, int z) {
        return Math.abs(x) <= 9 && z >= 5 && z <= 47;
    }

    /** Mausolée : surface bâtie + son parvis (z -64..-33, dégagé de la nécropole). */
    private static boolean inTomb(int x, int z) {
        return z <= -33 && z >= -64 && Math.abs(x) <= 24;
    }

    // ------------------------------------------------------------------
    // 1. CAP NOIR
    // ------------------------------------------------------------------

    private void island() {
        mainIsland(TempleBuilder.ISLAND_R, NOIRE, state(class_2246.field_22091), state(class_2246.field_28888));
        necroSkin();
    }

    private class_2680 necroMix(int x, int z) {
        // Mixing x and z with different weights in both arguments keeps the pattern from repeating
        // along the diagonals; values 10..14 all fall to NOIRE, so plain black stone covers about
        // a third of the ground.
        return switch (wobble(x * 2 + z, z * 3 - x, 15)) {
            case 0, 1 -> DALLES;
            case 2 -> DALLE_BRIQUE;
            case 3 -> ARDOISE;
            case 4 -> NOIRE_POLIE;
            case 5 -> PAVE;
            case 6 -> BRIQUES;
            case 7 -> BRIQUES_FELEES;
            case 8 -> SCULK;
            case 9 -> LIMON;
            default -> NOIRE;
        };
    }

    private void necroSkin() {
        int radius = TempleBuilder.ISLAND_R;
        for (int x = -radius - 5; x <= radius + 5; x++) {
            for (int z = -radius - 5; z <= radius + 5; z++) {
                // The edge wobbles by up to 4 blocks inward, so with radius 74 the skin stops
                // between 68 and 72 from the centre; the loop bounds go 5 past the radius only to
                // cover that range.
                if (dist(x, z) > radius - 2 + wobble(x, z, 5)) continue;
                // zones bâties et bande du Styx exclues
                if (inArena(x, z) || inAxis(x, z) || inTomb(x, z)) continue;
                // The band z 4..14 is left bare so the Styx strokes and the causeway write onto
                // untouched island stone; necropolis() uses the wider band 3..15 for the same
                // reason.
                if (z >= 4 && z <= 14) continue;
                set(x, 64, z, necroMix(x, z));
            }
        }
    }

    // ------------------------------------------------------------------
    // 2. LICE DE LA MORT
    // ------------------------------------------------------------------

    private void arena() {
        int t = 64;
        // socle de cimetière
        fill(-16, t, -36, 16, t + 2, 4, NOIRE);
        for (int x = -16; x <= 16; x++) {
            for (int z = -35; z <= 4; z++) {
                int ax = Math.abs(x);
                // The arena centre is at z = -18, so the z + 18 offset makes rr the distance from
                // that centre; the two rings at radius 6 and 12 are drawn where rr is within 0.6
                // of those values.
                double rr = dist(x, z + 18);
                class_2680 s;
                if (Math.abs(rr - 6) < 0.6 || Math.abs(rr - 12) < 0.6) {
                    // Using |x| makes every pattern symmetric about x = 0.
                    s = (wobble(ax, z, 5) == 0) ? DOREE : OS;
                } else s = switch (wobble(ax * 3, z * 3, 17)) {
                    case 0 -> DOREE; // liseré nervuré
                    case 1 -> OS;
                    case 2, 3 -> DALLES;
                    case 4 -> BRIQUES_FELEES;
                    default -> NOIRE_POLIE;
                };
                set(x, t + 3, z, s);
            }
        }
        // lanternes du cimetière + braseros
        for (int[] g : new int[][]{{-14, -32}, {14, -32}, {-14, 2}, {14, 2}, {0, 2}}) {
            set(g[0], t + 3, g[1], LANTERNE);
        }
        // The braziers stand at |x| = 18, just outside the paved floor (|x| <= 16) but still
        // inside inArena, so necroSkin and necropolis leave them alone.
        for (int[] b : new int[][]{{18, -30}, {-18, -30}, {18, -8}, {-18, -8}, {18, 2}, {-18, 2}}) {
            brazier(b[0], b[1]);
        }
        // Clears everything up to 28 blocks above the arena floor, including anything set earlier
        // at those heights in the arena box, such as the lanterns at t + 3 only if they were above
        // t + 3; the floor and its lanterns at t + 3 are kept because the clearing starts at t +
        // 4.
        fill(-16, t + 4, -34, 16, t + 28, 4, AIR);
    }

    private void brazier(int x, int z) {
        column(x, 65, 68, z, NOIRE);
        set(x, 69, z, CISELEE);
        set(x, 70, z, BRAISE);
    }

    // ------------------------------------------------------------------
    // 3. ÉPERON VOTIF
    // ------------------------------------------------------------------

    private void boneColumn(int x, int y0, int y1, int z) {
        set(x, y0, z, CISELEE);
        // y0 and y1 get the base and capital, so the shaft needs y1 - y0 >= 2 to be visible; the
        // four stairs around the capital face outward on each side.
        column(x, y0 + 1, y1 - 1, z, OS_Y);
        set(x, y1, z, DOREE);
        set(x, y1, z - 1, Build.stair(class_2246.field_23861, class_2350.field_11043, true));
        set(x, y1, z + 1, Build.stair(class_2246.field_23861, class_2350.field_11035, true));
        set(x - 1, y1, z, Build.stair(class_2246.field_23861, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(class_2246.field_23861, class_2350.field_11034, true));
    }

    private void pedestal() {
        // éperon au centre de la lice
        int tx = 0;
        for (int x = -3; x <= 3; x++) {
            for (int z = -21; z <= -15; z++) {
                // dz is measured from z = -18, the arena centre, so the 7x7 spur is centred there:
                // border of bone at distance 3, gold on the diagonals, carved stone on the axes,
                // obsidian in the four gaps.
                int dx = Math.abs(x), dz = Math.abs(z + 18);
                class_2680 s;
                if (dx == 3 || dz == 3) s = OS;
                else if (dx == dz) s = DOREE;
                else if (dx == 0 || dz == 0) s = CISELEE;
                else s = OBSI;
                set(tx + x, 67, z, s);
            }
        }
    }

    // ------------------------------------------------------------------
    // 4. MAUSOLÉE DU PANTHÉON
    // ------------------------------------------------------------------

    private void mausoleum() {
        // f = -36 is the facade plane and z0 = -60 the apse; all the mausoleum helpers repeat
        // these as local constants, so a change here must be made there too.
        int r = 16, z0 = -60, f = -36;

        // tertre du mausolée
        fill(-r - 9, 64, -63, r + 9, 66, f, NOIRE);
        for (int x = -r; x <= r; x++) {
            int ax = Math.abs(x);
            for (int z = -62; z <= f; z++) {
                class_2680 s = wobble(ax, z, 9) == 0 ? OS
                        : wobble(ax, z, 4) == 0 ? DALLES : ARDOISE;
                set(x, 67, z, s);
            }
        }

        // The hall is filled with air after the facade is laid; because the facade loop skips the
        // portal (|x| <= 4), the air fill inside the hall (z up to f - 1) never touches the facade
        // plane.
        mausoleumFacade(f);
        mausoleumHall(f);
        mausoleumFlanks(f);
        mausoleumRoof(f);

        // deux tourelles d'angle à coupole au chevet
        for (int s = -1; s <= 1; s += 2) {
            // With r = 16 the apse turrets sit at x = ±20, outside the side walls at ±16 and the
            // flank pilasters at ±17.
            int cx = s * (r + 4);
            roundTurret(cx, z0, 82);
        }
    }

    /** Toit en berceau + lunette au chevet + rangée de lanternes. */
    private void mausoleumRoof(int f) {
        int r = 16;
        int back = -60;
        // corniche des flancs
        for (int z = back; z <= f - 1; z++) {
            set(-r - 1, 80, z, Build.stair(class_2246.field_23861, class_2350.field_11039, true));
            set(r + 1, 80, z, Build.stair(class_2246.field_23861, class_2350.field_11034, true));
        }
        for (int x = -r - 1; x <= r + 1; x++) {
            set(x, 80, back - 1, Build.stair(class_2246.field_23861, class_2350.field_11043, true));
        }
        // This solid slab at y 80..82 is covered by the barrel vault that follows; the vault
        // helper starts from the same y = 80 base.
        fill(-r, 80, back, r, 82, f - 1, NOIRE_POLIE);
        barrelVaultZ(-r, r, back, f - 1, 80, NOIRE_POLIE);
        // With back = -60 and f = -36 the ribs fall at z = -58, -54, -50, -46, -42, -38.
        for (int z = back + 2; z <= f - 2; z += 4) {
            barrelVaultZ(-r, r, z, z, 80, OS); // côtes extrados
        }
        // lunette pleine au chevet
        gableLunette(back, BRIQUES, ARDOISE);
        // grande rangée de lanternes le long du faîte
        for (int z = back + 3; z <= f - 2; z += 6) {
            set(0, 97, z, OS_Y);
            set(0, 98, z, LANTERNE);
        }
    }

    private void mausoleumFacade(int f) {
        int r = 16;
        int t = 67;
        // corps de façade
        for (int x = -20; x <= 20; x++) {
            int ax = Math.abs(x);
            for (int y = t; y <= t + 13; y++) {
                // portail dégagé au centre
                if (ax <= 4 && y <= t + 11) continue;
                class_2680 s = switch (wobble(ax * 3, y * 5, 11)) {
                    case 0 -> BRIQUES_FELEES;
                    case 1 -> NOIRE;
                    case 2 -> CISELEE;
                    default -> BRIQUES;
                };
                set(x, y, f, s);
            }
        }
        // pilastres d'os + chapiteaux réguliers
        for (int px : new int[]{-18, -12, -6, 6, 12, 18}) {
            column(px, t, t + 12, f, OS_Y);
            column(px, t, t + 12, f + 1, OS_Y);
            set(px, t + 13, f, DOREE);
            set(px, t - 1, f + 1, CISELEE);
            set(px - 1, t + 11, f + 1, Build.stair(class_2246.field_23861, class_2350.field_11039, true));
            set(px + 1, t + 11, f + 1, Build.stair(class_2246.field_23861, class_2350.field_11034, true));
        }
        // denticules entre les pilastres, hors portail
        for (int x = -20; x <= 20; x++) {
            int ax = Math.abs(x);
            // Skips the portal area (|x| <= 5) and the pilaster columns at 6, 12 and 18, which
            // already have their own stairs at that face.
            if (ax <= 5 || ax == 6 || ax == 12 || ax == 18) continue;
            set(x, t + 7, f + 1, Build.stair(class_2246.field_23861, class_2350.field_11035, true));
        }
        // pilastres du portail et frise haute
        column(-5, t, t + 12, f, OS_Y); column(5, t, t + 12, f, OS_Y);
        // Lintel across the portal top at t + 12, leaving an opening 9 wide and 11 high (y t..t +
        // 10) within the two pilasters at x = ±5.
        fill(-5, t + 12, f, 5, t + 12, f, CISELEE);
        // auvent ÉLEVÉ dégagé sur le portail (rien n'obstrue l'accès)
        fill(-r - 4, t + 13, f, r + 4, t + 13, f + 1, NOIRE_POLIE);
        for (int cx : new int[]{-15, -9, 9, 15}) {
            column(cx, t + 9, t + 12, f + 1, CHAINE);
            set(cx, t + 8, f + 1, LANTERNE_SUSP);
        }
        // grande lunette au sommet de la façade
        gableLunette(f, BRIQUES, PLEURE);
        // lanterne au sommet de la lunette
        set(0, t + 30, f, OS_Y);
        set(0, t + 31, f, LANTERNE);
        // tourelles d'angle de la façade
        for (int s = -1; s <= 1; s += 2) {
            // Facade turrets go at x = ±22, two blocks further out than the apse turrets at ±20,
            // so they clear the 41-wide facade (|x| <= 20).
            roundTurret(s * (r + 6), f, t + 21);
        }
    }

    /** Lunette en mur-pignon qui s'élève au-dessus de la corniche. */
    private void gableLunette(int zPlane, class_2680 body, class_2680 heart) {
        int r = 16;
        for (int dx = -r; dx <= r; dx++) {
            int ax = Math.abs(dx);
            // Height of a half circle of radius 16: at dx = 0 h is 16, at dx = ±12 it is
            // round(sqrt(112)) = 11, and at dx = ±16 it is 0, so the edge columns get only the top
            // band.
            int h = (int) Math.round(Math.sqrt(Math.max(0, r * r - dx * dx)));
            for (int y = 0; y <= h; y++) {
                class_2680 s;
                if (y == h) s = OS; // bandeau sommital
                else if (ax <= 3 && y <= h - 3) s = heart; // cœur de la lunette
                else s = wobble(ax * 3, y * 5, 6) == 0 ? CISELEE : body;
                set(dx, 80 + y, zPlane, s);
            }
        }
        set(0, 80 + r, zPlane, DOREE);
    }

    private void roundTurret(int cx, int cz, int top) {
        int r = 3;
        cylinder(cx, 67, cz, r, top, BRIQUES, true);
        // Bone rings every 5 blocks from y 71: for a top of 82 they fall at 71, 76 and 81.
        for (int y = 71; y <= top - 1; y += 5) ring(cx, y, cz, r, OS);
        disc(cx, top + 1, cz, r + 1, NOIRE_POLIE);
        dome(cx, top + 2, cz, r, CISELEE, false);
        set(cx, top + 5, cz, DOREE);
        set(cx, top + 6, cz, LANTERNE);
    }

    /** Intérieur : voûte, travées, colonnes d'os et autel funéraire. */
    private void mausoleumHall(int f) {
        // The air fill runs from back to f - 1 and between x = ±15, so it stops one block inside
        // the side walls at ±16 and just behind the facade.
        int back = -60, t = 67;
        // nef dégagée
        fill(-innerHalfWidth(), t + 1, back, innerHalfWidth(), t + 12, f - 1, AIR);
        // brasier central
        for (int x = -1; x <= 1; x++) {
            set(x, t, f - 1, LIMON);
            set(x, t + 1, f - 1, FEU);
        }
        int r = 16;
        // murs : chevet et flancs seulement, la façade (z = f) étant déjà posée avec son portail
        fill(-r, t, back, r, t + 13, back, BRIQUES);
        fill(-r, t, back, -r, t + 13, f - 1, BRIQUES);
        fill(r, t, back, r, t + 13, f - 1, BRIQUES);
        // plafond + côtes, jusque derrière la façade
        fill(-r, t + 13, back, r, t + 13, f - 1, NOIRE_POLIE);
        for (int x = -r + 2; x <= r - 2; x += 4)
            fill(x, t + 13, back, x, t + 13, f - 1, OS_Y);
        // deux arcs transversaux (trois marches de chaque côté)
        for (int z : new int[]{back + 8, back + 16}) {
            // Each arc springs from the wall at x = ±15 and climbs one block per step, reaching t
            // + 12 at x = ±13, just under the ceiling at t + 13.
            for (int i = 0; i < 3; i++) {
                set(-innerHalfWidth() + i, t + 10 + i, z, Build.stair(class_2246.field_23870, class_2350.field_11039, false));
                set(innerHalfWidth() - i, t + 10 + i, z, Build.stair(class_2246.field_23870, class_2350.field_11034, false));
            }
            fill(-r + 3, t + 13, z, r - 3, t + 13, z, OS_Y);
        }
        // colonnes d'os le long de la nef
        for (int z = back + 5; z <= f - 4; z += 5) {
            for (int cx : new int[]{-r + 5, r - 5})
                boneColumn(cx, t + 1, t + 11, z);
        }
        // lampes suspendues le long de la nef
        for (int z = back + 4; z <= f - 4; z += 8) {
            for (int cx : new int[]{-15, 15}) {
                column(cx, t + 8, t + 12, z, CHAINE);
                set(cx, t + 7, z, LANTERNE_SUSP);
            }
        }
        // grand AUTEL FUNÉRAIRE au fond de la nef
        // deux cierges d'angle
        for (int[] b : new int[][]{{-9, -57}, {9, -57}}) {
            set(b[0], t + 1, b[1], SABLE);
            set(b[0], t + 2, b[1], FEU);
            // The candle's bone shaft stands one block forward of the candle, at z = -56.
            column(b[0], t + 1, t + 4, b[1] + 1, OS_Y);
        }
        fill(-3, t + 1, -57, 3, t + 2, -52, NOIRE); // stèle
        // The ring at t + 3 frames the sarcophagus, which is filled afterward inside it, one block
        // in on every side.
        walls(-3, t + 3, -57, 3, t + 3, -52, CISELEE);
        fill(-2, t + 3, -56, 2, t + 3, -53, PLEURE); // sarcophage
        set(0, t + 4, -55, DOREE); // effigie
        // bordure de dalles autour de l'autel
        for (int x = -4; x <= 4; x++) for (int z : new int[]{-58, -51}) {
            set(x, t + 1, z, slabBottom(class_2246.field_23862));
        }
        for (int z = -58; z <= -51; z++) {
            set(-4, t + 1, z, slabBottom(class_2246.field_23862));
            set(4, t + 1, z, slabBottom(class_2246.field_23862));
        }
        // quatre colonnes votives autour de l'autel
        for (int[] c : new int[][]{{-3, -57}, {3, -57}, {-3, -52}, {3, -52}}) {
            column(c[0], t + 4, t + 6, c[1], OS_Y);
            set(c[0], t + 7, c[1], LANTERNE);
        }
        // toiles sous la voûte, des deux côtés
        for (int z = back + 2; z <= f - 4; z += 3) {
            set(-innerHalfWidth(), t + 12, z, TOILE);
            set(innerHalfWidth(), t + 12, z, TOILE);
        }
    }

    /** Pilastre d'os à chapiteau, avec stèle en relief vers l'extérieur. */
    private void tombPilaster(int x, int z, class_2350 out) {
        // Right and left are the horizontal turns of the outward face, so the capital stairs sit
        // across the wall rather than on it.
        class_2350 right = out.method_10170(), left = out.method_10170().method_10153();
        column(x, 67, 78, z, OS_Y);
        set(x, 67, z, CISELEE);
        // chapiteau latéral
        set(x + right.method_10148(), 78, z + right.method_10165(), Build.stair(class_2246.field_23861, right, true));
        set(x + left.method_10148(), 78, z + left.method_10165(), Build.stair(class_2246.field_23861, left, true));
        set(x, 79, z, DOREE);
        // niche + stèle en relief
        column(x + out.method_10148(), 67, 69, z + out.method_10165(), BRIQUES);
        set(x + out.method_10148(), 70, z + out.method_10165(), slabBottom(class_2246.field_23862));
        set(x + out.method_10148() * 2, 67, z + out.method_10165() * 2, BRIQUES);
        set(x + out.method_10148() * 2, 68, z + out.method_10165() * 2, slabBottom(class_2246.field_23862));
    }

    /**
     * Inner half-width: the walls are at ±16, so the clearable nave is x = -15..15.
     */
    private int innerHalfWidth() { return 15; } // demi-largeur intérieure du mausolée

    private void mausoleumFlanks(int f) {
        int r = 16;
        int back = -60;
        for (int s = -1; s <= 1; s += 2) {
            int x = s * (r + 1);
            class_2350 out = s > 0 ? class_2350.field_11034 : class_2350.field_11039;
            // pilastres tous les 6 blocs
            for (int z = -57; z <= -39; z += 6) {
                tombPilaster(x, z, out);
            }
            // corniche entre les pilastres
            for (int z = back; z <= f - 1; z++) {
                // These z values are exactly where tombPilaster stands (-57, -51, -45, -39), so
                // the cornice stairs skip them.
                if (z >= -57 && z <= -39 && (z + 57) % 6 == 0) continue;
                set(x, 74, z, Build.stair(class_2246.field_23861, out, true));
            }
        }
        // chevet : pilastres et corniche
        int zb = back - 1;
        for (int x = -12; x <= 12; x += 6) {
            tombPilaster(x, zb, class_2350.field_11043);
        }
        for (int x = -16; x <= 16; x++) {
            // Skips the pilaster x positions -12, -6, 0, 6, 12, where the chevet pilasters stand.
            if (x >= -12 && x <= 12 && x % 6 == 0) continue;
            set(x, 74, zb, Build.stair(class_2246.field_23861, class_2350.field_11043, true));
        }
    }

    // ------------------------------------------------------------------
    // 5. STYX
    // ------------------------------------------------------------------

    private void styx() {
        for (int i = 0; i + 1 < STYX.length; i++) {
            styxStroke(STYX[i][0], STYX[i][1], STYX[i + 1][0], STYX[i + 1][1]);
        }
        // rives : murets et lanternes, sauf près de l'axe (|x| <= 9)
        for (int[] p : STYX) {
            if (Math.abs(p[0]) <= 9) continue;
            for (int s = -1; s <= 1; s += 2) {
                int bz = p[1] + s * 4;
                set(p[0], 64, bz, MUR);
                set(p[0], 65, bz, LANTERNE);
            }
        }
    }

    /** Trace un tronçon du Styx : lit de sable sous le feu + rives de pierre noire. */
    private void styxStroke(int x0, int z0, int x1, int z1) {
        // Steps as many times as the longer axis of the stroke so consecutive centres are at most
        // one block apart; the max with 1 avoids a division by zero when the two points coincide.
        int n = Math.max(1, Math.max(Math.abs(x1 - x0), Math.abs(z1 - z0)));
        for (int t = 0; t <= n; t++) {
            // Cast to float before dividing so the position is rounded, not truncated toward the
            // start point.
            int cx = Math.round(x0 + (float) ((x1 - x0) * t) / n);
            int cz = Math.round(z0 + (float) ((z1 - z0) * t) / n);
            for (int dx = -4; dx <= 4; dx++) for (int dz = -4; dz <= 4; dz++) {
                int x = cx + dx, z = cz + dz;
                // The causeway deck covers z 5..12, so nothing of the river is written at z <= 4
                // behind it.
                if (z <= 4) continue;              // jamais sous le causeway
                // Near the axis the pilgrim way starts at z = 12; the river bed stops before it
                // there.
                if (Math.abs(x) <= 9 && z >= 12) continue; // ni devant la berge
                double d = dist(dx, dz);
                if (d <= 2.2) {
                    class_2680 b = wobble(x, z, 4) == 0 ? LIMON : SABLE;
                    set(x, 62, z, b);
                    set(x, 63, z, FEU);
                    // Clearing three blocks above the fire keeps it open to the sky where it
                    // crosses raised ground.
                    fill(x, 64, z, x, 66, z, AIR);
                } else if (d <= 3.5) {
                    // rive du méandre, bord parfois doré
                    set(x, 63, z, NOIRE);
                    set(x, 64, z, wobble(x, z, 6) == 0 ? DOREE : NOIRE_POLIE);
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // 5b. CASCADES D'ÂMES
    // ------------------------------------------------------------------

    private void soulFalls(int sign) {
        for (int i = 0; i < 11; i++) {
            for (int dz = -1; dz <= 1; dz++) {
                // Each fall starts at |x| = 66 and steps one block outward per i; z shifts back by
                // one every four steps (i / 4), so the three-wide fall bends as it goes.
                int x = sign * (66 + i), z = 9 + dz - i / 4;
                // The bottom sinks one block per step plus up to 9 from wobble, so the shortest
                // column is at i = 0 and the longest reach down to y 41.
                int bot = 60 - i - wobble(x, z, 10);
                column(x, bot, 63, z, SABLE);
                set(x, 64, z, FEU);
                // filament d’âmes qui tombe
                for (int y = 62; y > bot; y -= 3) set(x, y, z, LANTERNE);
            }
        }
    }

    // ------------------------------------------------------------------
    // 6. CAUSEWAY SUR LE STYX  (z 5..12, berge → arène)
    // ------------------------------------------------------------------

    /** Hauteur du tablier du causeway selon z. */
    private static int deckH(int z) {
        // The deck is highest at z <= 5 (67, the arena floor), stays at 66 over the river z 6..9,
        // then steps down to 65 at z = 10 and 64 from z = 11, meeting the pilgrim way.
        return z >= 11 ? 64 : z == 10 ? 65 : z >= 6 ? 66 : 67;
    }

    /** Demi-largeur du tablier du causeway. */
    private static final int CW = 7;

    private void causeway() {
        for (int z = 5; z <= 12; z++) {
            int h = deckH(z);
            boolean river = z >= 6 && z <= 10;
            // tablier : médiane dorée, bords polis, obsidienne entre les deux
            for (int x = -CW; x <= CW; x++) {
                // Support columns are written only on the banks (z 5, 11, 12); over the river the
                // deck is left unsupported so the Styx runs underneath.
                if (!river && h - 1 >= 64) column(x, 64, h - 1, z, NOIRE);
                class_2680 s = x == 0 ? DOREE : Math.abs(x) == CW ? NOIRE_POLIE : OBSI;
                set(x, h, z, s);
                fill(x, h + 1, z, x, h + 3, z, AIR);
            }
            for (int s = -1; s <= 1; s += 2) {
                set(s * (CW + 1), h, z, NOIRE);
                set(s * (CW + 1), h + 1, z, MUR);
                if (z == 6 || z == 10) set(s * (CW + 1), h + 2, z, LANTERNE);
            }
        }
        // piliers d'angle à lanterne sur les garde-corps
        for (int[] c : new int[][]{{-(CW + 1), 5}, {CW + 1, 5}, {-(CW + 1), 11}, {CW + 1, 11}}) {
            int h = deckH(c[1]);
            column(c[0], h, h + 2, c[1], PLEURE);
            set(c[0], h + 3, c[1], LANTERNE);
        }
    }

    // ------------------------------------------------------------------
    // 6b. PONT DES SCÈNES  (à l'est du causeway)
    // ------------------------------------------------------------------

    private void sceneBridge() {
        int cx = 26;
        for (int z = 3; z <= 13; z++) {
            // The middle of the bridge is one block higher over the river band z 6..10.
            int rise = z >= 6 && z <= 10 ? 1 : 0;
            int h = 67 + rise;
            for (int x = cx - 2; x <= cx + 2; x++) {
                set(x, h, z, x == cx ? DOREE : OBSI);
                fill(x, h + 1, z, x, h + 3, z, AIR);
                // appuis aux extrémités (jamais au-dessus du Styx)
                if (z <= 4 || z >= 12) column(x, 64, h - 1, z, NOIRE);
            }
            // garde-corps discrets
            for (int s = -3; s <= 3; s += 6) {
                set(cx + s, h, z, NOIRE);
                set(cx + s, h + 1, z, MUR);
            }
        }
        // piliers à lanterne aux angles
        for (int[] c : new int[][]{{cx - 3, 3}, {cx + 3, 3}, {cx - 3, 13}, {cx + 3, 13}}) {
            column(c[0], 67, 69, c[1], PLEURE);
            set(c[0], 70, c[1], LANTERNE);
        }
    }

    // ------------------------------------------------------------------
    // 6c. VOIE DES MORTS  (au-delà du causeway)
    // ------------------------------------------------------------------

    private void pilgrimWay() {
        int t = 64;
        for (int z = 12; z <= 47; z++) {
            for (int x = -6; x <= 6; x++) {
                int ax = Math.abs(x);
                class_2680 s;
                if (x == 0) {
                    s = (z % 4 == 0) ? DOREE : ARDOISE; // médiane aux dalles d’or
                } else if (ax >= 5) {
                    s = NOIRE_POLIE;                    // bordures sombres
                } else {
                    s = wobble(ax, z, 5) == 0 ? DALLE_BRIQUE : DALLES;
                }
                set(x, t, z, s);
            }
        }
    }

    // ------------------------------------------------------------------
    // 6d. PROCESSION — gardiens + cyprès
    // ------------------------------------------------------------------

    private void procession() {
        for (int z : new int[]{14, 20, 26, 32, 38}) {
            guardian(1, z);
            guardian(-1, z);
        }
        for (int z : new int[]{17, 23, 29, 35}) {
            deadCypress(1, z);
            deadCypress(-1, z);
        }
    }

    /** Sentinelle d'obsidienne 2x2 au bord de la voie, yeux de lanterne vers le passage. */
    private void guardian(int s, int zc) {
        int t = 64;
        // The 2x2 figure sits just outside the way on each side: x 7..8 on the east, -8..-7 on the
        // west; the eye is always on the column nearer the path.
        int x0 = s > 0 ? 7 : -8; // cellule 2x2 ; l’œil regarde le passage
        int xEye = s > 0 ? x0 : x0 + 1;
        set(x0, t, zc, NOIRE); set(x0 + 1, t, zc, NOIRE); // socle
        set(x0, t, zc + 1, NOIRE); set(x0 + 1, t, zc + 1, NOIRE);
        fill(x0, t + 1, zc, x0 + 1, t + 6, zc + 1, OBSI);
        fill(x0, t + 7, zc, x0 + 1, t + 7, zc + 1, NOIRE);
        fill(x0, t + 8, zc, x0 + 1, t + 8, zc + 1, NOIRE_POLIE);
        set(s > 0 ? x0 : x0 + 1, t + 9, zc, CISELEE); // cimier ciselé
        set(xEye, t + 5, zc, LANTERNE);   // yeux jumeaux
        set(xEye, t + 5, zc + 1, LANTERNE);
        set(xEye, t + 4, zc, wobble(x0, zc, 3) == 0 ? BRIQUES_FELEES : OBSI);
    }

    /** Cyprès funéraire desséché au bord gauche ou droit de la voie. */
    private void deadCypress(int s, int zc) {
        cypressAt(s > 0 ? 7 : -7, zc, s);
    }

    private void cypressAt(int cx, int zc, int s) {
        int t = 64;
        // The trunk is 10 to 12 blocks high, varied per position.
        int top = t + 10 + wobble(cx, zc, 3);
        set(cx, t, zc, NOIRE);
        column(cx, t + 1, top, zc, TRONC);
        // branches mortes
        set(cx + s, t + 5, zc, state(class_2246.field_10178));
        set(cx, t + 6, zc + 1, state(class_2246.field_10178));
        set(cx - s, t + 7, zc, TRONC);
        set(cx, t + 8, zc + s, TRONC);
        set(cx + s, t + 6, zc, LANTERNE); // lanterne nichée au bras mort
        set(cx, top + 1, zc, state(class_2246.field_10132));
        set(cx, top + 2, zc, state(class_2246.field_10132));
        // suaire
        set(cx, t + 3, zc + 1, TOILE);
        set(cx + s, t + 4, zc, TOILE);
    }

    // ------------------------------------------------------------------
    // 7. NÉCROPOLE
    // ------------------------------------------------------------------

    private void necropolis() {
        int radius = TempleBuilder.ISLAND_R;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Keeps 4 blocks inside the island radius so features spanning up to 3 blocks stay
                // on land.
                if (dist(x, z) > radius - 4) continue;
                if (inArena(x, z) || inAxis(x, z)) continue;
                if (inTomb(x, z)) continue; // parvis du mausolée réservé
                if (z >= 3 && z <= 15) continue; // berge lisse + plage du méandre
                // Only about one position in 44 passes, giving a sparse scatter; the rest are
                // skipped.
                if (wobble(x * 7, z * 11, 44) != 0) continue; // densité clairsemée
                switch (wobble(x, z, 8)) {
                    case 0, 1 -> tomb(x, z);
                    case 2 -> ossuary(x, z);
                    case 3 -> soulPost(x, z);
                    case 4 -> cypressAt(x, z, x >= 0 ? 1 : -1);
                    case 5 -> tumulus(x, z);
                    case 6 -> boulderCairn(x, z);
                    default -> witheredPatch(x, z);
                }
            }
        }
    }

    /** Tombe : caisson de pierre noire, dalle et borne à lanterne. */
    private void tomb(int x, int z) {
        int t = 64;
        walls(x, t + 1, z, x + 2, t + 1, z + 1, NOIRE);
        fill(x, t + 2, z, x + 2, t + 2, z + 1, wobble(x, z, 2) == 0 ? OS : DALLE_BRIQUE);
        set(x, t + 2, z, NOIRE_POLIE);
        column(x + 2, t + 2, t + 3, z + 1, MUR);
        set(x + 2, t + 4, z + 1, LANTERNE);
    }

    /** Ossuaire : pile d’os + toile + sculk. */
    private void ossuary(int x, int z) {
        int t = 64;
        fill(x, t + 1, z, x + 1, t + 2 + wobble(x, z, 2), z + 1, OS_Y);
        set(x, t + 3, z, TOILE);
        set(x + 1, t + 1, z + 1, SCULK);
    }

    /** Poteau des âmes : barreaux + lanterne. */
    private void soulPost(int x, int z) {
        int t = 64;
        set(x, t + 1, z, NOIRE);
        set(x, t + 2, z, BARRES);
        set(x, t + 3, z, LANTERNE);
    }

    /** Tache maudite : terre, sculk, fleur morte. */
    private void witheredPatch(int x, int z) {
        int t = 64;
        set(x, t, z, LIMON);
        set(x + 1, t, z, SCULK);
        set(x, t + 1, z, ROSE);
    }

    /** Tertre funéraire : bosse de terre maudite + côtes + lanterne d’âmes. */
    private void tumulus(int x, int z) {
        int t = 64;
        // pas de tertre près de la lice ni de la voie
        for (int dx = -5; dx <= 5; dx++) for (int dz = -5; dz <= 5; dz++) {
            // Any point of the arena or axis within 5 blocks of the centre cancels the whole
            // mound.
            if (inArena(x + dx, z + dz) || inAxis(x + dx, z + dz)) return;
        }
        naturalMound(x, z, t + 1, 3, LIMON, SABLE);
        column(x, t + 3, t + 5, z, OS_Y);
        set(x, t + 6, z, LANTERNE);
    }

    /** Cairn naturel : deux rochers et un bloc au sommet. */
    private void boulderCairn(int x, int z) {
        int t = 64;
        boulder(x, t + 1, z, 2, NOIRE);
        boulder(x + 1, t + 2, z + 1, 1, ARDOISE);
        set(x, t + 3, z, wobble(x, z, 2) == 0 ? SCULK : LIMON);
    }

    /** Cairns des promontoires : les reliefs lointains mêlent roche et mort. */
    private void cairns() {
        for (int[] p : new int[][]{{30, -22}, {44, -32}, {52, -12}, {34, 26}, {48, 34}}) {
            for (int s = -1; s <= 1; s += 2) {
                int cx = p[0] * s, cz = p[1];
                if (inArena(cx, cz) || inAxis(cx, cz) || inTomb(cx, cz)) continue;
                if (cz >= 3 && cz <= 16) continue;
                boulder(cx, 65, cz, 2 + wobble(cx, cz, 2), NOIRE);
                set(cx, 66, cz, ARDOISE);
                set(cx, 67, cz, wobble(cx, cz, 2) == 0 ? SCULK : LIMON);
            }
        }

        for (int[] p : new int[][]{{28, -26}, {42, -18}, {38, 30}}) {
            for (int s = -1; s <= 1; s += 2) {
                int cx = p[0] * s, cz = p[1];
                // Mounds are only placed outside the Styx band z 3..16.
                if (cz < 3 || cz > 16) tumulus(cx, cz);
            }
        }
    }

    // ------------------------------------------------------------------
    // 8. BARQUE DE CHARON
    // ------------------------------------------------------------------

    private void charonBarque() {
        int bx = 64, by = 72, bz = 64;
        for (int z = -5; z <= 5; z++) {
            // Width 3 amidships, narrowing to 1 for the last two rows at each end, giving a
            // pointed hull 11 long.
            int hw = Math.abs(z) >= 4 ? 0 : 1;
            fill(bx - hw, by, bz + z, bx + hw, by, bz + z, BOIS);
            if (hw == 1) {
                set(bx - 2, by + 1, bz + z, Build.stair(class_2246.field_10616, class_2350.field_11034, false));
                set(bx + 2, by + 1, bz + z, Build.stair(class_2246.field_10616, class_2350.field_11039, false));
            }
        }
        // proue (+z)
        column(bx, by + 1, by + 3, bz + 6, TRONC);
        set(bx, by + 4, bz + 6, LANTERNE);
        // poupe
        column(bx, by + 1, by + 2, bz - 6, TRONC);
        // mât + voiles
        column(bx, by + 1, by + 7, bz, TRONC);
        set(bx, by + 8, bz, LANTERNE);
        set(bx, by + 5, bz, LANTERNE_SUSP); // vigie
        fill(bx - 2, by + 4, bz - 1, bx - 2, by + 6, bz + 1, VOILE);
        fill(bx + 2, by + 4, bz - 1, bx + 2, by + 6, bz + 1, VOILE);
        // rames
        set(bx - 3, by + 2, bz - 3, state(class_2246.field_10132));
        set(bx - 3, by + 1, bz - 3, state(class_2246.field_10132));
    }

    // ------------------------------------------------------------------
    // 8b. ÎLOT DES JUGES
    // ------------------------------------------------------------------

    private void judgesIsle() {
        int cx = -70, cy = 60, cz = -58;
        islet(cx, cy, cz, 7, NOIRE, state(class_2246.field_28888));
        for (int x = -4; x <= 4; x++) for (int z = -3; z <= 3; z++) {
            set(cx + x, cy, cz + z, necroMix(cx + x, cz + z));
        }
        // Three thrones 4 blocks apart: x = -74, -70, -66.
        for (int i = -1; i <= 1; i++) throne(cx + i * 4, cy + 1, cz);
    }

    /** Fauteuil de juge : siège d'obsidienne, dossier pleureur, accoudoirs d'os. */
    private void throne(int x, int y, int z) {
        set(x, y, z, OBSI);
        column(x, y + 1, y + 3, z - 1, PLEURE);
        set(x, y + 4, z - 1, DOREE);
        set(x - 1, y, z, OS); set(x + 1, y, z, OS);
        set(x - 1, y + 1, z - 1, OS_Y); set(x + 1, y + 1, z - 1, OS_Y);
        set(x, y + 1, z, LANTERNE);
    }

    // ------------------------------------------------------------------
    // 9. RELIQUES FLOTTANTES
    // ------------------------------------------------------------------

    private void floatingRelics() {
        for (int[] r : new int[][]{
                {90, 66, 10}, {-96, 58, 30}, {30, 88, -92}, {-40, 50, 96}, {78, 78, -70}}) {
            relic(r[0], r[1], r[2]);
        }
    }

    private void relic(int cx, int cy, int cz) {
        islet(cx, cy, cz, 4, NOIRE, state(class_2246.field_28888));
        set(cx, cy, cz, SABLE);
        set(cx, cy + 1, cz, FEU);
        for (int[] d : new int[][]{{-2, 0}, {2, 0}, {0, -2}, {0, 2}}) {
            set(cx + d[0], cy, cz + d[1], OS);
            // Chains hang 3 blocks under each bone corner, with a hanging lantern below them.
            column(cx + d[0], cy - 3, cy - 1, cz + d[1], CHAINE);
            set(cx + d[0], cy - 4, cz + d[1], LANTERNE_SUSP);
        }
        set(cx + 1, cy + 1, cz, TOILE);
    }

    // ------------------------------------------------------------------
    // PORTE — portail des morts
    // ------------------------------------------------------------------

    public static void gate(GodGate.Frame f) {
        // Coordinates are in the gate frame; t = -1 lowers the base one block into the ground.
        int t = -1; // seuil enterré d'un bloc
        class_2680 OSp = f.pillar(class_2246.field_10166);

        // socle de pierre noire + bordures polies
        f.fill(-7, t, -2, -3, t + 1, 2, NOIRE);
        f.fill(3, t, -2, 7, t + 1, 2, NOIRE);
        f.fill(-7, t, 2, 7, t, 2, NOIRE_POLIE);
        f.fill(-7, t, -2, 7, t, -2, NOIRE_POLIE);

        // jambages d'os, de plus en plus hauts vers le centre → arc de portail
        for (int s = -1; s <= 1; s += 2) {
            f.column(7 * s, t, 6, 0, OSp);
            f.column(6 * s, t, 8, 0, OSp);
            f.column(5 * s, t, 9, 0, OSp);
            // garde-corps os sombre
            f.column(7 * s, t, 6, 2, OSp);
            f.column(7 * s, t, 6, -2, OSp);
            f.column(6 * s, t + 1, 7, 2, OSp);
            f.column(6 * s, t + 1, 7, -2, OSp);
            // bloc poli au-dessus du miroir
            f.set(4 * s, t + 9, 0, NOIRE_POLIE);
        }
        // clé d’arc à gradins + cœur pleureur
        f.fill(-5, t + 10, -1, 5, t + 10, 1, OSp);
        f.fill(-4, t + 11, -1, 4, t + 11, 1, OSp);
        f.fill(-2, t + 12, -1, 2, t + 13, 1, PLEURE);
        f.set(0, t + 14, 0, DOREE); // sommet doré de l’arc

        // os pendants de chaque côté du miroir
        for (int r : new int[]{-4, -3, 3, 4}) {
            // The outer hanging bones (|r| = 4) are one block longer than the inner ones.
            int len = Math.abs(r) == 4 ? 3 : 2;
            f.column(r, t + 10 - len, 8, 0, OSp);
            f.set(r, t + 9 - len, 0, OSp);
        }
        f.set(0, t + 9, 0, OSp); // clé
        // contreforts d’os au pied de l’arche
        for (int r : new int[]{-5, -4, -3, 3, 4, 5}) {
            // Height peaks at |r| = 4 (3) and drops to 2 at |r| = 3 and 5, making a small stepped
            // buttress.
            int len = 3 - Math.abs(Math.abs(r) - 4);
            f.column(r, t, len, 0, OSp);
        }

        // braseros latéraux (LIMON + FEU) + lanternes de côté
        for (int s = -1; s <= 1; s += 2) {
            f.set(4 * s, t + 1, 0, LIMON);
            f.set(4 * s, t + 2, 0, FEU);
            f.set(6 * s, t + 5, 0, LANTERNE);
        }

        // chaînes aux angles + pierres dorées sur l’arche
        for (int s = -1; s <= 1; s += 2) {
            f.column(7 * s, t + 8, 9, 2, pillar(class_2246.field_23985));
            f.column(7 * s, t + 8, 9, -2, pillar(class_2246.field_23985));
            f.set(6 * s, t + 10, 0, DOREE);
        }
        // corniche du miroir étendue sur les jambages
        f.fill(-6, t + 11, 2, 6, t + 11, 2, NOIRE_POLIE);
        f.fill(-6, t + 11, -2, 6, t + 11, -2, NOIRE_POLIE);
        // marches le long des jambages, tournées vers l’intérieur
        for (int s = -1; s <= 1; s += 2) {
            // On the positive side the stair faces the reverse of right, on the negative side it
            // faces right, so both sets point toward the opening.
            class_2350 in = s > 0 ? f.right().method_10153() : f.right();
            class_2680 ramp = Build.stair(class_2246.field_23861, in, false);
            f.set(7 * s, t + 8, 0, ramp);
            f.set(7 * s, t + 9, 0, ramp);
            f.set(6 * s, t + 9, 2, ramp);
            f.set(6 * s, t + 9, -2, ramp);
        }
    }
}

/*
 * Builds Hestia's temple by writing block states into the world level through the placement
 * helpers inherited from GodTemple (set, fill, disc, ring, cylinder and others). build() lays the
 * main island first, then runs the garden, base, colonnade, dome, central fire column, inner
 * altar, great hearth and floating braziers in a fixed order, so a stage that reaches a cell
 * already written by an earlier stage is the last to write it. Every stage shares the static
 * palette, the centre (CX, CZ) and the heights FLOOR_Y and ENTAB_Y. inArena keeps overhanging trim
 * out of a box whose x and z bounds come from TempleBuilder. The static gate method draws the
 * portal separately, in coordinates relative to a GodGate.Frame.
 */
package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Temple d'Hestia : rotonde de colonnes cannelées coiffée d'une coupole en
 * terre cuite percée d'un oculus, traversée par une colonne de feu. Au nord,
 * le Grand Âtre, bassin de braise à ciel ouvert. Autour, un jardin sacré :
 * oliviers, buissons, tertres, rochers et autels aux quatre points cardinaux,
 * plus des îlots flottants portant des réchauds.
 */
public class HestiaTemple extends GodTemple {

        // Centre de l'esplanade et rayon du tambour de la rotonde.
        private static final int CX = 0, CZ = -15, R_DRUM = 24;
        /**
         * Columns stand from FLOOR_Y + 1 to ENTAB_Y - 1, that is from 68 to 82.
         */
        private static final int FLOOR_Y = 67;       // sol de l'esplanade
        /**
         * Frieze, crown and dome spring are counted upward from this level, at 84, 85 and 86.
         */
        private static final int ENTAB_Y = 83;       // architrave (entablement)

        /**
         * True when a cell lies within the TempleBuilder arena's x and z bounds and between y 68
         * and 82, the same span the rotunda columns occupy. Capital flares, column base slabs,
         * cornice steps and acroteria skip such cells.
         */
        private static boolean inArena(int x, int y, int z) {
                return x >= -TempleBuilder.ARENA_X && x <= TempleBuilder.ARENA_X && z >= TempleBuilder.ARENA_Z_MIN && z <= TempleBuilder.ARENA_Z_MAX && y >= 68 && y <= 82;
        }

        // Palette
        private static final class_2680 LISSE = state(class_2246.field_10467);
        /**
         * The palette is built once from class_2246 fields through state, or through pillar for
         * FUT. The *_STAIR and *_SLAB entries stay as blocks so that each use can give a stair its
         * facing or a slab its bottom placement.
         */
        private static final class_2680 TAILLE = state(class_2246.field_10361);
        private static final class_2680 CISELE = state(class_2246.field_10292);
        private static final class_2680 GRES = state(class_2246.field_9979);
        private static final class_2680 MURET = state(class_2246.field_10630);
        private static final class_2680 QUARTZ = state(class_2246.field_9978);
        private static final class_2680 QUARTZ_CISELE = state(class_2246.field_10044);
        private static final class_2680 FUT = pillar(class_2246.field_10437);
        private static final class_2680 TERRE = state(class_2246.field_10415);
        private static final class_2680 TERRE_ORANGE = state(class_2246.field_10184);
        private static final class_2680 FRISE = state(class_2246.field_10280);
        private static final class_2680 CUIVRE = state(class_2246.field_27138);
        private static final class_2680 BRAISE = state(class_2246.field_10092);
        private static final class_2680 LUEUR = state(class_2246.field_10171);
        private static final class_2680 VEILLEUSE = state(class_2246.field_22122);
        private static final class_2680 LUCIOLE = state(class_2246.field_37572);
        private static final class_2680 FLAMME = state(class_2246.field_10036);
        private static final class_2680 FOYER = state(class_2246.field_17350);
        private static final class_2680 LANTERNE = state(class_2246.field_16541);
        private static final class_2248 LISSE_STAIR = class_2246.field_10549;
        private static final class_2248 GRES_STAIR = class_2246.field_10142;
        private static final class_2248 QUARTZ_STAIR = class_2246.field_10245;
        private static final class_2248 LISSE_SLAB = class_2246.field_10262;
        private static final class_2248 TAILLE_SLAB = class_2246.field_18890;
        private static final class_2248 GRES_SLAB = class_2246.field_10007;
        private static final class_2248 QUARTZ_SLAB = class_2246.field_10601;
        private static final class_2248 CUIVRE_SLAB = class_2246.field_27170;

        /**
         * Holds the four horizontal neighbours as {dx, dz} offsets. They are used for column base
         * slabs, acroterion slabs and altar side slabs, which scale them by 2.
         */
        private static final int[][] SIDES = {{0,-1},{0,1},{-1,0},{1,0}};

        /**
         * Binds the temple to the given level and to Pantheon.HESTIA through GodTemple.
         */
        public HestiaTemple(class_3218 level) { super(level, Pantheon.HESTIA); }

        @Override
        public void build() {
                // mainIsland receives the two states that garden later reuses as gazon and terre,
                // plus the block behind GRES.
                mainIsland(TempleBuilder.ISLAND_R, state(class_2246.field_10219), state(class_2246.field_10566), state(class_2246.field_9979));
                // The garden runs before the base, so the entrance steps at y 64 (z 11 to 13) are
                // written after the main path that covers the same cells.
                garden(); crepidoma(); rotunda(); cupola(); flameShaft(); pedestal();
                greatHearth(); braziers();
        }

        /* ---------------- Soubassement et esplanade ---------------- */

        /** Soubassement à degrés, dallage de l'esplanade et perron d'accès. */
        private void crepidoma() {
                // The rectangular footing is one cell narrower per side at y 66 than at y 65 (x
                // -18 to 18 against -19 to 19). The discs and slab rings around (CX, CZ) step the
                // same way, radius 27 then 26, so the base reads as two terraces.
                fill(-19, 65, -37, 19, 65, 7, GRES);
                fill(-18, 66, -36, 18, 66, 6, GRES);
                disc(CX, 65, CZ, 27, GRES);
                disc(CX, 66, CZ, 26, GRES);
                ring(CX, 66, CZ, 27, slabBottom(GRES_SLAB));
                ring(CX, 67, CZ, 26, slabBottom(LISSE_SLAB));

                // Esplanade foulée au pied du temple et de ses accès.
                for (int x = -27; x <= 27; x++) for (int z = -42; z <= 11; z++) {
                        // A cell is paved if it lies in the rectangle |x| <= 17, z -35 to 4, or
                        // within radius 25 of (CX, CZ), since 625 = 25 squared. For example, (20,
                        // -15) has d2 400 and is paved, while (20, 5) falls outside the rectangle
                        // with d2 800 and is skipped.
                        boolean slab = Math.abs(x) <= 17 && z >= -35 && z <= 4;
                        int d2 = x * x + (z - CZ) * (z - CZ);
                        if (!slab && d2 > 625) continue;
                        // Passing |x| makes the texture mirror-symmetric about x = 0. Values below
                        // 6 give LISSE, 6 or 7 give TAILLE and any other value gives GRES.
                        int w = wobble(Math.abs(x), z, 9);
                        set(x, FLOOR_Y, z, w < 6 ? LISSE : (w < 8 ? TAILLE : GRES));
                }
                // These draw concentric floor bands around (CX, CZ): radii 13 and 12 outside, 4
                // and 3 inside, and a radius-2 disc at the very centre.
                ring(CX, FLOOR_Y, CZ, 13, TAILLE);
                ring(CX, FLOOR_Y, CZ, 12, TERRE_ORANGE);
                ring(CX, FLOOR_Y, CZ, 4, TERRE_ORANGE);
                ring(CX, FLOOR_Y, CZ, 3, FRISE);
                disc(CX, FLOOR_Y, CZ, 2, VEILLEUSE);
                // Eight TAILLE spokes at 45-degree steps join the inner and outer bands over radii
                // 5 to 11. For k = 1 and t = 5, 5 x sin 45 = 3.54 rounds to 4 on both axes, which
                // gives cell (4, -11).
                for (int k = 0; k < 8; k++) {
                        double a = Math.toRadians(45 * k);
                        for (int t = 5; t <= 11; t++) {
                                int bx = CX + (int) Math.round(t * Math.sin(a));
                                int bz = CZ + (int) Math.round(t * Math.cos(a));
                                set(bx, FLOOR_Y, bz, TAILLE);
                        }
                }

                // Perron d'accès côté sud.
                fill(-8, 65, 5, 8, 67, 10, TAILLE);
                // The top layer of the landing is repaved with LISSE, leaving z 5 to 10 level at y
                // 67. The fills below form steps whose top surface drops one block per row: y 66
                // at z 11, 65 at z 12 and 64 at z 13.
                fill(-8, 67, 5, 8, 67, 10, LISSE);
                fill(-8, 64, 11, 8, 65, 11, TAILLE);
                fill(-8, 64, 12, 8, 64, 12, TAILLE);
                fill(-8, 66, 11, 8, 66, 11, LISSE);
                fill(-8, 65, 12, 8, 65, 12, LISSE);
                fill(-8, 64, 13, 8, 64, 13, LISSE);
        }

        /* ---------------- Rotonde ---------------- */

        private void rotunda() {
                // Seize colonnes cannelées en cercle autour du sanctuaire.
                for (int k = 0; k < 16; k++) {
                        // The 11.25-degree offset keeps every column off the axes through the
                        // centre. For k = 0, 24 x sin 11.25 = 4.68 rounds to 5 and 24 x cos 11.25
                        // = 23.54 rounds to 24, which puts the first column at (5, 9).
                        double a = Math.toRadians(11.25 + 22.5 * k);
                        int x = CX + (int) Math.round(24 * Math.sin(a));
                        int z = CZ + (int) Math.round(24 * Math.cos(a));
                        fluteColumn(x, FLOOR_Y + 1, ENTAB_Y - 1, z);
                }
                // Three rings at y 83, radii 23 to 25, form the architrave resting on the capitals
                // at 82.
                for (int r = 23; r <= 25; r++) ring(CX, ENTAB_Y, CZ, r, LISSE);

                // Frise au-dessus de l'architrave.
                for (int x = -25; x <= 25; x++) for (int z = -40; z <= 10; z++) {
                        // The frieze keeps cells with 484 < d2 <= 625, the band between radius 22
                        // and 25, at y 84. Using wobble of |x| makes the CISELE accents symmetric.
                        int d2 = x * x + (z - CZ) * (z - CZ);
                        if (d2 > 625 || d2 <= 484) continue;
                        set(x, ENTAB_Y + 1, z, wobble(Math.abs(x), z, 3) == 0 ? CISELE : FRISE);
                }

                // Couronnement : anneaux de cuivre et de pierre, corniche et acrotères.
                ring(CX, ENTAB_Y + 2, CZ, 25, CUIVRE);
                ring(CX, ENTAB_Y + 2, CZ, 24, TAILLE);
                ring(CX, ENTAB_Y + 2, CZ, 23, TAILLE);
                // Cornice steps at radius 26 surround the crown rings at y 85.
                circularCornice(CX, ENTAB_Y + 2, CZ, 26, GRES_STAIR);
                // Eight acroteria stand at 22.5 + 45k degrees on radius 26, halfway between axis
                // directions, at y 86.
                for (int k = 0; k < 8; k++) {
                        double a = Math.toRadians(22.5 + 45 * k);
                        int x = CX + (int) Math.round(26 * Math.sin(a));
                        int z = CZ + (int) Math.round(26 * Math.cos(a));
                        acroterion(x, ENTAB_Y + 3, z);
                }
        }

        /** Colonne cannelée : base, fût et chapiteau évasé hors de l'arène. */
        private void fluteColumn(int x, int y0, int y1, int z) {
                set(x, y0, z, QUARTZ_CISELE);
                // Base slabs on the four sides are skipped where the neighbour lies in the arena
                // box. The shaft then fills y0 + 1 to y1 - 1 and the capital sits at y1, so a
                // rotunda column has its base at 68, its shaft from 69 to 81 and its capital at
                // 82.
                for (int[] d : SIDES) {
                        int bx = x + d[0], bz = z + d[1];
                        if (!inArena(bx, y0, bz)) set(bx, y0, bz, slabBottom(QUARTZ_SLAB));
                }
                column(x, y0 + 1, y1 - 1, z, FUT);
                set(x, y1, z, QUARTZ_CISELE);
                // Each flare goes on one side of the capital with its own facing constant, and
                // flare drops it if that cell is in the arena.
                flare(x, y1, z - 1, class_2350.field_11043);
                flare(x, y1, z + 1, class_2350.field_11035);
                flare(x - 1, y1, z, class_2350.field_11039);
                flare(x + 1, y1, z, class_2350.field_11034);
        }

        private void flare(int x, int y, int z, class_2350 facing) {
                if (!inArena(x, y, z)) set(x, y, z, Build.stair(QUARTZ_STAIR, facing, true));
        }

        /**
         * Lays stairs on the one-block band (r - 1)^2 < d2 <= r^2 around (cx, cz).
         */
        private void circularCornice(int cx, int y, int cz, int r, class_2248 stair) {
                for (int x = cx - r; x <= cx + r; x++) for (int z = cz - r; z <= cz + r; z++) {
                        int dx = x - cx, dz = z - cz, d2 = dx * dx + dz * dz;
                        if (d2 > r * r || d2 <= (r - 1) * (r - 1) || inArena(x, y, z)) continue;
                        // The facing follows the larger of |dx| and |dz|, with ties going to the x
                        // axis, and the sign of that offset picks one of the two constants on that
                        // axis. For example, dx = 3 and dz = -2 give field_11034.
                        class_2350 f = Math.abs(dx) >= Math.abs(dz)
                                        ? (dx >= 0 ? class_2350.field_11034 : class_2350.field_11039)
                                        : (dz >= 0 ? class_2350.field_11035 : class_2350.field_11043);
                        set(x, y, z, Build.stair(stair, f, true));
                }
        }

        /**
         * When its centre is in the arena, the whole acroterion is skipped. Otherwise four bottom
         * slabs surround a QUARTZ_CISELE core topped by CUIVRE and VEILLEUSE.
         */
        private void acroterion(int x, int y, int z) {
                if (inArena(x, y, z)) return;
                for (int[] d : SIDES) set(x + d[0], y, z + d[1], slabBottom(CUIVRE_SLAB));
                set(x, y, z, QUARTZ_CISELE);
                set(x, y + 1, z, CUIVRE);
                set(x, y + 2, z, VEILLEUSE);
        }

        private void cupola() {
                // Coupole en demi-ellipsoïde creux : pierre en bas, terre cuite
                // plus haut, percée d'un oculus au sommet.
                double RXZ = 25, RY = 13; int ySpring = ENTAB_Y + 3, ocR = 5; double SHELL = 0.7;
                // A cell is kept where horiz + y^2/RY^2 lies between SHELL and 1, forming the
                // shell of a half-ellipsoid 25 wide and 13 high that springs from y 86. Columns
                // within radius 5 stay open. At x = 20, z = 0, horiz is 0.64, so y 0 to 3 are
                // rejected (f below 0.7), y 4 to 7 are placed (f from 0.735 to 0.93) and y 8
                // exceeds 1.
                for (int x = -(int)RXZ; x <= (int)RXZ; x++) for (int z = -(int)RXZ; z <= (int)RXZ; z++) {
                        int h2 = x*x + z*z;
                        if (h2 <= ocR*ocR) continue;                      // oculus
                        double horiz = h2 / (RXZ*RXZ);
                        if (horiz > 1.0) continue;
                        for (int y = 0; y <= (int) RY; y++) {
                                double f = horiz + (y*y) / (RY*RY);
                                if (f > 1.0 || f < SHELL) continue;
                                set(CX + x, ySpring + y, CZ + z, domeSkin(x, z, y / RY));
                        }
                }
                // Bordure de l'oculus, à la hauteur de la coupole au rayon ocR + 1.
                int yRim = ySpring + (int) Math.floor(RY * Math.sqrt(Math.max(0, 1 - ((ocR + 1) * (ocR + 1)) / (RXZ*RXZ))));
                // yRim is the dome's height at radius 6. 1 - 36/625 = 0.9424, whose square root is
                // 0.9708; times 13 that gives 12.62, floored to 12, so both rim rings sit at y 98.
                ring(CX, yRim, CZ, 5 + 1, CUIVRE);
                ring(CX, yRim, CZ, 5, LUCIOLE);
        }

        /**
         * The colour band follows t = y / RY. With RY = 13, y 0 to 4 (t below 0.35) use stone, y 5
         * to 9 use the TERRE pair and y 10 and above use FRISE or TERRE_ORANGE. Using wobble of
         * |x| keeps each band symmetric.
         */
        private class_2680 domeSkin(int x, int z, double t) {
                int gx = Math.abs(x);
                if (t < 0.35) return wobble(gx, z, 3) == 0 ? TAILLE : LISSE;
                else if (t < 0.75) return wobble(gx, z, 3) == 0 ? TERRE : TERRE_ORANGE;
                return wobble(gx, z, 4) == 0 ? FRISE : TERRE_ORANGE;
        }

        /** Colonne de feu au centre de la rotonde, jusqu'au-dessus de la coupole. */
        private void flameShaft() {
                // The shaft runs up the centre from y 84 to 98 through the oculus. Rows whose y is
                // a multiple of 4 (84, 88, 92, 96) get LUEUR and the rest get BRAISE, followed by
                // BRAISE at 99 and FLAMME at 100.
                for (int y = ENTAB_Y + 1; y <= ENTAB_Y + 15; y++)
                        set(CX, y, CZ, (y % 4 == 0) ? LUEUR : BRAISE);
                set(CX, ENTAB_Y + 16, CZ, BRAISE);
                set(CX, ENTAB_Y + 17, CZ, FLAMME);
                // VEILLEUSE collars go on the shaft's four neighbours at y 87, 91 and 95.
                for (int y : new int[] {FLOOR_Y + 20, FLOOR_Y + 24, FLOOR_Y + 28}) {
                        set(CX + 1, y, CZ, VEILLEUSE); set(CX - 1, y, CZ, VEILLEUSE);
                        set(CX, y, CZ + 1, VEILLEUSE); set(CX, y, CZ - 1, VEILLEUSE);
                }
        }

        /** Autel intérieur : soubassement circulaire et deux colonnes votives. */
        private void pedestal() {
                // The altar is centred at z = CZ - 3 = -18, toward the hearth. Its radius-4 disc
                // overwrites the central floor bands at y 67.
                int ax = CX, az = CZ - 3, ay = FLOOR_Y;
                disc(ax, ay, az, 4, QUARTZ);
                ring(ax, ay, az, 4, CISELE);
                ring(ax, ay, az, 3, QUARTZ_CISELE);

                // Deux colonnes cannelées portant lanternes, côté Grand Âtre.
                for (int s : new int[] {-1, 1}) {
                        // The votive columns stand at x = ±4, z = -35, with bases at 68 and
                        // capitals at 71, then CUIVRE at 72 and a LANTERNE at 73.
                        int x = CX + 4 * s;
                        fluteColumn(x, FLOOR_Y + 1, FLOOR_Y + 4, CZ - 20);
                        set(x, FLOOR_Y + 5, CZ - 20, CUIVRE);
                        set(x, FLOOR_Y + 6, CZ - 20, LANTERNE);
                }
        }

        /**
         * Le Grand Âtre : bassin de pierre rempli de braise, colonne de feu
         * visible de tout le sanctuaire, entouré de foyers.
         */
        private void greatHearth() {
                // The hearth centre is (0, -40), 25 cells from (CX, CZ) along z.
                final int hx = CX, hz = CZ - 25;

                // Bassin à degrés, paroi cylindrique ceinte de deux frises.
                disc(hx, FLOOR_Y - 2, hz, 8, GRES);
                // Discs of radius 8, 7 and 6 at y 65, 66 and 67 step the basin inward. The
                // radius-5 wall covers y 68 to 72 and is banded by CISELE rings at 70 and 73.
                disc(hx, FLOOR_Y - 1, hz, 7, TAILLE);
                disc(hx, FLOOR_Y, hz, 6, LISSE);
                cylinder(hx, FLOOR_Y + 1, hz, 5, FLOOR_Y + 5, LISSE, true);
                ring(hx, FLOOR_Y + 3, hz, 5, CISELE);
                ring(hx, FLOOR_Y + 6, hz, 5, CISELE);

                // Intérieur du bassin : braise, lueur et flammes.
                cylinder(hx, FLOOR_Y + 1, hz, 4, FLOOR_Y + 3, GRES, false);
                // Inside the wall, GRES fills radius 4 up to y 70. Embers lie at 71 and 72, with a
                // LUEUR edge at 72, and FLAMME covers radius 2 at 73.
                disc(hx, FLOOR_Y + 4, hz, 4, BRAISE);
                ring(hx, FLOOR_Y + 5, hz, 4, LUEUR);
                disc(hx, FLOOR_Y + 5, hz, 3, BRAISE);
                disc(hx, FLOOR_Y + 6, hz, 2, FLAMME);
                circularCornice(hx, FLOOR_Y + 5, hz, 6, GRES_STAIR);

                // The shaft starts at 72 and is written after the basin, so it is the last write
                // at the centre of y 72 and 73. Multiples of 4 (72, 76, 80, 84, 88) get LUEUR, and
                // the shaft ends with BRAISE at 92 and FLAMME at 93.
                for (int y = FLOOR_Y + 5; y <= FLOOR_Y + 24; y++)
                        set(hx, y, hz, (y % 4 == 0) ? LUEUR : BRAISE);
                set(hx, FLOOR_Y + 25, hz, BRAISE);
                set(hx, FLOOR_Y + 26, hz, FLAMME);
                // Collars go at y 76, 82 and 88. The FOYER blocks that follow sit at y 74 on the
                // four axis points of radius 5, above the CISELE ring at 73.
                for (int y : new int[] {FLOOR_Y + 9, FLOOR_Y + 15, FLOOR_Y + 21}) {
                        set(hx + 1, y, hz, VEILLEUSE); set(hx - 1, y, hz, VEILLEUSE);
                        set(hx, y, hz + 1, VEILLEUSE); set(hx, y, hz - 1, VEILLEUSE);
                }

                // Foyers sur le rebord du bassin.
                for (int[] c : new int[][] {{hx + 5, hz}, {hx - 5, hz}, {hx, hz + 5}, {hx, hz - 5}})
                        set(c[0], FLOOR_Y + 7, c[1], FOYER);

                // Bornes à lanterne de part et d'autre du bassin.
                for (int s : new int[] {-1, 1}) {
                        // Lantern posts stand at x = ±6, with MURET at 68 and 69 and a LANTERNE at
                        // 70.
                        column(hx + 6 * s, FLOOR_Y + 1, FLOOR_Y + 2, hz, MURET);
                        set(hx + 6 * s, FLOOR_Y + 3, hz, LANTERNE);
                }
                // Dalle et faîte de cuivre à hauteur de frise, côté Grand Âtre.
                fill(hx - 1, FLOOR_Y + 17, hz + 2, hx + 1, FLOOR_Y + 17, hz + 9, LISSE);
                // The three-wide LISSE slab at y 84, the frieze level, spans z -38 to -31. This
                // CUIVRE ridge above it, at y 85 along x = 0, covers z -37 to -33.
                fill(hx, FLOOR_Y + 18, hz + 3, hx, FLOOR_Y + 18, hz + 7, CUIVRE);
        }

        /* ---------------- Jardin sacré et autels ---------------- */

        private void garden() {
                // Allée circulaire de rayon 40 autour du temple.
                for (int x = -45; x <= 45; x++) for (int z = -45; z <= 45; z++) {
                        // The ring is centred on the world origin rather than on (CX, CZ) and
                        // keeps cells within 1.6 of distance 40 at y 64. For example, (38, 13)
                        // lies at distance 40.16 and is paved.
                        double d = Math.sqrt(x * x + z * z);
                        if (Math.abs(d - 40) >= 1.6) continue;
                        set(x, 64, z, wobble(Math.abs(x), z, 3) == 0 ? TAILLE : LISSE);
                }

                // Allées vers les quatre autels cardinaux.
                fill(24, 64, -16, 49, 64, -14, LISSE);
                // The east and west arms run along z -16 to -14, centred on CZ, toward the altars
                // at x = ±52. The north and south arms, x -1 to 1, lead to the altars at z = -58
                // and 58.
                fill(-49, 64, -16, -24, 64, -14, LISSE);
                fill(-1, 64, -55, 1, 64, -49, LISSE);
                fill(-1, 64, 47, 1, 64, 55, LISSE);
                // Allée principale au sud, bordée de pierre taillée.
                fill(-3, 64, 8, 3, 64, 46, LISSE);
                // The main path is seven cells wide (x -3 to 3) from z 8 to 46, edged with TAILLE
                // at x = ±4.
                fill(-4, 64, 8, -4, 64, 46, TAILLE);
                fill(4, 64, 8, 4, 64, 46, TAILLE);

                // Bornes à lanterne le long de l'allée principale.
                for (int z : new int[] {15, 18, 24, 38, 44}) {
                        // Each post, at x = ±5, has a TAILLE footing at 64, MURET at 65 and 66,
                        // and a LANTERNE at 67.
                        for (int s : new int[] {-1, 1}) {
                                set(5 * s, 64, z, TAILLE);
                                column(5 * s, 65, 66, z, MURET);
                                set(5 * s, 67, z, LANTERNE);
                        }
                }

                // Autels aux quatre points cardinaux.
                altar(52, CZ); altar(-52, CZ); altar(CX, -58); altar(CX, 58);

                int[][] oliviers = {
                    {-34,-30},{-44,-10},{-38,14},{-28,36},{-52,28},{-56,-24},
                    {34,-28},{44,-8},{36,18},{26,38},{52,24},{54,-22},
                    {-16,-52},{18,-50},{-24,-48},{26,-46},{-16,54},{18,52}
                };
                for (int[] p : oliviers) {
                        // The leaf block and both size arguments come from the tree's coordinates
                        // through wobble, with x and z swapped for the last one. The sizes start
                        // at 3 and 2.
                        class_2248 feuille = wobble(p[0], p[1], 3) == 0 ? class_2246.field_28674 : class_2246.field_28673;
                        blobTree(p[0], 64, p[1], class_2246.field_10431, feuille,
                                3 + wobble(p[0], p[1], 3), 2 + wobble(p[1], p[0], 2));
                }
                // Buissons entre les arbres.
                int[][] buissons = {{30, 26}, {40, 6}, {-38, 8}, {-30, -24},
                                {24, -40}, {-22, -42}, {48, -14}, {-50, -8},
                                {-20, 46}, {22, 44}};
                // Bushes sit at y 65, and each picks one of two states from wobble of its
                // position.
                for (int[] p : buissons) {
                        set(p[0], 65, p[1], wobble(p[0], p[1], 2) == 0
                                        ? state(class_2246.field_28679)
                                        : state(class_2246.field_28678));
                }

                var terre = state(class_2246.field_10566);
                var gazon = state(class_2246.field_10219);
                // Each mound and boulder is placed at both x and -x, giving pairs mirrored about x
                // = 0.
                for (int s : new int[] {-1, 1}) {
                        naturalMound(44 * s, -30, 64, 4, terre, gazon);
                        naturalMound(30 * s, 26, 64, 4, terre, gazon);
                        naturalMound(20 * s, -46, 64, 3, terre, gazon);
                }

                // Rochers disposés symétriquement dans le jardin.
                var mousse = state(class_2246.field_9989);
                for (int s : new int[] {-1, 1}) {
                        boulder(50 * s, 65, -34, 3, GRES);
                        boulder(38 * s, 65, -6, 2, mousse);
                        boulder(24 * s, 66, 42, 2, GRES);
                }
        }

        /** Autel cardinal : socle, foyer central et lanternes d'angle. */
        private void altar(int cx, int cz) {
                // The base is a 5x5 of TAILLE at y 65, topped by a 3x3 of LISSE at 66 with a
                // CISELE centre under the FOYER at 67. The side slabs sit at the midpoints of the
                // base edges (SIDES scaled by 2), and the four corners get MURET posts with
                // lanterns.
                fill(cx - 2, FLOOR_Y - 2, cz - 2, cx + 2, FLOOR_Y - 2, cz + 2, TAILLE);
                for (int[] d : SIDES) set(cx + 2 * d[0], FLOOR_Y - 1, cz + 2 * d[1], slabBottom(TAILLE_SLAB));
                fill(cx - 1, FLOOR_Y - 1, cz - 1, cx + 1, FLOOR_Y - 1, cz + 1, LISSE);
                set(cx, FLOOR_Y - 1, cz, CISELE);
                set(cx, FLOOR_Y, cz, FOYER);
                for (int sx : new int[] {-2, 2}) {
                        for (int sz : new int[] {-2, 2}) {
                                set(cx + sx, FLOOR_Y - 1, cz + sz, MURET);
                                set(cx + sx, FLOOR_Y, cz + sz, LANTERNE);
                        }
                }
        }

        private void braziers() {
                // Each entry is {x, y, z, size}. islet receives all four values plus two stones,
                // and brazier is then built at the same x, y, z.
                for (int[] is : new int[][] {
                        {88, 72, -52, 6}, {-96, 80, -30, 7}, {-62, 68, 80, 6}, {72, 88, 64, 5}}) {
                        islet(is[0], is[1], is[2], is[3], LISSE, GRES);
                        brazier(is[0], is[1], is[2]);
                }
        }

        /** Réchaud votif : vasque de pierre claire remplie de braise. */
        private void brazier(int cx, int y, int cz) {
                // For the islet at (88, 72, -52), the wall rises from 73 to 75 with GRES, LUEUR
                // and BRAISE inside radius 2. FLAMME goes at 76 inside a CISELE cap ring, and
                // lantern posts stand four cells out on each axis.
                cylinder(cx, y + 1, cz, 3, y + 3, LISSE, true);
                disc(cx, y + 1, cz, 2, GRES);
                disc(cx, y + 2, cz, 2, LUEUR);
                disc(cx, y + 3, cz, 2, BRAISE);
                disc(cx, y + 4, cz, 1, FLAMME);
                ring(cx, y + 4, cz, 3, CISELE);
                for (int[] c : new int[][] {{cx + 4, cz}, {cx - 4, cz}, {cx, cz + 4}, {cx, cz - 4}}) {
                        set(c[0], y + 1, c[1], MURET);
                        set(c[0], y + 2, c[1], LANTERNE);
                }
        }

        @Override
        public void buildArrival() {
                // Builds the arrival plaza with LISSE, TAILLE and LANTERNE.
                arrivalPlaza(LISSE, TAILLE, LANTERNE);
        }

        /** Porte d'Hestia : baldaquin de pierre claire et foyer au sommet. */
        public static void gate(GodGate.Frame f) {
                // Coordinates are frame-relative. The platform at y -1 spans x -7 to 7 and z -2 to
                // 2, and the passage between the inner columns at x = ±3 (x -2 to 2, y 0 to 4) is
                // left untouched by this method.
                f.fill(-7, -1, -2, 7, -1, 2, TAILLE);
                for (int s : new int[] {-1, 1}) {
                        f.fill(4 * s, 0, -1, 6 * s, 4, 1, TAILLE);
                        for (int fz = -1; fz <= 1; fz++) f.column(3 * s, 0, 4, fz, f.pillar(class_2246.field_10437));
                        // Réchauds votifs logés dans les piédroits.
                        for (int fz : new int[] {-1, 1}) {
                                // After the pier fill, the cells at x = ±5, z = ±1 are overwritten
                                // with a CISELE, BRAISE, LUEUR, BRAISE, CISELE stack from y 0 to
                                // 4.
                                f.set(5 * s, 0, fz, CISELE);
                                f.set(5 * s, 1, fz, BRAISE);
                                f.set(5 * s, 2, fz, LUEUR);
                                f.set(5 * s, 3, fz, BRAISE);
                                f.set(5 * s, 4, fz, CISELE);
                        }
                }
                // The lintel fills y 5 and 6 across the platform. Its faces at z = ±2 are redone
                // with CISELE below and CUIVRE above, and a LUCIOLE strip replaces the centre row
                // at y 5 over x -2 to 2.
                f.fill(-7, 5, -2, 7, 6, 2, LISSE);
                for (int fz : new int[] {-2, 2}) {
                        f.fill(-7, 5, fz, 7, 5, fz, CISELE);
                        f.fill(-7, 6, fz, 7, 6, fz, CUIVRE);
                }
                f.fill(-2, 5, 0, 2, 5, 0, LUCIOLE);
                // Couronnement à degrés surmonté d'un foyer.
                f.fill(-4, 7, -1, 4, 8, 1, TAILLE);
                // Each course above the y 7 to 8 block narrows by one cell per side (x ±3, ±2, ±1)
                // up to the single FOYER at y 12.
                f.fill(-3, 9, -1, 3, 9, 1, TERRE_ORANGE);
                f.fill(-2,10, -1, 2,10, 1, TAILLE);
                f.fill(-1,11, -1, 1,11, 1, FRISE);
                f.set(0, 12, 0, FOYER);
                for (int s : new int[] {-1, 1})
                        for (int fz : new int[] {-2, 2}) {
                                // These blocks at z = ±2 lie outside the crown's z -1 to 1, so
                                // they stand on the lintel's CUIVRE edge at y 6, with a FOYER at x
                                // = ±4 and a LANTERNE at x = ±6.
                                f.set(4 * s, 7, fz, FOYER);
                                f.set(6 * s, 7, fz, LANTERNE);
                        }
        }
}

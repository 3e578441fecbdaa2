/*
 * Builds a sky temple for one god into a server level, placing blocks through helpers inherited
 * from GodTemple. build() runs a fixed sequence: island ground and rocks, a stepped terrace with
 * an inlaid bolt and medallion, a column avenue and two roofed colonnades, then a seven-tier
 * rounded ziggurat on a calcite base with stairs, a throne and an eagle on top, and finally rings
 * of cloud puffs and five outlying shrines. Every method shares the static block constants and the
 * terrace and ziggurat coordinates, so moving one feature means checking the others placed from
 * the same numbers. gate() is static and draws a separate portal through the Frame it is given.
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

public class ZeusTemple extends GodTemple {

    private static final class_2680 QUARTZ = state(class_2246.field_10153);
    private static final class_2680 LISSE = state(class_2246.field_9978);
    private static final class_2680 BRIQUES = state(class_2246.field_23868);
    private static final class_2680 CISELE = state(class_2246.field_10044);
    private static final class_2680 COLONNE = pillar(class_2246.field_10437);
    private static final class_2680 CALCITE = state(class_2246.field_27114);
    private static final class_2680 VEINE = state(class_2246.field_10346);
    private static final class_2680 OR = state(class_2246.field_10205);
    private static final class_2680 OR_BRUT = state(class_2246.field_33510);
    private static final class_2680 NUAGE = state(class_2246.field_10491);
    private static final class_2680 NUAGE_LAINE = state(class_2246.field_10446);
    private static final class_2680 ORAGE = state(class_2246.field_10222);
    private static final class_2680 LUMIERE = state(class_2246.field_10174);
    private static final class_2680 ECLAT = state(class_2246.field_10455);
    private static final class_2680 PARATONNERRE = state(class_2246.field_27171);

    private static final class_2248 LISSE_ESC = class_2246.field_10245;
    private static final class_2248 LISSE_DALLE = class_2246.field_10601;
    private static final class_2248 QZ_ESC = class_2246.field_10451;
    private static final class_2248 VEINE_ESC = class_2246.field_10310;
    private static final class_2680 DALLE_BAS = slabBottom(class_2246.field_10601);
    private static final class_2680 DALLE_HAUT = slabTop(class_2246.field_10601);
    private static final class_2680 DALLE_QZ = slabTop(class_2246.field_10237);

    /**
     * Four orthogonal neighbour offsets as {dx, dz}; tier uses them to find the cells of a tier's
     * footprint that border open space.
     */
    private static final int[][] NB4 = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};

    // Niveau, demi-largeur et bornes nord/sud de la terrasse
    private static final int SOL = 67;
    /**
     * Also sets the ziggurat's depth: tier k has north-south half-depth AX + 1 - 2k, so 17 for the
     * base tier, which is why foundation spans z -71 to -37 around ZC_Z.
     */
    private static final int AX = 16;

    private static final int AZ0 = -34;

    private static final int AZ1 = 4;

    private static final int ZC_Z = -54;             // centre de la ziggourat

    public ZeusTemple(class_3218 level) {
        super(level, Pantheon.ZEUS);
    }

    @Override
    public void build() {
        island();
        outcrops();
        esplanade();
        lightningFloor();
        godMedallion();
        avenue();
        colonnades();
        foundation();
        ziggurat();
        axialStair();
        guardians();
        kingThrone();
        royalEagle();
        cloudSea();
        stormIslets();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(LISSE, OR, LUMIERE);
    }

    // --- Géométrie ---

    private void flute(int x, int y0, int y1, int z, class_2680 shaft, class_2248 cap) {
        set(x, y0, z, LISSE);
        set(x, y0, z - 1, Build.stair(cap, class_2350.field_11035, false));
        set(x, y0, z + 1, Build.stair(cap, class_2350.field_11043, false));
        set(x - 1, y0, z, Build.stair(cap, class_2350.field_11034, false));
        set(x + 1, y0, z, Build.stair(cap, class_2350.field_11039, false));
        // The shaft fills only y0 + 1 to y1 - 1, between the stair-ringed base at y0 and the
        // capital at y1, so a flute is y1 - y0 + 1 blocks tall; avenue's 65 to 71 leaves a
        // five-block shaft.
        column(x, y0 + 1, y1 - 1, z, shaft);
        set(x, y1, z, CISELE);
        set(x, y1, z - 1, Build.stair(cap, class_2350.field_11043, true));
        set(x, y1, z + 1, Build.stair(cap, class_2350.field_11035, true));
        set(x - 1, y1, z, Build.stair(cap, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(cap, class_2350.field_11034, true));
    }

    /**
     * Stacks h - 1 LISSE blocks from y, then CISELE, ECLAT and the tip, so the spire is h + 2 tall
     * and the tip lands at y + h + 1; with y 72 and h 2 that is y 75.
     */
    private void spire(int x, int y, int z, int h, class_2680 tip) {
        column(x, y, y + h - 2, z, LISSE);
        set(x, y + h - 1, z, CISELE);
        set(x, y + h, z, ECLAT);
        set(x, y + h + 1, z, tip);
    }

    private void tripod(int x, int y, int z) {
        set(x, y, z, CISELE);
        set(x, y, z - 1, Build.stair(LISSE_ESC, class_2350.field_11043, false));
        set(x, y, z + 1, Build.stair(LISSE_ESC, class_2350.field_11035, false));
        set(x - 1, y, z, Build.stair(LISSE_ESC, class_2350.field_11034, false));
        set(x + 1, y, z, Build.stair(LISSE_ESC, class_2350.field_11039, false));
        set(x, y + 1, z, COLONNE);
        set(x, y + 2, z, OR);
        set(x, y + 3, z, LUMIERE);
        set(x, y + 4, z, ECLAT);
    }

    /**
     * Statue on a 3x3 CISELE plinth, with the body from y + 1 to y + 4 and the head at y + 5, the
     * beak on the +z side and the leg one block toward -z. Each wing rises diagonally, QUARTZ at y
     * + 3 and y + 4 over LISSE one lower, and the ECLAT tips at x ± 3, y + 5 continue that
     * diagonal.
     */
    private void guardianEagle(int x, int y, int z) {
        fill(x - 1, y, z - 1, x + 1, y, z + 1, CISELE);
        set(x - 1, y, z, OR);
        set(x + 1, y, z, OR);
        column(x, y + 1, y + 4, z, LISSE);
        set(x, y + 5, z, CISELE);
        set(x, y + 5, z + 1, OR);                             // bec
        for (int dx = 1; dx <= 2; dx++) {
            set(x + dx, y + 2 + dx, z, QUARTZ);
            set(x - dx, y + 2 + dx, z, QUARTZ);
            set(x + dx, y + 1 + dx, z, LISSE);
            set(x - dx, y + 1 + dx, z, LISSE);
        }
        set(x + 3, y + 5, z, ECLAT);
        set(x - 3, y + 5, z, ECLAT);
        column(x, y + 1, y + 2, z - 1, LISSE);                // jambe
    }

    // --- Décor ---

    private void island() {
        // Sol de l'île parsemé de calcite, de quartz et de veines
        mainIsland(TempleBuilder.ISLAND_R, LISSE, QUARTZ, CALCITE);
        // Second material pass over layer 64 inside a radius-72 disc; only wobble results 0, 1 and
        // 2 place a block, and any other result places nothing there.
        for (int x = -72; x <= 72; x++) {
            for (int z = -72; z <= 72; z++) {
                if (x * x + z * z <= 72 * 72) {
                    int w = wobble(x, z, 7);
                    if (w == 0) set(x, 64, z, CALCITE);
                    else if (w == 1) set(x, 64, z, QUARTZ);
                    else if (w == 2) set(x, 64, z, VEINE);
                }
            }
        }
    }

    private void esplanade() {
        // Terrasse en gradins bordée de dalles, liseré d'or au sommet
        fill(-20, 65, -36, 20, 65, 8, QUARTZ);
        fill(-17, 66, -35, 17, 66, 6, QUARTZ);
        walls(-20, 66, -36, 20, 66, 8, DALLE_HAUT);
        walls(-17, 67, -35, 17, 67, 6, DALLE_QZ);
        fill(-AX, SOL, AZ0, AX, SOL, AZ1, LISSE);
        walls(-AX, SOL, AZ0, AX, SOL, AZ1, OR);
        // Corniche en marches renversées sur les bords nord, ouest et est
        for (int x = -16; x <= 16; x++) {
            set(x, 67, -35, Build.stair(LISSE_ESC, class_2350.field_11043, true));
        }
        // The side cornices span exactly the terrace's z range AZ0 to AZ1 at x ±17, just outside
        // its ±AX width.
        for (int z = AZ0; z <= AZ1; z++) {
            set(-17, 67, z, Build.stair(LISSE_ESC, class_2350.field_11039, true));
            set(17, 67, z, Build.stair(LISSE_ESC, class_2350.field_11034, true));
        }
        // Escalier de descente vers le sud
        for (int i = 0; i < 4; i++) {
            // Each step moves one block south and one down, and the fill runs from that step's y
            // up to 67, so the stair is a solid wedge: i = 3 gives z 8 filled from y 64 to 67,
            // with CISELE cheeks at x ±8.
            int z = 5 + i;
            int y = 67 - i;
            fill(-8, y, z, 8, 67, z, LISSE);
            column(-8, y, 67, z, CISELE);
            column(8, y, 67, z, CISELE);
        }
    }

    private void lightningFloor() {
        // Éclair d'or et ses fourches incrusté dans la terrasse
        boltSeg(0, -16, 0, 4);
        // Each fork is {x0, z0, x1, z1} and branches off the spine at x 0. It is drawn twice, the
        // second time with x negated, so the pattern mirrors across the axis.
        int[][] forks = {{0, -13, 6, -15}, {0, -8, 5, -6}, {0, -3, 7, -1}, {0, 1, 4, 3}};
        for (int[] s : forks) {
            boltSeg(s[0], s[1], s[2], s[3]);
            boltSeg(-s[0], s[1], -s[2], s[3]);
        }
    }

    /**
     * Rasterises a segment on layer 67 by stepping along its longer axis: steps is the larger of
     * |dx| and |dz|, and each coordinate is interpolated with integer division, which truncates
     * toward zero. For (0,-13) to (6,-15), steps is 6 and i = 3 gives x 3, z -13 + (-6)/6 = -14.
     * steps is the divisor, so the endpoints must differ, as they do in every call here. Using |x|
     * in the wobble keeps the LUMIERE/OR pick identical on both mirrored halves.
     */
    private void boltSeg(int x0, int z0, int x1, int z1) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(z1 - z0));
        for (int i = 0; i <= steps; i++) {
            int x = x0 + (x1 - x0) * i / steps;
            int z = z0 + (z1 - z0) * i / steps;
            set(x, 67, z, wobble(Math.abs(x), z, 6) == 0 ? LUMIERE : OR);
        }
    }

    /**
     * Columns stand at x ±8 on z 12, 20, 28 and 36, south of the descent stair. Each gets an OR
     * block written after the flute onto its lowest shaft cell at y 66. Tripods sit midway at z
     * 16, 24 and 32.
     */
    private void avenue() {
        for (int z = 12; z <= 36; z += 8) {
            for (int s = -1; s <= 1; s += 2) {
                flute(8 * s, 65, 71, z, COLONNE, LISSE_ESC);
                spire(8 * s, 72, z, 2, PARATONNERRE);
                set(8 * s, 66, z, OR);
            }
        }
        for (int z = 16; z <= 32; z += 8) {
            tripod(-8, 65, z);
            tripod(8, 65, z);
        }
    }

    private void colonnades() {
        // Two colonnades mirrored across x 0. The east one has walls at x 17..20 and pillars at
        // 18..19; the west one has walls at -20..-17 and pillars at -19..-18.
        stoa(17, 20, 18);
        stoa(-20, -17, -19);
    }

    /**
     * side is the sign of ex0 + ex1, so 17 + 20 picks east and -20 + -17 picks west. The hall runs
     * from one block inside the terrace's north edge (zn = AZ0 + 1) to z 2, with titans every 8
     * blocks from z -32 through 0, five in all.
     */
    private void stoa(int ex0, int ex1, int px) {
        int side = ex0 + ex1 > 0 ? 1 : -1;     // +1 côté est
        int zn = AZ0 + 1;
        int zs = 2;
        // Soubassement, plancher lisse, plafond or
        fill(ex0, 64, zn, ex1, 65, zs, LISSE);
        walls(ex0, 66, zn, ex1, 66, zs, DALLE_HAUT);
        fill(ex0 + 1, 66, zn + 1, ex1 - 1, 66, zs - 1, LISSE);
        for (int z = AZ0 + 2; z <= 0; z += 8) {
            titan(px, z);
        }
        fill(ex0, 84, zn, ex1, 84, zs, OR);
        fill(ex0, 85, zn, ex1, 85, zs, BRIQUES);
        for (int z = zn; z <= zs; z += 3) {
            set(ex0, 85, z, CISELE);
            set(ex1, 85, z, CISELE);
        }
        cornice(ex0, ex1, zn, zs, 85, LISSE_ESC);
        // Toit en berceau longitudinal, demi-dômes aux extrémités, paratonnerres sur le faîte
        int rx0 = side > 0 ? ex0 : ex0 - 1;
        int rx1 = side > 0 ? ex1 + 1 : ex1;
        int rmid = (rx0 + rx1) / 2;
        barrelVaultZ(rx0, rx1, zn, zs, 86, LISSE);
        lowDome(rmid, 86, zn - 1, 2, 2, LISSE, true);
        lowDome(rmid, 86, zs + 1, 2, 2, LISSE, true);
        // Ridge ornaments fall on every third row counted from zn; the PARATONNERRE loop below
        // uses every sixth, z -33, -27 and so on up to -3.
        for (int z = zn; z <= zs; z++) {
            if ((z - zn) % 3 == 0) set(rmid, 89, z, CISELE);
        }
        for (int z = zn; z <= zs; z += 6) {
            set(rmid, 90, z, PARATONNERRE);
        }
        set(rmid, 89, zn - 1, ECLAT);
        set(rmid, 89, zs + 1, ECLAT);
        set(rmid, 88, zs + 1, OR);
        set(rmid, 88, zn - 1, OR);
    }

    /**
     * The pillar's low corner is (x, z). Its shaft runs from y 67 to 82, so the capital at 83 sits
     * directly under the stoa's OR ceiling at 84.
     */
    private void titan(int x, int z) {
        // Pilier 2x2 sur socle, chapiteau ciselé entouré de marches renversées
        int x1 = x + 1;
        int z1 = z + 1;
        fill(x, 66, z, x1, 66, z1, LISSE);
        set(x, 66, z, OR);
        set(x1, 66, z1, OR);
        fill(x, 67, z, x1, 82, z1, COLONNE);
        fill(x, 83, z, x1, 83, z1, CISELE);
        for (int a = x; a <= x1; a++) {
            set(a, 83, z - 1, Build.stair(LISSE_ESC, class_2350.field_11043, true));
            set(a, 83, z1 + 1, Build.stair(LISSE_ESC, class_2350.field_11035, true));
        }
        for (int b = z; b <= z1; b++) {
            set(x - 1, 83, b, Build.stair(LISSE_ESC, class_2350.field_11039, true));
            set(x1 + 1, 83, b, Build.stair(LISSE_ESC, class_2350.field_11034, true));
        }
    }

    private void godMedallion() {
        // The medallion centres at z -18, so its radius-4 disc spans z -22 to -14 and overlaps the
        // start of the bolt spine at z -16, which was drawn earlier.
        int cz = AZ0 + 16;
        disc(0, 67, cz, 4, LISSE);
        ring(0, 67, cz, 4, OR);
        ring(0, 67, cz, 2, OR);
        set(0, 67, cz, LUMIERE);
        // Each offset is mirrored into all four quadrants, and offsets with a zero component
        // repeat cells, so the three entries give eight distinct OR points.
        for (int[] d : new int[][]{{3, 0}, {2, 2}, {0, 3}}) {
            set(d[0], 67, cz + d[1], OR);
            set(-d[0], 67, cz + d[1], OR);
            set(d[0], 67, cz - d[1], OR);
            set(-d[0], 67, cz - d[1], OR);
        }
    }

    /**
     * The block's x ±22 and z -71..-37 match the base tier's footprint, half-width 22 and ZC_Z ±
     * 17. Its top at 64 is one below that tier's first layer.
     */
    private void foundation() {
        // Socle de calcite sous la ziggourat
        fill(-22, 60, -71, 22, 64, -37, CALCITE);
    }

    private void ziggurat() {
        // Tiers go from the base up. Each starts one block above the previous cap, since y0 = 65 +
        // 6k follows y1 = 70 + 6(k - 1).
        for (int k = 0; k < 7; k++) {
            tier(k);
        }
    }

    /**
     * Each tier shrinks by 3 in x and 2 in z and is six blocks high, with QUARTZ from y0 to y1 - 1
     * and a cap at y1. For k = 0 that is half-widths 22 by 17, y 65 to 70 and corner radius 6. For
     * k = 6 it is 4 by 5, y 101 to 106 and radius 3, because cr is capped at one less than the
     * smaller half-width.
     */
    private void tier(int k) {
        int hwx = 22 - 3 * k;
        int hwz = (AX + 1) - 2 * k;
        int y0 = 65 + 6 * k;
        int y1 = 70 + 6 * k;
        int cr = Math.min(6, Math.min(hwx, hwz) - 1);
        int cz = ZC_Z;
        for (int x = -hwx; x <= hwx; x++) {
            for (int z = cz - hwz; z <= cz + hwz; z++) {
                if (!inTier(x, z - cz, hwx, hwz, cr)) continue;
                column(x, y0, y1 - 1, z, QUARTZ);
                // Crépi en dalles à chaque bord du gradin
                boolean edge = false;
                for (int[] d : NB4) {
                    if (!inTier(x + d[0], z + d[1] - cz, hwx, hwz, cr)) {
                        edge = true;
                        set(x + d[0], y0, z + d[1], DALLE_BAS);
                        set(x + d[0], y1 - 1, z + d[1], DALLE_HAUT);
                    }
                }
                // Interior caps are chosen by wobble on |x|, so the CALCITE, BRIQUES and LISSE mix
                // mirrors across x 0.
                int w = wobble(Math.abs(x), z, 6);
                set(x, y1, z, edge ? OR : (w == 0 ? CALCITE : (w == 1 ? BRIQUES : LISSE)));
            }
        }
        // Pilastres sur les pans
        for (int x = -hwx + 4; x <= hwx - 4; x += 5) {
            // Pilasters stand every 5 blocks along all four faces, starting 4 in from each corner;
            // pilaster drops any that the rounded corners leave outside the tier.
            pilaster(x, y0, y1, cz + hwz, hwx, hwz, cr);
            pilaster(x, y0, y1, cz - hwz, hwx, hwz, cr);
        }
        for (int z = cz - hwz + 4; z <= cz + hwz - 4; z += 5) {
            pilaster(hwx, y0, y1, z, hwx, hwz, cr);
            pilaster(-hwx, y0, y1, z, hwx, hwz, cr);
        }
        // Tourelles aux quatre coins, coiffées d'un paratonnerre ou d'un éclat
        class_2680 finial = k == 0 ? PARATONNERRE : ECLAT;
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                int tx = sx * (hwx - 2);
                int tz = cz + sz * (hwz - 2);
                cylinder(tx, y0, tz, 1, y1, LISSE, false);
                lowDome(tx, y1 + 1, tz, 1, 1, CISELE, false);
                if (k >= 5) spire(tx, y1 + 2, tz, 3, PARATONNERRE);
                else set(tx, y1 + 2, tz, finial);
            }
        }
        // OR strips run up the middle of the east and west faces, from the tier's base to its cap.
        column(hwx, y0, y1, cz, OR);
        column(-hwx, y0, y1, cz, OR);
    }

    /**
     * Tests a rounded rectangle about the origin. A point within both half-widths is inside if it
     * lies in either central band, |x| <= hwx - cr or |dz| <= hwz - cr; otherwise it must lie
     * within cr of the corner-circle centre. For tier 0 (22, 17, 6), (22, 17) gives 6² + 6² = 72 >
     * 36 and is cut off, while (20, 15) gives 32 and is kept.
     */
    private static boolean inTier(int x, int dz, int hwx, int hwz, int cr) {
        int ax = Math.abs(x);
        int az = Math.abs(dz);
        if (ax > hwx || az > hwz) return false;
        int ix = hwx - cr;
        int iz = hwz - cr;
        if (ax <= ix || az <= iz) return true;
        int dx = ax - ix;
        int dzz = az - iz;
        return dx * dx + dzz * dzz <= cr * cr;
    }

    private void pilaster(int x, int y0, int y1, int z, int hwx, int hwz, int cr) {
        // ZC_Z is the same centre that tier uses as cz.
        if (!inTier(x, z - ZC_Z, hwx, hwz, cr)) return;
        column(x, y0, y1 - 1, z, COLONNE);
        set(x, y1 - 1, z, CISELE);
    }

    private void axialStair() {
        // Escalier sur l'axe de chaque gradin, bordé de ciselé et de dalles
        for (int k = 0; k < 7; k++) {
            int y0 = 65 + 6 * k;
            // zf is the z of tier k's south face. The three steps rise two blocks each from y0 + 1
            // and step back from zf + 2 to zf, so for k = 0 they sit at (y 66, z -35), (68, -36)
            // and (70, -37), the last on the face row at cap height.
            int zf = ZC_Z + ((AX + 1) - 2 * k);
            for (int s = 0; s < 3; s++) {
                int ty = y0 + 1 + 2 * s;
                int tz = zf + (2 - s);
                for (int x = -3; x <= 3; x++) {
                    set(x, ty, tz, LISSE);
                }
                set(0, ty, tz, OR);
                set(-4, ty, tz, CISELE);
                set(4, ty, tz, CISELE);
                set(-4, ty + 1, tz, DALLE_HAUT);
                set(4, ty + 1, tz, DALLE_HAUT);
            }
        }
        // Colonnes de part et d'autre de la première marche
        for (int s = -1; s <= 1; s += 2) {
            // The two flutes frame the stair's foot at z -36, one block north of the terrace edge,
            // and reach y 74; their spires put the tip at y 79.
            flute(5 * s, 66, 74, -36, COLONNE, LISSE_ESC);
            spire(5 * s, 75, -36, 3, PARATONNERRE);
            set(3 * s, 67, -36, ECLAT);
        }
    }

    private void guardians() {
        // y 71 is one above the base tier's cap at 70, and z -38 lies within that tier's footprint
        // near its south face at -37.
        guardianEagle(-8, 71, AZ0 - 4);
        guardianEagle(8, 71, AZ0 - 4);
    }

    private void kingThrone() {
        int cz = ZC_Z;
        int by = 6 * (7 - 1) + 69;  // 105, sous le sommet du gradin 6
        // Estrade, trône de Zeus, dossier, colonnes et dôme
        fill(-4, by + 1, cz - 5, 4, by + 1, cz + 5, LISSE);
        cornice(-4, 4, cz - 5, cz + 5, by + 1, LISSE_ESC);
        walls(-4, by + 1, cz - 5, 4, by + 1, cz + 5, OR);
        // Trône sur le gradin : dossier en colonnade, accoudoirs, estrade.
        fill(-3, by + 2, cz - 3, 3, by + 2, cz + 3, LISSE);
        walls(-3, by + 2, cz - 3, 3, by + 2, cz + 3, DALLE_HAUT);
        fill(-2, by + 3, cz - 2, 2, by + 3, cz + 2, CISELE);
        fill(-2, by + 4, cz - 1, 2, by + 4, cz + 1, LISSE);
        set(0, by + 5, cz, OR);
        for (int s = -1; s <= 1; s += 2) {
            column(2 * s, by + 4, by + 6, cz, COLONNE);
            column(2 * s, by + 4, by + 6, cz + 1, COLONNE);
            set(2 * s, by + 7, cz, CISELE);
            set(2 * s, by + 6, cz + 2, Build.stair(LISSE_ESC, class_2350.field_11035, false));
            set(2 * s, by + 7, cz + 1, Build.stair(LISSE_ESC, class_2350.field_11035, true));
        }
        // Haut dossier derrière le trône, surmonté d'une flèche
        fill(-3, by + 3, cz - 3, 3, by + 3 + 12, cz - 3, BRIQUES);
        // The back wall fills the row z cz - 3 from y 108 to 120. Its COLONNE edges go one block
        // higher, an OR strip runs up the centre, and a cornice sits at 119.
        column(-3, by + 3, by + 3 + 13, cz - 3, COLONNE);
        column(3, by + 3, by + 3 + 13, cz - 3, COLONNE);
        column(0, by + 3, by + 3 + 12, cz - 3, OR);
        cornice(-3, 3, cz - 3, cz - 3, by + 3 + 11, LISSE_ESC);
        fill(-3, by + 3 + 12, cz - 3, 3, by + 3 + 12, cz - 3, BRIQUES);
        fill(-2, by + 3 + 13, cz - 3, 2, by + 3 + 13, cz - 3, CISELE);
        set(-1, by + 3 + 14, cz - 3, BRIQUES);
        set(1, by + 3 + 14, cz - 3, BRIQUES);
        // The spire starts at y 121, centred on the CISELE course, so its PARATONNERRE ends at 121
        // + 4 + 1 = 126.
        spire(0, by + 3 + 13, cz - 3, 4, PARATONNERRE);
        set(-3, by + 3 + 14, cz - 3, PARATONNERRE);
        set(3, by + 3 + 14, cz - 3, PARATONNERRE);
        // Paratonnerres sur l'estrade, trépieds, colonnes d'angle
        for (int[] e : new int[][]{{-4, ZC_Z}, {4, ZC_Z}, {0, ZC_Z - 4}, {0, ZC_Z + 4}}) {
            set(e[0], by + 2, e[1], OR);
            set(e[0], by + 3, e[1], PARATONNERRE);
        }
        for (int sx = -1; sx <= 1; sx += 2) {
            tripod(3 * sx, by + 2, cz - 4);
            tripod(3 * sx, by + 2, cz + 4);
        }
        for (int sz = -1; sz <= 1; sz += 2) {
            // The corner columns rise from 107 to 116 and carry the OR ring at 117, with the dome
            // based at 118 above it.
            column(4, by + 2, by + 11, cz + 4 * sz, COLONNE);
            column(-4, by + 2, by + 11, cz + 4 * sz, COLONNE);
            set(4, by + 12, cz + 4 * sz, CISELE);
            set(-4, by + 12, cz + 4 * sz, CISELE);
        }
        walls(-4, by + 12, cz - 4, 4, by + 12, cz + 4, OR);
        // Dôme de calcite cerclé de quartz lisse, lumière au sommet
        dome(0, by + 13, cz, 5, CALCITE, true);
        ring(0, by + 13, cz, 5, LISSE);
        set(0, by + 18, cz, LUMIERE);
    }

    private void royalEagle() {
        // The eagle stands one row south of the throne's back wall at -57. Its body runs from y
        // 108 to 118, with beak and talons on the +z side.
        int fz = -56;
        int by = 110;
        column(0, by - 2, by + 8, fz, LISSE);    // corps
        set(0, by + 9, fz, CISELE);
        set(0, by + 9, fz + 1, OR);
        set(0, by + 8, fz + 1, OR);              // bec
        set(-1, by - 1, fz + 1, OR);             // serres
        set(1, by - 1, fz + 1, OR);
        for (int dx = 1; dx <= 8; dx++) {        // ailes déployées
            // Integer halving raises the wing one block every two: dx 1 is at y 113, dx 2 and 3 at
            // 114, and dx 8 at 117, where the OR tips are then written.
            int wy = by + 3 + dx / 2;
            set(dx, wy, fz, QUARTZ);
            set(-dx, wy, fz, QUARTZ);
            set(dx, wy, fz + 1, LISSE);
            set(-dx, wy, fz + 1, LISSE);
            set(dx, wy - 1, fz, LISSE);
            set(-dx, wy - 1, fz, LISSE);
        }
        set(8, by + 7, fz, OR);                  // bouts d'ailes
        set(-8, by + 7, fz, OR);
        set(8, by + 8, fz + 1, ECLAT);
        set(-8, by + 8, fz + 1, ECLAT);
    }

    private void cloudSea() {
        // Twenty-six puffs are spaced evenly on a radius-82 circle at y 64 plus a wobble.
        for (int k = 0; k < 26; k++) {
            double a = k * (2 * Math.PI / 26);
            int cx = (int) Math.round(Math.cos(a) * 82.0);
            int cz = (int) Math.round(Math.sin(a) * 82.0);
            cloudPuff(cx, 64 + wobble(cx, cz, 3), cz, 4);
        }
        // Three higher, wider circles follow, with 18, 20 and 22 puffs at radii 86, 97 and 108.
        cloudArc(86, 82, 18);
        cloudArc(97, 87, 20);
        cloudArc(108, 92, 22);
    }

    /**
     * Places n puffs evenly round a full circle of the given radius. Height and size each add a
     * wobble taken at the rounded centre; the size uses an input shifted by 7 in x.
     */
    private void cloudArc(int radius, int y, int n) {
        for (int k = 0; k < n; k++) {
            double a = k * (2 * Math.PI / n);
            int cx = (int) Math.round(Math.cos(a) * radius);
            int cz = (int) Math.round(Math.sin(a) * radius);
            cloudPuff(cx, y + wobble(cx, cz, 4), cz, 3 + wobble(cx + 7, cz, 3));
        }
    }

    /**
     * Scans the square out to r + 1, and each column gets its own radius rr = r - 1 + wobble, so
     * the rim is ragged. Inside rr, NUAGE goes at cy. Cells more than one block inside the rim may
     * get NUAGE_LAINE on top, any cell may get ORAGE beneath, and cells within one block of rr may
     * have NUAGE_LAINE written over their NUAGE.
     */
    private void cloudPuff(int cx, int cy, int cz, int r) {
        for (int x = -r - 1; x <= r + 1; x++) {
            for (int z = -r - 1; z <= r + 1; z++) {
                double d = Math.sqrt(x * x + z * z);
                int rr = r - 1 + wobble(cx + x, cz + z, 4);     // rayon irrégulier
                if (d > rr) continue;
                set(cx + x, cy, cz + z, NUAGE);
                if (d < rr - 1 && wobble(cx + x, cz + z, 3) == 0) {
                    set(cx + x, cy + 1, cz + z, NUAGE_LAINE);
                }
                if (wobble(cx + x + 5, cz + z, 6) == 0) {
                    set(cx + x, cy - 1, cz + z, ORAGE);
                }
                if (d > rr - 1 && wobble(cx + x, cz + z + 3, 2) == 0) {
                    set(cx + x, cy, cz + z, NUAGE_LAINE);
                }
            }
        }
    }

    private void stormIslets() {
        stormIslet(96, 58, 40);
        stormIslet(-90, 72, -30);
        stormIslet(30, 66, 100);
        stormIslet(-40, 88, 95);
        stormIslet(70, 96, -70);
    }

    /**
     * The shrine sits one above the islet's level: a LISSE disc and OR ring at y + 1, four flutes
     * at (±2, ±2) with capitals at y + 5, and a dome at y + 6.
     */
    private void stormIslet(int cx, int y, int cz) {
        islet(cx, y, cz, 6, NUAGE_LAINE, ORAGE);
        // Petit sanctuaire
        disc(cx, y + 1, cz, 3, LISSE);
        ring(cx, y + 1, cz, 4, OR);
        // These slabs lie on the axes at distance 4, the ring's own radius, and are written after
        // it.
        for (int[] d : new int[][]{{4, 0}, {-4, 0}, {0, 4}, {0, -4}}) {
            set(cx + d[0], y + 1, cz + d[1], DALLE_HAUT);     // dalles aux points cardinaux
        }
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                flute(cx + 2 * sx, y + 1, y + 5, cz + 2 * sz, COLONNE, VEINE_ESC);
            }
        }
        lowDome(cx, y + 6, cz, 3, 3, LISSE, true);
        ring(cx, y + 6, cz, 3, OR);
        set(cx, y + 7, cz, CISELE);
        set(cx, y + 10, cz, PARATONNERRE);
        // Brasero-paratonnerre
        fill(cx - 1, y + 2, cz - 1, cx + 1, y + 2, cz + 1, CISELE);
        set(cx, y + 3, cz, OR);
        set(cx, y + 4, cz, PARATONNERRE);
        for (int[] d : new int[][]{{3, 0}, {-3, 0}, {0, 3}, {0, -3}}) {
            set(cx + d[0], y + 2, cz + d[1], ECLAT);
        }
    }

    private void outcrops() {
        int g = 64;   // rochers et buttes, symétriques de part et d'autre de l'axe
        // Each entry is {x, z, size}, and each is placed at both x and -x with the same z.
        int[][] rocks = {{34, 26, 3}, {46, -6, 4}, {30, -30, 2}, {52, 30, 2}};
        for (int[] r : rocks) {
            boulder(r[0], g, r[1], r[2], CALCITE);
            boulder(-r[0], g, r[1], r[2], CALCITE);
        }
        int[][] mounds = {{44, 44, 5}, {58, 8, 6}};
        for (int[] m : mounds) {
            naturalMound(m[0], m[1], g, m[2], QUARTZ, LISSE);
            naturalMound(-m[0], m[1], g, m[2], QUARTZ, LISSE);
        }
    }

    /**
     * Draws the portal in the Frame's local coordinates, centred on x 0 and z 0 with its floor at
     * y -1. Two pylons span |x| 3 to 5 and are joined at y 5 by a CISELE lintel; the arch and the
     * OR zigzag stand in the plane z 0 above it.
     */
    public static void gate(GodGate.Frame p) {
        p.fill(-5, -1, -2, 5, -1, 2, LISSE);
        for (int s = -1; s <= 1; s += 2) {      // deux pylônes à pinacles
            p.fill(3 * s, 0, -2, 5 * s, 6, 2, BRIQUES);
            p.column(3 * s, 0, 7, -2, COLONNE);
            p.column(5 * s, 0, 7, -2, COLONNE);
            p.column(3 * s, 0, 7, 2, COLONNE);
            p.column(5 * s, 0, 7, 2, COLONNE);
            p.column(4 * s, 0, 6, -2, OR);
            p.column(4 * s, 0, 6, 2, OR);
            p.fill(3 * s, 7, -2, 5 * s, 7, 2, CISELE);
            p.fill(3 * s, 8, -2, 5 * s, 8, 2, OR);
            p.set(4 * s, 9, 0, PARATONNERRE);
            p.set(3 * s, 9, 0, ECLAT);
            p.set(5 * s, 9, 0, ECLAT);
        }
        // arche : anneau de briques, clé en pointe, éclair au sommet
        p.fill(-3, 5, -1, 3, 5, 1, CISELE);
        for (int r = -3; r <= 3; r++) {
            // Heights trace a radius-3 semicircle: r 0 and ±1 give 3 (√8 rounds to 3), ±2 gives 2
            // and ±3 gives 0. The arch therefore peaks at y 9 in the middle and keeps only its y 6
            // block at the ends.
            int h = (int) Math.round(Math.sqrt(9 - r * r));
            p.fill(r, 6, 0, r, 6 + h, 0, r == 0 ? CISELE : BRIQUES);
        }
        // Each zigzag point falls at or below the top of the arch column with the same x. For
        // example, x -2 is at y 7 in a column filled from 6 to 8, so the gold line runs through
        // the brickwork.
        int[][] bolt = {{-3, 6}, {-2, 7}, {-1, 8}, {0, 9}, {1, 8}, {2, 7}, {3, 6}};
        for (int[] b : bolt) {
            p.set(b[0], b[1], 0, OR);
        }
        // The OR block at y 10 sits on the arch's peak at 9, and the PARATONNERRE goes on top of
        // it.
        p.set(0, 10, 0, OR);
        p.set(0, 11, 0, PARATONNERRE);
    }
}

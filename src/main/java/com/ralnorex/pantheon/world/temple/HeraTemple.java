package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/**
 * HÉRA . la <b>reine éclatante</b>. Une ÎLE ROYALE : au nord un PALAIS
 * flanqué de deux ailes symétriques, sa voûte en berceau, sa COUPOLE d'or
 * et son PAON géant ; au sud une cour à damier, le grand escalier et ses
 * fontaines, l'allée du pèlerin ; une couronne flottante au-dessus de la
 * cour et deux jardins suspendus en corbeille.
 *
 * Orientation de l'île : le PALAIS est au NORD (z −58..−36) ; l'allée
 * descend vers le SUD (z 9..48).
 */
public class HeraTemple extends GodTemple {

    private static final class_2680 QZ = state(class_2246.field_10153);
    private static final class_2680 LISSE = state(class_2246.field_9978);
    private static final class_2680 CISELE = state(class_2246.field_10044);
    private static final class_2680 BRIQUE = state(class_2246.field_23868);
    private static final class_2680 FUT = pillar(class_2246.field_10437);
    private static final class_2680 PUR = state(class_2246.field_10286);
    private static final class_2680 PUR_P = pillar(class_2246.field_10505);
    private static final class_2680 OR = state(class_2246.field_10205);
    private static final class_2680 LAPIS = state(class_2246.field_10441);
    private static final class_2680 POURPRE = state(class_2246.field_10426);
    private static final class_2680 NACRE = state(class_2246.field_37574);
    private static final class_2680 OCRE = state(class_2246.field_37572);
    private static final class_2680 LUM = state(class_2246.field_10174);
    private static final class_2680 VERRE_P = state(class_2246.field_10399);
    private static final class_2680 VERRE_B = state(class_2246.field_10087);
    private static final class_2680 VERRE_C = state(class_2246.field_10271);
    private static final class_2680 GIVRE = state(class_2246.field_10225);
    private static final class_2680 GLACE = state(class_2246.field_10384);
    private static final class_2680 MOUSSE = state(class_2246.field_28681);
    private static final class_2680 TAPIS = state(class_2246.field_28680);
    private static final class_2680 AMET = state(class_2246.field_27159);
    private static final class_2680 CHAINE = pillar(class_2246.field_23985);
    private static final class_2680 DALLE_Q = state(class_2246.field_10601);
    private static final class_2680 DALLE_P = state(class_2246.field_10175);
    private static final class_2680 FEUILLE = leaves(class_2246.field_28674);
    private static final class_2680 AIR = state(class_2246.field_10124);

    private static final class_2248 ST_Q = class_2246.field_10245;
    private static final class_2248 ST_P = class_2246.field_9992;

    private static final class_2680 DEMI_Q_B = slabBottom(class_2246.field_10601);
    private static final class_2680 DEMI_P_T = slabTop(class_2246.field_10175);

    public HeraTemple(class_3218 level) { super(level, Pantheon.HERA); }

    @Override
    public void build() {
        // Order matters: every step writes over the blocks placed before it. The podiums replace
        // the island ground, the courtyard paving replaces the court podium's top, and the final
        // clearing runs after everything else.
        ileRoyale();
        rochersEtButtes();
        podiums();
        corpsCentral();
        aile(+1);
        aile(-1);
        courDamier();
        grandEscalier();
        fontainesJumelles();
        roueDuPaon();
        couronne();
        iletsSuspendus();
        degageArene();
    }

    @Override public void buildArrival() { arrivalPlaza(LISSE, PUR, NACRE); }

    // ==================== L'ÎLE ROYALE & SES BOSQUETS ====================

    private void ileRoyale() {
        // Île principale ; sol semé de plantes hors des podiums et de l'allée.
        mainIsland(TempleBuilder.ISLAND_R, MOUSSE, state(class_2246.field_10566), state(class_2246.field_28888));
        for (int x = -72; x <= 72; x++) {
            for (int z = -72; z <= 72; z++) {
                // 5041 = 71², so plants are scattered only within radius 71, three blocks inside
                // the radius-74 island.
                if (x * x + z * z > 5041) continue;
                // Keeps plants off the podium footprint (x −31..31, z −58..10), with a one-block
                // margin on each side.
                if (x >= -33 && x <= 33 && z >= -59 && z <= 11) continue;
                // Keeps plants off the pilgrim's avenue (|x| ≤ 7, z 8..48), which is one block
                // wider than the paved road (|x| ≤ 6).
                if (Math.abs(x) <= 7 && z >= 8 && z <= 48) continue;
                int w = wobble(x, z, 17);
                if (w == 0) set(x, 65, z, state(class_2246.field_10226));
                else if (w == 1) set(x, 65, z, state(class_2246.field_9995));
                else if (w == 2) set(x, 65, z, state(class_2246.field_10548));
                else if (w == 3) set(x, 65, z, state(class_2246.field_10315));
                else if (w == 4 && wobble(z, x, 3) == 0) planteDouble(x, 65, z, class_2246.field_10378);
                else if (w == 5 && wobble(z, x, 4) == 0) set(x, 65, z, TAPIS);
            }
        }
        // Bosquets symétriques autour du palais.
        int[][] arbres = {{40, -40}, {-40, -40}, {52, -14}, {-52, -14}, {46, 20},
                {-46, 20}, {30, 36}, {-30, 36}, {58, 6}, {-58, 6},
                {22, -52}, {-22, -52}};
        for (int[] a : arbres)
            blobTree(a[0], 64, a[1], class_2246.field_54715, class_2246.field_28674,
                    4 + wobble(a[0], a[1], 3), 3);
        alleeDuPelerin();
    }

    /**
     * ALLÉE DU PÈLERIN : chaussée dallée sur l'axe sacré, au sud du grand
     * escalier, bordée de bornes-colonnes de part et d'autre.
     */
    private void alleeDuPelerin() {
        // Chaussée z 9..48 (niveau 64) : bords de PUR, dalles LISSE, joints
        // d'or sur l'axe toutes les 4 cases.
        for (int z = 9; z <= 48; z++) for (int x = -6; x <= 6; x++) {
            // Gold joints only on the axis, where z is a multiple of 4 (z = 12, 16, …, 48). The
            // |x| == 6 test comes first, so the edges are always purpur.
            class_2680 s = Math.abs(x) == 6 ? PUR
                    : (x == 0 ? (Math.floorMod(z, 4) == 0 ? OR : LISSE) : LISSE);
            set(x, 64, z, s);
        }
        // Bornes-colonnes des deux côtés de l'allée.
        for (int side : new int[]{-1, 1}) for (int z : new int[]{14, 20, 26, 38}) {
            int x = side * 8;
            // The shaft overwrites y 65..69; the base at 65 and the capital at 70 are then
            // replaced by chiseled blocks.
            column(x, 65, 69, z, FUT);
            set(x, 65, z, CISELE);
            set(x, 70, z, CISELE);
            set(x, 71, z, LAPIS);
            set(x, 72, z, NACRE);
            // Socle de purpur et tapis de mousse au pied.
            set(x, 64, z, PUR);
            set(x - 1, 64, z, TAPIS);
            set(x + 1, 64, z, TAPIS);
        }
    }

    // ==================== ROCS ET BUTTES ====================

    private void rochersEtButtes() {
        class_2680 roche = state(class_2246.field_9989);
        int[][] rocs = {{42, -46, 2}, {56, -24, 3}, {48, 6, 2}, {38, 30, 2},
                {60, -6, 3}, {46, 44, 2}};
        for (int[] rk : rocs) for (int side = -1; side <= 1; side += 2) {
            int x = side * rk[0], z = rk[1], rad = rk[2];
            boulder(x, 65 + rad, z, rad, roche);
            // Rocs coiffés de mousse et d'une touffe de végétation.
            set(x, 65 + rad * 2, z, MOUSSE);
            set(x, 65 + rad * 2 + 1, z, wobble(x, z, 2) == 0 ? state(class_2246.field_28679) : TAPIS);
        }
        // Deux buttes symétriques, moussues au sommet.
        for (int side = -1; side <= 1; side += 2) {
            int x = side * 58;
            naturalMound(x, 22, 64, 6, state(class_2246.field_10566), MOUSSE);
            naturalMound(x, 22, 64, 3, MOUSSE, TAPIS);
        }
    }

    // ==================== LES PODIUMS ====================

    private void podiums() {
        // Quatre socles : cour, palais, aile est, aile ouest.
        socle(-17, 17, -35, 10);   // cour
        socle(-18, 18, -58, -35);  // palais
        socle(18, 31, -36, 10);    // aile E
        socle(-31, -18, -36, 10);  // aile W
    }

    private void socle(int x0, int x1, int z0, int z1) {
        fill(x0, 65, z0, x1, 66, z1, BRIQUE);
        fill(x0, 67, z0, x1, 67, z1, LISSE);
        // Liseré de purpur à la tranche supérieure.
        for (int x = x0; x <= x1; x++) { set(x, 67, z0, PUR); set(x, 67, z1, PUR); }
        for (int z = z0; z <= z1; z++) { set(x0, 67, z, PUR); set(x1, 67, z, PUR); }
    }

    // ==================== LE CORPS CENTRAL : LE PALAIS ====================

    private void corpsCentral() {
        final int yB = 68, yT = 86;   // murs de 68 à 86 ; entablement à 87
        // Sol de la nef.
        fill(-17, 67, -57, 17, 67, -36, LISSE);
        // Murs latéraux : piliers de purpur toutes les 4 cases, vitraux entre.
        for (int z = -58; z <= -36; z++) {
            column(-18, yB, yT, z, QZ);
            column(18, yB, yT, z, QZ);
            // The purpur pillar replaces the quartz column just placed, so pillars land on every z
            // that is a multiple of 4.
            if (Math.floorMod(z, 4) == 0) { column(-18, yB, yT, z, PUR_P); column(18, yB, yT, z, PUR_P); }
            else if (Math.floorMod(z, 4) == 2) {
                fill(-18, yB + 6, z, -18, yB + 12, z, VERRE_P);
                fill(18, yB + 6, z, 18, yB + 12, z, VERRE_P);
            }
        }
        // Mur du fond (nord), piliers de purpur et rosace cerclée d'or.
        for (int x = -18; x <= 18; x++) {
            column(x, yB, yT, -58, QZ);
            if (Math.floorMod(x, 4) == 0) column(x, yB, yT, -58, PUR_P);
        }
        // Disc of radius 3 (dx² + dy² ≤ 9) centred at y = yB + 10 = 78. Cells with distance² ≥ 5
        // form the gold rim; the inner cells are glass.
        for (int dx = -3; dx <= 3; dx++) for (int dy = -3; dy <= 3; dy++)
            if (dx * dx + dy * dy <= 9) set(dx, yB + 10 + dy, -58,
                    (dx * dx + dy * dy) >= 5 ? OR : VERRE_P);
        // Façade d'entrée percée de la grande arche.
        fill(-18, yB, -36, 18, yT, -36, QZ);
        // The arch is cut after the façade fill so that it empties the wall. The porch columns at
        // x ±7..±16 sit outside its radius of 5.
        arche(0, yB, -36, 5, 12);
        // Colonnes royales du porche.
        for (int c : new int[]{-16, -11, -7, 7, 11, 16})
            colonneRoyale(c, yB, yT, -35, PUR_P);
        // Vitraux de façade.
        for (int wx : new int[]{-14, -9, 9, 14}) {
            fill(wx, yB + 10, -36, wx, yB + 15, -36, VERRE_C);
        }
        // ---- Entablement : pourtour lisse, frise pourpre alternée d'or ----
        walls(-18, 87, -58, 18, 87, -36, LISSE);
        // The frieze is drawn on top of the LISSE ring at y 88. Gold falls on multiples of 3 (x =
        // −18, −15, …, 18), so both ends match.
        for (int x = -18; x <= 18; x++) {
            set(x, 88, -36, Math.floorMod(x, 3) == 0 ? OR : POURPRE);
            set(x, 88, -58, Math.floorMod(x, 3) == 0 ? OR : POURPRE);
        }
        for (int z = -58; z <= -36; z++) {
            set(-18, 88, z, Math.floorMod(z, 3) == 0 ? OR : POURPRE);
            set(18, 88, z, Math.floorMod(z, 3) == 0 ? OR : POURPRE);
        }
        // Corniches en marches renversées sur les flancs et le fond.
        for (int z = -58; z <= -36; z++) {
            set(-19, 79, z, Build.stair(ST_P, class_2350.field_11039, true));
            set(19, 79, z, Build.stair(ST_P, class_2350.field_11034, true));
            set(-19, 86, z, Build.stair(ST_Q, class_2350.field_11039, true));
            set(19, 86, z, Build.stair(ST_Q, class_2350.field_11034, true));
        }
        for (int x = -18; x <= 18; x++) {
            set(x, 79, -59, Build.stair(ST_P, class_2350.field_11043, true));
            set(x, 86, -59, Build.stair(ST_Q, class_2350.field_11043, true));
        }
        // Dalles sur les corniches + acrotères aux 4 angles.
        for (int z = -57; z <= -37; z++) {
            set(-19, 80, z, DALLE_P); set(19, 80, z, DALLE_P);
            set(-19, 87, z, DALLE_Q); set(19, 87, z, DALLE_Q);
        }
        for (int x = -17; x <= 17; x++) {
            set(x, 80, -59, DALLE_P); set(x, 87, -59, DALLE_Q);
        }
        for (int[] c : new int[][]{{-18, -36}, {18, -36}, {-18, -58}, {18, -58}})
            acrotere(c[0], c[1], 87);
        // Luminaires intérieurs le long des murs latéraux.
        for (int z = -54; z <= -40; z += 4) {
            set(-17, 78, z, LUM); set(17, 78, z, LUM);
        }
        for (int z = -57; z <= -36; z++) {   // plinthe intérieure
            set(-17, yB, z, Build.stair(ST_Q, class_2350.field_11034, false));
            set(17, yB, z, Build.stair(ST_Q, class_2350.field_11039, false));
        }
        for (int x = -16; x <= 16; x++)
            set(x, yB, -57, Build.stair(ST_Q, class_2350.field_11035, false));
        // Toiture : BERCEAU du corps (axe nord-sud), ARCS NERVURÉS or&purpur,
        // arcs frontaux, tympan nord et la COUPOLE au faîte.
        coiffeCentrale();
    }

    private void coiffeCentrale() {
        // yEave = 88 puts the vault base on the frieze. With r = 17 the ridge reaches y 105, where
        // the dome is placed.
        final int yEave = 88, r = 17, cz = -47;
        vouteBerceau(-17, 17, -58, -36, yEave, LISSE);
        for (int z : new int[]{-40, -44, -50, -54}) arcNervure(z, yEave, r);
        arcFrontal(-36, yEave, r);     // au-dessus de la façade d'entrée
        arcFrontal(-58, yEave, r);     // au-dessus du mur du fond
        tympanNord(-58, yEave, r);     // pignon nord (oculus de pourpre)
        // Nacre every 3 blocks along the ridge at y 105, from z −56 to −38.
        for (int z = -56; z <= -38; z += 3) set(0, yEave + r, z, NACRE); // faîtage
        coupoleRoyale(0, yEave + r, cz);
    }

    /** VOÛTE EN BERCEAU : profil semi-circulaire bâti colonne par colonne. */
    private void vouteBerceau(int x0, int x1, int z0, int z1, int yEave, class_2680 s) {
        // For the palace, x0 = −17 and x1 = 17 give r = 17 and mx = 0, so the vault spans exactly
        // the nave.
        int r = (x1 - x0) / 2, mx = (x0 + x1) / 2;
        for (int dx = -r; dx <= r; dx++) {
            // Height of the arc at this column, for example r = 17 and dx = 8 give round(√225) =
            // 15.
            int h = arcH(r, dx);
            // Comble les écarts de hauteur avec les colonnes voisines.
            int lo = Math.min(arcH(r, dx - 1), arcH(r, dx + 1));
            // Filling down to the lower neighbour closes the vertical gaps where the curve is
            // steep. For example, at dx = 16, h = 6 and the neighbour at 17 has height 0, so the
            // column is filled from 0 to 6.
            for (int z = z0; z <= z1; z++) for (int y = Math.min(lo, h); y <= h; y++)
                set(mx + dx, yEave + y, z, s);
        }
    }

    /** Hauteur du demi-cercle de rayon r à l'abscisse x (0 hors du cercle). */
    private static int arcH(int r, int x) {
        // Returns 0 outside [−r, r], so callers can query x ± 1 at the ends without special-casing
        // them.
        if (x < -r || x > r) return 0;
        // Math.max keeps the square root off negative arguments; the result is rounded to the
        // nearest block.
        return (int) Math.round(Math.sqrt(Math.max(0.0, r * r - (double) x * x)));
    }

    private void arcNervure(int z, int yEave, int r) {
        for (int x = -r; x <= r; x++) {
            int h = arcH(r, x);
            // Same gap filling as the vault, so that the rib follows the vault's curve without
            // holes.
            int lo = Math.min(arcH(r, x - 1), arcH(r, x + 1));
            for (int y = Math.min(lo, h); y <= h; y++)
                set(x, yEave + y, z, Math.floorMod(x, 4) == 0 ? OR : PUR_P);
        }
    }

    private void arcFrontal(int z, int yEave, int r) {
        for (int x = -r; x <= r; x++) {
            int h = arcH(r, x);
            int lo = Math.min(arcH(r, x - 1), arcH(r, x + 1));
            for (int y = Math.min(lo, h); y <= h; y++)
                set(x, yEave + y, z, Math.floorMod(x, 2) == 0 ? OR : PUR);
        }
        set(0, yEave + r, z, NACRE);
        set(1, yEave + r - 1, z, OR); set(-1, yEave + r - 1, z, OR);
    }

    /** Tympan : remplit l'arc sous le berceau. */
    private void tympanNord(int z, int yEave, int r) {
        // Tympan plein de brique, un oculus de pourpre cerclé d'or au centre.
        for (int x = -r + 1; x <= r - 1; x++) {
            // Stops below arcH, so the tympanum fills the vault section and keeps the arc row free
            // for arcFrontal.
            int top = arcH(r, x);
            for (int y = 0; y < top; y++) {
                // The oculus is centred 8 blocks above the eave. Distance² ≤ 4 gives the nacre
                // centre, ≤ 12 the glass, ≤ 20 the gold rim, and the rest is brick.
                int d2 = x * x + (y - 8) * (y - 8);
                class_2680 s = d2 <= 4 ? NACRE : d2 <= 12 ? VERRE_P : d2 <= 20 ? OR : BRIQUE;
                set(x, yEave + y, z, s);
            }
        }
    }

    /** Petite coupole : tambour percé, calotte d'or, épi de nacre. */
    private void coupoleRoyale(int cx, int baseY, int cz) {
        // Tambour.
        cylinder(cx, baseY, cz, 4, baseY + 1, LISSE, true);
        for (int[] d : new int[][]{{3, 0}, {-3, 0}, {0, 3}, {0, -3}})
            set(cx + d[0], baseY, cz + d[1], VERRE_C);
        // Calotte (lowDome) + assise de cisèlerie.
        lowDome(cx, baseY + 2, cz, 4, 4, OR, false);
        ring(cx, baseY + 2, cz, 4, CISELE);
        set(cx, baseY + 6, cz, NACRE);
    }

    /** GRANDE ARCHE : baie évidée, voussoirs alternés, clé de nacre. */
    private void arche(int cx, int yB, int z, int r, int h) {
        for (int x = -r; x <= r; x++) {
            // Top of the bay: straight sides up to yB + h, then a round arch of radius r. For r =
            // 5 the top is yB + 17 on the axis.
            int top = yB + h + (int) Math.round(Math.sqrt(Math.max(0, r * r - x * x)));
            // Clears z − 1..z + 1, which cuts through the façade and one block in front of and
            // behind it.
            fill(cx + x, yB, z + 1, cx + x, top, z - 1, AIR);
        }
        // Voussoirs le long du cintre.
        for (double a = 0; a <= Math.PI; a += 0.08) {
            // Radius r + 1 places the voussoirs just outside the void. A step of 0.08 rad gives
            // about 40 samples over the half-turn.
            int x = (int) Math.round((r + 1) * Math.cos(a));
            int y = yB + h + (int) Math.round((r + 1) * Math.sin(a));
            set(cx + x, y, z, (Math.floorMod((int) Math.round(a * 6), 2) == 0 ? PUR : OR));
        }
        set(cx, yB + h + r + 1, z, NACRE);     // clé du cintre
    }

    // ==================== LES AILES ====================

    /**
     * Une aile (sx = ±1) : façade extérieure à piliers et vitraux, colonnade
     * côté cour, terrasse-jardin avec lanterneau, encorbellement, pignon sud
     * et stylobate.
     */
    private void aile(int sx) {
        // xin is the side facing the courtyard, xout the outer façade. Both change sign with sx,
        // so lo and hi keep fill ranges increasing.
        final int xin = 18 * sx, xout = 31 * sx;
        final int lo = Math.min(xin, xout), hi = Math.max(xin, xout);
        final int yB = 68, yT = 79;     // murs de 68 à 79 ; plancher à 80
        // ---- Façade extérieure z −36..10 ----
        for (int z = -36; z <= 10; z++) {
            column(xout, yB, yT, z, QZ);
            // Piliers de purpur toutes les 5 cases, vitraux entre.
            if (Math.floorMod(z, 5) == 0) {
                column(xout, yB, yT + 1, z, PUR_P);
                set(xout, yT + 1, z, CISELE);
            } else if (Math.floorMod(z + 36, 5) == 2) {
                fill(xout, yB + 4, z, xout, yB + 8, z, VERRE_P);
            }
            // Mur plein du pignon sud.
            if (z == 10) fill(lo, yB, z, hi, yT, z, QZ);
        }
        // Colonnade côté cour, lanternes suspendues entre les colonnes.
        for (int z = -34; z <= 8; z += 4) {
            colonneRoyale(xin, yB, yT - 1, z, FUT);
            set(xin, yB - 1, z, CISELE);
            // The hanging lantern goes midway between two columns, under the top of the wall.
            if (z + 2 <= 8) set(xin, yT, z + 2, hangLantern());
        }
        // ---- Terrasse du toit + corniches ----
        fill(lo, yT + 1, -36, hi, yT + 1, 10, LISSE);
        for (int x = lo; x <= hi; x++) { set(x, yT + 2, -36, PUR); set(x, yT + 2, 10, PUR); }
        // Stairs face outward on the outer façade and toward the courtyard on the inner side; the
        // two directions swap with sx.
        class_2350 dehors = sx > 0 ? class_2350.field_11034 : class_2350.field_11039;
        class_2350 cour = sx > 0 ? class_2350.field_11039 : class_2350.field_11034;
        for (int z = -36; z <= 10; z++) {
            set(xout, yT + 2, z, PUR);
            set(xin, yT + 2, z, PUR);
            set(xout, yT + 3, z, Build.stair(ST_P, dehors, true));  // corniche
            set(xin, yT + 3, z, Build.stair(ST_Q, cour, true));
            // Larmier sous la terrasse, côté extérieur.
            set(xout + sx, yT + 1, z, Build.stair(ST_Q, dehors, true));
        }
        // The garden is laid at y 81 and 82 on the terrace floored at 80, which must already be
        // filled.
        jardinTerrasse(sx, lo, hi);
        // ---- Lanterneau au milieu de la terrasse ----
        lanterneau(sx * 24);
        // ---- Encorbellement le long de la façade extérieure ----
        encorbellement(sx, xout);
        // ---- Pignon sud ----
        pignonSud(lo, hi);
        // ---- Stylobate intérieur ----
        stylobateAile(sx, xout, lo, hi);
    }

    /** LANTERNEAU : quatre colonnes, lumière, petit dôme, épi d'or et de nacre. */
    private void lanterneau(int cx) {
        // cz = −13 is the middle of the wing's span z −36..10. cx = ±24 is close to the middle of
        // x 18..31.
        final int cz = -13, yT = 79, yToit = 85;
        for (int[] c : new int[][]{{-1, -1}, {1, -1}, {-1, 1}, {1, 1}}) {
            set(cx + c[0], yT + 1, cz + c[1], CISELE);       // socle
            // Shafts go up to y 84; the dome starts at 85 right above them.
            column(cx + c[0], yT + 2, 84, cz + c[1], FUT);   // colonnes
        }
        set(cx, yT + 2, cz, LUM);
        lowDome(cx, yToit, cz, 2, 3, LISSE, false);
        set(cx, yToit + 4, cz, OR);
        set(cx, yToit + 5, cz, NACRE);
    }

    /** Pignon sud : larmiers, baie vitrée et fronton cintré au-dessus. */
    private void pignonSud(int lo, int hi) {
        // Java division truncates toward zero. For sx = +1 (18..31) this gives mid 24; for sx = −1
        // (−31..−18) it gives mid −24. Both have r = 6, so the gables mirror each other.
        final int mid = (lo + hi) / 2, r = (hi - lo) / 2;
        final int yT = 79, ysill = yT - 7;       // appui de la baie à 72
        for (int x = lo; x <= hi; x++) {         // larmiers
            set(x, ysill + 1, 11, Build.stair(ST_P, class_2350.field_11035, true));
            set(x, yT - 1, 11, Build.stair(ST_Q, class_2350.field_11035, true));
        }
        // The bay stays two blocks inside each corner, from y 72 to y 76.
        fill(lo + 2, ysill, 10, hi - 2, yT - 3, 10, VERRE_P);   // baie
        for (int dx = -r; dx <= r; dx++) {
            int top = yT + arcH(r, dx);
            for (int y = yT; y <= top; y++) {
                int d2 = dx * dx + (y - yT) * (y - yT);
                // The top block of each column is chiseled. Distance² ≥ (r − 1)² forms the gold
                // band; distance² ≤ 4 is the glass oculus at the centre.
                class_2680 s = y == top ? CISELE
                        : d2 >= (r - 1) * (r - 1) ? OR
                        : d2 <= 4 ? VERRE_P : QZ;
                set(mid + dx, y, 10, s);
            }
        }
        set(mid, yT + r + 1, 10, NACRE);
        set(lo, yT, 10, CISELE);
        set(hi, yT, 10, CISELE);
        set(lo, yT + 1, 10, NACRE);
        set(hi, yT + 1, 10, NACRE);
    }

    private void stylobateAile(int sx, int xout, int lo, int hi) {
        class_2350 dedans = sx > 0 ? class_2350.field_11039 : class_2350.field_11034;
        for (int z = -35; z <= 9; z++)
            set(xout - sx, 68, z, Build.stair(ST_Q, dedans, false));
        for (int x = lo + 1; x <= hi - 1; x++)
            set(x, 68, 9, Build.stair(ST_Q, class_2350.field_11043, false));
    }

    /** Jardin-terrasse : mousse, plantes, deux arbres et un plot central. */
    private void jardinTerrasse(int sx, int lo, int hi) {
        int a = lo + 2, b = hi - 2;
        // min/max are needed because lo + 2 > hi − 2 cannot happen here, but a and b stay ordered
        // for either sign of sx.
        for (int x = Math.min(a, b); x <= Math.max(a, b); x++) for (int z = -33; z <= 7; z++) {
            int w = wobble(x, z, 11);
            if (w == 0) set(x, 81, z, MOUSSE);
            else if (w == 1) { set(x, 81, z, MOUSSE); set(x, 82, z, state(class_2246.field_28679)); }
            else if (w == 2) { set(x, 81, z, MOUSSE); set(x, 82, z, TAPIS); }
            else if (w == 3 && wobble(z, x, 3) == 0) { set(x, 81, z, MOUSSE); planteDouble(x, 82, z, class_2246.field_10378); }
        }
        // Deux arbres + plot central.
        int cx = sx * 24;
        blobTree(cx, 80, -26, class_2246.field_54715, class_2246.field_28673, 3, 2);
        blobTree(cx, 80, 0, class_2246.field_54715, class_2246.field_28673, 3, 2);
        set(cx, 81, -13, CISELE);
        set(cx, 82, -13, NACRE);
    }

    /**
     * L'ENCORBELLEMENT : consoles régulières le long de la façade extérieure,
     * feuillage pendant, lanternes et chaînes.
     */
    private void encorbellement(int sx, int xout) {
        // Consoles stand one block outside the façade. z runs −32, −26, …, 4, giving 7 consoles,
        // each with a chain 2 blocks further south.
        int xo = xout + sx;
        for (int z = -32; z <= 6; z += 6) {
            // Console : dalles, chute de feuillage terminée par un bouton.
            set(xo, 78, z, DALLE_Q);
            set(xo, 77, z, DALLE_P);
            column(xo, 73, 76, z, FEUILLE);
            set(xo, 72, z, AMET);                       // le bouton suspendu
            set(xo, 79, z, hangLantern());
            // Chaîne pendante entre deux consoles.
            column(xo, 74, 77, z + 2, CHAINE);
            set(xo, 73, z + 2, FEUILLE);
        }
    }

    // ==================== LA COUR À DAMIER & LA PLACE-ROSACE ====================

    private void courDamier() {
        for (int x = -16; x <= 16; x++) for (int z = -34; z <= 4; z++) {
            // >> 1 groups cells two by two, making 2×2 squares. abs(x) mirrors the pattern about
            // the axis. The shift floors negative values too (z = −33 → −1), so the z −34..−33
            // rows keep the same parity rule.
            boolean sombre = ((Math.abs(x) >> 1) + ((z + 32) >> 1)) % 2 == 0;
            set(x, 67, z, sombre ? PUR : LISSE);
        }
        // Drawn after the checkerboard, which it overwrites around (0, −18).
        rosaceRoyale(0, -18);
    }

    private void rosaceRoyale(int cx, int cz) {
        // The rings are drawn from the outside in. Each one overwrites the disc, and the gold
        // spokes come next, so they cross the rings.
        disc(cx, 67, cz, 7, LISSE);
        ring(cx, 67, cz, 7, PUR);
        ring(cx, 67, cz, 6, OR);
        ring(cx, 67, cz, 5, LISSE);
        ring(cx, 67, cz, 4, LAPIS);
        ring(cx, 67, cz, 3, LISSE);
        ring(cx, 67, cz, 2, OR);
        set(cx, 67, cz, NACRE);
        // Huit rais d'or entre les anneaux.
        for (int k = 0; k < 8; k++) {
            double an = Math.toRadians(45 * k);
            for (int r = 3; r <= 6; r++) {
                // For 45° angles, round(r·cos) gives diagonals such as r = 6 → (4, 4), so the
                // spokes look staggered.
                int x = cx + (int) Math.round(r * Math.cos(an));
                int z = cz + (int) Math.round(r * Math.sin(an));
                set(x, 67, z, OR);
            }
        }
        // Quatre clous de nacre aux points cardinaux.
        for (int[] d : new int[][]{{5, 0}, {-5, 0}, {0, 5}, {0, -5}})
            set(cx + d[0], 67, cz + d[1], NACRE);
    }

    // ==================== LE GRAND ESCALIER & LES FONTAINES ====================

    private void grandEscalier() {
        // (z, hauteur de marche, demi-dalle ?) : chaque rang couvre la
        // largeur de l'axe (−5..5) et monte jusqu'à `top`, coiffé d'une
        // demi-dalle si demandé.
        int[][] volee = {
            {5, 66, 1}, {6, 66, 0}, {7, 65, 1}, {8, 65, 0}, {9, 64, 1}, {10, 64, 0}
        };
        // From z 5 to z 10 the step top drops from 66 to 64. The bottom slab on odd rows adds a
        // half step between two full levels.
        for (int[] v : volee) {
            int z = v[0], top = v[1];
            boolean demi = v[2] == 1;
            for (int x = -5; x <= 5; x++) {
                fill(x, 64, z, x, top, z, QZ);    // marches pleines jusqu'à top
                set(x, top, z, LISSE);            // revêtement
                // Clears up to 68 above each step, so that nothing from the podium remains over
                // the stairs.
                fill(x, top + 1, z, x, 68, z, AIR); // dégagement au-dessus
                if (demi) set(x, top + 1, z, DEMI_Q_B);
            }
        }
        // Balustrades et pilastres de part et d'autre (z 5..11).
        for (int side : new int[]{-1, 1}) {
            int x = side * 6;
            for (int z = 5; z <= 10; z++) {
                set(x, 68, z, PUR);
                set(x, 69, z, DALLE_Q);
            }
            // Pilastre du haut.
            column(x, 68, 71, 5, FUT);
            set(x, 72, 5, CISELE);
            set(x, 73, 5, NACRE);
            // Pilastre du bas.
            column(x, 65, 70, 10, FUT);
            set(x, 71, 10, CISELE);
            set(x, 72, 10, LAPIS);
            set(x, 73, 10, NACRE);
            // Départ de la balustrade.
            set(x, 65, 11, PUR);
            set(x, 66, 11, DALLE_P);
            set(x + side, 65, 11, DALLE_P);
        }
    }

    private void fontainesJumelles() {
        // Mirrored about the axis at x ±11, z 8, outside the volume cleared by degageArene.
        fontaine(11, 8);
        fontaine(-11, 8);
    }

    private void fontaine(int cx, int cz) {
        disc(cx, 67, cz, 2, LISSE);
        ring(cx, 68, cz, 2, LISSE);
        set(cx, 68, cz, GLACE);
        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) set(cx + d[0], 68, cz + d[1], GIVRE);
        // Vasque centrale + jet.
        column(cx, 69, 71, cz, VERRE_B);
        set(cx, 72, cz, NACRE);
        for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            set(cx + d[0], 71, cz + d[1], VERRE_C);
            set(cx + d[0] * 2, 70, cz + d[1] * 2, VERRE_B);
        }
        // Haies taillées.
        set(cx, 67, cz + 2 + 1, hedge()); set(cx, 67, cz - 2 - 1, hedge());
        set(cx + 2 + 1, 67, cz, hedge()); set(cx - 2 - 1, 67, cz, hedge());
    }

    // ==================== LA ROUE DU PAON, LA COURONNE & LES ÎLETS ====================

    /**
     * LA ROUE DU PAON : le paon géant d'Héra. Un demi-disque d'environ
     * 30 de large dressé sur un mât, plumes en éventail de purpur, lapis et
     * or, un ocelle au milieu de chaque plume.
     */
    private void roueDuPaon() {
        // Centred on the axis at z −52, in front of the back wall. The mast rises from the floor
        // (68) up to the hub at y 83.
        final int cx = 0, cy = 83, cz = -52, R = 15;
        // Mât de purpur sur un socle ciselé, bagues d'or.
        column(cx, 68, cy - 1, cz, PUR_P);
        fill(cx - 1, 68, cz, cx + 1, 68, cz, CISELE);
        set(cx, cy - 9, cz, OR);
        set(cx, cy - 4, cz, OR);
        // Le demi-disque, doublé de quartz au dos.
        for (int x = -R; x <= R; x++) for (int y = 0; y <= R; y++) {
            // Only the upper half-disc (y ≥ 0) is drawn. The + 0.4 tolerance rounds the outline.
            double d = Math.sqrt(x * x + y * y);
            if (d > R + 0.4) continue;
            class_2680 s;
            if (d < 2.5) s = OR;                          // moyeu
            else if (d > R - 0.85) s = CISELE;            // cerclage
            else {
                // Éventail : 9 plumes séparées par des nervures lisses,
                // couleurs symétriques depuis les bords.
                double a = Math.atan2(y, x);              // 0 (est) .. π (ouest)
                // atan2 with y ≥ 0 gives 0..π, so frac runs from 0 to 9, one unit per feather.
                double frac = a / Math.PI * 9.0;
                // A rib where frac is within 0.13 of an integer, which gives the edges of the 9
                // feathers.
                boolean nervure = Math.abs(frac - Math.round(frac)) < 0.13;
                if (nervure) s = LISSE;
                else {
                    // At a = π, frac = 9; the min keeps p at 8.
                    int p = Math.min(8, (int) frac);
                    // Colours are symmetric from the edges: p = 0 and 8 give purpur, 1 and 7
                    // lapis, 2 and 6 gold, 3 and 5 purpur, 4 lapis.
                    int seg = Math.min(p, 8 - p) % 3;
                    s = seg == 0 ? PUR : seg == 1 ? LAPIS : OR;
                }
            }
            set(cx + x, cy + y, cz, s);
            set(cx + x, cy + y, cz - 1, QZ);              // dos de la roue
        }
        // Un ocelle au milieu de chaque plume.
        for (int k = 0; k < 9; k++) {
            // Angle at the middle of feather k. Radius 11 sits between the hub (2.5) and the ring
            // (> 14.15), so the 3×3 eyespot stays inside the feather.
            double a = Math.PI * (k + 0.5) / 9.0;
            int ox = cx + (int) Math.round(11 * Math.cos(a));
            int oy = cy + (int) Math.round(11 * Math.sin(a));
            ocelle(ox, oy, cz);
            set(ox, oy, cz + 1, NACRE);   // pupille en relief
        }
        // Corps en relief au pied de la roue.
        sphere(cx, cy, cz + 1, 2, OR, false);
    }

    /** Œil-de-paon : centre nacre, croix d'or, coins de lapis (9 blocs). */
    private void ocelle(int x, int y, int z) {
        set(x, y, z, NACRE);
        set(x + 1, y, z, OR);   set(x - 1, y, z, OR);
        set(x, y + 1, z, OR);   set(x, y - 1, z, OR);
        set(x + 1, y + 1, z, LAPIS); set(x - 1, y + 1, z, LAPIS);
        set(x + 1, y - 1, z, LAPIS); set(x - 1, y - 1, z, LAPIS);
    }

    /** LA COURONNE : anneau d'or flottant au-dessus de la rosace, fleurons alternés. */
    private void couronne() {
        final int cx = 0, cy = 102, cz = -18, r = 7;
        // y 102 is well above the top of the cleared volume (90), so degageArene leaves the crown
        // untouched.
        cylinder(cx, cy, cz, r, cy + 1, OR, true);
        ring(cx, cy, cz, r - 1, NACRE);
        // A row of top slabs under the ring, one block down.
        ring(cx, cy - 1, cz, r, DEMI_P_T);
        for (int k = 0; k < 8; k++) {
            // Grand fleuron tous les 45°, petit fleuron entre deux.
            double a = Math.toRadians(45 * k);
            // Large finials at 45° on radius r. Rounding places them on the ring, for example (7,
            // 0) and (5, 5).
            int px = cx + (int) Math.round(r * Math.cos(a));
            int pz = cz + (int) Math.round(r * Math.sin(a));
            column(px, cy, cy + 3, pz, OR);
            set(px, cy + 1, pz, Math.floorMod(k, 2) == 0 ? LAPIS : POURPRE);
            set(px, cy + 4, pz, AMET);
            // Small finials are offset by 22.5°, so they fall between two large ones.
            double a2 = Math.toRadians(45 * k + 22.5);
            int qx = cx + (int) Math.round(r * Math.cos(a2));
            int qz = cz + (int) Math.round(r * Math.sin(a2));
            column(qx, cy, cy + 1, qz, OR);
            set(qx, cy + 2, qz, NACRE);
        }
    }

    /**
     * LES JARDINS SUSPENDUS : deux corbeilles flottantes de part et d'autre
     * du palais, parterres fleuris, franges de feuillage, un arbre et une
     * goutte de glace bleue sur un filet de verre.
     */
    private void iletsSuspendus() {
        // x ±96 is beyond the radius-74 island, so the baskets float out of contact with it. Their
        // heights differ (84 and 78).
        corbeille(96, 84, -46);
        corbeille(-96, 78, -46);
    }

    private void corbeille(int cx, int sy, int cz) {
        // Îlet, bordure lisse et dalles, cuve de quartz au centre.
        islet(cx, sy, cz, 11, MOUSSE, LISSE);
        ring(cx, sy, cz, 10, LISSE);
        ring(cx, sy + 1, cz, 10, DALLE_P);
        // The quartz tank sits under the top of the islet (sy − 1..sy).
        cylinder(cx, sy - 1, cz, 8, sy, QZ, true);
        // Parterre fleuri.
        for (int dx = -7; dx <= 7; dx++) for (int dz = -7; dz <= 7; dz++) {
            // The flower bed is a disc of radius 7 (49 = 7²), inside the border ring at 10.
            if (dx * dx + dz * dz > 49) continue;
            int w = wobble(cx + dx, cz + dz, 9);
            if (w == 0) set(cx + dx, sy + 1, cz + dz, state(class_2246.field_28679));
            else if (w == 1 && wobble(cz + dz, cx + dx, 3) == 0)
                planteDouble(cx + dx, sy + 1, cz + dz, class_2246.field_10378);
            else if (w == 2) set(cx + dx, sy + 1, cz + dz, TAPIS);
        }
        // Retombées : une frange de feuilles sous les bords.
        for (int k = 0; k < 6; k++) {
            double a = Math.toRadians(60 * k);
            int x = cx + (int) Math.round(8 * Math.cos(a));
            int z = cz + (int) Math.round(8 * Math.sin(a));
            column(x, sy - 4, sy - 1, z, FEUILLE);
            set(x, sy - 5, z, AMET);
        }
        // Colonne centrale coiffée de nacre.
        column(cx, sy + 1, sy + 4, cz, FUT);
        set(cx, sy + 5, cz, NACRE);
        // The tree is offset (4, −4) from the central column at cx.
        blobTree(cx + 4, sy, cz - 4, class_2246.field_54715, class_2246.field_28674, 3, 2);
        // Goutte de GLACE BLEUE au bord extérieur, filet de verre dessous.
        int ex = cx + (cx > 0 ? 9 : -9);
        set(ex, sy, cz, GLACE);
        // The glass thread hangs 14 blocks below the ice drop, at the outer edge (±9 on the side
        // away from the axis).
        column(ex, sy - 14, sy - 1, cz, VERRE_C);
        set(ex, sy + 1, cz, NACRE);
    }

    /** Dégage le volume au-dessus de la cour. */
    private void degageArene() {
        // Runs last in build() so it empties y 68..90 over the courtyard (x −16..16, z −34..4)
        // after every other step. The fountains (z 8), the staircase (z 5..10), the wing
        // colonnades (x ±18) and the crown (y 102) all lie outside this box, so they survive the
        // clearing.
        fill(-16, 68, -34, 16, 90, 4, AIR);
    }

    // ==================== OUTILLAGE ====================

    private void planteDouble(int x, int y, int z, class_2248 plante) {
        set(x, y, z, plante.method_9564());
        set(x, y + 1, z, plante.method_9564()
                .method_11657(class_2320.field_10929, class_2756.field_12609));
    }

    private static class_2680 hangLantern() {
        // The lantern hangs from the block above it.
        return class_2246.field_16541.method_9564().method_11657(class_2741.field_16561, true);
    }

    private static class_2680 hedge() { return leaves(class_2246.field_28673); }

    /** Colonne royale : base et chapiteau ciselés flanqués de marches, épi de nacre. */
    private void colonneRoyale(int x, int y0, int y1, int z, class_2680 fut) {
        set(x, y0, z, CISELE);
        set(x - 1, y0, z, Build.stair(ST_Q, class_2350.field_11039, false));
        set(x + 1, y0, z, Build.stair(ST_Q, class_2350.field_11034, false));
        // The shaft stops at y1 − 1; the base and the capital take y0 and y1.
        column(x, y0 + 1, y1 - 1, z, fut);
        set(x, y1, z, CISELE);
        set(x - 1, y1, z, Build.stair(ST_Q, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(ST_Q, class_2350.field_11034, true));
        // Épi de nacre au-dessus du chapiteau.
        set(x, y1 + 1, z, NACRE);
    }

    /** Acrotère d'angle : bloc ciselé entouré de marches, mât d'or, améthyste et nacre. */
    private void acrotere(int px, int pz, int y) {
        set(px, y, pz, CISELE);
        set(px - 1, y, pz, Build.stair(ST_Q, class_2350.field_11039, true));
        set(px + 1, y, pz, Build.stair(ST_Q, class_2350.field_11034, true));
        set(px, y, pz - 1, Build.stair(ST_Q, class_2350.field_11043, true));
        set(px, y, pz + 1, Build.stair(ST_Q, class_2350.field_11035, true));
        // The mast starts above the corner block at y + 1. It is gold, with amethyst and nacre
        // stacked on top.
        column(px, y + 1, y + 2, pz, OR);
        set(px, y + 3, pz, AMET);
        set(px, y + 4, pz, NACRE);
    }

    // ==================== PORTAIL RITUEL ====================

    /** Porte d'Héra : quartz, purpur, or, arc et entablement orné. */
    public static void gate(GodGate.Frame f) {
        class_2680 qz = state(class_2246.field_10153);
        class_2680 lisse = state(class_2246.field_9978);
        class_2680 fut = f.pillar(class_2246.field_10437);
        class_2680 pur = state(class_2246.field_10286);
        class_2680 purP = f.pillar(class_2246.field_10505);
        class_2680 cisele = state(class_2246.field_10044);
        class_2680 or = state(class_2246.field_10205);
        class_2680 lapis = state(class_2246.field_10441);
        class_2680 nacre = state(class_2246.field_37574);
        class_2680 dalle = state(class_2246.field_10601);
        // Seuil lisse + montants doubles sur socles ciselés.
        f.fill(-6, -1, -2, 6, -1, 2, lisse);
        for (int s = -1; s <= 1; s += 2) {
            // The purpur jamb is at ±3, with a shaft at ±4 and purpur blocks in front of and
            // behind it. The chiseled fills cover the bases and tops of both.
            f.column(3 * s, -1, 8, 0, purP);
            f.column(4 * s, -1, 8, 0, fut);
            f.column(3 * s, -1, 8, -1, pur);
            f.column(3 * s, -1, 8, 1, pur);
            f.fill(3 * s, -1, -1, 4 * s, -1, 1, cisele);
            f.fill(3 * s, 8, -1, 4 * s, 8, 1, cisele);
            f.set(4 * s, 7, 0, nacre);
        }
        // Arc alterné purpur/quartz + linteau ciselé.
        for (double a = 0; a <= Math.PI; a += 0.06) {
            // Arc of radius 4.4 centred at u = 6, so its top (u = 10) is replaced by the gold
            // entablement drawn afterwards.
            int r = (int) Math.round(4.4 * Math.cos(a));
            int u = 6 + (int) Math.round(4.4 * Math.sin(a));
            f.set(r, u, 0, Math.floorMod((int) Math.round(a * 5), 2) == 0 ? pur : qz);
        }
        // The lintel at u 5 is drawn after the arc and closes it below.
        f.fill(-4, 5, 0, 4, 5, 0, cisele);
        // Plumes stylisées de chaque côté.
        plumeGate(f, -1);
        plumeGate(f, 1);
        // Entablement d'or + rangée de fleurons lapis.
        f.fill(-6, 9, -1, 6, 9, 1, lisse);
        f.fill(-6, 10, -1, 6, 10, 1, or);
        for (int r = -6; r <= 6; r += 2) {
            f.set(r, 11, 0, or);
            // The ends of the row (±6) take nacre; lapis is used elsewhere.
            f.set(r, 12, 0, Math.abs(r) == 6 ? nacre : lapis);
        }
        // The centre post is raised to u 14 with nacre, gold and nacre.
        f.set(0, 12, 0, nacre);
        f.set(0, 13, 0, or);
        f.set(0, 14, 0, nacre);
        // Dalles aux angles de l'entablement + nacres latérales.
        for (int s = -1; s <= 1; s += 2) {
            f.set(6 * s, 9, -1, dalle);
            f.set(6 * s, 9, 1, dalle);
            f.set(5 * s, 11, 0, nacre);
        }
    }

    /** Plume stylisée sur un côté de la porte (s = ±1). */
    private static void plumeGate(GodGate.Frame f, int s) {
        class_2680 pur = state(class_2246.field_10286);
        class_2680 or = state(class_2246.field_10205);
        class_2680 lapis = state(class_2246.field_10441);
        class_2680 nacre = state(class_2246.field_37574);
        // r = ±5 sets the side. Offsets r + s and r − s mirror the plume with the side.
        int r = 5 * s, u = 6;
        f.set(r, u, 0, pur);
        f.set(r, u + 1, 0, lapis);
        f.set(r + s, u + 1, 0, pur);
        f.set(r, u + 2, 0, or);
        f.set(r, u + 3, 0, nacre);
        f.set(r - s, u + 3, 0, or);
        f.set(r + s, u + 3, 0, or);
        f.set(r, u + 4, 0, lapis);
    }
}

package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2242;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_2741;

/**
 * Temple de Démèter : île de champs en terrasses concentriques, grande
 * halle-grenier voûtée sur podium, moulin, silos, allée sacrée et îlots
 * cultivés.
 */
public class DemeterTemple extends GodTemple {

    // ----- palette -----
    private static final class_2680 GRES = state(class_2246.field_9979);
    private static final class_2680 GRES_LISSE = state(class_2246.field_10467);
    private static final class_2680 GRES_TAILLE = state(class_2246.field_10361);
    private static final class_2680 GRES_CISELE = state(class_2246.field_10292);
    private static final class_2680 MURET = state(class_2246.field_10630);
    private static final class_2680 PLANCHES = state(class_2246.field_10161);
    private static final class_2680 RONDIN = pillar(class_2246.field_10431);
    private static final class_2680 POUTRE = pillar(class_2246.field_10519);
    private static final class_2680 FOIN = pillar(class_2246.field_10359);
    private static final class_2680 OR = state(class_2246.field_10205);
    private static final class_2680 LUEUR = state(class_2246.field_37572);
    private static final class_2680 LANTERNE = state(class_2246.field_16541);
    private static final class_2680 SUSPENDUE = state(class_2246.field_16541)
            .method_11657(class_2741.field_16561, true);
    private static final class_2680 HAIE = leaves(class_2246.field_10503);
    private static final class_2680 TERRE = state(class_2246.field_10566);
    private static final class_2680 HERBE = state(class_2246.field_10219);
    private static final class_2680 SENTIER = state(class_2246.field_10194);
    private static final class_2680 EAU = state(class_2246.field_10382);
    private static final class_2680 LABOUR = state(class_2246.field_10362)
            .method_11657(class_2344.field_11009, 7);
    private static final class_2680 BLE = state(class_2246.field_10293)
            .method_11657(class_2302.field_10835, 7);
    // Mûrs (âge max).
    private static final class_2680 CAROTTES = state(class_2246.field_10609)
            .method_11657(class_2302.field_10835, 7);
    private static final class_2680 PATATES = state(class_2246.field_10247)
            .method_11657(class_2302.field_10835, 7);
    private static final class_2680 BETTERAVES = state(class_2246.field_10341)
            .method_11657(class_2242.field_9962, 3);
    private static final class_2680 GRES_DALLE = slabBottom(class_2246.field_10007);
    private static final class_2680 GRES_DALLE_H = slabTop(class_2246.field_10007);
    private static final class_2680 GRES_LISSE_DALLE = slabBottom(class_2246.field_10262);
    private static final class_2680 CHENE_DALLE_H = slabTop(class_2246.field_10119);

    /** Positions z des travées de la halle. */
    private static final int[] TRAVEES = {-38, -30, -22, -14, -6, 2};
    private static final int VAULT_R = 19;
    private static final int VAULT_EAVE = 83;

    public DemeterTemple(class_3218 level) { super(level, Pantheon.DEMETER); }

    @Override
    public void build() {
        mainIsland(TempleBuilder.ISLAND_R, HERBE, TERRE, state(class_2246.field_28685));

        terraces();
        meadowAndOrchards();
        granary();
        pedestalDais();
        windmill();
        silos();
        farmDecor();
        sacredAlley();
        islets();
        boulders();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(GRES_LISSE, GRES_CISELE, LUEUR);
    }

    // ============================================================
    // TEMENOS — terrasses de champs
    // ============================================================

    /** Anneaux de culture concentriques entre r 24 et r 64, séparés par des murets. */
    private void terraces() {
        for (int x = -72; x <= 72; x++) for (int z = -72; z <= 72; z++) {
            if (!isField(x, z)) continue;
            // Distance is rounded to the nearest block, so each ring band is a full circle of
            // blocks with no gaps: x=17, z=17 gives sqrt(578)=24.04, rounded to 24, the sanctuary
            // wall.
            int di = (int) Math.round(Math.sqrt(x * x + z * z));
            // Diagonal paths: a cell is on a path when |x| and |z| differ by at most 1, which cuts
            // four radial lanes two or three blocks wide across every ring.
            boolean sente = Math.abs(Math.abs(x) - Math.abs(z)) <= 1;
            // The sanctuary wall stops at y 66; its crest is added only on one cell in four, and
            // never on the paths.
            if (di == 24) { // mur bas du sanctuaire
                column(x, 65, 66, z, GRES_LISSE);
                if (!sente && wobble(x, z, 4) == 0) set(x, 67, z, MURET);
            } else if (di <= 35) { // ceinture nourricière
                set(x, 65, z, TERRE);
                if (sente) set(x, 66, z, SENTIER);
                else if (di == 28 || di == 32) canal(x, 66, z);
                else { set(x, 66, z, LABOUR); set(x, 67, z, BLE); }
            } else if (di <= 37) { // muret
                column(x, 65, 66, z, sente ? GRES_LISSE : GRES);
                if (!sente) crest(x, 67, z);
            } else if (di <= 49) { // terrasse médiane
                if (sente) set(x, 65, z, SENTIER);
                else if (di == 41 || di == 45) canal(x, 65, z);
                else { set(x, 65, z, LABOUR); set(x, 66, z, BLE); }
            } else if (di <= 51) { // muret
                set(x, 65, z, sente ? GRES_LISSE : GRES);
                if (!sente) crest(x, 66, z);
            } else if (di <= 63) { // ceinture extérieure
                if (sente) set(x, 64, z, SENTIER);
                else if (di == 55 || di == 59) canal(x, 64, z);
                else { set(x, 64, z, LABOUR); set(x, 65, z, BLE); }
            } else { // ceinture de haies du temenos
                // Only wobble values above 0 place a block, so about a third of the cells in the
                // outer ring stay open.
                if (!sente && wobble(x, z, 3) > 0)
                    set(x, 65, z, wobble(x, z, 2) == 0 ? MURET : HAIE);
            }
        }
    }

    /** Couronnement des murets : un muret, parfois une haie. */
    private void crest(int x, int y, int z) {
        // wobble(x, z, 5) yields 0..4, so a crest cell gets a low wall on 1 in 5, a hedge on 2 in
        // 5 and nothing on the rest.
        int w = wobble(x, z, 5);
        if (w == 0) set(x, y, z, MURET);
        else if (w <= 2) set(x, y, z, HAIE);
    }

    /** Le temenos agricole : tout sauf le podium, l'allée, le moulin et les silos. */
    private static boolean isField(int x, int z) {
        // The podium box is two blocks wider than the podium fill (±23, -48..10) on each side, so
        // the rim and steps stay clear of field blocks.
        if (x >= -25 && x <= 25 && z >= -50 && z <= 12) return false; // podium de la halle
        if (Math.abs(x) <= 8 && z >= 4) return false;                 // allée sacrée
        // Exclusion radius squared 100 around the windmill (36, -14) covers its outer ring of
        // radius 6 and the approach steps at x=31.
        if (sq(x - 36) + sq(z + 14) <= 100) return false;             // moulin (r 10)
        // Squared 121 (radius 11) around (-31, -11) covers both silo bases, whose outer rings
        // have radius 5, at (-33, -6) and (-28, -16); their farthest cells are at squared 117.
        if (sq(x + 31) + sq(z + 11) <= 121) return false;             // silos
        int di = (int) Math.round(Math.sqrt(x * x + z * z));
        // The same rounding as terraces(), so field cells and ring bands line up exactly on their
        // boundaries.
        return di >= 24 && di <= 64;
    }

    private void canal(int x, int y, int z) {
        // Water is placed only when all four neighbours are field; next to the podium, alley or
        // paths it would flow out, so those cells get farmland and wheat instead.
        if (isField(x - 1, z) && isField(x + 1, z) && isField(x, z - 1) && isField(x, z + 1)) {
            set(x, y, z, EAU); // eau seulement si entourée de champ
        } else {
            set(x, y, z, LABOUR);
            set(x, y + 1, z, BLE);
        }
    }

    // ============================================================
    // ANNEAU EXTÉRIEUR — prairie, vergers, boqueteaux
    // ============================================================

    private void meadowAndOrchards() {
        for (int x = -70; x <= 70; x++) for (int z = -70; z <= 70; z++) {
            int di = (int) Math.round(Math.sqrt(x * x + z * z));
            // Meadow band r 65..70, just outside the hedge ring of terraces(); r 64 is left to the
            // temenos.
            if (di < 65 || di > 70) continue;
            if (Math.abs(x) <= 8 && z >= 4) continue; // allée
            // Only values 0..5 out of 29 place a flower, so roughly one cell in five gets one;
            // values 0 and 1 share the same block, which makes it twice as common.
            switch (wobble(x, z, 29)) {
                case 0, 1 -> set(x, 65, z, state(class_2246.field_10479));
                case 2 -> set(x, 65, z, state(class_2246.field_10182));
                case 3 -> set(x, 65, z, state(class_2246.field_10554));
                case 4 -> set(x, 65, z, state(class_2246.field_10449));
                case 5 -> set(x, 65, z, state(class_2246.field_9995));
                default -> { }
            }
        }
        for (int k = 0; k < 12; k++) {
            // Twelve trees 30 degrees apart, offset by 12 degrees so that none falls exactly on an
            // axis; at radius 68, k=0 gives x=66, z=14.
            double a = Math.toRadians(k * 30 + 12);
            int x = (int) Math.round(Math.cos(a) * 68);
            int z = (int) Math.round(Math.sin(a) * 68);
            // The gap here is wider than the meadow's (±10 from z 8 instead of ±8 from z 4)
            // because a tree's canopy spreads past its trunk.
            if (Math.abs(x) <= 10 && z >= 8) continue; // allée
            blobTree(x, 64, z, class_2246.field_10431,
                    k % 3 == 0 ? class_2246.field_28674 : class_2246.field_10503, 4 + k % 2, 3);
        }
    }

    // ============================================================
    // GRENIER — la halle sur son podium
    // ============================================================

    private void granary() {
        // podium
        fill(-23, 64, -48, 23, 66, 10, GRES);
        walls(-23, 64, -48, 23, 66, 10, GRES_TAILLE);
        fill(-23, 67, -48, 23, 67, 10, GRES_LISSE);
        walls(-23, 67, -48, 23, 67, 10, GRES_TAILLE);
        // marches du porche sud
        fill(-6, 65, 11, 6, 66, 11, GRES_LISSE);
        fill(-6, 65, 12, 6, 65, 12, GRES_LISSE);

        // marches latérales
        for (int s : new int[]{1, -1}) {
            // Side steps at x ±24/±25 span z -22..-16, the same span that podiumRim() leaves open.
            fill(s * 24, 65, -22, s * 24, 66, -16, GRES_LISSE);
            fill(s * 25, 65, -22, s * 25, 65, -16, GRES_LISSE);
        }

        longWalls();
        facades();
        naveFrame();
        roof();
        gables();
        naveFloor();
        apse();

        // The rim is placed after the steps and the hall so it overwrites their edge blocks,
        // except where the gaps at x -8..8 and z -22..-16 leave the steps clear.
        podiumRim();
        hallCornices();
        southPortico();
        archivolt();
    }

    /**
     * Les longs pans : soubassement de grès, mur de planches à lisses de
     * poutres, rondins au droit des travées et fenêtres entre eux.
     */
    private void longWalls() {
        for (int s : new int[]{1, -1}) {
            int x = s * VAULT_R;
            fill(x, 68, -41, x, 70, 5, GRES);
            fill(x, 71, -41, x, 82, 5, PLANCHES);
            // lisses de poutres
            fill(x, 75, -41, x, 75, 5, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11051));
            fill(x, 79, -41, x, 79, 5, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11051));
            // corniche de départ du berceau
            fill(x, VAULT_EAVE, -41, x, VAULT_EAVE, 5,
                    Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11051));
            for (int b : TRAVEES) {
                column(x, 71, 82, b, RONDIN);
                column(x, 71, 82, b + 1, RONDIN);
                // Same as b < 0: a window after every bay except the last (b=2), whose b+5=7 would
                // be past the south gable at z 5.
                if (b + 5 < 5) { // fenêtre entre deux travées
                    // The window is cleared three blocks high (y 72-74) and takes a cut sill at y
                    // 71 in place of the planks.
                    column(x, 72, 74, b + 5, state(class_2246.field_10124));
                    set(x, 71, b + 5, GRES_TAILLE);
                }
            }
        }
        // piliers d'angle
        for (int sx : new int[]{1, -1}) {
            // Corner posts are two blocks thick (x 18-19) and rise to y 83, the springing line of
            // the vault.
            fill(sx * (VAULT_R - 1), 68, -41, sx * VAULT_R, 83, -40, RONDIN);
            fill(sx * (VAULT_R - 1), 68, 4, sx * VAULT_R, 83, 5, RONDIN);
        }
    }

    /**
     * Les pignons nord et sud : soubassement, planches et lisses ; au sud,
     * la grande porte en ogive, ses contreforts et ses lanternes.
     */
    private void facades() {
        for (int gz : new int[]{-41, 5}) {
            fill(-VAULT_R, 68, gz, VAULT_R, 70, gz, GRES);
            fill(-VAULT_R, 71, gz, VAULT_R, 82, gz, PLANCHES);
            fill(-VAULT_R, 75, gz, VAULT_R, 75, gz,
                    Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
            fill(-VAULT_R, 79, gz, VAULT_R, 79, gz,
                    Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        }
        // porte sud en ogive
        fill(-5, 68, 5, 5, 73, 5, state(class_2246.field_10124));
        fill(-4, 74, 5, 4, 74, 5, state(class_2246.field_10124));
        fill(-2, 75, 5, 2, 75, 5, state(class_2246.field_10124));
        // contreforts de part et d'autre de la porte et linteau
        fill(6, 68, 5, 7, 75, 6, RONDIN);
        fill(-7, 68, 5, -6, 75, 6, RONDIN);
        fill(-7, 76, 5, 7, 77, 6, Build.pillar(class_2246.field_10359, class_2350.class_2351.field_11048));
        // besants d'or au-dessus du linteau, lueur au centre
        set(-4, 78, 5, OR);
        set(-2, 79, 5, OR);
        set(0, 80, 5, OR);
        set(2, 79, 5, OR);
        set(4, 78, 5, OR);
        set(0, 78, 5, LUEUR);
        // bornes-lanternes devant la porte
        for (int s : new int[]{1, -1}) {
            column(s * 7, 68, 69, 8, GRES_TAILLE);
            set(s * 7, 70, 8, LANTERNE);
        }
    }

    /** Ossature de la nef : piliers des travées, entraits et lanternes suspendues. */
    private void naveFrame() {
        for (int b : TRAVEES) {
            for (int s : new int[]{1, -1}) { // piliers
                // Each bay pillar stands inside the wall at x ±17..±18, two blocks deep (b, b+1),
                // with a carved plinth below y 70 and the beam shaft up to the springing.
                fill(s * (VAULT_R - 2), 68, b, s * (VAULT_R - 1), 69, b + 1, GRES_CISELE);
                fill(s * (VAULT_R - 2), 70, b, s * (VAULT_R - 1), VAULT_EAVE, b + 1, POUTRE);
            }
            // Tie beam at VAULT_EAVE+1 (y 84), just above the lanterns hung at y 83 so that they
            // hang from it.
            fill(-(VAULT_R - 2), VAULT_EAVE + 1, b, VAULT_R - 2, VAULT_EAVE + 1, b,
                    Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
            // lanternes suspendues
            set(-8, VAULT_EAVE, b, SUSPENDUE);
            set(0, VAULT_EAVE, b, SUSPENDUE);
            set(8, VAULT_EAVE, b, SUSPENDUE);
        }
    }

    /** Le toit en berceau, les fermes au droit des travées, le faîtage et ses épis. */
    private void roof() {
        // These strips fill the base of the vault at the eaves (x ±19) only, clear of the lanterns,
        // tie beams, pillar tops and gable openings inside; the roof overhangs three blocks past
        // each gable (z -44..8 against -41..5).
        for (int s : new int[]{1, -1})
            fill(s * VAULT_R, VAULT_EAVE, -44, s * VAULT_R, VAULT_EAVE + 2, 8, PLANCHES);
        barrelVaultZ(-VAULT_R, VAULT_R, -44, 8, VAULT_EAVE, PLANCHES);
        // ponctuation aléatoire de la couverture
        for (int dx = 0; dx <= VAULT_R; dx++) {
            // Height of the intrados at offset dx: for dx=0 h=19 (the ridge at y 102); for dx=19
            // h=0.
            int h = (int) Math.round(Math.sqrt(Math.max(0, VAULT_R * VAULT_R - dx * dx)));
            for (int z = -44; z <= 8; z++) {
                // wobble(dx, ...) is keyed on |x| only, so the pattern on the roof is mirrored
                // east-west.
                if (wobble(dx, z, 5) != 0) continue;
                set(dx, VAULT_EAVE + h, z, state(class_2246.field_10474));
                set(-dx, VAULT_EAVE + h, z, state(class_2246.field_10474));
            }
        }
        // fermes au droit des travées
        for (int b : TRAVEES) {
            // Trusses reuse the vault profile in beams over the two blocks of each bay, replacing
            // the planks along the same curve.
            barrelVaultZ(-VAULT_R, VAULT_R, b, b + 1, VAULT_EAVE, POUTRE);
        }
        // faîtage au sommet du berceau
        int ridge = VAULT_EAVE + VAULT_R;
        fill(0, ridge, -44, 0, ridge, 8, Build.pillar(class_2246.field_10359, class_2350.class_2351.field_11051));
        for (int z : new int[]{-44, 8}) {
            set(0, ridge + 1, z, OR);
            set(0, ridge + 2, z, LANTERNE);
        }
    }

    /**
     * Les tympans en planches sous le cintre, percés de petits jours, avec
     * un motif d'or au sommet du pignon nord.
     */
    private void gables() {
        for (int gz : new int[]{-41, 5}) {
            for (int x = -VAULT_R; x <= VAULT_R; x++) {
                // Same profile as roof() and archivolt(), so the tympanum fills the curve exactly
                // without going past it.
                int h = (int) Math.round(Math.sqrt(Math.max(0, VAULT_R * VAULT_R - x * x)));
                for (int y = VAULT_EAVE; y <= VAULT_EAVE + h; y++) {
                    // petits jours au-dessus de la corniche
                    if (Math.abs(x) % 6 == 3 && (y == VAULT_EAVE + 1 || y == VAULT_EAVE + 2)) continue;
                    // ouverture centrale
                    if (Math.abs(x) <= 1 && y <= VAULT_EAVE + 2) continue;
                    set(x, y, gz, y == VAULT_EAVE + 3 && Math.abs(x) <= 6
                            ? Build.pillar(class_2246.field_10359, class_2350.class_2351.field_11048) : PLANCHES);
                }
            }
        }
        // The gold motif sits just under the archivolt, which takes the top at y 102 itself.
        int top = VAULT_EAVE + VAULT_R; // sommet du pignon
        set(0, top - 1, -41, OR);
        set(-1, top - 2, -41, OR);
        set(1, top - 2, -41, OR);
        set(0, top - 3, -41, OR);
    }

    /** Sol de la nef : allée centrale, bandes de lueur aux travées, seuil du porche. */
    private void naveFloor() {
        // Central aisle five blocks wide, from the apse (z -35) to the door (z 4).
        fill(-2, 67, -34, 2, 67, 4, FOIN);      // allée centrale
        fill(-3, 67, -34, -3, 67, 4, GRES_TAILLE);
        fill(3, 67, -34, 3, 67, 4, GRES_TAILLE);
        // lueurs au pied des travées, or en bordure d'allée
        for (int b : TRAVEES) for (int s : new int[]{1, -1}) {
            set(s * 15, 67, b, LUEUR);
            set(s * 15, 67, b + 1, LUEUR);
            set(s * 3, 67, b, OR);
        }
        // seuil du porche
        fill(-5, 67, 6, 5, 67, 10, GRES_TAILLE);
        fill(-1, 67, 6, 1, 67, 10, GRES_LISSE);
        set(0, 67, 8, OR);
    }

    /** Chevet : estrade, meules de foin, lanternes et rosace sur le pignon nord. */
    private void apse() {
        fill(-16, 68, -40, 16, 68, -36, GRES_LISSE);
        fill(-16, 68, -35, 16, 68, -35, GRES_CISELE);
        // Both sides are mirrored; the apse occupies z -40..-35 in front of the north gable at z
        // -41.
        for (int s : new int[]{1, -1}) {
            // meules de foin de hauteur variable de part et d'autre de l'axe
            for (int ax = 11; ax <= 16; ax++) for (int z = -40; z <= -36; z++) {
                // wobble(..., 4) yields 0..3: 0 leaves the cell empty, otherwise a stack 1 to 3
                // high from y 69.
                int h = wobble(s * ax, z, 4);
                if (h > 0) fill(s * ax, 69, z, s * ax, 68 + h, z, FOIN);
            }
            // montants de foin coiffés d'une lanterne
            column(s * 8, 69, 70, -38, FOIN);
            set(s * 8, 71, -38, LANTERNE);
            set(s * 12, 69, -35, state(class_2246.field_17563));
            set(s * 14, 69, -35, state(class_2246.field_16328));
        }
        // rosace rayonnante sur le pignon nord
        for (int dx = -9; dx <= 9; dx++) for (int dy = -9; dy <= 9; dy++) {
            // The rose window is centred at (0, 76) on the north gable, its radius bounded by the
            // ±9 loop.
            double r = Math.sqrt(dx * dx + dy * dy);
            // The rays follow the axes and diagonals only out to r 8.5, and are drawn only from r
            // 5.5 outward.
            boolean rayon = (dx == 0 || dy == 0 || Math.abs(dx) == Math.abs(dy)) && r <= 8.5;
            if (r <= 2.2) set(dx, 76 + dy, -41, LUEUR);
            else if (r <= 3.6) set(dx, 76 + dy, -41, OR);
            else if (r <= 4.6) set(dx, 76 + dy, -41,
                    Build.pillar(class_2246.field_10359, class_2350.class_2351.field_11051));
            else if (rayon && r >= 5.5) set(dx, 76 + dy, -41, OR);
        }
    }

    /**
     * Colonne antique : base en dalle haute, fût vertical, tailloir et
     * chapiteau entouré de quatre escaliers renversés.
     */
    private void columnAntique(int x, int y0, int y1, int z, class_2248 shaft, class_2248 baseSlab,
                               class_2248 capStair, class_2680 capTop) {
        set(x, y0, z, slabTop(baseSlab));
        // The shaft runs from y0+1 to y1-1; the base slab and the capital take the two ends.
        column(x, y0 + 1, y1 - 1, z, pillar(shaft));
        set(x, y1, z, capTop);
        set(x, y1, z - 1, Build.stair(capStair, class_2350.field_11043, true));
        set(x, y1, z + 1, Build.stair(capStair, class_2350.field_11035, true));
        set(x - 1, y1, z, Build.stair(capStair, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(capStair, class_2350.field_11034, true));
    }

    /** Bordure du podium : escaliers renversés et dalles, interrompue aux marches. */
    private void podiumRim() {
        for (int x = -23; x <= 23; x++) {
            set(x, 66, -49, Build.stair(class_2246.field_10142, class_2350.field_11043, true));
            // The south rim stops at |x| <= 8 to leave room for the porch steps (x -6..6).
            if (x <= -9 || x >= 9)
                set(x, 66, 11, Build.stair(class_2246.field_10142, class_2350.field_11035, true));
        }
        for (int z = -48; z <= 10; z++) {
            // The gap z -22..-16 matches the side steps; the slab row below leaves -23..-15 free,
            // one block more on each side, because it sits one block further out.
            if (z < -22 || z > -16) {
                set(-24, 66, z, Build.stair(class_2246.field_10142, class_2350.field_11039, true));
                set(24, 66, z, Build.stair(class_2246.field_10142, class_2350.field_11034, true));
            }
        }
        for (int x = -24; x <= 24; x++) {
            set(x, 65, -50, GRES_DALLE);
            if (x <= -9 || x >= 9) set(x, 65, 12, GRES_DALLE);
        }
        for (int z = -49; z <= 11; z++) {
            if (z < -23 || z > -15) {
                set(-25, 65, z, GRES_DALLE);
                set(25, 65, z, GRES_DALLE);
            }
        }
    }

    /** Corniches des longs pans et bandeaux au droit des travées. */
    private void hallCornices() {
        // The upper cornice runs under the vault at y 82; the row at y 74 is a second cornice
        // halfway up the wall.
        cornice(-19, 19, -41, 5, 82, class_2246.field_10563);
        for (int z = -41; z <= 5; z++) {
            set(-20, 74, z, Build.stair(class_2246.field_10563, class_2350.field_11039, true));
            set(20, 74, z, Build.stair(class_2246.field_10563, class_2350.field_11034, true));
        }
        // bandeaux de grès au droit des travées
        for (int b : TRAVEES) for (int s : new int[]{1, -1}) {
            set(s * 20, 73, b, GRES_TAILLE);
            set(s * 20, 73, b + 1, GRES_TAILLE);
        }
    }

    /** Portique sud : quatre colonnes antiques, architrave, frise et larmier. */
    private void southPortico() {
        // colonnes et lanternes entre elles
        for (int s : new int[]{1, -1}) {
            columnAntique(s * 8, 68, 76, 8, class_2246.field_10519, class_2246.field_10119,
                    class_2246.field_10563, PLANCHES);
            columnAntique(s * 14, 68, 76, 8, class_2246.field_10519, class_2246.field_10119,
                    class_2246.field_10563, PLANCHES);
            set(s * 11, 76, 8, SUSPENDUE);
        }
        // Architrave at y 77, directly on the capitals at y 76, then the hay frieze at y 78 and
        // the drip course in front at z 9.
        fill(-15, 77, 8, 15, 77, 8, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        fill(-15, 78, 8, 15, 78, 8, Build.pillar(class_2246.field_10359, class_2350.class_2351.field_11048));
        for (int x = -15; x <= 15; x++) // larmier
            set(x, 79, 9, Build.stair(class_2246.field_10563, class_2350.field_11035, true));
        // marches au seuil du porche
        for (int x = -6; x <= 6; x++) {
            set(x, 66, 11, GRES_LISSE);
            set(x, 65, 12, GRES_LISSE);
        }
    }

    /** Archivoltes des pignons : le cintre du berceau souligné en grès lisse. */
    private void archivolt() {
        for (int gz : new int[]{-41, 5}) {
            for (int x = -VAULT_R; x <= VAULT_R; x++) {
                // The archivolt follows the same profile h as gables() and roof(), which puts one
                // stone on the edge of each column.
                int h = (int) Math.round(Math.sqrt(Math.max(0, VAULT_R * VAULT_R - x * x)));
                set(x, VAULT_EAVE + h, gz, GRES_LISSE);
            }
        }
    }

    // ============================================================
    // AUTEL
    // ============================================================

    private void pedestalDais() {
        // Rings of radius 4 and 3 with a disc of radius 2 nest inside each other; the centre takes
        // the gold last.
        ring(0, 67, -18, 4, GRES_TAILLE);
        ring(0, 67, -18, 3, LUEUR);
        disc(0, 67, -18, 2, GRES_LISSE);
        set(0, 67, -18, OR);
    }

    // ============================================================
    // ABORDS — moulin, silos, ferme, allée, îlots, rochers
    // ============================================================

    /** Le moulin à vent (36, -14) : tour de grès, toit conique, ailes à quatre bras. */
    private void windmill() {
        // socle et tour
        disc(36, 64, -14, 7, HERBE);
        // The discs shrink step by step (7, 5, 4), each one overwriting the middle of the one
        // before, which leaves rings of grass and path around the base.
        disc(36, 64, -14, 5, SENTIER);
        disc(36, 64, -14, 4, GRES_LISSE);
        cylinder(36, 65, -14, 4, 79, GRES, true);
        for (int y : new int[]{69, 74, 79}) ring(36, y, -14, 4, GRES_TAILLE);
        // porte et intérieur
        fill(32, 65, -15, 32, 67, -13, state(class_2246.field_10124));
        disc(36, 65, -14, 2, state(class_2246.field_10289));
        set(36, 66, -14, state(class_2246.field_16328));
        // toit conique et corniches
        disc(36, 80, -14, 4, PLANCHES);
        cone(36, 81, -14, 5, 86, PLANCHES);
        set(36, 87, -14, OR);
        ring(36, 80, -14, 5, CHENE_DALLE_H);
        ring(36, 74, -14, 5, GRES_DALLE_H);
        ring(36, 69, -14, 5, GRES_DALLE_H);
        ring(36, 65, -14, 5, GRES_DALLE_H);
        ring(36, 64, -14, 6, GRES_DALLE);
        for (int z = -15; z <= -13; z++) stairAt(31, 64, z, class_2246.field_10142,
                class_2350.field_11034, false);
        // ailes : quatre bras en diagonale autour de l'axe
        fill(30, 77, -14, 32, 77, -14, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        // Each arm runs along a diagonal in the y/z plane at x 30; the extra block at (i, i-1)
        // thickens it, and every third block uses the other material.
        for (int i = 1; i <= 8; i++) {
            for (int sy : new int[]{1, -1}) for (int sz : new int[]{1, -1}) {
                set(30, 77 + sy * i, -14 + sz * i,
                        i % 3 == 0 ? state(class_2246.field_10250) : state(class_2246.field_10446));
                if (i >= 2) set(30, 77 + sy * i, -14 + sz * (i - 1), state(class_2246.field_10446));
            }
        }
        set(30, 77, -14, state(class_2246.field_10250));
    }

    /** Deux silos de foin cerclés, coiffés d'un dôme de planches. */
    private void silos() {
        silo(-33, -6, 74);
        silo(-28, -16, 71);
    }

    private void silo(int cx, int cz, int topY) {
        disc(cx, 64, cz, 5, GRES_TAILLE);
        ring(cx, 64, cz, 5, GRES_DALLE);
        disc(cx, 64, cz, 4, GRES_TAILLE);
        cylinder(cx, 65, cz, 3, topY, FOIN, false);
        ring(cx, 67, cz, 3, state(class_2246.field_10126));
        // Middle band: with topY 74, (74+67)/2 = 70.
        ring(cx, (topY + 67) / 2, cz, 3, state(class_2246.field_10126));
        ring(cx, topY - 3, cz, 3, state(class_2246.field_10126));
        // The dome starts just above the slab ring at topY; gold and lantern sit at topY+5/+6,
        // above the top of a dome of radius 4.
        ring(cx, topY, cz, 4, CHENE_DALLE_H);
        dome(cx, topY + 1, cz, 4, PLANCHES, false);
        set(cx, topY + 5, cz, OR);
        set(cx, topY + 6, cz, LANTERNE);
    }

    /** Abri de ferme, épouvantails et décor le long du flanc est de la halle. */
    private void farmDecor() {
        // abri : longrines, plancher, bordure, foin, poteaux et toit en berceau
        fill(10, 65, 16, 13, 65, 16, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        fill(10, 65, 19, 13, 65, 19, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        fill(10, 66, 15, 13, 66, 20, PLANCHES);
        walls(10, 67, 15, 13, 67, 20, state(class_2246.field_10119));
        fill(11, 67, 16, 12, 67, 19, FOIN);
        set(11, 68, 17, FOIN);
        for (int px : new int[]{10, 13}) {
            for (int pz : new int[]{15, 20}) {
                column(px, 68, 69, pz, pillar(class_2246.field_10431));
            }
        }
        // The shelter's vault covers z 14..20, one block beyond the plank floor on the north side.
        barrelVaultX(10, 13, 14, 20, 70, PLANCHES);

        // épouvantails dans les champs
        scarecrow(18, 66, 22);
        scarecrow(-22, 66, 26);

        // décor sur le podium, flanc est
        for (int z = -30; z <= -10; z += 10) {
            set(21, 68, z, state(class_2246.field_16328));
            set(21, 68, z + 2, state(class_2246.field_17563));
        }
    }

    /** Épouvantail : socle, mât, corps de foin, bras de poutre et tête. */
    private void scarecrow(int x, int groundY, int z) {
        set(x, groundY, z, state(class_2246.field_10253));
        column(x, groundY + 1, groundY + 2, z, state(class_2246.field_10620));
        set(x, groundY + 3, z, FOIN);
        set(x - 1, groundY + 3, z, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        set(x + 1, groundY + 3, z, Build.pillar(class_2246.field_10519, class_2350.class_2351.field_11048));
        set(x, groundY + 4, z, state(class_2246.field_10147));
    }

    /** Allée sacrée au sud du porche : pavage, bandes de blé, bornes-lanternes. */
    private void sacredAlley() {
        // pavage dans l'axe de la porte
        for (int z = 13; z <= 28; z++) for (int x = -2; x <= 2; x++) {
            set(x, 64, z, wobble(Math.abs(x), z, 6) == 0 ? GRES_TAILLE : GRES_LISSE);
        }
        fill(-2, 64, 36, 2, 64, 39, GRES_LISSE); // dalles au bout de l'allée
        // bandes cultivées de part et d'autre
        for (int z = 14; z <= 28; z++) {
            for (int x : new int[]{4, 5, -5, -4}) {
                // The cells at x ±4 on z 16 and 24 are kept for the lantern posts.
                if (Math.abs(x) == 4 && (z == 16 || z == 24)) continue; // bornes
                set(x, 64, z, LABOUR);
                set(x, 65, z, BLE);
            }
        }
        // bornes-lanternes
        for (int z : new int[]{16, 24}) for (int s : new int[]{1, -1}) {
            column(s * 4, 65, 66, z, MURET);
            set(s * 4, 67, z, LANTERNE);
        }
    }

    /** Îlots flottants cultivés. */
    private void islets() {
        sheafIslet(98, 74, -18);   // blé et meules
        sheafIslet(-94, 68, 30);
        sheafIslet(30, 92, -90);   // le plus haut
        gardenIslet(-64, 56, -72); // potager
    }

    private void sheafIslet(int cx, int sy, int cz) {
        islet(cx, sy, cz, 8, HERBE, TERRE);
        // petit champ en losange autour d'un point d'eau
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) {
            // |dx|+|dz| <= 3 within the 5×5 square cuts off only the four corners, which leaves a
            // lozenge of 20 cells around the water.
            if (Math.abs(dx) + Math.abs(dz) > 3) continue;
            if (dx == 0 && dz == 0) { set(cx, sy, cz, EAU); continue; }
            set(cx + dx, sy, cz + dz, LABOUR);
            set(cx + dx, sy + 1, cz + dz, BLE);
        }
        // meule de foin, arbre et borne-lanterne
        fill(cx + 4, sy + 1, cz + 3, cx + 5, sy + 2, cz + 4, FOIN);
        set(cx + 4, sy + 3, cz + 3, FOIN);
        blobTree(cx - 4, sy, cz - 3, class_2246.field_10431, class_2246.field_28674, 3, 2);
        set(cx, sy + 1, cz - 5, MURET);
        set(cx, sy + 2, cz - 5, LANTERNE);
    }

    /** Îlot potager : rangs de légumes de part et d'autre d'un sillon d'eau. */
    private void gardenIslet(int cx, int sy, int cz) {
        islet(cx, sy, cz, 10, HERBE, TERRE);
        for (int dz = -4; dz <= 4; dz++) for (int dx = -5; dx <= 5; dx++) {
            // dx²+dz² <= 29 approximates a circle of radius about 5.4; (±5, ±2) fits at exactly
            // 29.
            if (dx * dx + dz * dz > 29) continue;
            if (dz == 0) { set(cx + dx, sy, cz, EAU); continue; } // sillon d'eau
            set(cx + dx, sy, cz + dz, LABOUR);
            // Rows from north to south: carrots on dz -4..-3, potatoes on -2..-1, beetroot on
            // 1..2, wheat on 3..4.
            class_2680 legume = dz <= -3 ? CAROTTES : dz <= -1 ? PATATES
                    : dz <= 2 ? BETTERAVES : BLE;
            set(cx + dx, sy + 1, cz + dz, legume);
        }
        // décor en bordure et borne-lanterne
        set(cx + 6, sy + 1, cz + 2, state(class_2246.field_46282));
        set(cx - 6, sy + 1, cz - 3, state(class_2246.field_46283));
        set(cx + 5, sy + 1, cz - 5, state(class_2246.field_17563));
        set(cx + 6, sy + 1, cz - 5, state(class_2246.field_16328));
        set(cx - 5, sy + 1, cz + 5, state(class_2246.field_10620));
        set(cx - 5, sy + 2, cz + 5, state(class_2246.field_10147));
        set(cx, sy + 1, cz - 7, MURET);
        set(cx, sy + 2, cz - 7, LANTERNE);
    }

    /** Rochers épars autour des champs. */
    private void boulders() {
        for (int s : new int[]{1, -1}) {
            boulder(s * 44, 64, 34, 2, state(class_2246.field_10474));
            boulder(s * 30, 64, 44, 2, state(class_2246.field_9989));
            boulder(s * 54, 64, 6, 2, state(class_2246.field_10474));
        }
        boulder(43, 64, -8, 3, state(class_2246.field_9989));
        boulder(38, 64, -22, 2, state(class_2246.field_10474));
        boulder(-40, 64, -14, 2, state(class_2246.field_9989));
        boulder(-36, 64, 2, 2, state(class_2246.field_10474));
    }

    // ============================================================
    // PORTE DU TERRITOIRE
    // ============================================================

    /** Porte : piliers de rondins, linteau de foin, champs de blé, fronton de planches serti d'or. */
    public static void gate(GodGate.Frame f) {
        // The lintel's hay is laid along the frame's right() axis, so it follows the orientation
        // of the gate.
        class_2680 foinCouche = Build.pillar(class_2246.field_10359, f.right().method_10166());
        f.fill(-6, -1, -2, 6, -1, 2, GRES_LISSE);
        for (int s : new int[]{1, -1}) {
            f.fill(s * 3, 0, -1, s * 4, 6, 0, RONDIN);
            f.column(s * 5, 0, 1, 0, MURET);
            f.set(s * 5, 2, 0, LANTERNE);
            f.set(s * 6, 0, 0, FOIN);
            // champ au ras de l'arche
            for (int fw : new int[]{1, -1}) {
                f.set(s * 5, -1, fw, LABOUR);
                f.set(s * 5, 0, fw, BLE);
                f.set(s * 6, -1, fw, LABOUR);
                f.set(s * 6, 0, fw, BLE);
            }
        }
        // linteau de foin et fronton
        f.fill(-4, 5, -1, 4, 6, 0, foinCouche);
        for (int x = -4; x <= 4; x++) {
            // Pediment in a semicircle of radius 4: h = round(sqrt(16 - x²)), so x=0 gives 4 (top
            // at y 11) and x=±4 gives 0.
            int h = (int) Math.round(Math.sqrt(Math.max(0, 16 - x * x)));
            for (int y = 7; y <= 7 + h; y++) f.set(x, y, 0, PLANCHES);
        }
        f.set(0, 9, 0, LUEUR);
        // Gold diamond around the light at (0, 9): the four tips and the four diagonals, on top of
        // the planks.
        for (int[] c : new int[][]{{0, 7}, {0, 11}, {2, 9}, {-2, 9}, {1, 8}, {-1, 8}, {1, 10}, {-1, 10}}) {
            f.set(c[0], c[1], 0, OR);
        }
    }

    // ----- utilitaires -----
    private static int sq(int v) { return v * v; }
}

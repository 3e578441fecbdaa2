package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_10594;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/**
 * Le sanctuaire d'Aphrodite : cour dallée et colonnade en arc, naos à dôme, bassin en forme de cœur,
 * verger, prairie fleurie et jardins suspendus reliés par des ponts en arche.
 */
public class AphroditeTemple extends GodTemple {

    private static final class_2680 NACRE     = state(class_2246.field_27114);
    private static final class_2680 ECUME     = state(class_2246.field_10508);
    private static final class_2680 DALLE     = state(class_2246.field_10346);
    private static final class_2680 BLANC     = state(class_2246.field_10153);
    private static final class_2680 LISSE     = state(class_2246.field_9978);
    private static final class_2680 CISELE    = state(class_2246.field_10044);
    private static final class_2680 FUT       = pillar(class_2246.field_10437);
    private static final class_2680 ROSE      = state(class_2246.field_10567);
    private static final class_2680 CORAIL    = state(class_2246.field_10434);
    private static final class_2680 LUMIERE   = state(class_2246.field_37574);
    private static final class_2680 VERRE_ROSE  = state(class_2246.field_10317);
    private static final class_2680 VERRE_BLANC = state(class_2246.field_10087);
    private static final class_2680 DALLETTE  = state(class_2246.field_10601);
    private static final class_2680 MURET     = state(class_2246.field_10517);
    private static final class_2680 MOUSSE    = state(class_2246.field_28681);
    private static final class_2680 EAU       = state(class_2246.field_10382);
    private static final class_2680 AIR       = state(class_2246.field_10124);

    public AphroditeTemple(class_3218 level) {
        super(level, Pantheon.APHRODITE);
    }

    @Override
    public void build() {
        mainIsland(TempleBuilder.ISLAND_R, NACRE, NACRE, ECUME);

        courDallee();

        grandEscalier();
        naosEtDome();
        colonnades();
        alleeDesPelerins();
        bassinCoeur();
        vergerEtPrairie();
        ecueils();
        jardinsSuspendus();

        degageArene();
        solDuDais();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(DALLE, CISELE, LUMIERE);
    }

    /** Cour dallée circulaire devant le naos, bordée de quartz. */
    private void courDallee() {
        int cz = -15, r = 31;
        for (int x = -r; x <= r; x++)
            for (int z = cz - r; z <= 8; z++) {
                int d2 = x * x + (z - cz) * (z - cz);
                if (d2 <= r * r) {
                    // The outermost one-block ring of the disc and the row z = 8 become a white
                    // border column. Everything else gets a two-layer base with a paved top.
                    if (d2 <= (r - 1) * (r - 1) && z != 8) {
                        fill(x, 65, z, x, 66, z, NACRE);
                        set(x, 67, z, wobble(Math.abs(x), z, 7) == 0 ? NACRE : DALLE);
                    } else column(x, 65, 67, z, BLANC);
                }
            }
        rosacePetales();
    }

    /** Rosace rose et blanche au centre de la cour. */
    private void rosacePetales() {
        int cz = -15;
        ring(0, 67, cz, 4, ROSE);
        ring(0, 67, cz, 5, BLANC);
        int[][] petales = {{0, 9}, {0, -9}, {8, 4}, {-8, 4}, {8, -4}, {-8, -4}}; // six pétales autour du centre
        for (int[] p : petales) disc(p[0], 67, cz + p[1], 2, ROSE);
        for (int x = -13; x <= 13; x++)            // anneau en damier rose et blanc entre les rayons 12 et 13
            for (int z = cz - 13; z <= cz + 13; z++) {
                int d2 = x * x + (z - cz) * (z - cz);
                if (d2 <= 13 * 13 && d2 > 12 * 12) set(x, 67, z, ((x + z) & 1) == 0 ? ROSE : BLANC);
            }
    }

    /** Grand escalier au sud de la cour. */
    private void grandEscalier() {
        class_2680 marche = Build.stair(class_2246.field_10245, class_2350.field_11043, false);
        for (int x = -9; x <= 9; x++) {
            set(x, 65, 11, marche);
            set(x, 65, 10, NACRE);
            set(x, 66, 10, marche);
            fill(x, 65, 9, x, 66, 9, NACRE);
            set(x, 67, 9, marche);
        }
        for (int side : new int[] {-1, 1}) {  // lanternes et colonnes de part et d'autre des marches
            int x = side * 10;
            cylinder(x, 65, 10, 1, 67, NACRE, false);
            set(x, 68, 10, CISELE);
            set(x, 69, 10, LUMIERE);
            colonne(x, 65, 68, 12);
            set(x, 69, 12, LUMIERE);
        }
    }

    /** Le naos, son dôme et le portique d'entrée. */
    private void naosEtDome() {
        fill(-17, 65, -64, 17, 66, -38, NACRE);
        for (int x = -17; x <= 17; x++)
            for (int z = -64; z <= -38; z++)
                set(x, 67, z, wobble(Math.abs(x), z, 7) == 0 ? NACRE : DALLE);

        // murs du naos et fûts
        walls(-12, 68, -61, 12, 76, -43, NACRE);
        for (int z : new int[] {-61, -55, -49, -43}) {
            column(-12, 68, 76, z, FUT);
            column(12, 68, 76, z, FUT);
        }
        column(-5, 68, 76, -43, FUT);             // fûts encadrant la porte
        column(5, 68, 76, -43, FUT);
        walls(-12, 75, -61, 12, 75, -43, ROSE);   // bandeau rose
        for (int z : new int[] {-47, -52, -57}) {  // vitraux roses sur les flancs
            fill(-12, 71, z, -12, 74, z, VERRE_ROSE);
            fill(12, 71, z, 12, 74, z, VERRE_ROSE);
        }

        for (int dx = -2; dx <= 2; dx++) for (int dy = -2; dy <= 2; dy++)  // losange de verre rose au fond du naos
            if (Math.abs(dx) + Math.abs(dy) <= 2) set(dx, 72 + dy, -61, VERRE_ROSE);
        // The interior is emptied after the walls, columns and side windows are placed, and the
        // door is cut afterwards. Reordering these steps would fill the naos or close the doorway.
        fill(-11, 68, -60, 11, 76, -44, AIR);     // intérieur vidé
        fill(-3, 68, -43, 3, 73, -43, AIR);       // porte d'entrée
        for (int x = -12; x <= 12; x++) {         // socle en dalles autour du naos
            set(x, 68, -62, slabBottom(class_2246.field_10601));
            set(x, 68, -42, slabBottom(class_2246.field_10601));
        }
        for (int z = -61; z <= -43; z++) {
            set(-13, 68, z, slabBottom(class_2246.field_10601));
            set(13, 68, z, slabBottom(class_2246.field_10601));
        }
        cornice(-12, 12, -61, -43, 76, class_2246.field_10245);

        for (int x = -12; x <= 12; x++) { set(x, 77, -61, DALLETTE); set(x, 77, -43, DALLETTE); }
        for (int z = -61; z <= -43; z++) { set(-12, 77, z, DALLETTE); set(12, 77, z, DALLETTE); }

        // plafond et dôme
        disc(0, 77, -52, 11, LISSE);
        ring(0, 77, -52, 11, DALLETTE);
        // The air disc of radius 8 opens the ceiling under the dome. It must follow the ceiling
        // disc and its ring of radius 11.
        disc(0, 77, -52, 8, AIR);                 // ouverture du plafond sous le dôme
        lowDome(0, 78, -52, 11, 9, NACRE, false);
        // Hollowing with a smaller air dome after the full dome leaves a shell about two blocks
        // thick.
        lowDome(0, 78, -52, 9, 7, AIR, false);
        ring(0, 78, -52, 11, ROSE);               // bandeau rose
        disc(0, 86, -52, 2, LUMIERE);
        set(0, 87, -52, CISELE);
        set(0, 88, -52, LUMIERE);

        // portique à quatre colonnes devant l'entrée
        for (int x : new int[] {-9, -5, 5, 9}) colonne(x, 68, 75, -40);
        walls(-11, 75, -41, 11, 75, -39, ROSE);

        // voûte du portique
        fill(-11, 76, -41, 11, 76, -39, LISSE);
        barrelVaultZ(-11, 11, -41, -39, 76, LISSE);
        for (int dx = -11; dx <= 11; dx++) {
            // The height h = round(√(121 − dx²)) traces a radius-11 semicircle over the porch.
            // Math.max guards against a negative square root, and at |dx| = 11 it gives h = 0. The
            // peak at dx = 0 is y = 87, which is where the keystone is placed.
            int h = (int) Math.round(Math.sqrt(Math.max(0, 121 - dx * dx)));
            set(dx, 76 + h, -39, ROSE);
            set(dx, 76 + h, -41, ROSE);
        }
        set(0, 87, -40, LUMIERE);                // clef de voûte
        set(-4, 72, -43, LUMIERE);               // lanternes de part et d'autre de la porte
        set(4, 72, -43, LUMIERE);
        sanctuaire();
    }

    /** Intérieur du naos : tapis de pétales, autel, coraux et lanternes. */
    private void sanctuaire() {
        for (int x = -10; x <= 10; x++)
            for (int z = -59; z <= -45; z++) {
                // 1 + wobble(..., 4) gives a petal count from 1 to 4, which assumes wobble returns
                // values from 0 to modulus − 1.
                if (wobble(Math.abs(x), z, 9) == 0) fleur(x, 68, z, petales(1 + wobble(z, Math.abs(x), 4)));
            }
        coeurGlace(0, 67, -47);                  // cœur rose au sol
        fill(-1, 68, -53, 1, 68, -51, CISELE);   // autel
        column(0, 69, 70, -52, FUT);
        set(0, 71, -52, LUMIERE);
        set(-2, 68, -54, CORAIL);                // coraux aux coins de l'autel
        set(2, 68, -54, CORAIL);
        set(-2, 68, -50, CORAIL);
        set(2, 68, -50, CORAIL);
        for (int z : new int[] {-47, -52, -57}) { // lanternes basses sous les vitraux
            set(-12, 69, z, LUMIERE);
            set(12, 69, z, LUMIERE);
        }
    }

    /** Colonnade en arc de cercle (rayon 28) autour de la cour, ouverte sur l'axe. */
    private void colonnades() {
        int cz = -15;
        for (int x = -31; x <= 31; x++)
            for (int z = -46; z <= 11; z++) {
                if (x == 0) continue;            // axe laissé libre
                // The distance is computed in double so that the band limits 25.5–30.5 and the
                // frieze limits 27.4–28.6 can be fractional. Cells are kept when they lie within
                // ±2.5 of the radius-28 arc.
                double d = Math.sqrt(x * x + (double) (z - cz) * (z - cz));
                if (d < 25.5 || d > 30.5) continue;
                // arc limité à ±57° de part et d'autre de l'axe transversal
                double a = Math.toDegrees(Math.atan2(z - cz, Math.abs(x)));
                if (Math.abs(a) > 57) continue;
                set(x, 68, z, BLANC);
                set(x, 75, z, NACRE);            // entablement
                // The frieze is the ring within 0.6 of radius 28. Cells closer to the centre get a
                // stair facing inward, and cells farther out get one facing outward, which forms
                // the eaves.
                if (d > 27.4 && d < 28.6) { set(x, 76, z, ROSE); set(x, 77, z, DALLETTE); }       // frise
                else if (d <= 27.4) set(x, 76, z, Build.stair(class_2246.field_10245, radial(x, z, 0, cz, false), false)); // auvent intérieur
                else set(x, 76, z, Build.stair(class_2246.field_10245, radial(x, z, 0, cz, true), false));                 // auvent extérieur
            }
        for (int side : new int[] {-1, 1})
            for (int k = 0; k <= 8; k++) {        // neuf colonnes par côté, tous les 14°
                // The nine columns run from −56° to +56° in 14° steps. The lanterns at −49 + 14k
                // fall halfway between neighbouring columns, so only 8 lanterns are placed per
                // side.
                double th = Math.toRadians(-56 + 14 * k);
                int x = side * (int) Math.round(28 * Math.cos(th));
                int z = cz + (int) Math.round(28 * Math.sin(th));
                disc(x, 68, z, 1, BLANC);
                colonne(x, 69, 74, z);
                if (k < 8) {                     // lanterne entre deux colonnes
                    double tm = Math.toRadians(-49 + 14 * k);
                    int mx = side * (int) Math.round(28 * Math.cos(tm));
                    int mz = cz + (int) Math.round(28 * Math.sin(tm));
                    set(mx, 74, mz, LUMIERE);
                }
            }
    }

    /** L'Allée des Pèlerins, au sud du grand escalier. */
    private void alleeDesPelerins() {
        for (int z = 12; z <= 46; z++) {
            for (int x = -3; x <= 3; x++) {
                class_2680 s = x == 0 && z % 4 == 0 ? ROSE : wobble(Math.abs(x), z, 6) == 0 ? NACRE : DALLE;
                set(x, 64, z, s);
            }
            if (z < 40 || z > 44) { set(-4, 65, z, DALLETTE); set(4, 65, z, DALLETTE); } // bordures basses, interrompues entre z 40 et 44
        }
        for (int z : new int[] {15, 21, 27, 39}) for (int side : new int[] {-1, 1}) { // bornes-lanternes de part et d'autre de l'allée
            int x = side * 5;
            fill(x, 65, z, x, 66, z, MURET);
            set(x, 67, z, LUMIERE);
        }
    }

    /** Bassin en forme de cœur, cerné d'une bordure de quartz parsemée de pétales, avec sa fontaine. */
    private void bassinCoeur() {
        int cx = 32, cz = 24;
        for (int x = cx - 12; x <= cx + 12; x++)
            for (int z = cz - 12; z <= cz + 12; z++) {
                // v is computed from cz − z, not z − cz, which flips the curve so its lobes point
                // north. With the scale of 8, one unit of the curve is 8 blocks; the border uses
                // 9.4, so the quartz ring around the water is about 1 to 2 blocks wide.
                double u = (x - cx) / 8.0, v = (cz - z) / 8.0;     // cœur d'eau
                double u2 = (x - cx) / 9.4, v2 = (cz - z) / 9.4;    // bordure, même forme agrandie
                // The water test must come before the border test. The larger border shape also
                // contains every water cell, so swapping the two branches would pave over the
                // pool.
                if (dansCoeur(u, v)) {
                    set(x, 63, z, ROSE);                       // fond rose sous l'eau
                    set(x, 64, z, EAU);
                } else if (dansCoeur(u2, v2)) {
                    set(x, 64, z, BLANC);
                    if (wobble(x, z, 3) == 0) fleur(x, 65, z, petales(2 + wobble(z, x, 3)));
                }
            }
        fontaineCoquillage(cx, cz);
    }

    /** Fontaine en coquillage au centre du bassin. */
    private void fontaineCoquillage(int cx, int cz) {
        disc(cx, 64, cz, 2, BLANC);
        class_2680 conque = Build.stair(class_2246.field_10245, class_2350.field_11043, false);
        for (int x = cx - 2; x <= cx + 2; x++) set(x, 65, cz - 2, conque);   // conque
        fill(cx - 1, 66, cz - 2, cx + 1, 66, cz - 2, BLANC);
        set(cx, 67, cz - 2, DALLETTE);
        set(cx, 65, cz, CISELE);                 // socle du jet
        set(cx, 66, cz, LUMIERE);
        fill(cx, 67, cz, cx, 68, cz, VERRE_BLANC); // jet
        set(cx - 1, 68, cz, VERRE_BLANC);
        set(cx + 1, 68, cz, VERRE_BLANC);
        set(cx, 68, cz + 1, VERRE_BLANC);
        set(cx - 2, 67, cz, VERRE_BLANC);
        set(cx + 2, 67, cz, VERRE_BLANC);
        set(cx, 67, cz + 2, VERRE_BLANC);
    }

    /** Intérieur de la courbe du cœur : (u² + v² − 1)³ − u²v³ ≤ 0. */
    private static boolean dansCoeur(double u, double v) {
        double a = u * u + v * v - 1;
        // Inside test for the heart curve (u²+v²−1)³ − u²v³ ≤ 0. It is true at the origin ((−1)³ =
        // −1), so the centre of the heart is always filled. The lobes lie at positive v, and v
        // grows towards −z, so the point of the heart faces +z.
        return a * a * a - u * u * v * v * v <= 0;
    }

    /** Petit cœur rose de cinq rangs posé au sol. */
    private void coeurGlace(int cx, int y, int cz) {
        // The five rows are offset from −2 to +2 in z, so the notch row {−2, −1, 1, 2} lies at cz
        // − 2 and the single tip at cz + 2.
        int[][] rangs = {{-2, -1, 1, 2}, {-2, -1, 0, 1, 2}, {-2, -1, 0, 1, 2}, {-1, 0, 1}, {0}};
        for (int i = 0; i < rangs.length; i++)
            for (int dx : rangs[i]) set(cx + dx, y, cz + i - 2, ROSE);
    }

    /** Fleurs de la prairie et verger. */
    private void vergerEtPrairie() {
        for (int x = -70; x <= 70; x++) {           // dans l'île, hors de la cour
            for (int z = -70; z <= 70; z++) {
                // 4761 = 69², which keeps flowers inside a radius of 69. 1089 = 33², which
                // excludes the courtyard disc centred on z = −15. The following three rectangles
                // leave out the naos, the pool and the staircase with its avenue.
                if (x * x + z * z > 4761 || x * x + (z + 15) * (z + 15) <= 1089) continue;
                if (x >= -19 && x <= 19 && z >= -66 && z <= -36) continue;          // naos
                if (x >= 18 && x <= 46 && z >= 10 && z <= 38) continue;             // bassin en cœur
                if (Math.abs(x) <= 7 && z >= 6 && z <= 48) continue;                // escalier et allée
                // wobble is called with modulus 23 here. Only w values 0–4 place anything, and
                // values 1–4 also need a matching second wobble, so most cells stay bare.
                int w = wobble(x, z, 23);
                if (w == 0) fleur(x, 65, z, petales(1 + wobble(z, x, 4)));
                else if (w == 1 && wobble(z, x, 7) == 0) fleur(x, 65, z, state(class_2246.field_28679));
                else if (w == 2 && wobble(z, x, 7) == 1) planteDouble(x, 65, z, class_2246.field_10003);
                else if (w == 3 && wobble(z, x, 7) == 2) planteDouble(x, 65, z, class_2246.field_10430);
                else if (w == 4 && wobble(z, x, 7) == 3) fleur(x, 65, z, state(class_2246.field_10226));
            }
        }
        int[][] vergers = {{38, 2}, {44, -12}, {40, -28}, {30, -42}, {24, -52}, {48, 18}, {-38, 2}, {-44, -12}, {-40, -28},
                {-30, -42}, {-24, -52}, {-34, 14}, {-48, 18}, {14, -66}, {-14, -66}, {55, 30}, {-55, 30}, {58, -20}, {-58, -20},
                {20, 55}, {-20, 55}, {45, 45}, {-45, 45}, {12, 52}, {-12, 52}, {11, 16}, {-11, 16}, {12, 26}, {-12, 26},
                {11, 38}, {-11, 38}, {20, 38}, {45, 17}, {44, 33}};
        for (int[] p : vergers) blobTree(p[0], 64, p[1], class_2246.field_42729, class_2246.field_42731, 4 + wobble(p[0], p[1], 3), 3 + wobble(p[1], p[0], 2));
        blobTree(0, 64, -68, class_2246.field_42729, class_2246.field_42731, 7, 5);   // grand arbre derrière le naos
    }

    /** Rochers et buttes moussues, en miroir de part et d'autre de l'axe. */
    private void ecueils() {
        int[][] rochers = {{58, 8}, {50, -50}, {24, 44}, {66, -14}};
        for (int[] p : rochers)
            for (int s : new int[] {-1, 1})
                boulder(s * p[0], 65, p[1], 2 + wobble(p[0], p[1], 2), NACRE);
        for (int s : new int[] {-1, 1}) naturalMound(s * 60, -30, 65, 5, ECUME, MOUSSE);
    }

    /** Les Jardins Suspendus : trois îlots reliés à l'île par des ponts en arche. */
    private void jardinsSuspendus() {
        // îlot est : belvédère et arbres
        islet(98, 70, -6, 13, NACRE, ECUME);
        belvedere(98, 70, -6);
        blobTree(92, 70, -12, class_2246.field_42729, class_2246.field_42731, 4, 3);
        blobTree(104, 70, 0, class_2246.field_42729, class_2246.field_42731, 5, 3);
        prairieIlot(98, 70, -6, 13, 6);

        // îlot ouest : cœur rose, arbres et bornes-lanternes
        islet(-97, 72, 16, 12, NACRE, ECUME);
        coeurGlace(-97, 72, 16);
        blobTree(-101, 72, 12, class_2246.field_42729, class_2246.field_42731, 5, 4);
        blobTree(-93, 72, 21, class_2246.field_42729, class_2246.field_42731, 4, 3);
        for (int[] p : new int[][] {{-103, 20}, {-91, 10}}) { fill(p[0], 73, p[1], p[0], 74, p[1], MURET); set(p[0], 75, p[1], LUMIERE); }
        prairieIlot(-97, 72, 16, 12, 3);

        // îlot sud : arbre central entouré d'un cercle de grandes fleurs
        islet(88, 66, 34, 10, NACRE, ECUME);
        blobTree(88, 66, 34, class_2246.field_42729, class_2246.field_42731, 6, 4);
        for (int k = 0; k < 8; k++) {
            double a = Math.toRadians(45 * k);   // huit fleurs sur un cercle de rayon 6
            int x = 88 + (int) Math.round(6 * Math.cos(a)), z = 34 + (int) Math.round(6 * Math.sin(a));
            if ((k & 1) == 0) planteDouble(x, 67, z, k % 4 == 0 ? class_2246.field_10430 : class_2246.field_10003);
            else fleur(x, 67, z, state(class_2246.field_28679));
        }
        prairieIlot(88, 66, 34, 10, 0);

        // ponts en arche
        pontArche(69, -6, 84, -6, 64, 70);       // vers l'îlot est
        pontArche(-70, 16, -85, 16, 64, 72);      // vers l'îlot ouest
        pontArche(66, 25, 79, 30, 64, 66);         // vers l'îlot sud
    }

    /** Belvédère à six colonnes sous une coupole de verre rose. */
    private void belvedere(int cx, int y, int cz) {
        disc(cx, y, cz, 6, DALLE);
        ring(cx, y, cz, 6, BLANC);
        int[][] futs = {{4, 0}, {-4, 0}, {2, 3}, {2, -3}, {-2, 3}, {-2, -3}};
        for (int[] c : futs) colonne(cx + c[0], y + 1, y + 5, cz + c[1]);
        for (int x = cx - 6; x <= cx + 6; x++)   // corniche de marches renversées tournées vers l'extérieur
            for (int z = cz - 6; z <= cz + 6; z++) {
                int d2 = (x - cx) * (x - cx) + (z - cz) * (z - cz);
                if (d2 <= 36 && d2 > 25) set(x, y + 5, z, Build.stair(class_2246.field_10245,
                        radial(x, z, cx, cz, true), true));
            }
        dome(cx, y + 6, cz, 5, VERRE_ROSE, true);
        ring(cx, y + 6, cz, 5, NACRE);
        set(cx, y + 11, cz, CISELE);
        set(cx, y + 12, cz, LUMIERE);
        // lanterne au sol, au centre
        set(cx, y + 1, cz, CISELE);
        set(cx, y + 2, cz, LUMIERE);
    }

    /**
     * Pétales épars sur un îlot, jusqu'à deux blocs du bord, en laissant libre un cœur de rayon coeurLibre.
     */
    private void prairieIlot(int cx, int sy, int cz, int r, int coeurLibre) {
        for (int dx = -(r - 2); dx <= r - 2; dx++)
            for (int dz = -(r - 2); dz <= r - 2; dz++) {
                int d2 = dx * dx + dz * dz;
                // Cells are limited to 2 blocks inside the islet radius. The centre disc of radius
                // coeurLibre is left empty, and 0 frees only the exact centre cell.
                if (d2 > (r - 2) * (r - 2) || d2 <= coeurLibre * coeurLibre) continue;
                if (wobble(cx + dx, cz + dz, 5) == 0) fleur(cx + dx, sy + 1, cz + dz, petales(1 + wobble(cz + dz, cx + dx, 4)));
            }
    }

    /**
     * Pont en arche entre deux rives : rampe de y0 à y1 bombée d'une sinusoïde, marches aux changements de
     * hauteur, et murets surmontés de lanternes de part et d'autre.
     */
    private void pontArche(int x0, int z0, int x1, int z1, int y0, int y1) {
        int dx = x1 - x0, dz = z1 - z0;
        // The step count is the larger of the two axis spans, so each step advances at most one
        // block on either axis and the deck has no gaps. On the south bridge, dx = 13 and dz = 5,
        // so n = 13 and z advances only on some steps.
        int n = Math.max(Math.abs(dx), Math.abs(dz));
        boolean selonX = Math.abs(dx) >= Math.abs(dz);
        var fwd = selonX ? (dx >= 0 ? class_2350.field_11034 : class_2350.field_11039) : (dz >= 0 ? class_2350.field_11035 : class_2350.field_11043);
        int prevY = y0;
        for (int i = 0; i <= n; i++) {
            // n is assumed non-zero. If both ends were the same point, this would divide 0 by 0
            // and give NaN coordinates.
            double t = (double) i / n;
            int x = x0 + (int) Math.round(dx * t);
            int z = z0 + (int) Math.round(dz * t);
            // The height is the straight ramp from y0 to y1 plus 3·sin(πt). The sine is 0 at both
            // ends, so the bridge meets y0 and y1 exactly, and it peaks about 3 blocks above the
            // ramp at mid-span. Example for the east bridge (64 to 70, n = 15): at i = 7, t ≈
            // 0.467, 6·0.467 + 3·0.995 ≈ 5.78, so y = 70.
            int y = y0 + (int) Math.round((y1 - y0) * t + 3 * Math.sin(Math.PI * t));   // arche de 3 au-dessus de la rampe droite
            disc(x, y, z, 1, LISSE);
            set(x, y - 1, z, slabTop(class_2246.field_10601));   // dalle haute sous le tablier
            // The stair faces the direction of travel when climbing and the opposite way when
            // descending. It replaces the top of the deck disc only at steps where the height
            // changes, and the comparison is against the previous step's height.
            if (y > prevY) set(x, y, z, Build.stair(class_2246.field_10245, fwd, false));               // marche montante
            else if (y < prevY) set(x, y, z, Build.stair(class_2246.field_10245, fwd.method_10153(), false));
            // i % 5 == 2 places posts at steps 2, 7, 12 and so on, which keeps the first post two
            // blocks inside each bank.
            if (i % 5 == 2) {                                                          // muret et lanterne tous les 5 pas
                // The side posts are offset across the deck: along z when the bridge runs mainly
                // along x, and along x otherwise.
                int ox = selonX ? 0 : 1, oz = selonX ? 1 : 0;
                for (int s = -1; s <= 1; s += 2) { set(x + ox * s, y + 1, z + oz * s, MURET); set(x + ox * s, y + 2, z + oz * s, LUMIERE); }
            }
            prevY = y;
        }
    }

    /** Dégage l'espace au-dessus de la cour. */
    private void degageArene() {
        // Clearing the air above the courtyard runs after every structure is built. It removes
        // anything that reaches into that box between y = 68 and 90, so the dais is laid
        // afterwards on the floor level y = 67.
        fill(-16, 68, -34, 16, 90, 4, AIR);
    }

    /** Dais circulaire au centre de la cour. */
    private void solDuDais() {
        disc(0, 67, -18, 3, LISSE);
        ring(0, 67, -18, 3, ROSE);
        set(0, 67, -18, CISELE);
    }

    /** Chapiteau : bloc ciselé flanqué de marches renversées. */
    private void chapiteau(int x, int y, int z) {
        set(x, y, z, CISELE);
        set(x, y, z - 1, Build.stair(class_2246.field_10245, class_2350.field_11043, true));
        set(x, y, z + 1, Build.stair(class_2246.field_10245, class_2350.field_11035, true));
        set(x - 1, y, z, Build.stair(class_2246.field_10245, class_2350.field_11039, true));
        set(x + 1, y, z, Build.stair(class_2246.field_10245, class_2350.field_11034, true));
    }

    private void colonne(int x, int y0, int y1, int z) {
        set(x, y0, z, LISSE);
        // The shaft spans y0 + 1 to y1 − 1, between a smooth base at y0 and the capital at y1. It
        // therefore needs y1 ≥ y0 + 2 to have any shaft at all.
        column(x, y0 + 1, y1 - 1, z, FUT);
        chapiteau(x, y1, z);
    }

    /** Direction cardinale dominante s'éloignant du centre (outward=true) ou tournée vers lui (outward=false). */
    private static class_2350 radial(int x, int z, int cx, int cz, boolean outward) {
        int dx = x - cx, dz = z - cz;
        class_2350 d;
        if (Math.abs(dx) >= Math.abs(dz)) d = dx >= 0 ? class_2350.field_11034 : class_2350.field_11039;
        else d = dz >= 0 ? class_2350.field_11035 : class_2350.field_11043;
        // Ties where |dx| = |dz| resolve to east or west. The inward direction is the opposite of
        // the outward one.
        return outward ? d : d.method_10153();
    }

    /** Tapis de pétales avec le nombre de pétales donné. */
    private static class_2680 petales(int quantite) {
        // The petal count is applied directly to the block state's amount property, so callers
        // pass values from 1 to 4.
        return class_2246.field_42750.method_9564().method_11657(class_10594.field_55763, quantite);
    }

    /** Une fleur sur un bloc de mousse. */
    private void fleur(int x, int y, int z, class_2680 s) {
        set(x, y - 1, z, MOUSSE);
        set(x, y, z, s);
    }

    /** Une plante de deux de haut sur un bloc de mousse. */
    private void planteDouble(int x, int y, int z, class_2248 plante) {
        set(x, y - 1, z, MOUSSE);
        set(x, y, z, plante.method_9564());
        set(x, y + 1, z, plante.method_9564().method_11657(class_2320.field_10929, class_2756.field_12609));
    }

    /**
     * Portail d'Aphrodite : arc rayonnant autour d'un tympan plein, pilastres, coraux, lanterne au sommet et
     * tapis de pétales devant et derrière.
     *
     * @param f cadre du portail
     */
    public static void gate(GodGate.Frame f) {
        class_2680 tympan = state(class_2246.field_10153);
        class_2680 coquille = state(class_2246.field_27114);
        class_2680 nervure = state(class_2246.field_10567);
        class_2680 lisse = state(class_2246.field_9978);
        class_2680 lueur = state(class_2246.field_37574);
        class_2680 dallette = state(class_2246.field_10601);
        class_2680 corail = state(class_2246.field_10434);
        class_2680 coussin = state(class_2246.field_28681);
        for (int r = -7; r <= 7; r++)            // arc en demi-cercle
            for (int u = 0; u <= 7; u++) {
                double d = Math.sqrt((double) r * r + (double) u * u);
                if (d > 7.9) continue;
                if (d < 5.4) {    // tympan
                    // Inside radius 5.4, only the square |r| ≤ 5, u ≤ 5 is filled. Cells of the
                    // inner disc outside that square are left as the frame had them.
                    if (Math.abs(r) <= 5 && u <= 5) f.set(r, u, 0, tympan);
                } else {          // rayons roses alternant avec la nacre, lanternes au bord
                    // k is the angle scaled so that one unit equals π/8 (22.5°). Cells within 0.28
                    // of an integer k form the rays, which gives nine rays over the half circle,
                    // from k = 0 to k = 8.
                    double k = Math.atan2(u, r) * 8 / Math.PI;
                    boolean rayon = Math.abs(k - Math.round(k)) < 0.28;
                    f.set(r, u, 0, rayon ? (d > 7.1 ? lueur : nervure) : coquille);
                    // Only the outer band (d > 6.4) gets depth on both faces (w = −1 and w = 1).
                    // The inner part of the arc stays one block thick.
                    if (d > 6.4) { f.set(r, u, -1, rayon ? coquille : lisse); f.set(r, u, 1, rayon ? coquille : lisse); }
                }
            }
        f.fill(-7, -1, -1, -6, 2, 1, state(class_2246.field_10044));
        f.fill(6, -1, -1, 7, 2, 1, state(class_2246.field_10044));
        for (int s = -1; s <= 1; s += 2) { f.set(5 * s, 4, 0, corail); f.set(6 * s, 3, 0, corail); }   // coraux
        f.set(0, 8, 0, lueur);                   // lanterne au sommet
        f.set(-1, 8, 0, dallette); f.set(1, 8, 0, dallette); f.set(0, 9, 0, dallette);
        int[] tapis = {2, 3, 4, 3, 2};           // nombre de pétales par colonne du tapis
        for (int r = -2; r <= 2; r++) {
            // The petal carpets sit at w = ±2, in front of and behind the gate. tapis is indexed
            // with r + 2, so r must stay within −2..2. The counts 2–4 stay inside the 1–4 range of
            // the petal amount property.
            f.set(r, -1, 2, coussin); f.set(r, 0, 2, petales(tapis[r + 2]));
            f.set(r, -1, -2, coussin); f.set(r, 0, -2, petales(tapis[r + 2]));
        }
    }
}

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
 * Le Temple d'Héphaïstos : une île volcanique de basalte et de pierre noire.
 *
 * <ul>
 *   <li><b>Caldera</b> : gradins de basalte autour de l'arène, braseros sur les paliers.</li>
 *   <li><b>Rempart</b> : anneau de basalte autour de la caldera, ouvert au sud sur le chemin.</li>
 *   <li><b>Arène</b> : sol de dalles, deux cercles autour de son centre.</li>
 *   <li><b>Forge</b> : halle de briques au nord, bassin de lave sous une hotte,
 *       engrenages, voûte en berceau et cheminées.</li>
 *   <li><b>Tours des brèches</b> de part et d'autre du chemin des pèlerins.</li>
 *   <li><b>Lave</b> : lacs, coulées creusées et chutes sur le flanc de l'île.</li>
 *   <li><b>Bombes volcaniques</b> éparses autour de l'île.</li>
 * </ul>
 */
public class HephaestusTemple extends GodTemple {

    // --- Palette de basalte ----------------------------------------------------
    private static final class_2680 BASALTE        = state(class_2246.field_22091);
    private static final class_2680 BASALTE_LISSE  = state(class_2246.field_29032);
    private static final class_2680 BASALTE_POLI   = pillar(class_2246.field_23151);
    private static final class_2680 NOIRE          = state(class_2246.field_23869);
    private static final class_2680 NOIRE_POLIE    = state(class_2246.field_23873);
    private static final class_2680 BRIQUES        = state(class_2246.field_23874);
    private static final class_2680 BRIQUES_FELEES = state(class_2246.field_23875);
    private static final class_2680 CISELEE        = state(class_2246.field_23876);
    private static final class_2680 DOREE          = state(class_2246.field_23880);
    private static final class_2680 DALLES         = state(class_2246.field_28896);
    private static final class_2680 ARDOISE        = state(class_2246.field_28892);
    private static final class_2680 CENDRE         = state(class_2246.field_27165);
    private static final class_2680 MAGMA          = state(class_2246.field_10092);
    private static final class_2680 LUEUR          = state(class_2246.field_22122);
    private static final class_2680 LAVE           = state(class_2246.field_10164);
    private static final class_2680 FER            = state(class_2246.field_10085);
    private static final class_2680 CHAINE         = pillar(class_2246.field_23985);
    private static final class_2680 AIR            = state(class_2246.field_10124);

    private static final int CX = 0, CZ = -8;  // centre de la caldera
    private static final int WALL_R = 46;

    public HephaestusTemple(class_3218 level) {
        super(level, Pantheon.HEPHAISTOS);
    }

    @Override
    public void build() {
        // Order matters: every later step overwrites the blocks of the earlier ones. The arena
        // clears the air above the caldera terraces, and the pilgrim way and its steps are laid
        // over the path gap that the other steps leave.
        mainIsland(TempleBuilder.ISLAND_R, BASALTE_LISSE, BASALTE, NOIRE);
        scorchedSkin();
        caldera();
        rampart();
        arena();
        forge();
        breachTowers();
        lavaWorks();
        reliefs();
        pilgrimWay();
        volcanicBombs();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(NOIRE_POLIE, CISELEE, LUEUR);
    }

    // --- Helpers de forme locaux -------------------------------------------------

    private static double dist(int dx, int dz) {
        return Math.sqrt(dx * dx + dz * dz);
    }

    /**
     * Peau du volcan : magma qui perce entre les blocs froids, notes de cendre,
     * hors de la caldera et du chemin.
     */
    private void scorchedSkin() {
        for (int x = -80; x <= 80; x++) {
            for (int z = -80; z <= 80; z++) {
                double d = dist(x, z);
                // The edge is irregular. The island radius varies with wobble, so the skin stops
                // at a noisy edge instead of a clean circle.
                int r = 72 + wobble(x, z, 5);
                // The radius of 49 matches the outer edge of the rampart, and the strip with |x|
                // <= 8 and z >= 4 is the path corridor. Both are skipped, so this surface layer
                // never shows through under them.
                if (d > r || dist(x - CX, z - CZ) < 49.0 || (Math.abs(x) <= 8 && z >= 4)) continue;
                class_2680 s = switch (wobble(x, z, 12)) {
                    case 0 -> MAGMA;
                    case 1, 2 -> NOIRE;
                    case 3 -> CENDRE;
                    case 4 -> NOIRE_POLIE;
                    case 5, 6 -> BASALTE;
                    default -> BASALTE_LISSE;
                };
                set(x, 64, z, s);
            }
        }
    }

    /**
     * Hauteur des gradins : elle monte d'un bloc tous les trois blocs d'écart
     * au rectangle de l'arène (x ±16, z -34..4), jusqu'à Y=72.
     */
    private static int gradinY(int x, int z) {
        // This is the distance outside the arena rectangle, and it is zero inside it. For example,
        // at the brazier (22, -14), dx = 6 and dz = 0, so t = 6.
        int dx = Math.max(0, Math.abs(x) - TempleBuilder.ARENA_X);
        int dz = Math.max(0, Math.max(z - TempleBuilder.ARENA_Z_MAX, TempleBuilder.ARENA_Z_MIN - z));
        int t = (int) Math.round(dist(dx, dz));
        // The rule gives 67 + (t + 2) / 3. With t = 6 that is 67 + 2 = 69. The height stops at 72
        // once t reaches 13.
        return 67 + Math.min(5, (t + 2) / 3);
    }

    /** Caldera : gradins de basalte autour de l'arène, braseros sur les paliers. */
    private void caldera() {
        for (int x = -44; x <= 44; x++) {
            for (int z = -54; z <= 38; z++) {
                // The radius of 43 is the inner edge of the rampart, so the two rings meet without
                // a gap. The path corridor at z >= 5 is kept open for the steps.
                if (dist(x - CX, z - CZ) >= 43.0 || (Math.abs(x) <= 8 && z >= 5)) continue;
                int top = gradinY(x, z);
                column(x, 65, top, z, BASALTE);
                int lvl = top - 67;
                // Using Math.abs(x) keeps the pattern mirror-symmetric about x = 0.
                class_2680 s = switch (wobble(Math.abs(x), z, 11)) {
                    case 0 -> DOREE;
                    case 1 -> BASALTE_LISSE;
                    case 2 -> NOIRE;
                    // Alternating the block by tier parity makes each step read as a separate
                    // band.
                    default -> (lvl % 2 == 1) ? NOIRE_POLIE : BASALTE;
                };
                set(x, top, z, s);
                // Touches de magma le long du chemin
                if (Math.abs(x) == 9 && z >= 8 && wobble(Math.abs(x), z, 5) == 0) {
                    column(x, 66, 67, z, MAGMA);
                }
            }
        }
        // Braseros sur les paliers
        int[][] braziers = {{22, -14}, {-22, -14}, {21, -26}, {-21, -26}, {18, 10}, {-18, 10}};
        for (int[] b : braziers) {
            // The braziers sit on the terrace surface computed by the same formula, so they rest
            // exactly on top of the terrace.
            int gy = gradinY(b[0], b[1]);
            set(b[0] + 1, gy, b[1], CISELEE);
            set(b[0] - 1, gy, b[1], CISELEE);
            set(b[0], gy, b[1] + 1, CISELEE);
            set(b[0], gy, b[1] - 1, CISELEE);
            set(b[0], gy + 1, b[1], state(class_2246.field_17350));
        }
    }

    /** Rempart de basalte en anneau autour de la caldera, ouvert au sud, crête irrégulière. */
    private void rampart() {
        for (int x = -52; x <= 52; x++) {
            for (int z = -60; z <= 44; z++) {
                double d = dist(x - CX, z - CZ);
                // Only the band from d = 43 to d = 49 is built. The south opening (|x| <= 9, z >
                // 10) is one block wider than the path.
                if (d < 43.0 || d > 49.0 || (Math.abs(x) <= 9 && z > 10)) continue;
                int crest = 72 + wobble(x, z, 9);
                // The crest is highest at d = 46 and drops two blocks per block away from it. For
                // example, at d = 44 it drops 4, giving crest - 4. It is never lower than 66.
                int top = Math.max(66, crest - (int) (Math.abs(d - 46.0) * 2.0));
                class_2680 body = switch (wobble(x + 13, z - 7, 5)) {
                    case 0 -> NOIRE;
                    case 1 -> BASALTE_LISSE;
                    default -> BASALTE;
                };
                column(x, 63, top - 1, z, body);
                class_2680 cap = switch (wobble(x * 3 + 1, z * 3, 13)) {
                    case 0 -> MAGMA;
                    case 1 -> DOREE;
                    case 2 -> CISELEE;
                    default -> BASALTE_LISSE;
                };
                set(x, top, z, cap);
                // Quelques traînées de magma sur la face intérieure
                if (d < 44.2 && wobble(x - 5, z + 11, 7) == 0) column(x, top - 3, top - 1, z, MAGMA);
            }
        }
    }

    /**
     * Arène : sol de dalles et de pierre noire, deux cercles autour de son
     * centre (0, -18), lampes encastrées ; l'espace au-dessus est dégagé.
     */
    private void arena() {
        // Assise (z -36..4)
        fill(-16, 64, -36, 16, 66, 4, BASALTE);
        for (int x = -16; x <= 16; x++) {
            for (int z = -36; z <= 4; z++) {
                // This is the distance to the arena centre (0, -18).
                double rr = dist(x, z + 18);
                class_2680 s;
                // Rings of radius 7 and 13 are drawn here. The tolerance of ±0.6 gives a band
                // about one block wide.
                if (Math.abs(rr - 7.0) < 0.6 || Math.abs(rr - 13.0) < 0.6) {
                    s = wobble(Math.abs(x), z, 6) == 0 ? DOREE : NOIRE_POLIE;
                } else {
                    s = switch (wobble(Math.abs(x), z, 9)) {
                        case 0, 1, 2, 3 -> DALLES;
                        case 4, 5 -> ARDOISE;
                        case 6 -> NOIRE_POLIE;
                        case 7 -> BRIQUES_FELEES;
                        default -> DALLES;
                    };
                }
                set(x, 67, z, s);
            }
        }
        // Lampes encastrées dans le sol
        int[][] glows = {{12, -28}, {-12, -28}, {12, -8}, {-12, -8}, {6, 2}, {-6, 2}, {0, -32}};
        for (int[] g : glows) set(g[0], 67, g[1], LUEUR);

        // Dégagement au-dessus du sol de l'arène
        fill(-16, 68, -34, 16, 90, 4, AIR);
        // The strip z = -36..-35 is cleared separately and less high. It stays clear of the forge
        // façade at z = -38.
        fill(-16, 68, -36, 16, 86, -35, AIR);
    }

    /**
     * La forge, au nord de l'arène : halle de briques à façade en arcade et
     * colonnes, bassin de lave central sous une hotte, postes de travail,
     * engrenages, voûte en berceau à pignons et trois cheminées.
     */
    private void forge() {
        int wallX = 18;                              // demi-largeur de la halle

        // Enveloppe de briques ; la façade (z=-38) est semée de briques fêlées
        fill(-wallX, 65, -56, wallX, 82, -38, BRIQUES);
        for (int x = -wallX; x <= wallX; x++) {
            for (int y = 67; y <= 82; y++) {
                int w = wobble(Math.abs(x) * 5, y * 3, 9);
                if (w == 0)      set(x, y, -38, BRIQUES_FELEES);
                else if (w == 1) set(x, y, -38, NOIRE);
            }
        }
        // Colonnes de façade
        for (int sx = -1; sx <= 1; sx += 2) {
            forgeColumn(10 * sx, 68, 80, -38, class_2246.field_23151, class_2246.field_23861);
            forgeColumn(15 * sx, 68, 80, -38, class_2246.field_23151, class_2246.field_23861);
        }
        // Corniches de marches renversées
        for (int x = 8; x <= 18; x++) {
            set( x, 74, -37, Build.stair(class_2246.field_23878, class_2350.field_11035, true));
            set(-x, 74, -37, Build.stair(class_2246.field_23878, class_2350.field_11035, true));
        }
        for (int x = -18; x <= 18; x++) {
            set(x, 81, -37, Build.stair(class_2246.field_23878, class_2350.field_11035, true));
        }
        // Pinacles aux quatre coins du toit
        for (int sx = -1; sx <= 1; sx += 2) {
            column(17 * sx, 82, 86, -39, BASALTE_POLI);
            set(17 * sx, 87, -39, CISELEE);
            set(17 * sx, 88, -39, MAGMA);
            column(17 * sx, 82, 86, -55, BASALTE_POLI);
            set(17 * sx, 87, -55, CISELEE);
            set(17 * sx, 88, -55, MAGMA);
        }
        // Hollowing the hall has to come after the façade and column work, or it would erase their
        // inner faces.
        fill(-14, 68, -53, 14, 81, -41, AIR);
        // Sol : dalles, ardoise fendillée et magma le long des murs
        for (int x = -14; x <= 14; x++) {
            for (int z = -53; z <= -41; z++) {
                class_2680 s = wobble(Math.abs(x), z, 4) == 0 ? ARDOISE : DALLES;
                if (Math.abs(x) == 13 && wobble(z, Math.abs(x), 2) == 0) s = MAGMA;
                set(x, 67, z, s);
            }
        }
        // Porte : arcade percée dans la façade, bordée de magma et de pierre ciselée
        int springY = 73, archR = 5;
        for (int y = 68; y <= 77; y++) {
            int dy = y - springY;
            // Below the springing line the half-width is a fixed 5. Above it the width follows a
            // circle. At y = 75, dy = 2 and sqrt(21) rounds to 5. At y = 77, dy = 4 and sqrt(9)
            // gives 3.
            int hw = (y <= springY) ? archR : (int) Math.round(Math.sqrt(Math.max(0, archR * archR - dy * dy)));
            // The minimum width of 1 keeps a three-block opening even where the circle formula
            // reaches zero.
            hw = Math.max(1, hw);
            // The opening goes from z = -41 to -36. It passes through the façade and the cornice
            // stairs at z = -37.
            fill(-hw, y, -41, hw, y, -36, AIR);
            set(hw + 1, y, -37, MAGMA);
            set(-(hw + 1), y, -37, MAGMA);
            set(hw + 2, y, -37, CISELEE);
            set(-(hw + 2), y, -37, CISELEE);
        }
        // The keystone of magma and the gilded block close the top of the arch at y = 78–79, just
        // above the last arch row at y = 77.
        fill(-1, 78, -37, 1, 78, -37, MAGMA);
        set(0, 79, -37, DOREE);
        // Marches en gradins au-dessus de l'arc
        for (int sx = -1; sx <= 1; sx += 2) {
            class_2350 out = sx > 0 ? class_2350.field_11034 : class_2350.field_11039;
            stairAt(7 * sx, 76, -37, class_2246.field_23861, out, true);
            stairAt(6 * sx, 77, -37, class_2246.field_23861, out, true);
            stairAt(5 * sx, 78, -37, class_2246.field_23861, out, true);
        }
        set(0, 77, -39, LUEUR);
        set(2, 77, -39, LUEUR);
        set(-2, 77, -39, LUEUR);

        // Poutres et lampes au plafond
        class_2680 beam = Build.pillar(class_2246.field_22091, class_2350.class_2351.field_11048);
        // Beams are placed at z = -51, -47 and -43.
        for (int z = -51; z <= -43; z += 4) {
            fill(-14, 81, z, 14, 81, z, beam);
        }
        for (int x = -12; x <= 12; x += 4) {
            set(x, 81, -45, LUEUR);
            set(x, 81, -49, LUEUR);
        }
        // Colonnes intérieures
        for (int sx = -1; sx <= 1; sx += 2) {
            forgeColumn(12 * sx, 68, 80, -43, class_2246.field_23151, class_2246.field_23861);
            forgeColumn(12 * sx, 68, 80, -51, class_2246.field_23151, class_2246.field_23861);
        }
        // Bassin de lave central, piliers d'angle et chaînes
        fill(-3, 68, -50, 3, 68, -44, NOIRE);
        // The walls sit one layer above the solid floor. The lava fill below fills only the 5 × 5
        // interior, so it stays enclosed.
        walls(-3, 69, -50, 3, 69, -44, NOIRE_POLIE);
        fill(-2, 69, -49, 2, 69, -45, LAVE);
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = 0; sz <= 1; sz++) {
                int cz = sz == 0 ? -50 : -44;
                column(3 * sx, 69, 71, cz, BASALTE_POLI);
                set(3 * sx, 72, cz, state(class_2246.field_16541));
                column(3 * sx, 74, 80, cz, CHAINE);
            }
        }
        // Hotte en entonnoir au-dessus du bassin
        disc(0, 81, -47, 5, BRIQUES);
        disc(0, 80, -47, 4, NOIRE);
        disc(0, 79, -47, 3, NOIRE_POLIE);
        disc(0, 78, -47, 2, CISELEE);
        column(0, 78, 81, -47, MAGMA);

        // Postes de travail de part et d'autre du bassin
        for (int sx = -1; sx <= 1; sx += 2) {
            int bx = 10 * sx;
            fill(bx - 1, 68, -49, bx + 1, 69, -46, FER);
            set(bx, 70, -48, state(class_2246.field_10535));
            set(bx, 70, -47, state(class_2246.field_10105));
            set(bx - sx, 70, -46, state(class_2246.field_16541));
        }
        // Rangée contre la façade intérieure
        for (int sx = -1; sx <= 1; sx += 2) {
            // Every odd x from 7 to 13 is filled first. The even x values 8, 10 and 12 are placed
            // afterwards, so the row ends up continuous.
            for (int i = 7; i <= 13; i += 2) {
                set(i * sx, 68, -41, state(class_2246.field_16333));
            }
            set(8 * sx, 68, -41, state(class_2246.field_16329));
            set(12 * sx, 68, -41, state(class_2246.field_16329));
            set(10 * sx, 68, -41, state(class_2246.field_27098));
        }
        // Bandeau de magma et lampes sur le mur du fond
        fill(-14, 71, -54, 14, 71, -54, MAGMA);
        for (int x = -12; x <= 12; x += 6) set(x, 73, -54, LUEUR);
        // Engrenages : deux sur la façade, deux aux murs latéraux reliés par un axe
        gearZ( wallX - 5, 75, -37);
        gearZ(-wallX + 5, 75, -37);
        gearX(14, 74, -47);
        gearX(-14, 74, -47);
        // The axle runs from x = -13 to 13 and joins the two side gears, which are centred at x =
        // ±14.
        fill(-13, 74, -47, 13, 74, -47, Build.pillar(class_2246.field_23151, class_2350.class_2351.field_11048));
        // Voûte en berceau sur toute la halle
        barrelVaultX(-wallX, wallX, -56, -38, 82, BASALTE_LISSE);

        // Pignons en demi-cercle aux deux bouts de la voûte, engrenage et feu au faîte
        for (int sx = -1; sx <= 1; sx += 2) {
            int xf = 18 * sx;
            for (int dz = -9; dz <= 9; dz++) {
                // The gable profile is a circle of radius 9. It gives h = 9 at dz = 0 and h = 0 at
                // dz = ±9.
                int h = (int) Math.round(Math.sqrt(Math.max(0, 81 - dz * dz)));
                for (int y = 0; y <= h; y++) {
                    set(xf, 82 + y, -47 + dz, wobble(Math.abs(dz) * 5, y * 3, 9) == 0 ? BRIQUES_FELEES : BRIQUES);
                }
            }
            gearX(xf, 86, -47);
            set(xf, 91, -47, DOREE);
            set(xf, 92, -47, state(class_2246.field_27171));
        }

        // Magma le long du faîte
        for (int x = -16; x <= 16; x += 4) if (x != 0) { set(x, 91, -47, MAGMA); }

        // Deux cheminées latérales et une centrale, plus haute
        chimney(-12, -51, 82, 2, 96);
        chimney( 12, -51, 82, 2, 96);
        chimney(  0, -47, 82, 3, 103);
    }

    /** Roue dentée dans le plan XY : jante et dents de dalles, rais d'ardoise, moyeu de fer. */
    private void gearZ(int cx, int cy, int z) {
        for (int a = -4; a <= 4; a++) {
            for (int b = -4; b <= 4; b++) {
                // The rim covers the band 9 < d2 <= 16. The spokes run along the axes and
                // diagonals inside d2 <= 9 and leave out the hub. The teeth are the four blocks at
                // distance 5.
                int d2 = a * a + b * b;
                if (d2 <= 16 && d2 > 9) set(cx + a, cy + b, z, DALLES);          // jante
                else if ((a == 0 || b == 0 || a == b || a == -b) && d2 <= 9 && d2 > 0) set(cx + a, cy + b, z, ARDOISE); // rais
            }
        }
        set(cx, cy, z, FER); set(cx + 5, cy, z, DALLES); set(cx - 5, cy, z, DALLES);
        set(cx, cy + 5, z, DALLES); set(cx, cy - 5, z, DALLES);
    }

    /** Roue dentée dans le plan YZ : jante et dents de dalles, rais d'ardoise, moyeu de fer. */
    private void gearX(int x, int cy, int cz) {
        for (int a = -4; a <= 4; a++) {
            for (int b = -4; b <= 4; b++) {
                int d2 = a * a + b * b;
                if (d2 <= 16 && d2 > 9) set(x, cy + b, cz + a, DALLES);
                else if ((a == 0 || b == 0 || a == b || a == -b) && d2 <= 9 && d2 > 0) set(x, cy + b, cz + a, ARDOISE);
            }
        }
        set(x, cy, cz, FER); set(x, cy, cz + 5, DALLES); set(x, cy, cz - 5, DALLES);
        set(x, cy + 5, cz, DALLES); set(x, cy - 5, cz, DALLES);
    }

    /** Colonne : base ciselée, fût en pilier, chapiteau doré flanqué de quatre marches renversées. */
    private void forgeColumn(int x, int y0, int y1, int z, class_2248 shaft, class_2248 cap) {
        set(x, y0, z, CISELEE);
        // The shaft fills only the span between the base at y0 and the capital at y1.
        column(x, y0 + 1, y1 - 1, z, pillar(shaft));
        set(x, y1, z, DOREE);
        set(x, y1, z - 1, Build.stair(cap, class_2350.field_11043, true));
        set(x, y1, z + 1, Build.stair(cap, class_2350.field_11035, true));
        set(x - 1, y1, z, Build.stair(cap, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(cap, class_2350.field_11034, true));
    }

    /**
     * Cheminée : socle de basalte, fût en anneaux qui s'effile vers le haut,
     * cerclé de noir poli, âme de magma et feux au sommet.
     */
    private void chimney(int cx, int cz, int baseY, int r, int topY) {
        cylinder(cx, baseY, cz, r + 2, baseY + 1, BASALTE, false);
        ring(cx, baseY + 2, cz, r + 2, slabTop(class_2246.field_23872));
        ring(cx, baseY + 2, cz, r + 1, NOIRE_POLIE);
        // span is at least 1, so the division below never divides by zero, even when topY is at or
        // below y0.
        int y0 = baseY + 3, span = Math.max(1, topY - y0);
        for (int y = y0; y <= topY; y++) {
            double t = (double) (y - y0) / span;        // 0 au pied, 1 au faîte
            // The radius tapers from r + 1 at the foot to 1 at the top. For example, with r = 3 it
            // goes from 4 down to 1.
            int rr = Math.max(1, (int) Math.round((r + 1) - t * r));
            ring(cx, y, cz, rr, wobble(cx, y, 5) == 0 ? NOIRE : BASALTE);
            // A black band is drawn every six blocks, starting three blocks above y0.
            if ((y - y0) % 6 == 3) ring(cx, y, cz, rr, NOIRE_POLIE);          // cercles
        }
        // The core is placed after the rings, so it overrides their centre blocks.
        column(cx, y0, topY, cz, MAGMA);              // âme de magma
        // Tête : disque de magma cerclé de noir poli, feux au-dessus
        disc(cx, topY, cz, 1, MAGMA);
        ring(cx, topY, cz, 2, NOIRE_POLIE);
        set(cx, topY + 1, cz, state(class_2246.field_27171));
        set(cx + 2, topY + 1, cz, state(class_2246.field_17350));
        set(cx - 2, topY + 1, cz, state(class_2246.field_17350));
        set(cx, topY + 1, cz + 2, state(class_2246.field_17350));
        set(cx, topY + 1, cz - 2, state(class_2246.field_17350));
    }

    /**
     * Tours des brèches : deux tours de part et d'autre du chemin, socle
     * étagé, fût de briques cerclé de magma, plate-forme ciselée et flèche de
     * pierre noire à âme de magma.
     */
    private void breachTowers() {
        for (int sx = -1; sx <= 1; sx += 2) {
            int cx = 11 * sx, cz = 36;
            cylinder(cx, 63, cz, 4, 66, NOIRE, false);
            ring(cx, 66, cz, 5, slabTop(class_2246.field_23872));
            cylinder(cx, 67, cz, 3, 69, NOIRE_POLIE, false);
            ring(cx, 69, cz, 4, slabTop(class_2246.field_23872));
            cylinder(cx, 70, cz, 2, 83, BRIQUES, false);
            ring(cx, 74, cz, 3, MAGMA);               // anneaux de magma
            ring(cx, 79, cz, 3, MAGMA);
            disc(cx, 83, cz, 4, CISELEE);             // plate-forme
            // The spire starts at y = 84, right on the platform. The magma core laid next stops
            // at 89, under the tip at 90.
            cone(cx, 84, cz, 3, 90, NOIRE);           // flèche
            column(cx, 84, 89, cz, MAGMA);            // âme de magma sous la flèche
            set(cx, 90, cz, MAGMA);
            set(cx, 91, cz, state(class_2246.field_27171));
            // The four fires sit at radius 4 on the edge of the radius-4 platform, at the same
            // height as the spire base.
            for (int[] d : new int[][]{{4, 0}, {-4, 0}, {0, 4}, {0, -4}}) {
                set(cx + d[0], 84, cz + d[1], state(class_2246.field_17350));
            }
            // Quatre chaînes pendues sous la plate-forme
            column(cx + 3, 80, 82, cz, CHAINE);
            column(cx - 3, 80, 82, cz, CHAINE);
            column(cx, 80, 82, cz + 3, CHAINE);
            column(cx, 80, 82, cz - 3, CHAINE);
        }
    }

    /** Chemin des pèlerins au sud, bordé de pierre noire, et degrés qui montent vers l'arène. */
    private void pilgrimWay() {
        for (int z = 12; z <= 46; z++) {
            for (int x = -5; x <= 5; x++) {
                int ax = Math.abs(x);
                class_2680 s;
                if (ax <= 3) {
                    // A gilded block marks every fifth z on the centre line.
                    s = (x == 0 && z % 5 == 0) ? DOREE
                            : (wobble(Math.abs(x), z, 4) == 0 ? ARDOISE : DALLES);
                } else if (ax == 4) {
                    s = NOIRE_POLIE;
                } else {
                    s = NOIRE;
                }
                set(x, 64, z, s);
            }
        }
        for (int z : new int[]{15, 22}) {       // bornes jalonnant le chemin
            for (int sx = -1; sx <= 1; sx += 2) {
                set(4 * sx, 65, z, state(class_2246.field_23865));
                set(4 * sx, 66, z, state(class_2246.field_16541));
            }
        }
        // Degrés montant du chemin au sol de l'arène
        class_2680 stairN = Build.stair(class_2246.field_23878, class_2350.field_11043, false);
        // The steps climb from y = 65 at z = 11 to the arena floor at y = 67 by z = 4. Each row
        // alternates a stair with a solid block.
        for (int x = -8; x <= 8; x++) {
            set(x, 65, 11, stairN);
            set(x, 65, 10, NOIRE_POLIE);
            set(x, 65, 9, NOIRE);
            set(x, 66, 9, stairN);
            column(x, 65, 66, 8, NOIRE_POLIE);
            column(x, 65, 66, 7, NOIRE);
            set(x, 67, 7, stairN);                // dernier degré
            // The last two rows (z = 5..6) are raised to floor level so they meet the arena floor,
            // which starts at z = 4.
            for (int z = 5; z <= 6; z++) { column(x, 65, 66, z, NOIRE); set(x, 67, z, wobble(Math.abs(x), z, 3) == 0 ? ARDOISE : DALLES); }
        }
    }

    /** Lacs de lave au sud, coulées creusées et chutes sur le flanc de l'île. */
    private void lavaWorks() {
        lake(44, 34);
        lake(-44, 34);
        // Coulées descendant du rempart vers les lacs
        carveFlow(31, 74, 24, 38, 66, 30);
        carveFlow(-31, 74, 24, -38, 66, 30);
        // Bouches de magma au bord des lacs
        set(49, 65, 38, MAGMA);
        set(-49, 65, 38, MAGMA);
        // Coulées des lacs vers le bord de l'île
        carveFlow(50, 64, 39, 58, 64, 45);
        carveFlow(-50, 64, 39, -58, 64, 45);
        // Chutes de lave sur le flanc de l'île
        column(59, 30, 64, 46, LAVE);
        column(58, 30, 64, 47, LAVE);
        column(-59, 30, 64, 46, LAVE);
        column(-58, 30, 64, 47, LAVE);
    }

    private void lake(int lx, int lz) {
        disc(lx, 63, lz, 8, NOIRE);
        disc(lx, 64, lz, 8, NOIRE);
        ring(lx, 64, lz, 9, BASALTE_LISSE);           // berge polie
        // The ford ring lies at radius 7. The lava disc of radius 6 is laid last, inside it.
        ring(lx, 65, lz, 7, NOIRE_POLIE);
        set(lx + 7, 65, lz, MAGMA);                   // pierres de gué
        set(lx - 7, 65, lz, MAGMA);
        set(lx, 65, lz + 7, MAGMA);
        set(lx, 65, lz - 7, MAGMA);
        disc(lx, 65, lz, 6, LAVE);
    }

    /** Coulée de lave : lit de pierre noire, air dégagé au-dessus, lave dans le lit. */
    private void carveFlow(int x0, int y0, int z0, int x1, int y1, int z1) {
        // n is the larger of the x and z steps, so consecutive points are never more than one
        // block apart. For example, a run from (31, 24) to (38, 30) has n = 7.
        int n = Math.max(1, Math.max(Math.abs(x1 - x0), Math.abs(z1 - z0)));
        int[][] pts = new int[n + 1][3];
        for (int t = 0; t <= n; t++) {
            pts[t][0] = Math.round(x0 + (float) (x1 - x0) * t / n);
            pts[t][1] = Math.round(y0 + (float) (y1 - y0) * t / n);
            pts[t][2] = Math.round(z0 + (float) (z1 - z0) * t / n);
        }
        for (int[] p : pts) {
            set(p[0], p[1] - 1, p[2], NOIRE);
            set(p[0] + 1, p[1], p[2], NOIRE);
            set(p[0] - 1, p[1], p[2], NOIRE);
            set(p[0], p[1], p[2] + 1, NOIRE);
            set(p[0], p[1], p[2] - 1, NOIRE);
            // Six blocks above each point are cleared so the flow cuts through the terrain.
            fill(p[0], p[1] + 1, p[2], p[0], p[1] + 6, p[2], AIR);
        }
        // The lava is placed in a second pass. Otherwise the side walls of a neighbouring point
        // would overwrite lava that has already been placed.
        for (int[] p : pts) set(p[0], p[1], p[2], LAVE);
    }

    /** Reliefs du volcan : orgues basaltiques et blocs épars. */
    private void reliefs() {
        int[][] organs = {{52, -40}, {-56, -30}, {26, -58}, {-20, -62},
                          {60, 10}, {-62, 8}, {30, 52}, {-32, 50}, {14, 58}};
        int[][] offs = {{0, 0}, {1, 1}, {-1, 0}, {0, -2}, {2, -1}, {-2, 1}};
        for (int[] o : organs) {
            for (int[] d : offs) {
                int x = o[0] + d[0], z = o[1] + d[1];
                // The organ pipes are 3 blocks tall plus the wobble value.
                int h = 3 + wobble(x, z, 6);
                column(x, 65, 64 + h, z, BASALTE);
                set(x, 64 + h, z, wobble(x, z, 4) == 0 ? MAGMA : BASALTE_LISSE);
            }
        }
        int[][] boulders = {{46, -14}, {-46, -14}, {38, 44}, {-38, 44}, {30, -58}, {-30, -58}};
        for (int[] b : boulders) {
            boulder(b[0], 64, b[1], 3, BASALTE);
            set(b[0], 66, b[1], wobble(Math.abs(b[0]), b[1], 3) == 0 ? MAGMA : state(class_2246.field_33508));
        }
    }

    /** Bombes volcaniques éparses autour de l'île. */
    private void volcanicBombs() {
        bomb(96, 72, -34, 7, false);
        column(96, 73, 77, -34, BASALTE);
        set(96, 78, -34, MAGMA);
        bomb(-98, 58, 18, 6, true);
        bomb(64, 88, -80, 5, false);
        bomb(-66, 50, 70, 6, false);
        bomb(86, 100, 42, 4, false);
    }

    /** Bombe : boule de basalte cerclée de magma ; percée → colonne de lave qui la traverse. */
    private void bomb(int cx, int ys, int cz, int r, boolean pierced) {
        boulder(cx, ys, cz, r, BASALTE);
        // The magma band is drawn at the equator of the sphere, one block inside its radius.
        ring(cx, ys, cz, r - 1, MAGMA);
        set(cx, ys + r - 1, cz, MAGMA);
        // When the bomb is pierced, the lava column starts 18 blocks below the sphere's bottom and
        // rises to one block below its top.
        if (pierced) column(cx, ys - r - 18, ys + r - 1, cz, LAVE);
    }

    /** La porte du Forgeron : montants de briques, encadrement de magma, feu au sommet. */
    public static void gate(GodGate.Frame f) {
        f.fill(-5, -1, -1, -3, 7, 1, BRIQUES);            // montants
        f.fill(3, -1, -1, 5, 7, 1, BRIQUES);
        for (int s = -1; s <= 1; s += 2) {
            f.column(4 * s, 0, 6, 2, f.pillar(class_2246.field_23151));   // piliers
            f.column(4 * s, 0, 6, -2, f.pillar(class_2246.field_23151));
        }
        // Linteau et couronnement
        f.fill(-5, 5, -1, 5, 7, 1, BRIQUES);
        // The full crown row is laid first. The two chiselled fills below overwrite its two ends.
        f.fill(-5, 8, -1, 5, 8, 1, BRIQUES);
        // Crown blocks go at the odd x positions -5 to 5. The one at x = 0 is not odd, and the
        // gilded block is set there below.
        for (int r = -5; r <= 5; r += 2) f.set(r, 9, 0, state(class_2246.field_23862));
        f.fill(-5, 8, -1, -3, 8, 1, CISELEE);
        f.fill(3, 8, -1, 5, 8, 1, CISELEE);
        f.set(0, 9, 0, DOREE);
        f.set(0, 10, 0, state(class_2246.field_27171));
        // Encadrement de magma
        f.column(-3, 0, 4, 0, MAGMA);
        f.column(3, 0, 4, 0, MAGMA);
        // The magma lintel at y = 5 joins the two side jambs, which run from y = 0 to 4.
        f.fill(-3, 5, 0, 3, 5, 0, MAGMA);
        f.fill(-2, 5, 1, 2, 5, 1, LUEUR);
        f.fill(-2, 5, -1, 2, 5, -1, LUEUR);
        f.set(0, 6, 1, DOREE);
        f.set(0, 6, -1, DOREE);
        // Frises ciselées sur les deux faces
        f.fill(-5, 7, 2, 5, 7, 2, CISELEE);
        f.fill(-5, 7, -2, 5, 7, -2, CISELEE);
        for (int s = -1; s <= 1; s += 2) {
            f.column(3 * s, 3, 6, 2, CHAINE);
            f.column(3 * s, 4, 6, -2, CHAINE);
            f.set(5 * s, 1, 2, CISELEE);
            f.set(5 * s, 2, 2, state(class_2246.field_10535));
        }
        // Seuil bordé de pierre noire polie
        f.fill(-5, -1, 2, 5, -1, 2, NOIRE_POLIE);
        f.fill(-5, -1, -2, 5, -1, -2, NOIRE_POLIE);
    }
}

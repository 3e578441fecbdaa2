package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Le sanctuaire d'Apollôn : une île claire, marbre et or, avec au centre un
 * temple à colonnade sur un podium à trois degrés, coiffé d'une voûte et
 * d'un dôme d'or. Autour : le disque solaire au nord, un odéon, un cadran
 * solaire, la voie sacrée bordée de lauriers, des trépieds et deux soleils
 * satellites suspendus.
 */
public class ApolloTemple extends GodTemple {

    private static final class_2680 MARBRE = state(class_2246.field_9978);
    private static final class_2680 QUARTZ = state(class_2246.field_10153);
    private static final class_2680 BRIQUES = state(class_2246.field_23868);
    private static final class_2680 CISELE = state(class_2246.field_10044);
    private static final class_2680 COLONNE = pillar(class_2246.field_10437);
    private static final class_2680 OR = state(class_2246.field_10205);
    private static final class_2680 OR_BRUT = state(class_2246.field_33510);
    private static final class_2680 SOLEIL = state(class_2246.field_37572);
    private static final class_2680 CRAIE = state(class_2246.field_27114);
    private static final class_2680 DIORITE = state(class_2246.field_10508);
    private static final class_2680 DIORITE_POLIE = state(class_2246.field_10346);

    /** Altitude du sol intérieur du temple. */
    private static final int NEF_Y = 67;

    public ApolloTemple(class_3218 level) {
        super(level, Pantheon.APOLLON);
    }

    @Override
    public void build() {
        island();
        temple();
        pedestal();
        solarDisc();
        odeon();
        sundial();
        sacredWay();
        laurels();
        tripods();
        satelliteSuns();
        rocks();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(MARBRE, CISELE, SOLEIL);
    }

    // --- L'île ---

    private void island() {
        mainIsland(TempleBuilder.ISLAND_R, CRAIE, DIORITE, DIORITE_POLIE);
        // la surface est tachetée de diorite, de marbre et de diorite polie
        for (int x = -70; x <= 70; x++)
            for (int z = -70; z <= 70; z++)
                if (x * x + z * z <= 4900) {
                    // For any other wobble value, the surface mainIsland laid down stays as it is.
                    int w = wobble(x, z, 9);
                    if (w == 0) set(x, 64, z, DIORITE);
                    else if (w == 1) set(x, 64, z, MARBRE);
                    else if (w == 2) set(x, 64, z, DIORITE_POLIE);
                }
    }

    // --- Le naos : trois degrés, la colonnade, le toit ---

    private void temple() {
        podium();

        // dégage l'intérieur du naos
        fill(-17, NEF_Y + 1, -35, 17, NEF_Y + 16, 5, state(class_2246.field_10124));

        nave();
        colonnade();
        entablature();
        roof();
    }

    private void podium() {
        // trois degrés superposés, bordés de marches
        fill(-24, NEF_Y - 2, -42, 24, NEF_Y - 2, 12, QUARTZ);
        fill(-23, NEF_Y - 1, -41, 23, NEF_Y - 1, 11, QUARTZ);
        fill(-22, NEF_Y, -40, 22, NEF_Y, 10, MARBRE);
        krepis(-24, -42, 24, 12, NEF_Y - 2);
        krepis(-23, -41, 23, 11, NEF_Y - 1);
        krepis(-22, -40, 22, 10, NEF_Y);

        // l'escalier d'entrée, large de treize marches
        for (int x = -6; x <= 6; x++) {
            set(x, NEF_Y - 2, 13, Build.stair(class_2246.field_10245, class_2350.field_11043, false));
            set(x, NEF_Y - 1, 12, Build.stair(class_2246.field_10245, class_2350.field_11043, false));
            set(x, NEF_Y, 11, Build.stair(class_2246.field_10245, class_2350.field_11043, false));
        }
    }

    /** Une bordure de marches autour d'un degré. Le bord d'entrée reste
     *  libre au centre, là où passe l'escalier. */
    private void krepis(int x0, int z0, int x1, int z1, int y) {
        for (int x = x0; x <= x1; x++) {
            set(x, y, z0, Build.stair(class_2246.field_10245, class_2350.field_11043, false));
            // The front edge leaves x = -7..7 free. This covers the 13-wide stairway (x = -6..6)
            // plus one block on each side.
            if (Math.abs(x) > 7)
                set(x, y, z1, Build.stair(class_2246.field_10245, class_2350.field_11035, false));
        }
        for (int z = z0; z <= z1; z++) {
            set(x0, y, z, Build.stair(class_2246.field_10245, class_2350.field_11039, false));
            set(x1, y, z, Build.stair(class_2246.field_10245, class_2350.field_11034, false));
        }
    }

    private void nave() {
        int cx = TempleBuilder.PEDESTAL.method_10263(), cz = TempleBuilder.PEDESTAL.method_10260();
        // une mosaïque rayonnante autour du piédestal : des rais d'or tous
        // les 45°, des anneaux d'or, le reste tacheté
        for (int x = -21; x <= 21; x++)
            for (int z = -39; z <= 9; z++) {
                // The mosaic is centred on TempleBuilder.PEDESTAL, not on the origin. pedestal()
                // draws at (0, -18), so the two only match if that constant holds those
                // coordinates.
                int dx = x - cx, dz = z - cz;
                double d = Math.sqrt(dx * dx + dz * dz);
                // Coordinates are integers, so d < 1 only excludes the exact centre, where atan2
                // would give a meaningless angle. pedestal() overwrites that cell afterwards.
                if (d < 1) continue; // le centre revient au piédestal
                // distance approximative au rai le plus proche
                double a = Math.toDegrees(Math.atan2(dz, dx));
                // Java's % keeps the sign of the dividend, so the extra +45 and second % make m
                // land in [0, 45), e.g. a = -30 gives -30 % 45 = -30, then 15.
                double m = ((a % 45) + 45) % 45;
                // The angular offset in degrees times the radius approximates arc length, so the
                // gold rays stay about the same width at any distance instead of widening outward.
                // The threshold of 40 is roughly 0.7 block, since 40 / 57.3 ≈ 0.7.
                double ecart = Math.min(m, 45 - m) * d;
                int rd = (int) Math.round(d);
                class_2680 s = MARBRE;
                // Rounded distances with rd % 7 == 3 (3, 10, 17, ...) mark the brighter rings
                // along each ray.
                if (ecart <= 40) s = rd % 7 == 3 ? SOLEIL : OR;
                else if (rd % 9 == 0) s = OR;
                else if (wobble(Math.abs(x), z, 11) == 0) s = DIORITE_POLIE;
                else if (wobble(Math.abs(x), z, 11) == 1) s = QUARTZ;
                set(x, NEF_Y, z, s);
            }
    }

    private void colonnade() {
        // double rangée de colonnes sur les longs côtés
        for (int z = -38; z <= 6; z += 4) {
            colonne(21, z);
            colonne(-21, z);
            colonne(18, z);
            colonne(-18, z);
        }
        for (int x : new int[] {-15, -9, -3, 3, 9, 15}) colonne(x, -38);
        for (int x : new int[] {-12, -4, 4, 12}) colonne(x, -35);
        for (int x : new int[] {-15, -9, 9, 15}) colonne(x, 6);
        // les colonnes qui encadrent l'entrée
        colonne(-5, 8);
        colonne(5, 8);
    }

    private void colonne(int x, int z) {
        flute(x, NEF_Y + 1, NEF_Y + 16, z);
    }

    /** Une colonne avec base et chapiteau évasés en marches. */
    private void flute(int x, int y0, int y1, int z) {
        set(x, y0, z, CISELE); // base
        baseFlare(x, y0, z - 1, class_2350.field_11035);
        baseFlare(x, y0, z + 1, class_2350.field_11043);
        baseFlare(x - 1, y0, z, class_2350.field_11034);
        baseFlare(x + 1, y0, z, class_2350.field_11039);
        column(x, y0 + 1, y1 - 1, z, COLONNE);
        set(x, y1, z, CISELE); // chapiteau
        capFlare(x, y1, z - 1, class_2350.field_11043);
        capFlare(x, y1, z + 1, class_2350.field_11035);
        capFlare(x - 1, y1, z, class_2350.field_11039);
        capFlare(x + 1, y1, z, class_2350.field_11034);
    }

    /** Évasement de la base, omis à l'intérieur du naos. */
    private void baseFlare(int x, int y, int z, class_2350 facing) {
        // Inside the cleared interior, base flares are skipped so they don't clutter the mosaic
        // floor.
        if (inArena(x, z)) return;
        set(x, y, z, Build.stair(class_2246.field_10245, facing, false));
    }

    /** Évasement du chapiteau, marche renversée, omis à l'intérieur du naos
     *  sous la corniche. */
    private void capFlare(int x, int y, int z, class_2350 facing) {
        // Cap flares are only skipped inside the interior and between NEF_Y + 1 and NEF_Y + 15.
        // Capitals at NEF_Y + 16 sit in the cornice band and always keep them.
        if (inArena(x, z) && y >= NEF_Y + 1 && y <= NEF_Y + 15) return;
        set(x, y, z, Build.stair(class_2246.field_10245, facing, true));
    }

    /**
     * This rectangle sits one block inside the cleared box (x = -17..17, z = -35..5).
     */
    private static boolean inArena(int x, int z) {
        return x >= -TempleBuilder.ARENA_X && x <= TempleBuilder.ARENA_X && z >= TempleBuilder.ARENA_Z_MIN && z <= TempleBuilder.ARENA_Z_MAX;
    }

    /** Corniche, architrave d'or, frise de briques et larmier. */
    private void entablature() {
        cornice(-22, 22, -41, 11, NEF_Y + 16, class_2246.field_10245);
        walls(-22, NEF_Y + 17, -41, 22, NEF_Y + 17, 11, OR);
        walls(-21, NEF_Y + 17, -40, 21, NEF_Y + 17, 10, OR);
        walls(-22, NEF_Y + 18, -41, 22, NEF_Y + 18, 11, BRIQUES);
        walls(-21, NEF_Y + 18, -40, 21, NEF_Y + 18, 10, BRIQUES);
        for (int[] c : new int[][] {{-22, -41}, {22, -41}, {-22, 11}, {22, 11}})
            set(c[0], NEF_Y + 18, c[1], SOLEIL);
        cornice(-22, 22, -41, 11, NEF_Y + 19, class_2246.field_10245); // larmier
    }

    /** La voûte de marbre à nervures d'or, ses deux tympans et le dôme
     *  d'or au-dessus du piédestal. */
    private void roof() {
        // spring = NEF_Y + 19 = 86, so crown = 97. The dome, the oculus and the acroteria are all
        // placed relative to crown.
        int spring = NEF_Y + 19, rise = 11, crown = spring + rise;
        fill(-20, NEF_Y + 17, -39, 20, NEF_Y + 18, 9, MARBRE);

        solarVault(-22, 22, -40, 10, spring, rise, MARBRE);

        // nervures d'or tous les six blocs, sauf sous le dôme
        for (int zr = -40; zr <= 10; zr += 6) {
            // The band z = -24..-12 lies under the dome, which is centred at z = -18 with radius
            // 6. Ribs and the ridge line skip it so they don't cut through the dome.
            if (zr >= -24 && zr <= -12) continue;
            solarVault(-22, 22, zr, zr, spring, rise, OR);
        }
        // le faîte d'or, sauf sous le dôme
        for (int z = -40; z <= 10; z++)
            if (z < -24 || z > -12) set(0, crown, z, OR);

        tympanum(-40, rise);
        tympanum(10, rise);

        sunEmblem(-40);
        lyre(10);

        // le dôme d'or, percé d'un oculus au-dessus du piédestal
        lowDome(0, crown, -18, 6, 5, OR, false);
        // The oculus is cleared after lowDome so the dome cannot refill it. The column from crown
        // to crown + 5 at (0, -18) is left open.
        for (int y = crown; y <= crown + 5; y++)
            set(0, y, -18, state(class_2246.field_10124));
        set(1, crown + 5, -18, SOLEIL);
        set(-1, crown + 5, -18, SOLEIL);
        set(0, crown + 5, -17, SOLEIL);
        set(0, crown + 5, -19, SOLEIL);

        // acrotères au sommet des deux tympans
        for (int z : new int[] {-40, 10}) {
            set(0, crown + 1, z, OR);
            set(0, crown + 2, z, state(class_2246.field_10455));
        }
        // acrotères aux quatre coins
        for (int sx : new int[] {-22, 22})
            for (int z : new int[] {-40, 10}) {
                set(sx, spring, z, CISELE);
                set(sx, spring + 1, z, state(class_2246.field_10455));
            }
    }

    /** Une voûte en demi-ellipse le long de l'axe z ; chaque colonne est
     *  prolongée jusqu'à la hauteur de ses voisines pour rester continue. */
    private void solarVault(int x0, int x1, int z0, int z1, int springY, int rise, class_2680 s) {
        // Integer halving assumes an even span. For -22..22 this gives rX = 22 and mx = 0; an odd
        // span would drop a column.
        int rX = (x1 - x0) / 2;
        int mx = (x0 + x1) / 2;
        for (int dx = -rX; dx <= rX; dx++) {
            int h = ellipseH(rX, rise, dx);
            // Each column is filled down to the lowest of its own and its neighbours' heights, so
            // steep flanks stay closed. With rX = 22 and rise = 11: dx = 21 gives h = round(11 *
            // sqrt(1 - 441/484)) = 3, and dx = 22 gives 0. Column 21 is therefore filled from 0 to
            // 3 rather than holding a single block at 3.
            int lo = Math.min(h, Math.min(ellipseH(rX, rise, dx - 1), ellipseH(rX, rise, dx + 1)));
            for (int z = z0; z <= z1; z++)
                for (int y = lo; y <= h; y++)
                    set(mx + dx, springY + y, z, s);
        }
    }

    private static int ellipseH(int rX, int rise, int dx) {
        // Out-of-range offsets return 0, so the neighbour lookups at the two edges pull the edge
        // columns down to the spring line.
        if (dx < -rX || dx > rX) return 0;
        return (int) Math.round(rise * Math.sqrt(Math.max(0.0, 1.0 - dx * dx / ((double) rX * rX))));
    }

    /** Le tympan de briques, bordé d'or le long de l'arc. */
    private void tympanum(int z, int rise) {
        int rX = 22, spring = NEF_Y + 19;
        for (int x = -rX; x <= rX; x++) {
            // This uses the same half-ellipse as ellipseH with rX fixed at 22. The tympanum's gold
            // edge therefore follows the vault's outer arc only while the vault spans x = -22..22.
            int h = (int) Math.round(rise * Math.sqrt(Math.max(0.0, 1.0 - (double) (x * x) / (rX * rX))));
            for (int y = 0; y < h; y++) set(x, spring + y, z, BRIQUES);
            set(x, spring + h, z, OR);
        }
    }

    /** La lyre sculptée dans le tympan. */
    private void lyre(int z) {
        fill(-1, NEF_Y + 20, z, 1, NEF_Y + 20, z, CISELE);
        set(-2, NEF_Y + 21, z, COLONNE);
        set(2, NEF_Y + 21, z, COLONNE);
        column(-3, NEF_Y + 22, NEF_Y + 23, z, COLONNE);
        column(3, NEF_Y + 22, NEF_Y + 23, z, COLONNE);
        fill(-2, NEF_Y + 24, z, 2, NEF_Y + 24, z, CISELE); // la barre du joug
        column(0, NEF_Y + 21, NEF_Y + 23, z, COLONNE);
    }

    /** L'emblème solaire sculpté dans le tympan. */
    private void sunEmblem(int z) {
        set(0, NEF_Y + 22, z, SOLEIL);
        set(1, NEF_Y + 22, z, CISELE);
        set(-1, NEF_Y + 22, z, CISELE);
        set(0, NEF_Y + 21, z, CISELE);
        set(0, NEF_Y + 23, z, CISELE);
        for (int s : new int[] {-2, 2}) {
            set(s, NEF_Y + 20, z, BRIQUES);
            set(s, NEF_Y + 24, z, BRIQUES);
        }
    }

    // --- Le piédestal ---

    private void pedestal() {
        disc(0, NEF_Y, -18, 4, OR);
        ring(0, NEF_Y, -18, 4, SOLEIL);
        disc(0, NEF_Y, -18, 2, CISELE);
        set(0, NEF_Y, -18, SOLEIL);
    }

    // --- Le disque solaire ---

    /** Un grand soleil dressé au nord du temple, porté par deux colonnes
     *  sur un socle à degrés. */
    private void solarDisc() {
        int cy = NEF_Y + 21, cz = -52;
        // le socle et ses deux colonnes
        disc(0, NEF_Y - 3, cz, 7, DIORITE_POLIE);
        ring(0, NEF_Y - 3, cz, 7, OR);
        ring(0, NEF_Y - 2, cz, 6, slabBottom(class_2246.field_10412));
        disc(0, NEF_Y - 2, cz, 5, DIORITE_POLIE);
        disc(0, NEF_Y - 1, cz, 3, BRIQUES);
        flute(-2, NEF_Y - 1, NEF_Y + 12, cz);
        flute(2, NEF_Y - 1, NEF_Y + 12, cz);
        column(0, NEF_Y, NEF_Y + 12, cz, BRIQUES);
        set(-2, NEF_Y + 12, cz, OR);
        set(2, NEF_Y + 12, cz, OR);
        // le disque lumineux, cerclé d'or
        for (int x = -9; x <= 9; x++)
            for (int z = -9; z <= 9; z++) {
                int d2 = x * x + z * z;
                // Within radius 7 the disc is three blocks deep (cz - 1..cz + 1). The gold rim
                // from 7 to 9 is only two deep, set back from the front face.
                if (d2 <= 49) fill(x, cy + z, cz - 1, x, cy + z, cz + 1, SOLEIL);
                else if (d2 <= 81) fill(x, cy + z, cz - 1, x, cy + z, cz, OR);
            }
        // les huit rayons, de longueurs inégales
        int[] portee = {9, 7, 7, 9, 8, 6, 6, 8};
        for (int k = 0; k < 8; k++) {
            // The offset of 22.5° puts the rays between the cardinal and diagonal axes, where the
            // two supporting columns won't hit them.
            double a = Math.toRadians(22.5 + 45 * k);
            // Stepping by half a block avoids gaps in the rounded ray. The ray starts at 10, just
            // outside the rim of radius 9.
            for (double t = 10; t <= 10 + portee[k]; t += 0.5) {
                int px = (int) Math.round(Math.cos(a) * t);
                int py = (int) Math.round(Math.sin(a) * t);
                set(px, cy + py, cz, OR);
                set(px, cy + py, cz - 1, OR);
            }
            // The tip is placed at 11 + portee, one block beyond the last ray point.
            int px = (int) Math.round(Math.cos(a) * (11 + portee[k]));
            int py = (int) Math.round(Math.sin(a) * (11 + portee[k]));
            set(px, cy + py, cz, SOLEIL); // la pointe du rayon
        }
    }

    // --- L'odéon ---

    /** Un petit odéon à ciel ouvert : une orchestre ronde, des gradins en
     *  secteur tournés vers elle, un mur d'enceinte et un demi-cercle de
     *  colonnes. */
    private void odeon() {
        int cx = 38, cz = 30;
        disc(cx, NEF_Y - 3, cz, 6, DIORITE_POLIE);
        ring(cx, NEF_Y - 3, cz, 6, OR);
        disc(cx, NEF_Y - 3, cz, 2, CISELE);
        set(cx, NEF_Y - 3, cz, state(class_2246.field_10179));
        // les gradins
        for (int x = cx - 20; x <= cx + 20; x++)
            for (int z = cz - 20; z <= cz + 20; z++) {
                int dx = x - cx, dz = z - cz;
                // Only the half-plane dx + dz >= 3 gets seats, so the stands form a sector facing
                // the orchestra from the south-east.
                if (dx + dz < 3) continue; // le secteur
                double d = Math.sqrt(dx * dx + dz * dz);
                if (d < 8 || d > 19) continue;
                // Each two blocks of radius add one tier: d in [8, 10) gives t = 0, d in [10, 12)
                // gives t = 1, up to t = 5 at d = 19.
                int t = (int) ((d - 8) / 2); // un degré tous les deux blocs
                column(x, NEF_Y - 2, NEF_Y - 2 + t, z, DIORITE);
                // The facing follows the dominant axis of the offset, so every step faces away
                // from the orchestra along the nearer cardinal direction.
                class_2350 montee = Math.abs(dx) >= Math.abs(dz)
                        ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                        : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
                // alternance de marches et de demi-dalles
                if (((int) d - 8) % 2 == 0)
                    set(x, NEF_Y - 2 + t, z, Build.stair(class_2246.field_10245, montee, false));
                else
                    set(x, NEF_Y - 2 + t, z, slabTop(class_2246.field_10601));
            }
        // le mur d'enceinte et son couronnement
        for (int x = cx - 21; x <= cx + 21; x++)
            for (int z = cz - 21; z <= cz + 21; z++) {
                int dx = x - cx, dz = z - cz;
                // The threshold is 4 rather than 3 so the wall's open side stays slightly behind
                // the seating's open side.
                if (dx + dz < 4) continue;
                int d2 = dx * dx + dz * dz;
                // The wall keeps only the shell where 361 < d2 <= 441, i.e. radius just over 19 up
                // to 21. This lies outside the seating, which stops at 19.
                if (d2 > 441 || d2 <= 361) continue;
                column(x, NEF_Y - 2, NEF_Y + 2, z, BRIQUES);
                set(x, NEF_Y + 3, z, OR);
                class_2350 dehors = Math.abs(dx) >= Math.abs(dz)
                        ? (dx > 0 ? class_2350.field_11034 : class_2350.field_11039)
                        : (dz > 0 ? class_2350.field_11035 : class_2350.field_11043);
                set(x, NEF_Y + 4, z, Build.stair(class_2246.field_10245, dehors, true));
                if (wobble(x, z, 4) == 0)
                    set(x, NEF_Y + 5, z, state(class_2246.field_10455));
            }
        // le demi-cercle de colonnes autour de l'orchestre
        for (int k = 0; k < 9; k++) {
            // The nine columns run from 150° to 310° in 20° steps at radius 9. The arc stands on
            // the side opposite the stands.
            double a = Math.toRadians(150 + 20 * k);
            int x = cx + (int) Math.round(Math.cos(a) * 9);
            int z = cz + (int) Math.round(Math.sin(a) * 9);
            flute(x, NEF_Y - 2, NEF_Y + 1, z);
            set(x, NEF_Y + 2, z, OR);
            set(x, NEF_Y + 3, z, state(class_2246.field_10455));
        }
    }

    // --- Le cadran solaire ---

    /** Un cadran de marbre aux douze lignes d'heures, avec un socle à
     *  marches et un gnomon oblique. */
    private void sundial() {
        int cx = -38, cz = 14;
        disc(cx, NEF_Y - 3, cz, 10, MARBRE);
        ring(cx, NEF_Y - 3, cz, 10, OR);
        // les douze lignes d'heures
        for (int k = 0; k < 12; k++) {
            double a = Math.toRadians(30.0 * k);
            for (int t = 8; t <= 9; t++)
                set(cx + (int) Math.round(Math.cos(a) * t), NEF_Y - 3,
                        cz + (int) Math.round(Math.sin(a) * t), OR);
        }
        set(cx, NEF_Y - 3, cz - 9, SOLEIL);
        // le socle central
        fill(cx - 1, NEF_Y - 2, cz - 1, cx + 1, NEF_Y - 2, cz + 1, CISELE);
        set(cx, NEF_Y - 2, cz - 2, Build.stair(class_2246.field_10245, class_2350.field_11043, false));
        set(cx, NEF_Y - 2, cz + 2, Build.stair(class_2246.field_10245, class_2350.field_11035, false));
        set(cx - 2, NEF_Y - 2, cz, Build.stair(class_2246.field_10245, class_2350.field_11039, false));
        set(cx + 2, NEF_Y - 2, cz, Build.stair(class_2246.field_10245, class_2350.field_11034, false));
        // le gnomon, oblique
        for (int i = 0; i <= 8; i++) {
            set(cx, NEF_Y - 2 + i, cz - i, OR);
            set(cx, NEF_Y - 1 + i, cz - i, OR);
        }
        set(cx, NEF_Y + 8, cz - 8, SOLEIL);
    }

    // --- La voie sacrée ---

    /** Le chemin dallé qui mène au pied de l'escalier du temple. */
    private void sacredWay() {
        for (int z = 12; z <= 46; z++) {
            for (int x = -3; x <= 3; x++) {
                // Along the centre line, every third block (z % 3 == 0) is marble, which breaks
                // the gold strip into dashes.
                class_2680 s = x == 0 && z % 3 != 0 ? OR : MARBRE;
                if (Math.abs(x) == 3 && wobble(Math.abs(x), z, 3) == 0) s = QUARTZ;
                set(x, NEF_Y - 3, z, s);
            }
            set(4, NEF_Y - 3, z, BRIQUES);
            set(-4, NEF_Y - 3, z, BRIQUES);
        }
        // This widens the paving at the foot of the stairs, which start at z = 13.
        fill(-10, NEF_Y - 3, 12, 10, NEF_Y - 3, 15, MARBRE);
    }

    // --- Les lauriers ---

    /** Par paires le long de la voie sacrée, puis en cercle autour de
     *  l'île. */
    private void laurels() {
        for (int z = 16; z <= 44; z += 7) {
            laurel(-9, z);
            laurel(9, z);
        }
        // le cercle, en évitant la voie sacrée, le disque solaire, l'odéon,
        // le cadran et les rochers
        for (int k = 0; k < 14; k++) {
            // 14 × 25.7 ≈ 360, so the laurels close the full circle at radius 62.
            double a = Math.toRadians(k * 25.7 + 8);
            int x = (int) Math.round(Math.cos(a) * 62);
            int z = (int) Math.round(Math.sin(a) * 62);
            // Each exclusion below is a box around one feature: the sacred way, the solar disc,
            // the odeon, the sundial, then the temple podium and the mounds.
            if (Math.abs(x) <= 13 && z >= 6) continue;
            if (Math.abs(x) <= 14 && z <= -40) continue;
            if (x >= 16 && z >= 8) continue;
            if (x <= -26 && z >= 2 && z <= 28) continue;
            if (Math.abs(x) <= 26 && z >= -44 && z <= 14) continue;
            laurel(x, z);
        }
    }

    private void laurel(int x, int z) {
        int h = 3 + wobble(x, z, 3);
        blobTree(x, NEF_Y - 3, z, class_2246.field_10519, class_2246.field_28673, h, 2);
        // quelques feuilles en plus et une pointe d'or au sommet
        int haut = NEF_Y - 3 + h + 1;
        set(x + 1, haut, z, leaves(class_2246.field_28674));
        set(x - 1, haut + 1, z - 1, leaves(class_2246.field_28674));
        set(x, haut + 2, z, OR_BRUT);
    }

    // --- Les trépieds ---

    /** Des trépieds le long de la voie et autour du podium, et quatre
     *  autres sur le podium. */
    private void tripods() {
        for (int[] p : new int[][] {{8, 16}, {-8, 16}, {8, 28}, {-8, 28}, {8, 40}, {-8, 40},
                {26, 13}, {-26, 13}, {26, -43}, {-26, -43}})
            brazier(p[0], NEF_Y - 3, p[1]);
        // These four braziers stand on the podium floor (NEF_Y), in the corners between the outer
        // and inner column rows.
        brazier(20, NEF_Y, -38);
        brazier(-20, NEF_Y, -38);
        brazier(20, NEF_Y, 8);
        brazier(-20, NEF_Y, 8);
    }

    private void brazier(int x, int solY, int z) {
        set(x - 1, solY + 1, z - 1, OR);
        set(x + 1, solY + 1, z - 1, OR);
        set(x, solY + 1, z + 1, OR);
        set(x, solY + 2, z, OR_BRUT);
        set(x, solY + 3, z, state(class_2246.field_17350));
    }

    // --- Les soleils satellites ---

    /** Deux soleils suspendus de part et d'autre de l'île. */
    private void satelliteSuns() {
        // The satellites sit at x = ±98, outside the island radius of 70, and at y = 95, above the
        // roof.
        sunSatellite(98, 95, 0);
        sunSatellite(-98, 95, 0);
    }

    /** Une sphère lumineuse cerclée d'or, avec rayons cardinaux et
     *  diagonaux. */
    private void sunSatellite(int cx, int cy, int cz) {
        sphere(cx, cy, cz, 4, SOLEIL, false);
        // The gold ring at radius 6 leaves a one-block gap around the sphere of radius 4. The
        // cardinal rays from 5 to 7 bridge that gap.
        ring(cx, cy, cz, 6, OR);
        fill(cx + 5, cy, cz, cx + 7, cy, cz, OR);
        fill(cx - 7, cy, cz, cx - 5, cy, cz, OR);
        fill(cx, cy, cz + 5, cx, cy, cz + 7, OR);
        fill(cx, cy, cz - 7, cx, cy, cz - 5, OR);
        column(cx, cy + 5, cy + 6, cz, OR);
        column(cx, cy - 6, cy - 5, cz, OR);
        set(cx, cy + 7, cz, SOLEIL);
        set(cx, cy - 7, cz, SOLEIL);
        // les rayons diagonaux
        for (int sx : new int[] {-1, 1})
            for (int sy : new int[] {-1, 1}) {
                set(cx + 4 * sx, cy + 4 * sy, cz, OR);
                set(cx + 5 * sx, cy + 5 * sy, cz, OR);
            }
    }

    // --- Le paysage ---

    private void rocks() {
        // rochers de craie, placés en miroir de part et d'autre de l'axe
        int[][] pts = {{40, -25}, {30, -50}, {52, 8}, {22, -52}, {48, -8}};
        for (int[] p : pts) {
            // The same r is used on both sides so the mirrored boulders match exactly.
            int r = 3 + wobble(p[0], p[1], 2);
            boulder(p[0], NEF_Y - 3, p[1], r, CRAIE);
            boulder(-p[0], NEF_Y - 3, p[1], r, CRAIE);
        }
        naturalMound(50, -10, 65, 6, DIORITE, MARBRE);
        naturalMound(-50, -10, 65, 6, DIORITE, MARBRE);
    }

    // --- La porte ---

    /** La porte d'Apollôn : deux faisceaux de colonnes sur un seuil d'or,
     *  un entablement d'or et, au-dessus, un demi-soleil rayonnant. */
    public static void gate(GodGate.Frame f) {
        class_2680 colonne = f.pillar(class_2246.field_10437);
        f.fill(-5, -1, -1, 5, -1, 1, OR); // le seuil or
        for (int s : new int[] {-1, 1}) {
            // trois colonnes de chaque côté, base et chapiteau ciselés
            f.column(3 * s, 0, 4, -1, colonne);
            f.column(3 * s, 0, 4, 1, colonne);
            f.column(4 * s, 0, 4, 0, colonne);
            f.set(3 * s, 0, -1, CISELE);
            f.set(3 * s, 0, 1, CISELE);
            f.set(4 * s, 0, 0, CISELE);
            f.set(3 * s, 4, -1, CISELE);
            f.set(3 * s, 4, 1, CISELE);
            f.set(4 * s, 4, 0, CISELE);
            // un pilier de briques à l'extérieur, coiffé d'or et d'une lanterne
            f.column(5 * s, 0, 2, 0, BRIQUES);
            f.set(5 * s, 3, 0, OR);
            f.set(5 * s, 4, 0, state(class_2246.field_10455));
        }
        // l'entablement
        f.fill(-4, 5, -1, 4, 5, 1, OR);
        f.fill(-3, 6, 0, 3, 6, 0, BRIQUES);
        // le demi-soleil au-dessus de l'entablement
        for (int r = -5; r <= 5; r++)
            for (int u = 7; u <= 11; u++) {
                // The half-sun is centred on the entablature top (u = 6) and starts at u = 7, above
                // the brick frieze. Radius 2 is three deep and the gold rim out to 4 is two deep.
                int d2 = r * r + (u - 6) * (u - 6);
                if (d2 <= 4) f.fill(r, u, -1, r, u, 1, SOLEIL);
                else if (d2 <= 16) f.fill(r, u, -1, r, u, 0, OR);
            }
        // ses cinq rayons
        int[] portee = {2, 3, 2, 3, 2};
        for (int k = 0; k < 5; k++) {
            // The rays fan out from 30° to 150°, all above the horizontal, because the disc is
            // only a half.
            double a = Math.toRadians(30 + 30 * k);
            for (double t = 5; t <= 5 + portee[k]; t += 0.5) {
                int r = (int) Math.round(Math.cos(a) * t);
                int u = 6 + (int) Math.round(Math.sin(a) * t);
                f.set(r, u, 0, OR);
            }
        }
    }
}

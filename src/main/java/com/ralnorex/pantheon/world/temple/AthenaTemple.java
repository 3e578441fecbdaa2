package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

/**
 * Athenas tempel: akropolis med peristyltempel, bibliotek, tholos, propylaeer,
 * olivengaard, arkivtaarne og vogtere langs processionsvejen.
 */
public class AthenaTemple extends GodTemple {

    private static final class_2680 CAL = state(class_2246.field_27114);
    private static final class_2680 DIO = state(class_2246.field_10508);
    private static final class_2680 DIO_P = state(class_2246.field_10346);
    private static final class_2680 QZ = state(class_2246.field_9978);
    private static final class_2680 QZ_C = state(class_2246.field_10044);
    private static final class_2680 QZ_P = pillar(class_2246.field_10437);
    private static final class_2680 LAPIS = state(class_2246.field_10441);
    private static final class_2680 CYAN = state(class_2246.field_10078);
    private static final class_2680 LUM = state(class_2246.field_10174);
    private static final class_2680 EYE = state(class_2246.field_37573);
    private static final class_2680 SHELF = state(class_2246.field_10504);
    private static final class_2680 SLAB_D = state(class_2246.field_10507);
    private static final class_2680 SLAB_P = state(class_2246.field_10412);
    private static final class_2680 SLAB_Q = state(class_2246.field_10601);
    private static final class_2680 SLAB_QB = slabBottom(class_2246.field_10601);
    private static final class_2680 SLAB_QT = slabTop(class_2246.field_10601);
    private static final class_2680 MURET = state(class_2246.field_10517);
    private static final class_2680 FANAL = state(class_2246.field_16541);
    private static final class_2680 AIR = state(class_2246.field_10124);

    // Ugle-glyffer: C = CAL, E = EYE, L = LAPIS, Q = QZ; '.' efterlades tom.
    private static final String[] OWL = {
            "..L.......L..",
            ".LL.......LL.",
            ".LLLLLLLLLLL.",
            "LLCCCLLLCCCLL",
            "LLCECLLLCECLL",
            ".LLCCLQLCCLL.",
            ".LLLCCCCCLLL.",
            "..LLCCCCCLL..",
            "...LLLLLLL..."
    };

    public AthenaTemple(class_3218 level) {
        super(level, Pantheon.ATHENA);
    }

    @Override
    public void build() {
        // Called in this order because later steps overwrite earlier ones: cella() carves its
        // doorway out of the entablature, and library() places shelves and the ceiling over the
        // finished floor and walls.
        acropolis();
        crepidoma();
        peristyle();
        entablature();
        cella();
        cellaCornices();
        arenaFloor();
        library();
        ceilingAndRoof();
        guardianOwl();
        tholos();
        propylaea();
        oliveCourt();
        archives();
        sentinels();
    }

    // ------------------------------------------------------------- akropolis

    @Override
    public void buildArrival() {
        arrivalPlaza(DIO_P, CAL, LUM);
    }

    private void acropolis() {
        mainIsland(TempleBuilder.ISLAND_R, CAL, state(class_2246.field_10340), state(class_2246.field_28888));

        // Spredte diorit-fliser paa toppen inden for radius 70.
        for (int x = -70; x <= 70; x++) {
            for (int z = -70; z <= 70; z++) {
                if (x * x + z * z <= 70 * 70) {
                    int w = wobble(x, z, 13);
                    // wobble(x, z, 13) results of 0 and 1 become diorite tiles, and other values
                    // leave the island surface as it is.
                    if (w == 0) set(x, 64, z, DIO_P);
                    else if (w == 1) set(x, 64, z, DIO);
                }
            }
        }

        // Processionsvejen mod templets indgang, med lapis hver fjerde blok i kanten.
        fill(-3, 64, 8, 3, 64, 46, DIO_P);
        for (int z = 8; z <= 46; z++) {
            set(-4, 64, z, Math.floorMod(z, 4) == 0 ? LAPIS : CAL);
            set(4, 64, z, Math.floorMod(z, 4) == 0 ? LAPIS : CAL);
        }
    }

    // ------------------------------------------------------ det store tempel

    /** Krepis af tre trin med trappe foran indgangen. */
    private void crepidoma() {
        fill(-26, 65, -59, 26, 65, 12, CAL);
        fill(-25, 66, -58, 25, 66, 11, CAL);
        fill(-24, 67, -57, 24, 67, 10, CAL);

        // The three stair rows sit one block further north per step (z 13, 12, 11) to follow the
        // shrinking krepis tiers at y 65 to 67.
        class_2680 marche = Build.stair(class_2246.field_10310, class_2350.field_11043, false);
        for (int x = -5; x <= 5; x++) {
            set(x, 65, 13, marche);
            set(x, 66, 12, marche);
            set(x, 67, 11, marche);
        }

        // Trappetrin hele vejen rundt om de to oeverste trin.
        krepisApron(-25, 25, -58, 11, 66, class_2246.field_10310);
        krepisApron(-24, 24, -57, 10, 67, class_2246.field_10310);
    }

    private void krepisApron(int x0, int x1, int z0, int z1, int y, class_2248 st) {
        for (int x = x0; x <= x1; x++) {
            set(x, y, z0 - 1, Build.stair(st, class_2350.field_11035, false));
            set(x, y, z1 + 1, Build.stair(st, class_2350.field_11043, false));
        }
        for (int z = z0; z <= z1; z++) {
            set(x0 - 1, y, z, Build.stair(st, class_2350.field_11034, false));
            set(x1 + 1, y, z, Build.stair(st, class_2350.field_11039, false));
        }
    }

    /** Peristylens 2x2 doriske sojle fra y68 til y81. */
    private void templeColumn(int x0, int z0) {
        doricColumn(x0, z0, 68, 81);
    }

    private void doricColumn(int x0, int z0, int y0, int y1, boolean base) {
        fill(x0, y0, z0, x0 + 1, y0, z0 + 1, QZ_C);
        if (base) {
            skirt2(x0, z0, y0, SLAB_QB);
        }
        // The shaft runs from y0+1 to y1-2, leaving y1-1 for the chiseled block and y1 for the
        // capital. This needs y1 - y0 >= 3, or the fill range runs backwards.
        fill(x0, y0 + 1, z0, x0 + 1, y1 - 2, z0 + 1, QZ_P);      // skaft
        fill(x0, y1 - 1, z0, x0 + 1, y1 - 1, z0 + 1, QZ_C);
        fill(x0, y1, z0, x0 + 1, y1, z0 + 1, QZ);                 // kapitael
        corolle2(x0, z0, y1, class_2246.field_10245);
    }

    private void doricColumn(int x0, int z0, int y0, int y1) {
        doricColumn(x0, z0, y0, y1, true);
    }

    private void skirt2(int x0, int z0, int y, class_2680 s) {
        for (int x = x0 - 1; x <= x0 + 2; x++) {
            set(x, y, z0 - 1, s);
            set(x, y, z0 + 2, s);
        }
        for (int z = z0; z <= z0 + 1; z++) {
            set(x0 - 1, y, z, s);
            set(x0 + 2, y, z, s);
        }
    }

    /** En krans af omvendte trapper rundt om sojlens 2x2 kapitael. */
    private void corolle2(int x0, int z0, int y, class_2248 st) {
        for (int x = x0; x <= x0 + 1; x++) {
            set(x, y, z0 - 1, Build.stair(st, class_2350.field_11043, true));
            set(x, y, z0 + 2, Build.stair(st, class_2350.field_11035, true));
        }
        for (int z = z0; z <= z0 + 1; z++) {
            set(x0 - 1, y, z, Build.stair(st, class_2350.field_11039, true));
            set(x0 + 2, y, z, Build.stair(st, class_2350.field_11034, true));
        }
    }

    private void doricColumn1(int x, int z, int y0, int y1) {
        set(x, y0, z, QZ_C);
        // Unlike the 2x2 version, this column's chiseled block sits at the base instead of under
        // the capital.
        column(x, y0 + 1, y1 - 1, z, QZ_P); // skaft
        set(x, y1, z, QZ);
        // Krans af omvendte trapper rundt om kapitaelet.
        set(x, y1, z - 1, Build.stair(class_2246.field_10245, class_2350.field_11043, true));
        set(x, y1, z + 1, Build.stair(class_2246.field_10245, class_2350.field_11035, true));
        set(x - 1, y1, z, Build.stair(class_2246.field_10245, class_2350.field_11039, true));
        set(x + 1, y1, z, Build.stair(class_2246.field_10245, class_2350.field_11034, true));
    }

    private void peristyle() {
        // The gap between -5 and 4 is wider than the others so the central opening stays clear
        // above the entrance stair, which spans x -5..5. Each 2x2 column occupies x0 and x0+1, so
        // -5 and 4 mirror around x = 0.
        int[] xs = {-23, -17, -11, -5, 4, 10, 16, 22};
        for (int x0 : xs) {
            templeColumn(x0, 8);
            templeColumn(x0, -56);
        }
        // Steps of 4 from 8 down to -56 hit both end rows exactly, so the corner columns are
        // placed twice with the same blocks.
        for (int z0 = 8; z0 >= -56; z0 -= 4) {
            templeColumn(-23, z0);
            templeColumn(22, z0);
        }

        // Lanterner langs begge sider mellem sojlerne og cellaen.
        for (int z = -52; z <= 4; z += 8) {
            set(-21, 68, z, FANAL);
            set(21, 68, z, FANAL);
        }
    }

    /** Entablatur over peristylen: kvarts-arkitrav, friso og gesims. */
    private void entablature() {
        // Arkitrav i kvarts langs randen.
        for (int x = -24; x <= 24; x++) {
            for (int z = -57; z <= 10; z++) {
                // d is the distance to the nearest edge of the -24..24 by -57..10 rectangle. d <=
                // 2 keeps a border band three blocks wide and leaves the interior open.
                int d = Math.min(Math.min(x + 24, 24 - x), Math.min(z + 57, 10 - z));
                if (d <= 2) set(x, 82, z, QZ);
            }
        }
        // Friso: lapis med kvartssoejleblokke hver fjerde blok.
        for (int x = -24; x <= 24; x++) {
            for (int z = -57; z <= 10; z++) {
                int d = Math.min(Math.min(x + 24, 24 - x), Math.min(z + 57, 10 - z));
                // abs(x) makes the quartz pattern mirror across x = 0, so both sides of the frieze
                // match.
                if (d <= 2) set(x, 83, z, Math.floorMod(Math.abs(x) + z, 4) == 0 ? QZ_C : LAPIS);
            }
        }
        // Gesims rundt om cellaen.
        fill(-25, 84, -58, -19, 84, 11, QZ);
        fill(19, 84, -58, 25, 84, 11, QZ);
        fill(-18, 84, -58, 18, 84, -51, QZ);
        fill(-18, 84, 5, 18, 84, 11, QZ);
    }

    /** Cella: kalcitmure med lapis-baelte og en portal i sydvaeggen. */
    private void cella() {
        fill(-19, 68, -51, -19, 84, 6, CAL);
        fill(19, 68, -51, 19, 84, 6, CAL);
        fill(-19, 68, -51, 19, 84, -51, CAL);
        fill(-19, 68, 5, 19, 84, 6, CAL);
        // Lapis-baelte i y80 paa de tre lukkede vaegge.
        fill(-19, 80, -51, -19, 80, 6, LAPIS);
        fill(19, 80, -51, 19, 80, 6, LAPIS);
        fill(-19, 80, -51, 19, 80, -51, LAPIS);
        // Indgangen.
        fill(-5, 68, 5, 5, 76, 6, AIR);
        // Portalens pilastre og overligger.
        fill(-7, 68, 5, -6, 77, 6, QZ_P);
        fill(6, 68, 5, 7, 77, 6, QZ_P);
        fill(-7, 77, 5, 7, 77, 6, LAPIS);
        for (int x = -7; x <= 7; x++) set(x, 78, 5, Math.floorMod(x, 2) == 0 ? CYAN : LAPIS);
        // Belaegning fra trappen gennem portalen.
        fill(-5, 67, 5, 5, 67, 10, DIO_P);
    }

    /** Gesims inde i cellaen og kvarts-slabs langs murfoden udenfor. */
    private void cellaCornices() {
        cornice(-19, 19, -51, 6, 76, class_2246.field_10245);
        for (int z = -51; z <= 6; z++) {
            set(-20, 68, z, SLAB_QB);
            set(20, 68, z, SLAB_QB);
        }
        for (int x = -19; x <= 19; x++) {
            set(x, 68, -52, SLAB_QB);
            // Ingen slabs foran indgangen.
            if (Math.abs(x) >= 7) set(x, 68, 7, SLAB_QB);
        }
    }

    // -------------------------------------------------------------- naos-gulv

    /** Naos' gulv: polerede fliser med lapis-moenster langs kanten, ringe og en ugle. */
    private void arenaFloor() {
        fill(-18, 67, -50, 18, 67, 4, DIO_P);
        for (int x = -17; x <= 17; x++) {
            for (int z = -49; z <= 3; z++) {
                // d is the distance to the edge of the floor rectangle. Rings d = 0, 1 and 2 get
                // progressively sparser lapis patterns: solid, two of every four, then one of
                // every four.
                int d = Math.min(Math.min(x + 17, 17 - x), Math.min(z + 49, 3 - z));
                if (d == 0) set(x, 67, z, LAPIS);
                else if (d == 1) set(x, 67, z, Math.floorMod(Math.abs(x) + z, 4) < 2 ? LAPIS : DIO_P);
                else if (d == 2) set(x, 67, z, Math.floorMod(Math.abs(x) + z, 4) == 0 ? LAPIS : DIO_P);
            }
        }
        ring(0, 67, -18, 6, LAPIS);
        ring(0, 67, -18, 7, CYAN);
        // Fire lys i gulvet rundt om ringene.
        set(-5, 67, -13, LUM);
        set(5, 67, -13, LUM);
        set(-5, 67, -23, LUM);
        set(5, 67, -23, LUM);
        owlFlat(0, -43);
    }

    /** Blokken for en ugle-glyf, eller null for et tomt felt. */
    private static class_2680 glyph(char g) {
        return switch (g) {
            case 'C' -> CAL;
            case 'L' -> LAPIS;
            case 'E' -> EYE;
            case 'Q' -> QZ;
            default -> null;
        };
    }

    /** Uglen liggende i gulvet, centreret om (cx, cz). */
    private void owlFlat(int cx, int cz) {
        // Glyph rows are 13 wide and there are 9 rows, so subtracting 6 and 4 centres the grid:
        // column 6 and row 4 land on (cx, cz), and the owl spans cx-6..cx+6 and cz-4..cz+4.
        for (int r = 0; r < OWL.length; r++) {
            for (int c = 0; c < OWL[r].length(); c++) {
                class_2680 s = glyph(OWL[r].charAt(c));
                // '.' and any other unknown character map to null and are skipped, so the block
                // already in that position is kept.
                if (s == null) continue;
                set(cx + (c - 6), 67, cz + (r - 4), s);
            }
        }
    }

    /** Samme ugle, staaende paa en vaeg i planet z, med nederste raekke i baseY. */
    private void owlOnWall(int cx, int baseY, int z) {
        for (int r = 0; r < OWL.length; r++) {
            // The row order is reversed so that the last string becomes the bottom row. Row 8 is
            // placed at baseY and row 0 at baseY + 8, so the owl stands upright.
            int y = baseY + (OWL.length - 1 - r);
            for (int c = 0; c < OWL[r].length(); c++) {
                class_2680 s = glyph(OWL[r].charAt(c));
                if (s == null) continue;
                set(cx + (c - 6), y, z, s);
            }
        }
    }

    /** En bogreol: tre sektioner bogreoler adskilt af kvarts, med lys eller kvarts paa toppen. */
    private void shelfStack(int x, int z) {
        fill(x, 68, z, x, 70, z, SHELF);
        set(x, 71, z, QZ); fill(x, 72, z, x, 74, z, SHELF);
        set(x, 75, z, QZ); fill(x, 76, z, x, 78, z, SHELF);
        set(x, 79, z, Math.floorMod(x + z, 6) == 0 ? LUM : QZ);
    }

    /** Biblioteket langs cellaens indervaegge: reoler, pilastre, stiger, laesepulte og sojler. */
    private void library() {
        // Side-vaeggene: pilaster hver ottende blok, ellers reoler; stiger eller gangbroer foran.
        for (int z = -49; z <= 3; z++) {
            // Ladders appear where (z + 49) mod 16 == 8, at z = -41, -25, -9. These never coincide
            // with pilaster positions (multiples of 8), so each ladder stands in front of a shelf.
            // Elsewhere, slabs at y71 and y75 form walkways at the shelf levels.
            boolean ladder = Math.floorMod(z + 49, 16) == 8;
            if (Math.floorMod(z, 8) == 0) {
                column(-18, 68, 79, z, QZ_P);
                column(18, 68, 79, z, QZ_P);
            } else {
                shelfStack(-18, z);
                shelfStack(18, z);
            }
            if (ladder) {
                column(-17, 68, 75, z, ladderOriented(class_2350.field_11034));
                column(17, 68, 75, z, ladderOriented(class_2350.field_11039));
            } else {
                set(-17, 71, z, SLAB_P);
                set(17, 71, z, SLAB_P);
                set(-17, 75, z, SLAB_P);
                set(17, 75, z, SLAB_P);
            }
        }
        // Nordvaeggen.
        for (int x = -17; x <= 17; x++) {
            // Same spacing along the north wall: x = -9 and 7.
            boolean ladder = Math.floorMod(x + 17, 16) == 8;
            if (Math.floorMod(x, 8) == 0) {
                column(x, 68, 79, -50, QZ_P);
            } else {
                shelfStack(x, -50);
            }
            if (ladder) {
                column(x, 68, 75, -49, ladderOriented(class_2350.field_11035));
            } else {
                set(x, 71, -49, SLAB_P);
                set(x, 75, -49, SLAB_P);
            }
        }
        // Hjoernepilastre.
        column(-18, 68, 79, -50, QZ_P);
        column(18, 68, 79, -50, QZ_P);
        // Lapis-felt med to oejne midt paa nordvaeggen.
        fill(-3, 69, -50, 3, 75, -50, LAPIS);
        set(-2, 72, -50, EYE);
        set(2, 72, -50, EYE);

        // Laesepulte.
        for (int z = -30; z <= 2; z += 8) {
            set(-17, 68, z, lecternOriented(class_2350.field_11034));
            set(17, 68, z, lecternOriented(class_2350.field_11039));
        }
        for (int x = -9; x <= 9; x += 6) {
            set(x, 68, -38, lecternOriented(class_2350.field_11035));
        }

        // Fire sojler i den nordlige del af salen, op til loftet.
        for (int x0 : new int[]{-11, 10}) {
            for (int z0 : new int[]{-41, -47}) {
                doricColumn(x0, z0, 68, 84);
            }
        }

        // Loft: lys i et 4x4-gitter, lapis-linjer imellem, ellers kvarts.
        for (int x = -19; x <= 19; x++) {
            // This ceiling at y85 is written after the 2x2 library columns reach y84, so it caps
            // them.
            for (int z = -51; z <= 6; z++) {
                class_2680 s = QZ;
                // Grid points where both coordinates are ≡ 0 mod 4 get lights. Rows and columns ≡
                // 2 mod 4 form lapis lines between them, and everything else is quartz.
                if (Math.floorMod(x, 4) == 0 && Math.floorMod(z, 4) == 0) s = LUM;
                else if (Math.floorMod(x, 4) == 2 || Math.floorMod(z, 4) == 2) s = LAPIS;
                set(x, 85, z, s);
            }
        }
    }

    private static class_2680 ladderOriented(class_2350 facing) {
        // Uses the horizontal facing property, so only horizontal directions are valid here.
        return class_2246.field_9983.method_9564().method_11657(class_2741.field_12481, facing);
    }

    private static class_2680 lecternOriented(class_2350 facing) {
        return class_2246.field_16330.method_9564().method_11657(class_2741.field_12481, facing);
    }

    /** Tonnehvaelvet tag i kvarts med lapis-ribber, lunetter og ugler paa gavlene. */
    private void ceilingAndRoof() {
        fill(-20, 84, -53, 20, 84, 7, QZ);
        barrelVaultZ(-20, 20, -53, 7, 84, QZ);
        // Every sixth z from -50 to 4 gets a single-slice vault in lapis over the quartz vault,
        // producing ribs.
        for (int z = -50; z <= 4; z += 6) barrelVaultZ(-20, 20, z, z, 84, LAPIS);
        set(0, 104, -30, LUM);
        set(0, 104, -16, LUM);
        // Lunetterne paa gavlene med en ugle foran hver.
        archLunette(-53, 20, 84, CAL);
        archLunette(7, 20, 84, CAL);
        owlOnWall(0, 86, -53);
        owlOnWall(0, 86, 7);
    }

    // ------------------------------------------------------ uglen paa taget

    /** Halvcirkulaer lunette med radius r i planet z, centreret om x = 0. */
    private void archLunette(int z, int r, int yEave, class_2680 s) {
        for (int dx = -r; dx <= r; dx++) {
            // max(0, ...) guards the square root when dx = ±r. Example for r = 20, dx = 12:
            // sqrt(400 - 144) = 16, so that strip is 17 blocks high.
            int h = (int) Math.round(Math.sqrt(Math.max(0, r * r - dx * dx)));
            for (int y = 0; y <= h; y++) set(dx, yEave + y, z, s);
        }
    }

    /** Ugle-statuen paa tagryggen. */
    private void guardianOwl() {
        int cz = -49;
        int b = 104;

        // Kroppen.
        for (int y = b; y <= b + 4; y++) {
            // The top and bottom layers use radius 2 and the middle layers radius 3, which rounds
            // the body.
            disc(0, y, cz, (y == b || y == b + 4) ? 2 : 3, CAL);
        }

        // Vingerne.
        fill(-3, b + 1, cz - 1, -3, b + 4, cz + 1, DIO);
        fill(3, b + 1, cz - 1, 3, b + 4, cz + 1, DIO);
        set(-3, b + 5, cz, SLAB_D);
        set(3, b + 5, cz, SLAB_D);

        // Hovedet.
        for (int y = b + 5; y <= b + 7; y++) disc(0, y, cz, 2, CAL);

        // Oerefjer.
        column(-2, b + 8, b + 9, cz, DIO);
        column(2, b + 8, b + 9, cz, DIO);

        // Oejne paa +Z-siden.
        set(-1, b + 6, cz + 2, EYE);
        set(1, b + 6, cz + 2, EYE);
        // Naeb.
        set(0, b + 5, cz + 2, QZ);
    }

    // ------------------------------------------------------------- tholosen

    /** Den runde tholos vest for templet: podium, sojlering, kuppel og omgivende klipper. */
    private void tholos() {
        int cx = -39, cz = -14;
        disc(cx, 64, cz, 9, CAL);
        disc(cx, 65, cz, 7, CAL);
        ring(cx, 65, cz, 8, SLAB_QB);

        // Otte doriske sojler i en ring.
        for (int[] p : new int[][]{{6,0},{-6,0},{0,6},{0,-6},{4,4},{4,-4},{-4,4},{-4,-4}}) {
            doricColumn1(cx + p[0], cz + p[1], 66, 75);
        }
        // Entablatur og kuppel.
        ring(cx, 76, cz, 6, QZ);
        ring(cx, 77, cz, 6, LAPIS);
        ring(cx, 77, cz, 7, SLAB_QT);
        // The dome base at y77 sits on the lapis ring of the same height, above the quartz
        // entablature ring at y76.
        lowDome(cx, 77, cz, 6, 5, QZ, true);
        set(cx, 82, cz, LUM);

        // Lys i gulvet og laesepult i midten.
        set(cx, 65, cz, LUM);
        set(cx, 66, cz, lecternOriented(class_2350.field_11035));
        set(cx - 3, 66, cz, FANAL);
        set(cx + 3, 66, cz, FANAL);

        boulder(cx - 10, 65, cz - 7, 2, DIO);
        boulder(cx + 9, 65, cz + 8, 2, CAL);
        boulder(cx - 8, 65, cz + 9, 2, DIO_P);

        naturalMound(cx - 13, cz - 5, 64, 4, DIO, CAL);
        naturalMound(cx - 12, cz + 9, 64, 3, DIO, CAL);
    }

    // ------------------------------------------------------------ propylaeer

    /** Propylaeerne over processionsvejen: to sojlefloeje med kupler og en port imellem. */
    private void propylaea() {
        fill(5, 64, 17, 15, 64, 27, CAL);
        fill(-15, 64, 17, -5, 64, 27, CAL);

        for (int s : new int[]{-1, 1}) {
            for (int xb : new int[]{6, 12}) {
                for (int zb : new int[]{18, 25}) {
                    // Spejlet til venstre side, saa 2x2-sojlen ligger symmetrisk.
                    int x0 = s < 0 ? -xb - 1 : xb;
                    // The base is false, so no slab skirt is placed and the columns stand directly
                    // on the platform.
                    doricColumn(x0, zb, 65, 76, false);
                }
            }
            fill(s * 5, 77, 17, s * 14, 77, 27, QZ);
            fill(s * 5, 78, 17, s * 14, 78, 27, LAPIS);
            lowDome(s * 10, 79, 22, 5, 3, QZ, true);
            set(s * 10, 82, 22, LUM);
        }
        // Overliggere over porten.
        fill(-5, 77, 18, 5, 77, 19, QZ);
        fill(-5, 78, 18, 5, 78, 19, LAPIS);
        fill(-5, 77, 25, 5, 77, 26, QZ);
        fill(-5, 78, 25, 5, 78, 26, LAPIS);

        // Lunette i hver ende med et ugleansigt.
        for (int zf : new int[]{18, 26}) {
            archLunette(zf, 5, 79, CAL);
            fill(-2, 80, zf, 2, 80, zf, LAPIS);
            set(-1, 81, zf, EYE);
            set(1, 81, zf, EYE);
            set(0, 81, zf, LAPIS);
            set(-2, 81, zf, LAPIS);
            set(2, 81, zf, LAPIS);
        }
    }

    // ---------------------------------------------------------- olivengaard

    /** Indhegnet gaard med et stort oliventrae, laesepulte og klipper. */
    private void oliveCourt() {
        for (int x = 30; x <= 48; x++) {
            for (int z = -26; z <= -2; z++) {
                int w = wobble(x, z, 9);
                // wobble values 0..3 give calcite, 4..5 polished diorite, 6..7 diorite, and
                // anything else lapis.
                class_2680 st = w < 4 ? CAL : w < 6 ? DIO_P : w < 8 ? DIO : LAPIS;
                set(x, 64, z, st);
            }
        }
        // Lav mur med aabning mod vest.
        walls(30, 65, -26, 48, 65, -2, MURET);
        // This opening at x = 30, z -16..-12 lines up with the path filled at the end of this
        // method.
        fill(30, 65, -16, 30, 65, -12, AIR);

        // Hjoernepiller med lanterner.
        for (int[] c : new int[][]{{30, -26}, {48, -26}, {30, -2}, {48, -2}}) {
            column(c[0], 65, 66, c[1], CAL);
            set(c[0], 67, c[1], FANAL);
        }

        blobTree(39, 64, -14, class_2246.field_10431, class_2246.field_28673, 6, 5);
        sphere(43, 74, -11, 2, leaves(class_2246.field_28674), false);
        sphere(36, 73, -17, 2, leaves(class_2246.field_28674), false);
        sphere(40, 76, -16, 2, leaves(class_2246.field_28674), false);
        ring(39, 64, -14, 2, DIO_P);

        set(33, 65, -21, lecternOriented(class_2350.field_11034));
        set(45, 65, -7, lecternOriented(class_2350.field_11039));
        boulder(34, 65, -23, 2, DIO);
        boulder(45, 65, -23, 2, DIO_P);
        boulder(34, 65, -6, 2, CAL);
        // Sti ind til aabningen i muren.
        fill(27, 64, -16, 30, 64, -12, DIO_P);
    }

    // ----------------------------------------------------------- arkivtaarne

    private void archives() {
        archiveTower(96, 68, -24);
        archiveTower(-92, 58, -46);
        archiveTower(60, 82, -96);
        bridge();
    }

    /** Et rundt arkivtaarn paa sin egen holm, med reoler inde og kuppel paa toppen. */
    private void archiveTower(int cx, int ys, int cz) {
        islet(cx, ys, cz, 9, CAL, DIO);
        disc(cx, ys, cz, 5, DIO_P);

        // The wall radius of 5 matches the polished floor disc. The inner shelves at radius 4 line
        // the wall from the inside.
        cylinder(cx, ys + 1, cz, 5, ys + 9, CAL, true);
        // To etager reoler adskilt af kvarts-ringe.
        cylinder(cx, ys + 1, cz, 4, ys + 3, SHELF, true);
        ring(cx, ys + 4, cz, 4, QZ);
        cylinder(cx, ys + 5, cz, 4, ys + 7, SHELF, true);
        ring(cx, ys + 8, cz, 4, QZ);

        // Doeren vender mod midten af oeen, langs den dominerende akse.
        int dx = Math.abs(cx) >= Math.abs(cz) ? -Integer.signum(cx) : 0;
        int dz = dx == 0 ? -Integer.signum(cz) : 0;
        if (dx != 0) {
            // The opening runs from offset 3 to 6 so it cuts through the shelf ring at radius 4
            // and the wall at radius 5, and extends one block past them.
            fill(cx + 3 * dx, ys + 1, cz - 1, cx + 6 * dx, ys + 3, cz + 1, AIR);
        } else {
            fill(cx - 1, ys + 1, cz + 3 * dz, cx + 1, ys + 3, cz + 6 * dz, AIR);
        }
        set(cx + 5, ys + 9, cz, LUM); set(cx - 5, ys + 9, cz, LUM);
        set(cx, ys + 9, cz + 5, LUM); set(cx, ys + 9, cz - 5, LUM);
        ring(cx, ys + 9, cz, 7, SLAB_QT);
        // Kuppel med spir.
        ring(cx, ys + 10, cz, 6, QZ);
        dome(cx, ys + 10, cz, 6, LAPIS, true);
        set(cx, ys + 13, cz, LUM);
        column(cx, ys + 16, ys + 18, cz, QZ_P);
        set(cx, ys + 19, cz, LUM);

        set(cx, ys, cz, LUM);
        set(cx + 2, ys + 1, cz, lecternOriented(class_2350.field_11039));
    }

    /** Stigende bro oestpaa fra akropolis mod det oestlige arkivtaarn. */
    private void bridge() {
        for (int x = 68; x <= 88; x++) {
            // Integer division raises the deck one block per six blocks: x 68..73 at y64, and y67
            // at x 86..88. The stairs at 74, 80 and 86 sit on the first block of each new level.
            int y = 64 + (x - 68) / 6; // stiger en blok for hver sjette
            fill(x, y, -25, x, y, -23, CAL);
            if (x == 74 || x == 80 || x == 86) {
                // Trappetrin hvor broen stiger.
                fill(x, y, -25, x, y, -23, Build.stair(class_2246.field_10310, class_2350.field_11034, false));
            }
            // Raekvaerk hver fjerde blok, lanterne hver ottende.
            if (Math.floorMod(x, 4) == 0) {
                set(x, y + 1, -25, MURET);
                set(x, y + 1, -23, MURET);
                // Only multiples of 8 pass both tests, so lanterns sit on every second railing
                // post, only on the -25 side.
                if (Math.floorMod(x, 8) == 0) set(x, y + 2, -25, FANAL);
            }
        }
    }

    /** Sojler og ugle-vogtere langs processionsvejen. */
    private void sentinels() {
        for (int s : new int[]{-1, 1}) {
            for (int z = 22; z <= 38; z += 8) {
                doricColumn1(s * 9, z, 65, 69);
                set(s * 9, 70, z, LUM);
            }
            // Vogteren: en soejle med et ugleansigt paa toppen.
            int cx = s * 10, cz = 15;
            column(cx, 65, 71, cz, QZ_P);
            set(cx, 72, cz, QZ_C);
            fill(cx - 1, 73, cz, cx + 1, 73, cz, LAPIS);
            set(cx - 1, 74, cz, LAPIS); set(cx, 74, cz, CAL); set(cx + 1, 74, cz, LAPIS);
            set(cx - 1, 75, cz, EYE); set(cx, 75, cz, CAL); set(cx + 1, 75, cz, EYE);
            set(cx - 1, 76, cz, LAPIS);
            set(cx + 1, 76, cz, LAPIS);
        }

        blobTree(-13, 64, 33, class_2246.field_10431, class_2246.field_28673, 4, 3);
        blobTree(13, 64, 33, class_2246.field_10431, class_2246.field_28673, 4, 3);
    }

    // ------------------------------------------------------------------ port

    public static void gate(GodGate.Frame f) {
        f.fill(-7, -1, -2, 7, -1, 2, DIO_P);

        // Sojler og kalcitvaegge paa hver side af aabningen.
        for (int s = -1; s <= 1; s += 2) {
            for (int fw = -1; fw <= 1; fw += 2) {
                // fw = ±1 places the quartz pillars on both faces of the three-block-deep frame,
                // and z = 0 between them is filled with calcite on the next line.
                f.column(s * 3, 0, 6, fw, QZ_P);
                f.column(s * 5, 0, 6, fw, QZ_P);
            }
            f.column(s * 3, 0, 6, 0, CAL);
            f.fill(s * 4, 0, -1, s * 4, 6, 1, CAL);
            // u takes 0, 3 and 6, so cyan accents mark the bottom, middle and top of each side
            // wall.
            for (int u = 0; u <= 6; u += 3) {
                f.set(s * 4, u, -1, CYAN);
                f.set(s * 4, u, 1, CYAN);
            }
            f.set(s * 4, 5, 0, LUM);
        }

        // Arkitrav og lapis-friso med cyan indlaeg.
        f.fill(-6, 7, -1, 6, 7, 1, QZ);
        f.fill(-6, 8, -1, 6, 8, 1, LAPIS);
        for (int r = -6; r <= 6; r += 3) { f.set(r, 8, -1, CYAN); f.set(r, 8, 1, CYAN); }

        f.fill(-7, 9, -1, 7, 9, 1, QZ);

        // Halvcirkulaer gavl.
        for (int dx = -6; dx <= 6; dx++) {
            // Same rounded semicircle as archLunette with r = 6. For dx = 3, sqrt(27) rounds to 5.
            int h = (int) Math.round(Math.sqrt(Math.max(0, 36 - dx * dx)));
            for (int y = 0; y <= h; y++) {
                f.set(dx, 10 + y, -1, CAL);
                f.set(dx, 10 + y, 1, CAL);
            }
        }
        // Ugleansigt paa begge sider af gavlen.
        for (int fw = -1; fw <= 1; fw += 2) {
            f.fill(-1, 10, fw, 1, 10, fw, LAPIS);
            f.set(-2, 11, fw, LAPIS); f.set(2, 11, fw, LAPIS);
            f.set(-1, 11, fw, EYE); f.set(1, 11, fw, EYE);
            f.set(0, 11, fw, LAPIS); f.set(0, 12, fw, LAPIS);
        }

        // Lys over porten og lanterner paa hjoernerne.
        f.set(0, 16, 0, LUM);
        f.set(-7, 10, -1, FANAL);
        f.set(7, 10, -1, FANAL);
        f.set(-7, 10, 1, FANAL);
        f.set(7, 10, 1, FANAL);
    }
}

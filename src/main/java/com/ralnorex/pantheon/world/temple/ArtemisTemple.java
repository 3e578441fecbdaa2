package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_2741;

/**
 * Temple of Artemis. A forested isle: a dark sacred wood crossed by a stream,
 * a raised clearing ringed by standing stones with a bone crescent laid in its
 * floor, and an open dolmen altar to the north.
 */
public class ArtemisTemple extends GodTemple {

    private static final class_2680 TRUNK = pillar(class_2246.field_10037);
    private static final class_2680 BARK = state(class_2246.field_10155);
    private static final class_2680 STRIPPED = pillar(class_2246.field_10558);
    private static final class_2680 NEEDLES = leaves(class_2246.field_9988);
    private static final class_2680 BONE = pillar(class_2246.field_10166);
    private static final class_2680 MOSS = state(class_2246.field_28681);
    private static final class_2680 PODZOL = state(class_2246.field_10520);
    private static final class_2680 MOSSY = state(class_2246.field_9989);
    private static final class_2680 MOSSY_BRICKS = state(class_2246.field_10065);
    private static final class_2680 MOONGLOW = state(class_2246.field_10174);
    private static final class_2680 WISP = state(class_2246.field_22110);
    private static final class_2680 WISP_HANGING = class_2246.field_22110.method_9564().method_11657(class_2741.field_16561, true);
    private static final class_2680 WISP_FLAME = state(class_2246.field_22092);
    private static final class_2680 AIR = state(class_2246.field_10124);

    public ArtemisTemple(class_3218 level) {
        super(level, Pantheon.ARTEMIS);
    }

    @Override
    public void build() {
        // The order matters. Later steps overwrite earlier ones: the forest goes down before the
        // stream, the clearing and the trail carve out their own space, and the moon crescent
        // overwrites the north edge of the altar court.
        island();
        undergrowth();
        sacredForest();
        stream();
        moonClearing();
        menhirCircle();
        pedestalDais();
        dolmenAltar();
        moonCrescent();
        southTrail();
        hunterIslets();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(MOSSY_BRICKS, BONE, WISP);
    }

    // ---------- the island ----------

    private void island() {
        mainIsland(TempleBuilder.ISLAND_R, PODZOL, state(class_2246.field_10566), state(class_2246.field_28888));
    }

    /** Sparse wildflower scrub floor over the whole isle. */
    private void undergrowth() {
        int R = TempleBuilder.ISLAND_R;
        for (int x = -R - 5; x <= R + 5; x++) {
            for (int z = -R - 5; z <= R + 5; z++) {
                double d = Math.sqrt((double) x * x + (double) z * z);
                int r = R - 2 + wobble(x, z, 5);
                // The scrub edge is kept 2 blocks inside the isle radius, give or take the wobble,
                // so it stays on the isle's surface.
                if (d > r) continue;
                int w = wobble(x + 31, z - 17, 10);
                class_2680 top = w < 4 ? PODZOL : w < 7 ? MOSS
                        : w < 9 ? state(class_2246.field_10219) : state(class_2246.field_10253);
                set(x, 64, z, top);
                // With wobble range 17, each of the flowers and plants shows up on roughly one
                // cell in 17. The w<9 checks keep some of them off the last ground type.
                int p = wobble(x - 57, z + 91, 17);
                if (p == 0 && w < 9) set(x, 65, z, state(class_2246.field_10112));
                else if (p == 1) set(x, 65, z, state(class_2246.field_28680));
                else if (p == 2 && w < 9 && d < 62) set(x, 65, z, state(class_2246.field_28678));
                if (wobble(x * 5 - 3, z * 5 + 13, 131) == 0) {
                    set(x, 65, z, ((x + z) & 1) == 0 ? WISP_FLAME : WISP);
                }
            }
        }
    }

    /** Areas the forest keeps clear of. */
    private static boolean sanctuary(int x, int z) {
        if (Math.abs(x) <= 27 && z >= -45 && z <= 15) return true;       // forecourt
        if (Math.abs(x) <= 14 && z >= 4 && z <= 52) return true;         // south trail
        if (Math.abs(x) <= 18 && z <= -35) return true;                  // clearing + dolmen
        if (x >= 18 && z >= -12 && z <= 14) return true;                 // stream
        return false;
    }

    private void sacredForest() {
        // The fixed seed makes the same forest, boulders and mounds on every build. Any change to
        // how many rng calls come before a draw shifts everything placed after it.
        Random rng = new Random(1437L);
        List<int[]> giants = new ArrayList<>();
        // ancient far-spaced spruces
        for (int tries = 0; tries < 4000 && giants.size() < 26; tries++) {
            int x = rng.nextInt(133) - 66, z = rng.nextInt(133) - 66;
            if (x * x + z * z > 66 * 66 || sanctuary(x, z)) continue;
            // Giants keep their centres at least 11 apart. The next loop starts its list from the
            // giants, so common pines keep 6 away from both the giants and each other.
            if (apart(giants, x, z, 11)) {
                giants.add(new int[]{x, z});
                megaPine(x, 64, z, 22 + rng.nextInt(9));
            }
        }
        // the common wood, kept off the giants
        List<int[]> all = new ArrayList<>(giants);
        // This aims for 44 common pines on top of the giants, within at most 3000 attempts.
        for (int tries = 0; tries < 3000 && all.size() < giants.size() + 44; tries++) {
            int x = rng.nextInt(139) - 69, z = rng.nextInt(139) - 69;
            if (x * x + z * z > 69 * 69 || sanctuary(x, z)) continue;
            if (apart(all, x, z, 6)) {
                all.add(new int[]{x, z});
                pine(x, 64, z, class_2246.field_10037, class_2246.field_9988, 8 + rng.nextInt(6));
            }
        }
        // boulders among the trees
        for (int i = 0; i < 14; i++) {
            int x = rng.nextInt(125) - 62, z = rng.nextInt(125) - 62;
            if (x * x + z * z > 62 * 62 || sanctuary(x, z)) continue;
            int r = 2 + rng.nextInt(2);
            boulder(x, 64, z, r, rng.nextBoolean() ? MOSSY : state(class_2246.field_10115));
            if (rng.nextInt(3) == 0) set(x, 64 + r, z, WISP_FLAME);
        }
        // woodland mounds off the paths
        for (int i = 0; i < 8; i++) {
            int x = rng.nextInt(116) - 58, z = rng.nextInt(116) - 58;
            // A mound is skipped when it falls within 6 of any tree, but boulders are not checked
            // against trees.
            if (x * x + z * z > 58 * 58 || sanctuary(x, z) || !apart(all, x, z, 6)) continue;
            naturalMound(x, z, 64, 3 + rng.nextInt(2), rng.nextBoolean() ? PODZOL : state(class_2246.field_10253), MOSS);
        }
    }

    private static boolean apart(List<int[]> spots, int x, int z, int min) {
        for (int[] s : spots) {
            int dx = s[0] - x, dz = s[1] - z;
            // The distances are compared squared, with a strict <, so spots exactly min apart are
            // still allowed.
            if (dx * dx + dz * dz < min * min) return false;
        }
        return true;
    }

    /** A two-by-two trunk with buttress roots, a tiered crown and sometimes a hanging lantern. */
    private void megaPine(int x, int gy, int z, int h) {
        int top = gy + h;
        for (int dx = 0; dx <= 1; dx++)
            for (int dz = 0; dz <= 1; dz++)
                column(x + dx, gy + 1, top, z + dz, TRUNK);
        int[][] roots = {{-1, 0}, {-1, 1}, {2, 0}, {2, 1}, {0, -1}, {1, -1}, {0, 2}, {1, 2}};
        for (int[] o : roots) {
            // A hashed roll skips some roots. The ones that remain are 1 to 2 blocks tall,
            // depending on another wobble.
            if (wobble(x + o[0] * 7, z + o[1] * 7, 3) == 0) continue;
            column(x + o[0], gy + 1, gy + 1 + wobble(x + o[0], z + o[1], 2), z + o[1], TRUNK);
        }
        int rMax = 5 + wobble(x, z, 3);
        int i = 0, yLow = top;
        // Tiers run down from the top every 3 blocks to about a third of the height. Radius grows
        // by one per tier up to rMax (5..7), and tiers of r>=3 get a smaller second layer on top.
        for (int y = top; y >= gy + 1 + h / 3; y -= 3) {
            int r = Math.min(1 + i, rMax);
            thickDisc(x, y, z, r, NEEDLES);
            if (r >= 3) thickDisc(x, y + 1, z, r - 2, NEEDLES);
            yLow = y;
            i++;
        }
        thickDisc(x, top + 1, z, 1, NEEDLES);
        thickDisc(x, top + 2, z, 0, NEEDLES);
        // yLow is the lowest tier placed, so the lantern hangs just under the bottom of the crown.
        // It sits 3 blocks east, which for a bottom tier of r>=3 is under needles.
        if (wobble(x, z, 4) == 0) set(x + 3, yLow - 1, z, WISP_HANGING);
    }

    /** A disc of radius {@code r} centred on the corner between four blocks,
     *  matching a two-by-two trunk. */
    private void thickDisc(int x, int y, int z, int r, class_2680 s) {
        // The 0.9 margin rounds the rim outward. With an exact r*r, r=0 would admit no cell,
        // because the nearest cell centre sits 0.5 away on each axis.
        double rr = (r + 0.9) * (r + 0.9);
        for (int dx = -r; dx <= r + 1; dx++)
            for (int dz = -r; dz <= r + 1; dz++) {
                double ax = dx - 0.5, az = dz - 0.5;
                // Corner-centred disc: offsets run from -r to r+1 and are measured from the
                // half-block corner, so r=0 fills the 2x2 block under a two-by-two trunk, and r=1
                // covers a 4x4 patch less its corners, since (1.5)^2+(1.5)^2=4.5 is beyond
                // 1.9^2=3.61.
                if (ax * ax + az * az <= rr) set(x + dx, y, z + dz, s);
            }
    }

    // ---------- the stream ----------

    /** A winding stream running east across the isle and spilling over its edge. */
    private void stream() {
        int z0 = 0, x;
        for (x = 22; x <= 68; x++) {
            // The stream wanders about 3.5 blocks in z along x 22..68. z0 keeps its last value
            // (x=68) once the loop ends, so the spill channel past the edge lines up with the
            // stream's final bend.
            z0 = (int) Math.round(3.5 * Math.sin((x - 22) * 0.22));
            fill(x, 63, z0 - 1, x, 63, z0 + 2, MOSSY);
            set(x, 64, z0 - 1, MOSSY);
            set(x, 64, z0 + 2, MOSSY);
            // This clears two blocks above the bed so that trees placed earlier don't block the
            // stream.
            fill(x, 65, z0 - 1, x, 66, z0 + 2, AIR);
            fill(x, 64, z0, x, 64, z0 + 1, state(class_2246.field_10382));
        }
        int zs = 0;
        fill(21, 64, zs - 1, 21, 64, zs + 2, MOSSY);
        set(21, 65, zs, WISP);
        dome(20, 64, zs + 3, 1, MOSSY, false);
        // channel stepping down over the edge
        fill(69, 64, z0, 73, 64, z0 + 1, state(class_2246.field_10384));
        fill(74, 56, z0, 74, 64, z0 + 1, state(class_2246.field_10384));
        fill(75, 48, z0, 75, 60, z0 + 1, state(class_2246.field_10384));
        fill(76, 40, z0, 76, 52, z0 + 1, state(class_2246.field_10225));
        column(77, 34, 42, z0, state(class_2246.field_10225));
        set(78, 30, z0 + 1, state(class_2246.field_10225));
    }

    // ---------- the sanctuary ----------

    /** The raised, paved clearing with a bone crescent in its floor, cleared of
     *  everything above it. */
    private void moonClearing() {
        // stepped base, then the paved floor
        fill(-20, 65, -38, 20, 65, 8, state(class_2246.field_10340));
        fill(-19, 66, -37, 19, 66, 7, state(class_2246.field_10340));
        fill(-18, 67, -36, 18, 67, 6, MOSSY_BRICKS);
        for (int x = -18; x <= 18; x++)
            for (int z = -36; z <= 6; z++) {
                int w = wobble(Math.abs(x) * 3 + 11, z * 3 - 7, 12);
                set(x, 67, z, w < 4 ? MOSSY_BRICKS : w < 7 ? MOSSY : w < 10 ? PODZOL : MOSS);
            }
        for (int z = -36; z <= 6; z++) {
            // Edge stairs are left out wherever the wobble gives 0, which makes the rim look worn.
            // The south side keeps |x|<=4 open for the trail.
            if (wobble(19, z, 4) > 0) {
                set(19, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11039, false));
                set(-19, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11034, false));
            }
        }
        for (int x = -18; x <= 18; x++) {
            if (Math.abs(x) > 4 && wobble(Math.abs(x), 7, 4) > 0)
                set(x, 67, 7, Build.stair(class_2246.field_10173, class_2350.field_11043, false));
        }
        // This clears trees and other growth above the clearing. sacredForest already ran and can
        // reach inside the raised area, because sanctuary only covers |x|<=27 for z in -45..15,
        // and clearing here is what removes it.
        fill(-16, 68, -34, 16, 85, 4, AIR);
        // the bone crescent laid in the floor
        crescentInlay(0, 67, -6, 7, state(class_2246.field_10166));
    }

    /** A disc with an offset disc cut out of it, leaving a crescent. */
    private void crescentInlay(int cx, int y, int cz, int r, class_2680 s) {
        for (int x = cx - r; x <= cx + r; x++)
            for (int z = cz - r; z <= cz + r; z++) {
                int dx = x - cx, dz = z - cz;
                if (dx * dx + dz * dz > r * r) continue;
                // The cut-out disc sits 3 blocks toward +z with the same radius, so what remains
                // is the -z side of the disc. A cell at the exact centre (dz=0) stays inside the
                // cut because 0+9 <= r*r for r >= 3.
                int bz = dz - 3;
                if (dx * dx + bz * bz > r * r) set(x, y, z, s);
            }
    }

    /** Standing stones on both sides of the clearing, some of them lit, and a pair by the trail. */
    private void menhirCircle() {
        for (int z = -32; z <= 4; z += 6) {
            int xr = 18 + wobble(z, 13, 3);
            int h = 4 + wobble(xr, z, 3);
            // z only takes the values -32, -26, ..., 4. Java division and remainder truncate
            // toward zero, so z/6 runs -5..0 and lit is true only at z=-18 and z=4 (where z/6 is
            // -3 and 0).
            boolean lit = ((z / 6) % 3) == 0;
            menhir(xr, groundAt(xr, z), z, h, lit);
            menhir(-xr, groundAt(-xr, z), z, h, lit);
        }
        menhir(8, groundAt(8, 10), 10, 5, true);
        menhir(-8, groundAt(-8, 10), 10, 5, true);
    }

    /**
     * The heights match the stepped base that moonClearing lays down: a floor at 67 inside
     * |x|<=18, and rings at 66 and 65 outward, so the standing stones start on the top surface.
     * These bounds must change together with moonClearing's fills.
     */
    private int groundAt(int x, int z) {
        if (Math.abs(x) <= 18 && z >= -36 && z <= 6) return 68;
        if (Math.abs(x) <= 19 && z >= -37 && z <= 7) return 67;
        if (Math.abs(x) <= 20 && z >= -38 && z <= 8) return 66;
        return 65;
    }

    /** A standing stone leaning outward one block for every two of height. */
    private void menhir(int x, int yBase, int z, int h, boolean lit) {
        int lx = 0, lz = 0;
        // The lean goes along whichever axis holds the larger coordinate, pointing away from the
        // origin. At x==z the x axis wins, and at the origin it leans +x.
        if (Math.abs(x) >= Math.abs(z)) lx = x >= 0 ? 1 : -1;
        else lz = z >= 0 ? 1 : -1;
        int px = x, pz = z, shift = 0;
        for (int i = 0; i < h; i++) {
            // Each two blocks of height step the stone one block outward. Where the step happens,
            // the block directly below the new position is also set, so the stone never joins at a
            // corner only. For h=5 the offsets by height are 0,0,1,1,2.
            int ns = i / 2;
            int cx = x + lx * ns, cz = z + lz * ns;
            set(cx, yBase + i, cz, BONE);
            if (ns != shift) {
                set(px, yBase + i, pz, BONE);
                shift = ns;
            }
            px = cx;
            pz = cz;
        }
        // mossy stones round the foot, then the cap
        int ts = (h - 1) / 2;
        int tx = x + lx * ts, tz = z + lz * ts;
        int[][] collar = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        for (int[] o : collar) {
            if (wobble(x + o[0] * 3, z + o[1] * 3, 3) > 0)
                set(x + o[0], yBase, z + o[1], MOSSY);
        }
        if (lit) set(tx, yBase + h, tz, WISP_FLAME);
        else set(tx, yBase + h, tz, slabBottom(class_2246.field_10024));
    }

    // ---------- pedestal dais ----------

    private void pedestalDais() {
        // a worn dais in the clearing, edged with stairs
        for (int x = -3; x <= 3; x++)
            for (int z = -22; z <= -14; z++) {
                if (wobble(Math.abs(x) * 9, z * 9, 3) > 0) set(x, 67, z, MOSSY_BRICKS);
            }
        for (int z = -20; z <= -16; z++) {
            set(-3, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11034, false));
            set(3, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11039, false));
        }
        for (int x = -2; x <= 2; x++) {
            set(x, 67, -21, Build.stair(class_2246.field_10173, class_2350.field_11035, false));
            set(x, 67, -15, Build.stair(class_2246.field_10173, class_2350.field_11043, false));
        }
    }

    // ---------- the Dolmen Altar ----------

    /** An open temple on a mossy court: a raised dais under four spruce pillars
     *  carrying a vaulted roof, with a bone crescent and the altar on the dais
     *  and bone posts flanking the approach. */
    private void dolmenAltar() {
        // the court
        fill(-16, 65, -60, 16, 65, -33, state(class_2246.field_10340));
        fill(-15, 65, -59, 15, 66, -34, state(class_2246.field_10340));
        for (int x = -14; x <= 14; x++)
            for (int z = -58; z <= -35; z++) {
                int w = wobble(x * 3 - 5, z * 3 + 19, 12);
                set(x, 67, z, w < 5 ? MOSSY_BRICKS : w < 8 ? MOSSY : PODZOL);
            }
        // the raised dais
        fill(-11, 66, -56, 11, 68, -42, MOSSY_BRICKS);
        // steps around the dais
        for (int x = -5; x <= 5; x++) set(x, 68, -41, Build.stair(class_2246.field_10173, class_2350.field_11043, false));
        for (int z = -56; z <= -42; z++) {
            set(-12, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11034, false));
            set(12, 67, z, Build.stair(class_2246.field_10173, class_2350.field_11039, false));
        }
        for (int x = -11; x <= 11; x++) set(x, 67, -57, Build.stair(class_2246.field_10173, class_2350.field_11035, false));

        // four stripped spruce pillars with stair capitals
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = 0; sz <= 1; sz++) {
                // Each pillar is 2x2: x is px and px-sx, z is pz-1..pz. The capital stairs ring it
                // at y=76, pointing outward.
                int px = sx * 7, pz = sz == 0 ? -46 : -52;
                fill(px, 69, pz - 1, px - sx, 76, pz, STRIPPED);
                set(px - sx, 69, pz - 2, TRUNK);
                set(px, 69, pz + 1, TRUNK);
                for (int[] o : new int[][]{{-2, -1}, {-2, 0}, {1, -1}, {1, 0}})
                    set(px + sx * o[0], 76, pz + o[1],
                            Build.stair(class_2246.field_10569,
                            sx * o[0] < 0 ? class_2350.field_11039 : class_2350.field_11034, true));
                for (int[] o : new int[][]{{-1, -2}, {0, -2}, {-1, 1}, {0, 1}})
                    set(px + sx * o[0], 76, pz + o[1],
                            Build.stair(class_2246.field_10569,
                            o[1] < 0 ? class_2350.field_11043 : class_2350.field_11035, true));
            }
        // the roof slab over the pillars, ragged at its rim
        for (int x = -10; x <= 10; x++)
            for (int z = -55; z <= -42; z++) {
                boolean rim = Math.abs(x) == 10 || z == -55 || z == -42;
                if (rim && wobble(x * 7, z * 7, 3) == 0) continue;
                int w = wobble(x + 61, z - 43, 6);
                class_2680 s = w < 3 ? MOSSY_BRICKS : w < 5 ? state(class_2246.field_10056) : state(class_2246.field_10416);
                set(x, 77, z, s);
                // The second layer only covers the roof's interior, which leaves a one-block step
                // at the rim.
                if (Math.abs(x) < 10 && z > -55 && z < -42) set(x, 78, z, s);
            }
        cornice(-10, 10, -55, -42, 76, class_2246.field_10173);
        // the barrel vault on the roof, bone-ribbed at both ends
        fill(-7, 79, -54, 7, 81, -43, state(class_2246.field_9975));
        barrelVaultZ(-7, 7, -54, -43, 79, state(class_2246.field_9975));
        barrelVaultZ(-7, 7, -43, -43, 79, BONE);
        barrelVaultZ(-7, 7, -54, -54, 79, BONE);
        // capped bone posts at the roof corners
        for (int sx = -1; sx <= 1; sx += 2)
            for (int sz = -1; sz <= 1; sz += 2) {
                int ax = sx * 9, az = -48 + sz * 5;
                set(ax, 78, az, BONE);
                set(ax, 79, az, slabBottom(class_2246.field_10024));
            }

        // bone crescent and altar on the dais
        crescentInlay(0, 68, -48, 6, state(class_2246.field_10166));
        fill(-1, 69, -49, 1, 69, -48, state(class_2246.field_10166));
        set(0, 70, -48, state(class_2246.field_23860));
        // hanging lanterns under the roof
        set(-4, 76, -44, WISP_HANGING);
        set(4, 76, -44, WISP_HANGING);
        set(-4, 76, -52, WISP_HANGING);
        set(4, 76, -52, WISP_HANGING);
        for (int sx = -1; sx <= 1; sx += 2) {
            int px = sx * 12;
            // bone posts flanking the approach, each with a small crescent on top
            column(px, 68, 74, -38, BONE);
            for (int[] o : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}})
                set(px + o[0], 68, -38 + o[1], slabTop(class_2246.field_10024));
            set(px + sx, 73, -38, state(class_2246.field_10166));
            set(px + sx, 74, -38, state(class_2246.field_10166));
            set(px + 2 * sx, 75, -38, state(class_2246.field_10166));
            set(px - sx, 75, -38, state(class_2246.field_10166));
        }
    }

    // ---------- the moon crescent ----------

    /** A large upright crescent of bone flecked with glowing blocks, standing
     *  north of the altar. */
    private void moonCrescent() {
        for (int x = -12; x <= 12; x++)
            for (int y = 88; y <= 112; y++) {
                int dx = x, dy = y - 100;
                // This is a radius-11 disc centred at y=100. The second test removes a radius-10
                // disc shifted by (+4, +3), which leaves a crescent open toward +x and up.
                if (dx * dx + dy * dy > 121) continue;
                if ((dx - 4) * (dx - 4) + (dy - 3) * (dy - 3) > 100) {
                    // The crescent is three blocks thick, z -61 to -59, and lies beyond the
                    // court's north edge at -60. It is built after dolmenAltar, so it overwrites
                    // the court there.
                    for (int z = -61; z <= -59; z++) {
                        set(x, y, z, wobble(x * 3 + y, y * 3 - z, 6) == 0 ? MOONGLOW : BONE);
                    }
                }
            }
    }

    // ---------- trails ----------

    /** A path running south from the clearing, lined with mossy stones, plants
     *  and lantern posts. */
    private void southTrail() {
        // This clears a wider corridor than the paving so the trail stays open through the forest.
        // sanctuary keeps new trees off it, but boulders in the same pass only check sanctuary
        // too.
        fill(-6, 65, 8, 6, 80, 46, AIR);
        for (int z = 10; z <= 46; z++) {
            // paving the whole width of the way
            for (int x = -3; x <= 3; x++) {
                int w = wobble(x * 5 + 3, z * 5 - 11, 8);
                set(x, 64, z, w < 4 ? state(class_2246.field_10194) : w < 6 ? PODZOL : MOSSY);
            }
        }
        for (int z = 12; z <= 46; z++)
            for (int sx = -1; sx <= 1; sx += 2) {
                int b = sx * 4;
                if (wobble(b, z, 3) > 0) set(b, 64, z, MOSSY);
                if (wobble(b * 3, z * 3, 7) == 0) set(b + sx, 65, z, state(class_2246.field_28678));
                else if (wobble(b * 3, z * 3, 7) == 1) set(b + sx, 65, z, state(class_2246.field_28680));
            }
        // a lantern on a fence post every eight blocks on both sides
        for (int z = 14; z <= 46; z += 8) {
            set(5, 65, z, state(class_2246.field_10020));
            set(5, 66, z, WISP);
            set(-5, 65, z, state(class_2246.field_10020));
            set(-5, 66, z, WISP);
        }
    }

    // ---------- the hunt islets ----------

    private void hunterIslets() {
        // eastern islet: a giant pine with a railed platform and a small dome
        islet(92, 70, 40, 8, PODZOL, state(class_2246.field_10340));
        megaPine(91, 70, 39, 24);
        thickDisc(91, 82, 39, 3, state(class_2246.field_9975));
        // This clears the space above the platform inside the pine's crown before the railing,
        // posts and dome are built.
        fill(88, 83, 36, 94, 90, 42, AIR);
        // The trunk is re-laid through the platform and the cleared space, because the disc and
        // the clearing overwrote it.
        fill(91, 82, 39, 92, 85, 40, TRUNK);
        railing(91, 83, 39, 3);
        for (int[] c : new int[][]{{89, 37}, {93, 37}, {89, 41}, {93, 41}}) column(c[0], 83, 85, c[1], TRUNK);
        dome(91, 86, 39, 3, state(class_2246.field_9975), true);
        column(91, 90, 93, 39, pillar(class_2246.field_10037));
        set(91, 94, 39, WISP);
        set(89, 83, 41, state(class_2246.field_16328));

        // western islet: a mossy mound with antlers and two pines
        islet(-98, 60, -22, 8, MOSS, state(class_2246.field_10340));
        dome(-98, 60, -22, 3, MOSSY, false);
        antlers(-99, 63, -22);
        pine(-93, 60, -18, class_2246.field_10037, class_2246.field_9988, 10);
        pine(-102, 60, -26, class_2246.field_10037, class_2246.field_9988, 8);
        set(-98, 61, -25, state(class_2246.field_10112));

        // a small high islet with a lit standing stone
        islet(38, 92, -92, 6, PODZOL, state(class_2246.field_28888));
        ring(38, 92, -92, 3, MOSS);
        menhir(38, 93, -92, 6, true);
    }

    /** A ring of fence posts around the edge of a corner-centred disc. */
    private void railing(int x, int y, int z, int r) {
        // The band covers squared distances in (in, out]. For r=3 that is (9, 15.21], which
        // keeps the 2x2 core clear for the trunk and puts posts only on the rim.
        double out = (r + 0.9) * (r + 0.9), in = r * r;
        for (int dx = -r; dx <= r + 1; dx++)
            for (int dz = -r; dz <= r + 1; dz++) {
                double ax = dx - 0.5, az = dz - 0.5;
                double d2 = ax * ax + az * az;
                if (d2 <= out && d2 > in) set(x + dx, y, z + dz, state(class_2246.field_10020));
            }
    }

    /** A pair of antlers built from fence posts. */
    private void antlers(int x, int y, int z) {
        class_2680 post = state(class_2246.field_10020);
        for (int s = 0; s <= 1; s++) {
            int ax = x + s * 3, dir = s == 0 ? -1 : 1;
            column(ax, y, y + 2, z, post);
            set(ax + dir, y + 2, z, post);
            set(ax + dir, y + 3, z, post);
            set(ax, y + 3, z - 1, post);
            set(ax, y + 4, z - 1, post);
        }
    }

    // ---------- the summoning gate ----------

    /** Two spruce trunks whose branches arch together under a canopy of
     *  needles, with a bone crescent on top. */
    public static void gate(GodGate.Frame f) {
        // the needle canopy
        for (int r = -5; r <= 5; r++)
            for (int u = 8; u <= 12; u++)
                for (int fw = -2; fw <= 1; fw++) {
                    // The canopy is a diamond (L1 radius 6) around u=10, with holes punched by the
                    // wobble. It is placed before the trunks and branches so those overwrite it.
                    if (Math.abs(r) + Math.abs(u - 10) + Math.abs(fw) <= 6
                            && wobble(r * 13 + u, fw * 7 - u, 5) != 0) {
                        f.set(r, u, fw, NEEDLES);
                    }
                }
        for (int side = -1; side <= 1; side += 2) {
            // roots and trunk
            for (int r = 4; r <= 5; r++)
                for (int fw = -1; fw <= 0; fw++) f.column(side * r, -1, 6, fw, TRUNK);
            f.column(side * 6, -1, 0, 0, TRUNK);
            f.column(side * 6, -1, 0, -1, MOSSY);
            f.column(side * 4, -1, 0, 1, TRUNK);
            f.column(side * 5, -1, 1, -2, TRUNK);
            // branches arching up to meet over the gap
            for (int fw = -1; fw <= 0; fw++) {
                f.set(side * 4, 7, fw, BARK);
                f.set(side * 3, 7, fw, BARK);
                f.set(side * 3, 8, fw, BARK);
                f.set(side * 2, 8, fw, BARK);
                f.set(side * 2, 9, fw, BARK);
                f.set(side, 9, fw, BARK);
                f.set(side, 10, fw, BARK);
            }
            f.set(side * 7, 0, 0, MOSSY);
            f.set(side * 7, 1, 0, state(class_2246.field_9990));
            f.set(side * 6, 1, 0, WISP);
        }
        // where the branches meet
        f.fill(-1, 10, -1, 1, 10, 0, BARK);
        // the crescent cradled in the arch
        for (int side = -1; side <= 1; side += 2) {
            f.column(side, 11, 13, 0, BONE);
            f.set(side * 2, 13, 0, BONE);
            f.set(side * 2, 14, 0, BONE);
            f.set(side * 3, 15, 0, BONE);
            f.set(side, 14, 0, BONE);
        }
        // These hang under the branch blocks at height 7.
        f.set(-2, 7, 0, WISP_HANGING);
        f.set(2, 7, 0, WISP_HANGING);
    }
}

package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** Marine temple: island, lagoon, beaches, cascades, the sanctuary with its dome, a trident, three islets, a wreck and reefs. */
public class PoseidonTemple extends GodTemple {

    private static final class_2680 PB = state(class_2246.field_10006);  // prismarine bricks
    private static final class_2680 PR = state(class_2246.field_10135);  // prismarine
    private static final class_2680 DP = state(class_2246.field_10297);  // dark prismarine
    private static final class_2680 LANT = state(class_2246.field_10174);
    private static final class_2680 WATER = state(class_2246.field_10382);
    private static final class_2680 SAND = state(class_2246.field_10102);
    private static final class_2680 FOAM = state(class_2246.field_9978);
    private static final class_2680 WIN = state(class_2246.field_10248);
    private static final class_2680 DP_SLAB = state(class_2246.field_10623);
    private static final class_2680 PB_SLAB = state(class_2246.field_10236);
    private static final class_2680 PR_SLAB = state(class_2246.field_10389);
    private static final class_2680 PR_WALL = state(class_2246.field_10530);
    private static final class_2680 AIR = state(class_2246.field_10124);
    private static final class_2248 PR_STAIR = class_2246.field_10350;
    private static final class_2248 DP_STAIR = class_2246.field_10130;
    private static final class_2680[] CORAL = {state(class_2246.field_10309), state(class_2246.field_10629),
            state(class_2246.field_10516), state(class_2246.field_10464), state(class_2246.field_10000)};
    private static final class_2680[] DEAD_CORAL = {state(class_2246.field_10614), state(class_2246.field_10264),
            state(class_2246.field_10111), state(class_2246.field_10488), state(class_2246.field_10396)};

    private static final int PCX = 0, PCZ = -14, PAX = 30, PAZ = 34;

    public PoseidonTemple(class_3218 level) {
        super(level, Pantheon.POSEIDON);
    }

    @Override
    public void build() {
        island();
        lagoon();
        beaches();
        cascades();
        causeway();
        shell();
        colonnades();
        crownDome();
        interior();
        trident();
        islets();
        wreck();
        reefs();
    }

    @Override
    public void buildArrival() {
        arrivalPlaza(DP, PB, LANT);
    }

    /** The main island and the elliptical podium the temple stands on. */
    private void island() {
        mainIsland(TempleBuilder.ISLAND_R, SAND, state(class_2246.field_9979), state(class_2246.field_28888));

        // Podium: PB from 64 to 66, walking surface at 67.
        for (int x = -33; x <= 33; x++) {
            // The z range -51..23 covers the ellipse (z -48..20) plus margin for the wobbled edge,
            // which can reach 1.024 of the radius.
            for (int z = -51; z <= 23; z++) {
                if (!plateau(x, z)) continue;
                set(x, 64, z, PB);
                fill(x, 65, z, x, 66, z, PB);
                set(x, 67, z, podiumTop(x, z));
            }
        }
        // Lanterns scattered along the podium rim.
        for (int x = -33; x <= 33; x++) {
            for (int z = -51; z <= 23; z++) {
                // Read as "!plateau || (all four neighbours on plateau)". Only plateau cells with
                // at least one neighbour off the plateau reach the lantern test, so lanterns land
                // on the rim only.
                if (!plateau(x, z) || plateau(x + 1, z) && plateau(x - 1, z) && plateau(x, z + 1) && plateau(x, z - 1)) continue;
                // wobble is keyed on |x|, so the rim lanterns are mirrored east and west. They sit
                // at y 64, inside the podium's bottom course.
                if (wobble(Math.abs(x), z, 5) == 0) set(x, 64, z, LANT);
            }
        }
    }

    /** Podium surface: scattered DP, some PR, PB elsewhere; mirrored across x. */
    private class_2680 podiumTop(int x, int z) {
        // Keyed on |x|, so the pattern mirrors across x. Values 1 and 2 give PR; 3 and up give PB.
        int w = wobble(Math.abs(x), z, 11);
        if (w == 0) return DP;
        return w < 3 ? PR : PB;
    }

    /** A shallow water ring around the podium, with coral and lanterns on its bed. */
    private void lagoon() {
        for (int x = -60; x <= 60; x++) for (int z = -60; z <= 60; z++) {
            double e = ellipse(x, z);
            // Only the band from 1.0 to 1.34 of the podium ellipse counts. Along x that is about
            // 30 to 40 blocks from the centre.
            if (e <= 1.0 || e > 1.34) continue;
            if (!isIsland(x, z)) continue;
            // The lagoon leaves a 13-wide gap south of z 8 for the causeway.
            if (z >= 8 && Math.abs(x) <= 6) continue;    // keep the causeway clear
            set(x, 63, z, SAND);
            set(x, 64, z, WATER);                      // one block deep
            int ax = Math.abs(x);
            int w = wobble(ax, z, 17);
            if (w == 0) {
                // The same species index is used for the live coral and the dead coral above it,
                // so a stack is always one species.
                int sp = wobble(ax, z, 5);
                set(x, 64, z, CORAL[sp]);
                if (wobble(z * 7, ax * 3, 3) == 0) set(x, 65, z, DEAD_CORAL[sp]);
            } else if (w == 1) set(x, 63, z, CORAL[wobble(ax, z, 5)]);
            else if (w == 2) set(x, 63, z, LANT);
        }
    }

    /** The shore beyond the lagoon: scattered prismarine, sand and dead coral. */
    private void beaches() {
        for (int x = -76; x <= 76; x++) for (int z = -76; z <= 76; z++) {
            double e = ellipse(x, z);
            // The next band out, 1.34 to 1.72, meets the lagoon with no gap. beaches keys wobble
            // on signed x, so it is not mirrored.
            if (e <= 1.34 || e > 1.72) continue;
            if (!isIsland(x, z)) continue;
            if (z >= 8 && Math.abs(x) <= 6) continue;
            int w = wobble(x, z, 21);
            if (w == 0) { set(x, 65, z, PR); if (wobble(x, z, 3) == 0) set(x, 66, z, DP); }
            else if (w == 1) set(x, 65, z, SAND);
            else if (w == 2) set(x, 65, z, DEAD_CORAL[wobble(x, z, 5)]);
        }
    }

    /** Waterfalls over the island's edge, skipping the causeway, plus eight grand chutes. */
    private void cascades() {
        for (int x = -80; x <= 80; x++) for (int z = -80; z <= 80; z++) {
            if (!isIsland(x, z)) continue;
            // Cascades keep 8 blocks either side of the causeway clear, wider than the lagoon's
            // gap of 6.
            if (z >= 8 && Math.abs(x) <= 8) continue;
            // Only about one in four edge cells gets a fall.
            if (wobble(x, z, 4) != 0) continue;
            for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
                int tx = x + d[0], tz = z + d[1];
                if (isIsland(tx, tz)) continue;
                // The fall hangs just outside the edge, fed by water on the rim.
                int len = 12 + wobble(x + d[0], z + d[1], 16);
                column(x + d[0], 64 - len, 63, z + d[1], WATER);
                set(x, 64, z, WATER);
            }
        }
        for (int k = 0; k < 8; k++) {
            // The eight rays are 45 degrees apart, offset by 0.19 rad so they do not run along the
            // axes.
            double a = Math.PI * k / 4 + 0.19;
            grandChute(a);
        }
    }

    /** A 5-wide chute where the ray at angle a last meets the island: a PR lip over water,
        with a long fall just outside it. */
    private void grandChute(double a) {
        int ex = 0, ez = 0;
        // The ray starts at 44, inside every island radius (72 to 76). It keeps the last hit, so
        // ex/ez end on the outermost island cell along the ray.
        for (int r = 44; r <= 82; r++) {
            int x = (int) Math.round(Math.cos(a) * r);
            int z = (int) Math.round(Math.sin(a) * r);
            if (isIsland(x, z)) { ex = x; ez = z; }
        }
        // (0,0) is the "no hit" marker. It cannot be a real hit, because r starts at 44.
        if (ex == 0 && ez == 0) return;
        // Chutes landing in the south strip are dropped so the causeway stays open.
        if (ez >= 12 && Math.abs(ex) <= 10) return;                  // keep the causeway clear
        // Math.max guards the divisions below against a zero length.
        double n = Math.max(1, Math.hypot(ex, ez));
        // Unit tangent to the shore, for the chute's width.
        double tx = -ez / n, tz = ex / n;
        for (int d = -2; d <= 2; d++) {
            int px = ex + (int) Math.round(tx * d), pz = ez + (int) Math.round(tz * d);
            // Adds the rounded unit outward vector. At 45 degrees, for example, each component
            // rounds to 1, giving a diagonal step.
            int ox = px + (int) Math.round(ex / n), oz = pz + (int) Math.round(ez / n); // one step further out
            set(px, 65, pz, PR);
            set(px, 64, pz, WATER);
            // Every chute falls to y 30, whatever the shore height.
            column(ox, 30, 63, oz, WATER);
            if (d == 0) set(px, 66, pz, LANT);
        }
    }

    /** The south approach: a landing at the podium edge, the causeway running south with
        walls and lanterns, and water pockets cut into the podium beside the landing. */
    private void causeway() {
        for (int x = -8; x <= 8; x++) {               // the landing
            // The landing steps down southward: three high at z 9, two at z 10, one at z 11, then
            // the causeway at y 64.
            fill(x, 64, 9, x, 65, 9, PB);
            set(x, 66, 9, PB);
            set(x, 64, 10, PB);
            set(x, 65, 10, PB);
            set(x, 64, 11, PB);
        }
        for (int z = 12; z <= 46; z++)                // the causeway, DP on a diagonal pattern
            for (int x = -6; x <= 6; x++)
                set(x, 64, z, Math.floorMod(Math.abs(x) + z, 7) == 0 ? DP : PB);

        for (int z = 14; z <= 26; z += 2) {
            set(6, 65, z, PR_WALL); set(-6, 65, z, PR_WALL);
            // Lanterns go only where z is a multiple of 6 (z 18 and 24), on every third wall post.
            if (Math.floorMod(z, 6) == 0) { set(6, 66, z, LANT); set(-6, 66, z, LANT); }
        }
        for (int s = -1; s <= 1; s += 2) {
            for (int x = 10; x <= 15; x++) for (int z = 9; z <= 11; z++) {
                int X = s * x;
                // The pockets only cut where the podium exists, so no water floats beyond its
                // edge.
                if (!plateau(X, z)) continue;
                fill(X, 65, z, X, 67, z, AIR);
                set(X, 63, z, SAND);
                set(X, 64, z, WATER);
                // wobble uses the unsigned x, so the coral in the two pockets is mirrored.
                if (wobble(x, z, 9) == 0) set(X, 64, z, CORAL[wobble(x, z, 5)]);
            }
            set(s * 10, 64, 9, LANT);
        }
    }

    /** The sanctuary shell: four walls with a DP band, window stacks down both flanks, the
        north door, the south arches and rose window, then the trim, plinth, pilasters and vaults. */
    private void shell() {
        int minX = -18, maxX = 18, minZ = -40, maxZ = 6;
        fill(minX, 67, minZ, minX, 83, maxZ, PB);
        fill(maxX, 67, minZ, maxX, 83, maxZ, PB);
        fill(minX, 67, minZ, maxX, 83, minZ, PB);
        fill(minX, 67, maxZ, maxX, 83, maxZ, PB);
        // The DP band is laid on the north, east and west faces. The south face at z 6 is left
        // plain, where the arches and rose window go.
        fill(minX, 75, minZ, minX, 75, maxZ, DP);       // DP band on three sides
        fill(maxX, 75, minZ, maxX, 75, maxZ, DP);
        fill(minX, 75, minZ, maxX, 75, minZ, DP);
        for (int z = -36; z <= 2; z += 4) {             // window stacks
            for (int y = 71; y <= 77; y++) {
                set(minX, y, z, WIN);
                set(maxX, y, z, WIN);
            }
            set(minX, 70, z, LANT);
            set(maxX, 70, z, LANT);
            // An upside-down stair sill juts one block outside each window stack, facing away from
            // the wall.
            stairAt(minX - 1, 78, z, DP_STAIR, class_2350.field_11039, true);
            stairAt(maxX + 1, 78, z, DP_STAIR, class_2350.field_11034, true);
        }
        // The DP panel on the north wall, 7 wide and 6 high, is the north door. It is laid over
        // the PB wall.
        fill(-3, 69, minZ, 3, 74, minZ, DP);
        set(-2, 72, minZ, LANT); set(2, 72, minZ, LANT);
        // The arches cut into the south wall at x -11, 0 and 11. Each is 5 wide with a 3-block
        // jamb spacing, so the arches do not overlap.
        archOpening(-11); archOpening(0); archOpening(11);
        // The rose window is centred above the middle arch at y 79. With radius 4 its bottom edge
        // is at 75, on the keystone's height.
        rose(0, 79, 6, 4);
        for (int x = minX; x <= maxX; x++) set(x, 74, minZ - 1, slabTop(class_2246.field_10623));
        walls(minX, 82, minZ, maxX, 82, maxZ, DP);
        cornice(minX, maxX, minZ, maxZ, 83, DP_STAIR);
        walls(-20, 84, -42, 20, 84, 8, DP_SLAB);
        basePlinth();
        pilasters();
        porchVault();
        chevetVault();
        acroteria();
    }

    /** A slab course around the shell's base, left open on the south between x -8 and 8. */
    private void basePlinth() {
        for (int x = -18; x <= 18; x++) {
            set(x, 68, -42, slabBottom(class_2246.field_10236));
            // The plinth leaves a 17-wide gap on the south face, from x -8 to 8, for the porch.
            if (x <= -9 || x >= 9) set(x, 68, 8, slabBottom(class_2246.field_10236));
        }
        for (int z = -40; z <= 6; z++) {
            set(-19, 68, z, slabBottom(class_2246.field_10236));
            set(19, 68, z, slabBottom(class_2246.field_10236));
        }
    }

    /** Pilasters on the north and south faces: a slab foot, a DP shaft banded with PR every
        4 blocks, a PR cap and an upside-down stair facing out. */
    private void pilasters() {
        int[] xs = {-15, -8, 0, 8, 15};
        for (int px : xs) {
            set(px, 67, -41, slabTop(class_2246.field_10236));
            column(px, 68, 80, -41, DP);
            // PR bands go at y 71, 75 and 79, every 4 blocks up the shaft.
            for (int y = 71; y <= 79; y += 4) set(px, y, -41, PR);
            set(px, 81, -41, PR);
            stairAt(px, 82, -41, DP_STAIR, class_2350.field_11043, true);
        }
        for (int s = -1; s <= 1; s += 2) {
            int px = s * 17;
            set(px, 67, 7, slabTop(class_2246.field_10236));
            column(px, 68, 80, 7, DP);
            for (int y = 71; y <= 79; y += 4) set(px, y, 7, PR);
            set(px, 81, 7, PR);
            stairAt(px, 82, 7, DP_STAIR, class_2350.field_11035, true);
        }
        flankPilasters();
        cornerColumns();
    }

    /** The same pilasters set into the east and west walls, between the windows, with two
        slab courses running along the outside of each wall. */
    private void flankPilasters() {
        for (int s = -1; s <= 1; s += 2) {
            int wall = s * 18, out = s * 19;
            class_2350 face = s > 0 ? class_2350.field_11034 : class_2350.field_11039;
            for (int z = -40; z <= 6; z++) {
                set(out, 74, z, slabTop(class_2246.field_10623));
                set(out, 82, z, slabTop(class_2246.field_10623));
            }
            // These z values fall midway between the window stacks at -36..2, so pilasters and
            // windows alternate.
            for (int z = -38; z <= 2; z += 4) {
                set(wall, 67, z, slabTop(class_2246.field_10236));
                column(wall, 68, 80, z, DP);
                for (int y = 71; y <= 79; y += 4) set(wall, y, z, PR);
                set(wall, 81, z, PR);
                stairAt(out, 82, z, DP_STAIR, face, true);
            }
        }
    }

    /** Full columns at the shell's four outer corners, each with a four-stair capital and a lantern on top. */
    private void cornerColumns() {
        for (int[] c : new int[][]{{-19, -41}, {19, -41}, {-19, 7}, {19, 7}}) {
            int cx = c[0], cz = c[1];
            // The corner columns start at y 64, lower than the other pilasters, because the
            // corners can fall off the podium.
            column(cx, 64, 66, cz, PR);                       // stylobate
            set(cx, 67, cz, slabTop(class_2246.field_10236));
            column(cx, 68, 81, cz, DP);                       // shaft
            for (int y = 71; y <= 79; y += 4) set(cx, y, cz, PR);
            set(cx, 82, cz, PR);
            stairAt(cx, 82, cz - 1, DP_STAIR, class_2350.field_11043, true);
            stairAt(cx, 82, cz + 1, DP_STAIR, class_2350.field_11035, true);
            stairAt(cx - 1, 82, cz, DP_STAIR, class_2350.field_11039, true);
            stairAt(cx + 1, 82, cz, DP_STAIR, class_2350.field_11034, true);
            set(cx, 83, cz, PR);
            set(cx, 84, cz, LANT);
        }
    }

    /** The barrel vault over the south porch, closed by a lunette and topped with lanterns. */
    private void porchVault() {
        // The porch vault spans x -9..9 from the wall (z 6) to z 8. The DP pass at z 8 then
        // replaces its outer face.
        barrelVaultZ(-9, 9, 6, 8, 84, PR);
        barrelVaultZ(-9, 9, 8, 8, 84, DP);
        vaultLunette(8, 9, 84, PR, DP);
        set(0, 93, 8, LANT);
        set(0, 94, 8, PR);
        set(0, 95, 8, LANT);
    }

    /** The matching vault over the north end. */
    private void chevetVault() {
        barrelVaultZ(-9, 9, -42, -40, 84, PR);
        barrelVaultZ(-9, 9, -42, -42, 84, DP);
        vaultLunette(-42, 9, 84, PR, DP);
        set(0, 93, -42, LANT);
        set(0, 94, -42, PR);
        set(0, 95, -42, LANT);
    }

    /** A half-disc wall of radius r standing on yEave at z, in body with a rim on the top edge. */
    private void vaultLunette(int z, int r, int yEave, class_2680 body, class_2680 rim) {
        for (int x = -r; x <= r; x++) {
            // The height is round(sqrt(r²-x²)). For r 9: x 0 gives 9, x 5 gives 7, x 9 gives 0.
            // The Math.max keeps the square root away from negatives.
            int h = (int) Math.round(Math.sqrt(Math.max(0, r * r - x * x)));
            for (int y = 0; y <= h; y++) set(x, yEave + y, z, y == h ? rim : body);
        }
    }

    /** Lanterns on PR seats above the outer pilasters. */
    private void acroteria() {
        for (int[] p : new int[][]{{-15, -41}, {15, -41}, {-17, 7}, {17, 7}}) {
            set(p[0], 84, p[1], PR);
            set(p[0], 85, p[1], LANT);
        }
    }

    /** An arched doorway in the south wall: 5 wide, stepped DP arch, DP jambs and lanterns. */
    private void archOpening(int cx) {
        // The order matters. The opening is cleared first, then the stepped DP arch is set over
        // it: 5 wide to y 72, 3 wide at 73, 1 wide at 74, keystone at 75.
        fill(cx - 2, 68, 6, cx + 2, 72, 6, AIR);
        fill(cx - 1, 73, 6, cx + 1, 73, 6, AIR);
        set(cx, 74, 6, AIR);
        set(cx - 2, 73, 6, DP); set(cx + 2, 73, 6, DP);
        set(cx - 1, 74, 6, DP); set(cx + 1, 74, 6, DP);
        set(cx, 75, 6, DP); // keystone
        column(cx - 3, 67, 74, 6, DP);
        column(cx + 3, 67, 74, 6, DP);
        set(cx - 3, 75, 6, LANT); set(cx + 3, 75, 6, LANT);
    }

    /** A round glass window of radius r, ringed in DP with a lantern centre. */
    private void rose(int cx, int cy, int z, int r) {
        for (int a = -r; a <= r; a++) for (int b = -r; b <= r; b++) {
            int d2 = a * a + b * b;
            if (d2 > r * r) continue;
            // For r 4 the DP ring is d² 10..16. Lanterns take d² 0 and 1, the centre and its four
            // neighbours. Glass takes the rest.
            class_2680 s = d2 > (r - 1) * (r - 1) ? DP : (d2 < 2 ? LANT : WIN);
            set(cx + a, cy + b, z, s);
        }
    }

    /**
     * Colonnades along both flanks: the podium is cut down to a water basin, columns stand in
     * it every 6 blocks tied back to the shell, a roof steps down away from the shell, and a
     * low parapet with lanterns closes the outer edge.
     */
    private void colonnades() {
        int back = -33, front = 3;
        for (int s = -1; s <= 1; s += 2) {
            // The basin under the colonnade.
            for (int x = 19; x <= 27; x++) for (int z = back; z <= front; z++) {
                int X = s * x;
                if (!plateau(X, z)) continue;
                // The podium is cleared from y 65 to 67 and the water laid at 64. This must run
                // after island() and before the columns are set into the basin.
                fill(X, 65, z, X, 67, z, AIR);
                set(X, 63, z, SAND);
                set(X, 64, z, WATER);
                if (wobble(x, z, 13) == 0) set(X, 64, z, CORAL[wobble(x, z, 5)]);
                if (wobble(x, z, 23) == 0) set(X, 63, z, LANT);
            }
            // Columns every 6 blocks, each tied back to the shell wall.
            for (int z = -30; z <= 0; z += 6) {
                int X = s * 22;
                tideColumn(X, 64, 81, z);
                set(X, 82, z, LANT);
                // A PB beam at y 83 ties each column head back to the shell wall at |x| 19.
                fill(s * 19, 83, z, s * 22, 83, z, PB);
                set(s * 19, 84, z, DP_SLAB);
            }
            // Roof dropping one block every two away from the shell, stairs on the risers.
            class_2350 out = s > 0 ? class_2350.field_11034 : class_2350.field_11039;
            for (int x = 19; x <= 27; x++) {
                int X = s * x;
                // Worked values: x 19 and 20 sit at y 84, 21 and 22 at 83, and down to 27 at 80.
                // Risers (a stair) are at x 21, 23, 25 and 27.
                int y = 84 - (x - 19) / 2;
                boolean riser = (x - 19) % 2 == 0 && x > 19;
                class_2680 roof = riser ? Build.stair(DP_STAIR, out, false) : DP_SLAB;
                for (int z = back; z <= front; z++) set(X, y, z, roof);
            }
            // Outer parapet, a lantern every 6 blocks.
            for (int z = back; z <= front; z++) { int X = s * 28; if (plateau(X, z)) { column(X, 64, 67, z, PB); set(X, 68, z, Math.floorMod(z, 6) == 0 ? LANT : slabTop(class_2246.field_10389)); } }
        }
    }

    /** Colonnade column: slab foot, DP shaft banded with PR, PR abacus ringed by four upside-down stairs. */
    private void tideColumn(int x, int y0, int y1, int z) {
        set(x, y0, z, slabTop(class_2246.field_10236));
        column(x, y0 + 1, y1 - 1, z, DP);
        // The bands start 4 above the foot and stop below the top block. With y0 64 and y1 81 they
        // land at 68, 72, 76 and 80.
        for (int y = y0 + 4; y < y1 - 1; y += 4) set(x, y, z, PR);
        set(x, y1, z, PR);
        stairAt(x, y1, z - 1, PR_STAIR, class_2350.field_11043, true);
        stairAt(x, y1, z + 1, PR_STAIR, class_2350.field_11035, true);
        stairAt(x - 1, y1, z, PR_STAIR, class_2350.field_11039, true);
        stairAt(x + 1, y1, z, PR_STAIR, class_2350.field_11034, true);
    }

    /** A one-block ring of stairs at radius r, each facing away from the centre. */
    private void radialStairRing(int cx, int y, int cz, int r, class_2248 stair, boolean top) {
        for (int x = cx - r; x <= cx + r; x++) for (int z = cz - r; z <= cz + r; z++) {
            int d2 = (x - cx) * (x - cx) + (z - cz) * (z - cz);
            // This keeps only cells with (r-1)² < d² ≤ r², a one-block-wide ring.
            if (d2 > r * r || d2 <= (r - 1) * (r - 1)) continue;
            set(x, y, z, Build.stair(stair, radialOut(x - cx, z - cz), top));
        }
    }

    private static class_2350 radialOut(int dx, int dz) {
        // On a tie the x axis wins, so diagonal cells face east or west. (0,0) faces east.
        if (Math.abs(dx) >= Math.abs(dz)) return dx >= 0 ? class_2350.field_11034 : class_2350.field_11039;
        return dz >= 0 ? class_2350.field_11035 : class_2350.field_11043;
    }

    private static int clamp(int v, int lo, int hi) { return Math.max(lo, Math.min(hi, v)); }

    private void crownDome() {
        // Roof over the shell outside the dome: a DP plate that rises toward the dome,
        // edged with stairs facing away from it.
        for (int x = -17; x <= 17; x++) for (int z = -39; z <= 5; z++) {
            // dd is the distance from the dome's centre (0, -18). The dome has radius 15.
            double dd = Math.sqrt(x * x + (z + 18.0) * (z + 18.0));
            if (dd <= 15) continue;                  // the dome covers this
            set(x, 84, z, DP);
            // The rise is round((26-dd)/2), clamped to 0..5. For example, dd 16 gives 89, dd 20
            // gives 87, and dd 26 or more gives no rise.
            int top = 84 + clamp((int) Math.round((26.0 - dd) * 0.5), 0, 5);
            if (top > 84) {
                column(x, 85, top - 1, z, DP);
                set(x, top, z, Build.stair(DP_STAIR, radialOut(x, z + 18), false));
            }
        }
        dome(0, 84, -18, 15, DP, true);
        // PR rings on the dome every 3 blocks.
        for (int y = 84; y <= 96; y += 3) {
            // The radius follows the dome's profile: y 84 gives 15, 90 gives 14, 93 gives 12, and
            // 96 gives 9.
            int r = (int) Math.round(Math.sqrt(Math.max(0, 225 - (y - 84) * (y - 84))));
            ring(0, y, -18, r, PR);
        }
        // Radius 16 is one block outside the dome's base, so this overhangs it.
        radialStairRing(0, 89, -18, 16, DP_STAIR, true);
        ring(0, 90, -18, 16, LANT);
        set(0, 96, -18, LANT);
        disc(0, 97, -18, 2, DP);
        radialStairRing(0, 97, -18, 3, DP_STAIR, true);
        set(0, 98, -18, PR);
        set(0, 99, -18, PR);
        column(0, 100, 102, -18, LANT);           // finial
    }

    /** The nave: a DP floor flecked with PR, two rings under the dome and four lanterns. */
    private void interior() {
        // The floor runs x -17..17 and z -39..5, the inside of the shell walls, and overwrites the
        // podium top there.
        fill(-17, 67, -39, 17, 67, 5, DP);
        for (int x = -17; x <= 17; x++) for (int z = -39; z <= 5; z++)
            if (wobble(Math.abs(x), z, 9) == 0) set(x, 67, z, PR);
        ring(0, 67, -18, 7, PR);
        ring(0, 67, -18, 9, PB);
        set(-12, 67, -6, LANT);
        set(12, 67, -6, LANT);
        set(-12, 67, -30, LANT);
        set(12, 67, -30, LANT);
    }

    /** The trident north of the temple: a rocky pedestal, a two-block shaft, a crossbar and three prongs. */
    private void trident() {
        int cx = 0, cz = -48;
        // Pedestal.
        cylinder(cx, 64, cz, 4, 69, PR, false);
        boulder(cx, 68, cz, 5, PR);
        boulder(cx, 67, cz + 4, 3, DP);
        disc(cx, 72, cz, 3, DP);
        // Shaft up to the crossbar, with a PR grip.
        for (int dz = -1; dz <= 0; dz++) { column(cx, 72, 90, cz + dz, DP); set(cx, 79, cz + dz, PR); set(cx, 80, cz + dz, PR); }
        // This thickens the shaft's foot to 3 wide for y 72 to 74.
        fill(cx - 1, 72, cz, cx + 1, 74, cz, DP);
        // Crossbar.
        fill(cx - 4, 90, cz - 1, cx + 4, 90, cz, DP);
        set(cx, 90, cz, PR);
        stairAt(cx - 5, 90, cz, DP_STAIR, class_2350.field_11039, false);
        stairAt(cx + 5, 90, cz, DP_STAIR, class_2350.field_11034, false);
        stairAt(cx - 2, 91, cz, DP_STAIR, class_2350.field_11039, true);
        stairAt(cx + 2, 91, cz, DP_STAIR, class_2350.field_11034, true);
        // Middle prong.
        for (int dz = -1; dz <= 0; dz++) column(cx, 91, 99, cz + dz, DP);
        // Only the z = cz row of the middle prong rises above 99, which makes its tip one block
        // thick.
        column(cx, 100, 101, cz, DP);
        set(cx, 96, cz, PR);
        set(cx, 96, cz - 1, PR);
        set(cx, 102, cz, LANT);
        set(cx, 103, cz, LANT);
        // Side prongs, each with a barb turned outward.
        for (int s = -1; s <= 1; s += 2) {
            int px = cx + s * 4;
            class_2350 out = s > 0 ? class_2350.field_11034 : class_2350.field_11039;
            for (int dz = -1; dz <= 0; dz++) column(px, 91, 96, cz + dz, DP);
            column(px, 97, 98, cz, DP);
            set(px, 95, cz, PR);
            set(px - s, 99, cz, DP);
            set(px - s, 100, cz, LANT);
            stairAt(px + s, 93, cz, DP_STAIR, out, false);
            set(px + s, 95, cz, DP);
        }
    }

    /** Three islets offshore: a spring, a lighthouse and a reef. */
    private void islets() {
        spillIslet(95, 70, 30);
        lighthouse(-90, 74, -20);
        reefIslet(60, 60, 95);
    }

    /** An islet with a raised pool that spills over one side down to the sea. */
    private void spillIslet(int cx, int cy, int cz) {
        islet(cx, cy, cz, 8, SAND, PR);
        disc(cx, cy, cz, 5, PB);
        cylinder(cx, cy + 1, cz, 3, cy + 2, PB, true);
        disc(cx, cy + 1, cz, 2, DP);
        fill(cx - 2, cy + 2, cz - 2, cx + 2, cy + 2, cz + 2, WATER); // pool
        set(cx, cy + 2, cz + 3, WATER); set(cx, cy + 2, cz + 4, WATER); // spillway
        // The fall runs from 24 below the islet's top up to the spillway cell.
        column(cx, cy - 24, cy + 1, cz + 4, WATER);                  // the fall
        set(cx + 5, cy, cz, LANT); set(cx - 5, cy, cz, LANT);
        set(cx + 4, cy + 1, cz + 3, DEAD_CORAL[1]); set(cx - 4, cy + 1, cz - 3, DEAD_CORAL[2]);
    }

    /** A lighthouse islet: banded tower with a door, glass lamp room, lantern light and a low dome. */
    private void lighthouse(int cx, int cy, int cz) {
        islet(cx, cy, cz, 7, SAND, PR);
        cylinder(cx, cy + 1, cz, 3, cy + 13, PB, true);     // tower
        // Bands go at cy+4, +7, +10 and +13, replacing the tower's outer ring.
        for (int y = cy + 4; y <= cy + 13; y += 3) ring(cx, y, cz, 3, DP); // bands
        // The door is cut after the tower and bands, on the south side (cz + 3).
        fill(cx, cy + 1, cz + 3, cx, cy + 3, cz + 3, AIR);   // door
        // The light fill comes after the lamp room, so it fills its inside at cy+15.
        cylinder(cx, cy + 14, cz, 2, cy + 16, WIN, true);    // lamp room
        disc(cx, cy + 14, cz, 2, DP);
        fill(cx - 1, cy + 15, cz - 1, cx + 1, cy + 15, cz + 1, LANT); // the light
        lowDome(cx, cy + 17, cz, 3, 3, DP, true);
        set(cx, cy + 20, cz, LANT);
        set(cx + 6, cy, cz, DEAD_CORAL[0]); set(cx - 6, cy, cz + 1, DEAD_CORAL[3]);
    }

    /** A reef islet: a water-filled top with a lantern beneath and a ring of coral. */
    private void reefIslet(int cx, int cy, int cz) {
        islet(cx, cy, cz, 8, SAND, PR);
        disc(cx, cy, cz, 6, WATER);
        set(cx, cy - 1, cz, LANT);
        // One coral of each kind, 72 degrees apart.
        for (int i = 0; i < CORAL.length; i++) {
            int a = i * 72;
            int x = cx + (int) Math.round(Math.cos(Math.toRadians(a)) * 5);
            int z = cz + (int) Math.round(Math.sin(Math.toRadians(a)) * 5);
            set(x, cy, z, CORAL[i]); set(x, cy + 1, z, DEAD_CORAL[i]);
        }
        set(cx + 3, cy, cz, LANT); set(cx - 3, cy, cz, LANT);
    }

    /** A wreck on the east side of the island: keel, ribs, planking and deck, a mast with its yard. */
    private void wreck() {
        int cx = 53, cz = -6, y = 64;
        class_2680 plank = state(class_2246.field_10075);
        class_2680 deck = state(class_2246.field_9975);
        for (int z = cz - 8; z <= cz + 8; z++) set(cx, y, z, Build.pillar(class_2246.field_10010, class_2350.class_2351.field_11051)); // keel
        for (int z = cz - 7; z <= cz + 7; z += 2) {             // ribs
            for (int s = -1; s <= 1; s += 2) {
                set(cx + s, y, z, plank);
                set(cx + 2 * s, y + 1, z, Build.pillar(class_2246.field_10037, class_2350.class_2351.field_11052));
                set(cx + 2 * s, y + 2, z, plank);
            }
        }
        for (int z = cz - 6; z <= cz + 4; z++) {
            set(cx - 1, y, z, plank);
            set(cx + 1, y, z, plank);
            // Deck cells are skipped where z is a multiple of 3, leaving gaps in the deck.
            if (Math.floorMod(z, 3) != 0) set(cx, y + 1, z, deck);   // deck with gaps
        }
        column(cx, y + 1, y + 7, cz - 2, Build.pillar(class_2246.field_10436, class_2350.class_2351.field_11052)); // mast
        set(cx, y + 8, cz - 1, Build.pillar(class_2246.field_10436, class_2350.class_2351.field_11051));
        set(cx, y + 8, cz - 2, Build.pillar(class_2246.field_10244, class_2350.class_2351.field_11048));
        column(cx, y + 3, y + 6, cz - 3, state(class_2246.field_23985));
        set(cx - 2, y + 1, cz - 6, state(class_2246.field_16328));
        set(cx + 2, y + 1, cz + 2, state(class_2246.field_16328));
        set(cx, y + 1, cz + 4, state(class_2246.field_16328));
        set(cx - 3, y + 1, cz, DEAD_CORAL[1]);
        set(cx + 3, y + 1, cz - 4, DEAD_CORAL[2]);
        set(cx, y + 3, cz - 2, state(class_2246.field_16541));
    }

    /** Rock and coral outcrops at fixed spots, mirrored east and west. */
    private void reefs() {
        int[][] spots = {{40, 20}, {48, -8}, {44, -34}, {36, -50}, {50, 10}};
        for (int[] p : spots) for (int s = -1; s <= 1; s += 2) {
            int x = s * p[0], z = p[1];
            if (!isIsland(x, z)) continue;
            boulder(x, 66, z, 3, PR);
            // The first wobble argument is the unsigned p[0], so the east and west outcrops match.
            int sp = wobble(p[0], z, 5);
            set(x, 68, z, wobble(p[0], z, 2) == 0 ? DP : DEAD_CORAL[sp]);
            set(x, 69, z, DEAD_CORAL[sp]);
        }
    }

    /** Normalised distance from the podium ellipse's centre; 1.0 is its edge. */
    private double ellipse(int x, int z) {
        // The centre is (0, PCZ) with semi-axes PAX and PAZ. For example, (30, -14) and (0, 20)
        // both give 1.0.
        double nx = (x - PCX) / (double) PAX, nz = (z - PCZ) / (double) PAZ;
        return Math.sqrt(nx * nx + nz * nz);
    }

    /** Podium interior: the ellipse with a slightly wobbled edge, minus the causeway cut in the south. */
    private boolean plateau(int x, int z) {
        // The cut starts at z 9 (PCZ + 23) and takes |x| ≤ 8, matching the landing's width.
        if (z >= PCZ + 23 && Math.abs(x) <= 8) return false; // causeway cut
        // wobble(…, 5) - 2 spans -2..2, so the edge lies between 0.976 and 1.024 of the ellipse.
        return ellipse(x, z) <= 1.0 + (wobble(x, z, 5) - 2) * 0.012;
    }

    /** Within the island: a circle of radius 72 to 76 around the origin. */
    private boolean isIsland(int x, int z) {
        double d = Math.sqrt(x * x + z * z);
        // The radius is 72 plus a wobble of 0..4.
        int r = 72 + wobble(x, z, 5);
        return d <= r;
    }

    /** The Poseidon gate: two coral-footed piers, a stepped arch and a ridge crowned in foam. */
    public static void gate(GodGate.Frame f) {
        class_2680 pb = state(class_2246.field_10006);   // prismarine bricks
        class_2680 dp = state(class_2246.field_10297);   // dark prismarine
        class_2680 pr = state(class_2246.field_10135);   // prismarine
        class_2680 foam = state(class_2246.field_9978);
        class_2680 lant = state(class_2246.field_10174);
        class_2350 fc = f.facing();

        f.fill(-7, -1, -2, 7, -1, 2, dp); // base
        // Piers.
        for (int s = -1; s <= 1; s += 2) {
            f.fill(s * 3, 0, -2, s * 6, 4, 2, pb);
            f.column(s * 3, 0, 9, 0, pr);
            f.fill(s * 4, 0, -2, s * 4, 4, -2, dp);
            f.fill(s * 4, 0, 2, s * 4, 4, 2, dp);
            f.set(s * 4, 2, -2, lant); f.set(s * 4, 2, 2, lant);
            // Coral at the pier's foot.
            f.set(s * 6, 0, 2, state(class_2246.field_10614));
            f.set(s * 5, 0, 2, state(class_2246.field_10264));
            f.set(s * 6, 1, -2, state(class_2246.field_10111));
            f.set(s * 5, 0, -2, state(class_2246.field_10488));
            f.set(s * 6, 2, 0, lant);
        }
        int[] arc = {6, 6, 5, 4, 3}; // half-width of the arch at each height from 5 up
        for (int i = 0; i < arc.length; i++) {
            int u = 5 + i, w = arc[i];
            f.set(-w, u, 0, pr); f.set(w, u, 0, pr);
            f.set(-w, u, -1, dp); f.set(w, u, -1, dp);
            f.set(-w, u, 1, dp); f.set(w, u, 1, dp);
        }
        // Stairs smoothing the arch's outer and inner steps.
        class_2350 rgt = f.right(), lft = rgt.method_10153();
        for (int i = 0; i < arc.length; i++) {
            int u = 5 + i, w = arc[i];
            f.set(-(w + 1), u, 0, Build.stair(class_2246.field_10350, rgt, false));
            f.set(w + 1, u, 0, Build.stair(class_2246.field_10350, lft, false));
            // The bottom step keeps its PR block. Higher steps replace the PR at ±w with an
            // inward-facing upside-down stair.
            if (i < 1) continue;
            f.set(-w, u, 0, Build.stair(class_2246.field_10350, lft, true));
            f.set(w, u, 0, Build.stair(class_2246.field_10350, rgt, true));
        }
        f.fill(-3, 9, -1, 3, 9, 1, pr);
        f.set(-4, 6, 0, lant); f.set(4, 6, 0, lant);

        // Ridge rising toward the middle, capped in foam.
        for (int r = -5; r <= 5; r++) {
            // The ridge is 12 high at r 0, 11 at |r| 1..2 and 10 at |r| 3..5.
            int h = 10 + (5 - Math.abs(r)) / 2;
            f.column(r, 10, h, 0, pr);
            f.set(r, h, -1, dp);
            f.set(r, h + 1, 0, foam);
            f.set(r, h + 1, -1, Build.stair(class_2246.field_10245, fc, true));
        }
        f.fill(-3, 13, -1, 3, 13, -2, foam);
        f.set(0, 12, 0, lant);
        f.set(-2, 13, -2, lant);
        f.set(2, 13, -2, lant);
        f.set(0, 14, -1, foam);
    }
}

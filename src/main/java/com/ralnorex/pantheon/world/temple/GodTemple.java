package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_3218;

/**
 * The architect of one god's island.
 *
 * <p>Every structure on a temple island is composed from primitives in code: disc
 * for a floor, cylinder for a column, cone for a roof, dome for a vault, blob for a
 * tree, and so on.
 *
 * <p>The class supplies the primitives and the layout scaffolding; each god's temple
 * subclasses it and builds its own temple from them.
 *
 * <p>All placement goes through {@link Build}.
 */
public abstract class GodTemple {

	protected final class_3218 level;
	protected final Pantheon god;

	protected GodTemple(class_3218 level, Pantheon god) {
		this.level = level;
		this.god = god;
	}

	/** Raises the temple upon its island. */
	public abstract void build();

	// --- The gate ---------------------------------------------------------------------------

	/**
	 * The default gate style: the plain fallback arch. A god's temple with a gate of its
	 * own provides its own {@code gate}.
	 */
	public static void gate(GodGate.Frame frame) {
		GodGate.fallbackArch(frame, frame.pillar(class_2246.field_10437), class_2246.field_10552.method_9564(),
			class_2246.field_10205.method_9564());
	}

	/**
	 * Lays the arrival ground for this god's forecourt.
	 *
	 * <p>The default is a plain plaza; temples may override this with their own palette.
	 */
	public void buildArrival() {
		arrivalPlaza(class_2246.field_10360.method_9564(), class_2246.field_10552.method_9564(),
			class_2246.field_10174.method_9564());
	}

	// --- Foundation -------------------------------------------------------------------------

	/** Shorthand passthroughs so subclass code stays about shapes, not the level. */
	protected void set(int x, int y, int z, class_2680 state) {
		Build.set(level, x, y, z, state);
	}

	protected void fill(int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
		Build.fill(level, x0, y0, z0, x1, y1, z1, state);
	}

	protected void walls(int x0, int y0, int z0, int x1, int y1, int z1, class_2680 state) {
		Build.walls(level, x0, y0, z0, x1, y1, z1, state);
	}

	protected void column(int x, int y0, int y1, int z, class_2680 state) {
		Build.column(level, x, y0, y1, z, state);
	}

	/** The block's default state, stood upright if the block has an axis. */
	protected static class_2680 pillar(class_2248 block) {
		class_2680 state = block.method_9564();
		// Blocks with no axis property would reject the axis value, so they get their plain
		// default state instead.
		return state.method_28498(class_2741.field_12496) ? Build.pillar(block, class_2350.class_2351.field_11052) : state;
	}

	/** Leaves persist, so they never decay. */
	protected static class_2680 leaves(class_2248 block) {
		return block.method_9564().method_11657(class_2397.field_11200, true);
	}

	/** The default state of a block. */
	protected static class_2680 state(class_2248 block) {
		return block.method_9564();
	}

	/** A bump in {@code [0, n)} that is the same every time it is asked about this column. */
	protected static int wobble(int x, int z, int n) {
		// The column hash depends only on x and z, so repeated builds give the same bumps. The
		// multiplications may overflow a long, which only mixes the bits further.
		long h = x * 341873128712L + z * 132897987541L;
		h = (h ^ (h >>> 27)) * -7046029254386353131L;
		// floorMod keeps the result in [0, n) even for a negative input; n must be positive.
		return Math.floorMod(h >>> 32, n);
	}

	// --- The grounds --------------------------------------------------------------------------

	/**
	 * The arrival plaza: a disc of floor with a trimmed border, the god's frieze block at
	 * the centre and a lit post at each corner, set about
	 * {@link com.ralnorex.pantheon.world.TempleBuilder#ARRIVAL}.
	 */
	protected void arrivalPlaza(class_2680 floor, class_2680 border, class_2680 light) {
		class_2338 arrival = TempleBuilder.ARRIVAL;
		int y = arrival.method_10264() - 1;
		int cz = arrival.method_10260();
		disc(0, y, cz, 4, floor);
		ring(0, y, cz, 4, border);
		// The god's own frieze block marks the centre.
		set(0, y, cz, god.friezeBlock());
		// The posts stand on the disc rim at radius 4 squared plus 4 squared, which is 32, outside
		// r squared of 16. So they rest off the plaza disc, on whatever is below.
		for (int[] corner : new int[][] {{-4, cz - 4}, {4, cz - 4}, {-4, cz + 4}, {4, cz + 4}}) {
			column(corner[0], y + 1, y + 2, corner[1], border);
			set(corner[0], y + 3, corner[1], light);
		}
		// A walkway of floor leading from the plaza.
		fill(-2, y, 18, 2, y, cz - 5, floor);
	}

	protected void disc(int cx, int y, int cz, int r, class_2680 state) {
		for (int x = cx - r; x <= cx + r; x++) {
			for (int z = cz - r; z <= cz + r; z++) {
				if (dist2(x - cx, z - cz) <= r * r) set(x, y, z, state);
			}
		}
	}

	protected void ring(int cx, int y, int cz, int r, class_2680 state) {
		for (int x = cx - r; x <= cx + r; x++) {
			for (int z = cz - r; z <= cz + r; z++) {
				int d2 = dist2(x - cx, z - cz);
				if (d2 <= r * r && d2 > (r - 1) * (r - 1)) set(x, y, z, state);
			}
		}
	}

	/**
	 * The main island around the origin: a wobbly disc with its top at y 64, a layer of
	 * fill beneath and root blocks hanging below, deepest in the middle.
	 */
	protected void mainIsland(int radius, class_2680 top, class_2680 fill, class_2680 depth) {
		final int surface = TempleBuilder.SURFACE_Y;
		for (int x = -radius - 5; x <= radius + 5; x++) {
			for (int z = -radius - 5; z <= radius + 5; z++) {
				double d = Math.sqrt(dist2(x, z));
				// The rim radius varies from radius - 2 to radius + 2 per column, which is why the
				// loop scans five past the radius.
				int r = radius - 2 + wobble(x, z, 5);
				if (d > r) continue;
				// Deepest at the middle, thinning to the rim; the core goes to a fixed depth.
				double edge = 1.0 - d / r;
				// Depth rises from 4 at the rim to 22 at the centre. For example, halfway out edge
				// is 0.5 and the depth is 4 + 4 = 8.
				int depthHere = 4 + (int) (edge * edge * 18.0);
				// Inside radius 8 the depth is fixed at 20, so these roots reach down to y 45.
				if (d < 8.0) depthHere = surface - 44;
				// Roots fill from the bottom up to two below the surface, then two blocks of fill,
				// then the top block at 64.
				Build.column(level, x, surface - depthHere + 1, surface - 3, z, depth);
				Build.column(level, x, surface - 2, surface - 1, z, fill);
				set(x, surface, z, top);
			}
		}
	}

	/** A smaller floating islet centred on {@code (cx, cz)}. */
	protected void islet(int cx, int surfaceY, int cz, int radius, class_2680 top, class_2680 fill) {
		for (int x = cx - radius - 3; x <= cx + radius + 3; x++) {
			for (int z = cz - radius - 3; z <= cz + radius + 3; z++) {
				double d = Math.sqrt(dist2(x - cx, z - cz));
				// This rim varies from radius - 1 to radius + 1, within the three-block margin of
				// the loop.
				int r = radius - 1 + wobble(x, z, 3);
				if (d > r) continue;
				double edge = 1.0 - d / r;
				// The depth is 1 at the rim and grows to about 0.9 times the radius at the centre.
				// The fill column is empty where the depth is 1, leaving only the top block.
				int depth = 1 + (int) (edge * edge * (radius * 0.9));
				Build.column(level, x, surfaceY - depth + 1, surfaceY - 1, z, fill);
				set(x, surfaceY, z, top);
			}
		}
	}

	// --- Masses -----------------------------------------------------------------------------

	/** A dome rising from {@code baseY}: shell when {@code hollow}, solid when not. */
	protected void dome(int cx, int baseY, int cz, int r, class_2680 state, boolean hollow) {
		for (int x = -r; x <= r; x++) {
			for (int y = 0; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					int d2 = x * x + y * y + z * z;
					if (d2 > r * r) continue;
					// Hollow keeps the blocks with squared distance from (r-1) squared up to r
					// squared, a shell about one block thick.
					if (hollow && d2 < (r - 1) * (r - 1)) continue;
					set(cx + x, baseY + y, cz + z, state);
				}
			}
		}
	}

	protected void sphere(int cx, int cy, int cz, int r, class_2680 state, boolean hollow) {
		for (int x = -r; x <= r; x++) {
			for (int y = -r; y <= r; y++) {
				for (int z = -r; z <= r; z++) {
					int d2 = x * x + y * y + z * z;
					if (d2 > r * r) continue;
					if (hollow && d2 < (r - 1) * (r - 1)) continue;
					set(cx + x, cy + y, cz + z, state);
				}
			}
		}
	}

	/** A cone widening downward: apex at {@code y1}, base disc of radius {@code r0} at {@code y0}. */
	protected void cone(int cx, int y0, int cz, int r0, int y1, class_2680 state) {
		// The height is clamped to 1 so a flat cone does not divide by zero. For y1 below y0 the
		// loop does not run.
		int h = Math.max(1, y1 - y0);
		for (int y = y0; y <= y1; y++) {
			float t = (float) (y - y0) / h;
			// The radius shrinks linearly to 0 at the apex; with r0 4 over height 4 the layers are
			// 4, 3, 2, 1, 0.
			int r = Math.round(r0 * (1.0f - t));
			disc(cx, y, cz, Math.max(0, r), state);
		}
	}

	/** A cylinder standing from {@code y0} to {@code y1}. */
	protected void cylinder(int cx, int y0, int cz, int r, int y1, class_2680 state, boolean hollow) {
		for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++) {
			if (hollow) ring(cx, y, cz, r, state);
			else disc(cx, y, cz, r, state);
		}
	}

	// --- Plant life -------------------------------------------------------------------------

	/** A round crown of leaves on a straight trunk. */
	protected void blobTree(int x, int groundY, int z, class_2248 log, class_2248 leaves, int trunkHeight, int crown) {
		column(x, groundY + 1, groundY + trunkHeight, z, pillar(log));
		// The crown centre sits crown - 1 above the trunk top, so the bottom of the sphere dips one
		// block below the trunk's last block.
		sphere(x, groundY + trunkHeight + crown - 1, z, crown, leaves(leaves), false);
		// Run the trunk on up through the crown, from the sphere's bottom.
		column(x, groundY + trunkHeight - 1, groundY + trunkHeight + crown - 1, z, pillar(log));
	}

	/** A narrow conifer, trunk to point. */
	protected void pine(int x, int groundY, int z, class_2248 log, class_2248 leaves, int height) {
		column(x, groundY + 1, groundY + height, z, pillar(log));
		int r = Math.max(2, height / 3);
		// Leaf discs start three above the ground and step up two per layer, narrowing by one, and
		// stop once the radius passes 0 or the layer is above height + 1.
		for (int y = groundY + 3; r >= 0 && y <= groundY + height + 1; y += 2, r--) {
			disc(x, y, z, r, leaves(leaves));
		}
		// Run the trunk on up through the leaf discs, which cover its centre.
		column(x, groundY + 1, groundY + height, z, pillar(log));
	}

	// --- Stairs and roofs ----------------------------------------------------------------------

	/**
	 * A slab of {@code block} in {@code type}, or the block's default state if it has no
	 * slab type.
	 */
	protected static class_2680 slab(class_2248 block, class_2771 type) {
		class_2680 state = block.method_9564();
		return state.method_28498(class_2741.field_12485)
			? state.method_11657(class_2741.field_12485, type) : state;
	}

	protected static class_2680 slabTop(class_2248 block) {
		return slab(block, class_2771.field_12679);
	}

	protected static class_2680 slabBottom(class_2248 block) {
		return slab(block, class_2771.field_12681);
	}

	/**
	 * A stair of {@code block} from {@link Build#stair}, or the block's default state if
	 * it has no facing and half.
	 */
	protected static class_2680 stair(class_2248 block, class_2350 facing, boolean inverted) {
		class_2680 state = block.method_9564();
		return state.method_28498(class_2741.field_12481) && state.method_28498(class_2741.field_12518)
			? Build.stair(block, facing, inverted) : state;
	}

	protected void stairAt(int x, int y, int z, class_2248 block, class_2350 facing, boolean inverted) {
		set(x, y, z, stair(block, facing, inverted));
	}

	/** A gabled roof over a rectangle, ridge running along X, stair courses stepping up. */
	protected void gableRoofX(int x0, int x1, int z0, int z1, int yEave, class_2248 stair, class_2248 slabCap) {
		// Integer half: for an even depth the last course meets in one row, and the zs check
		// avoids placing two stairs there.
		int half = (z1 - z0) / 2;
		for (int i = 0; i <= half; i++) {
			int y = yEave + i;
			int zn = z0 + i;
			int zs = z1 - i;
			for (int x = x0; x <= x1; x++) {
				stairAt(x, y, zn, stair, class_2350.field_11043, false);
				if (zs != zn) stairAt(x, y, zs, stair, class_2350.field_11035, false);
			}
		}
		int ridge = (z0 + z1) / 2;
		for (int x = x0; x <= x1; x++) {
			set(x, yEave + half, ridge, slabBottom(slabCap));
		}
	}

	/** The same roof with the ridge running along Z, stairs facing west and east. */
	protected void gableRoofZ(int x0, int x1, int z0, int z1, int yEave, class_2248 stair, class_2248 slabCap) {
		int half = (x1 - x0) / 2;
		for (int i = 0; i <= half; i++) {
			int y = yEave + i;
			int xw = x0 + i;
			int xe = x1 - i;
			for (int z = z0; z <= z1; z++) {
				stairAt(xw, y, z, stair, class_2350.field_11039, false);
				if (xe != xw) stairAt(xe, y, z, stair, class_2350.field_11034, false);
			}
		}
		int ridge = (x0 + x1) / 2;
		for (int z = z0; z <= z1; z++) {
			set(ridge, yEave + half, z, slabBottom(slabCap));
		}
	}

	/** A hip roof: every side slopes in, meeting at the apex. */
	protected void hipRoof(int x0, int x1, int z0, int z1, int yEave, class_2248 stair, class_2680 apex) {
		int i = 0;
		// Each course steps in by one on all sides until one axis collapses, so a non-square plan
		// ends in a ridge line and not a point.
		while (x0 + i <= x1 - i && z0 + i <= z1 - i) {
			int y = yEave + i;
			int xw = x0 + i;
			int xe = x1 - i;
			int zn = z0 + i;
			int zs = z1 - i;
			for (int x = xw; x <= xe; x++) {
				stairAt(x, y, zn, stair, class_2350.field_11043, false);
				stairAt(x, y, zs, stair, class_2350.field_11035, false);
			}
			for (int z = zn; z <= zs; z++) {
				stairAt(xw, y, z, stair, class_2350.field_11039, false);
				stairAt(xe, y, z, stair, class_2350.field_11034, false);
			}
			i++;
		}
		set((x0 + x1) / 2, yEave + i, (z0 + z1) / 2, apex);
	}

	/** A ring of upside-down stairs projecting one block past the walls. */
	protected void cornice(int x0, int x1, int z0, int z1, int y, class_2248 stair) {
		for (int x = x0; x <= x1; x++) {
			stairAt(x, y, z0 - 1, stair, class_2350.field_11043, true);
			stairAt(x, y, z1 + 1, stair, class_2350.field_11035, true);
		}
		for (int z = z0; z <= z1; z++) {
			stairAt(x0 - 1, y, z, stair, class_2350.field_11039, true);
			stairAt(x1 + 1, y, z, stair, class_2350.field_11034, true);
		}
	}

	// --- Colonnades ----------------------------------------------------------------------------

	/** A column carrying a small capital, from plinth to abacus. */
	protected void flutedColumn(int x, int y0, int y1, int z, class_2248 shaft, class_2248 capital) {
		set(x, y0, z, slabTop(shaft));
		// The shaft runs between a top slab plinth at y0 and the capital at y1; with y1 at y0 + 1
		// the shaft is empty.
		column(x, y0 + 1, y1 - 1, z, pillar(shaft));
		set(x, y1, z, state(capital));
		set(x, y1, z - 1, stair(capital, class_2350.field_11043, true));
		set(x, y1, z + 1, stair(capital, class_2350.field_11035, true));
		set(x - 1, y1, z, stair(capital, class_2350.field_11039, true));
		set(x + 1, y1, z, stair(capital, class_2350.field_11034, true));
	}

	/** A pediment triangle: a filled gable on the face at {@code zFace}, with stair rakes. */
	protected void pediment(int x0, int x1, int zFace, int yBase, class_2248 fill, class_2248 rake) {
		int half = (x1 - x0) / 2;
		for (int i = 0; i <= half; i++) {
			int y = yBase + i;
			int xw = x0 + i;
			int xe = x1 - i;
			fill(xw + 1, y, zFace, xe - 1, y, zFace, state(fill));
			set(xw, y, zFace, stair(rake, class_2350.field_11039, false));
			if (xe != xw) set(xe, y, zFace, stair(rake, class_2350.field_11034, false));
		}
	}

	// --- Domes and vaults ----------------------------------------------------------------------

	/**
	 * A barrel vault running along X. The crown stands {@code r} above
	 * {@code yEave}, where {@code r} is half the span in Z.
	 */
	protected void barrelVaultX(int x0, int x1, int z0, int z1, int yEave, class_2680 state) {
		int r = (z1 - z0) / 2;
		int cz = (z0 + z1) / 2;
		for (int dz = -r; dz <= r; dz++) {
			int h = vaultH(r, dz);
			// Fill down to the lower neighbour so the curve has no gaps.
			int from = Math.min(h, Math.min(vaultH(r, dz - 1), vaultH(r, dz + 1)));
			int z = cz + dz;
			for (int x = x0; x <= x1; x++) {
				for (int y = from; y <= h; y++) {
					set(x, yEave + y, z, state);
				}
			}
		}
	}

	/** The same vault with the ridge running along Z. */
	protected void barrelVaultZ(int x0, int x1, int z0, int z1, int yEave, class_2680 state) {
		int r = (x1 - x0) / 2;
		int cx = (x0 + x1) / 2;
		for (int dx = -r; dx <= r; dx++) {
			int h = vaultH(r, dx);
			int from = Math.min(h, Math.min(vaultH(r, dx - 1), vaultH(r, dx + 1)));
			int x = cx + dx;
			for (int z = z0; z <= z1; z++) {
				for (int y = from; y <= h; y++) {
					set(x, yEave + y, z, state);
				}
			}
		}
	}

	/** Height of a circular vault of radius {@code r} at offset {@code d}; zero outside it. */
	private static int vaultH(int r, int d) {
		if (d < -r || d > r) return 0;
		// The ends of the span at d equal to plus or minus r give height 0.
		return (int) Math.round(Math.sqrt(Math.max(0.0, (double) r * r - (double) d * d)));
	}

	/**
	 * A flattened dome standing on {@code baseY}, of horizontal radius {@code rXZ} and
	 * rise {@code rY}.
	 */
	protected void lowDome(int cx, int baseY, int cz, int rXZ, int rY, class_2680 state, boolean hollow) {
		for (int x = -rXZ; x <= rXZ; x++) {
			for (int z = -rXZ; z <= rXZ; z++) {
				// The horizontal radius must be nonzero, or this divides by zero.
				double horiz = (double) (x * x + z * z) / (rXZ * rXZ);
				if (horiz > 1.0) continue;
				// Hollow places only the surface block; otherwise the column is filled up to it.
				int h = (int) Math.round(rY * Math.sqrt(1.0 - horiz));
				if (hollow) set(cx + x, baseY + h, cz + z, state);
				else for (int y = 0; y <= h; y++) set(cx + x, baseY + y, cz + z, state);
			}
		}
	}

	// --- Terrain --------------------------------------------------------------------------------

	/** An uneven mound of {@code fill} rising from {@code baseY}, capped with {@code top}. */
	protected void naturalMound(int cx, int cz, int baseY, int r, class_2680 fill, class_2680 top) {
		for (int x = -r - 2; x <= r + 2; x++) {
			for (int z = -r - 2; z <= r + 2; z++) {
				double d = Math.sqrt(x * x + z * z);
				int rr = r + wobble(cx + x, cz + z, 4) - 1;
				// Where rr is zero or negative the column is skipped, which avoids dividing by
				// zero below.
				if (d > rr || rr <= 0) continue;
				double edge = 1.0 - d / rr;
				// A second, finer hash adds up to 2 extra blocks, so the surface is rough even
				// within one radius.
				int h = (int) (edge * r * 0.7) + wobble((cx + x) * 3, (cz + z) * 3, 3);
				for (int y = 0; y < h; y++) set(cx + x, baseY + y, cz + z, fill);
				set(cx + x, baseY + Math.max(0, h), cz + z, top);
			}
		}
	}

	/** A boulder: an irregular lump rather than a geometric solid. */
	protected void boulder(int cx, int cy, int cz, int r, class_2680 state) {
		for (int x = -r - 1; x <= r + 1; x++) {
			for (int y = -r - 1; y <= r + 1; y++) {
				for (int z = -r - 1; z <= r + 1; z++) {
					// The noise runs from -2 to 2 and scales with r in the test below, so the
					// surface bulges or dents by about two blocks in squared distance per radius.
					int noise = wobble(cx + x, cz + z, 3) + wobble(cy + y * 7, cx + x, 3) - 2;
					int d2 = x * x + y * y + z * z;
					// The loops scan one block past r, so positive noise can push blocks out
					// beyond the nominal radius.
					if (d2 <= r * r + noise * r) set(cx + x, cy + y, cz + z, state);
				}
			}
		}
	}

	private static int dist2(int dx, int dz) {
		return dx * dx + dz * dz;
	}
}

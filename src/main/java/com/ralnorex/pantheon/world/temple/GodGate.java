package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.block.PortalBlock;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * The gate over each temple's threshold.
 *
 * <p>Every god's gate is raised in its own style, but all of them share one opening:
 * {@value #INNER_R} blocks to either side and {@value #INNER_H} blocks tall, with the
 * god's portal veil hanging within.
 *
 * <p>{@link #build} raises the gate in its style, and clears the opening at the end so
 * no per-gate style can seal the door. Each gate is expressed through a {@link Frame}
 * rather than absolute coordinates: a frame points along the gate's facing and across
 * it, so the coordinates read with the gate rather than against the compass.
 */
public final class GodGate {

	/** Half-width of the inner opening. */
	public static final int INNER_R = 2;

	/** Height of the inner opening above the threshold. */
	public static final int INNER_H = 4;

	private GodGate() {}

	/**
	 * A working frame for one gate, placed at a point inside the gate (typically the
	 * threshold block) and aligned to its facing.
	 *
	 * @param level  the level being built in
	 * @param origin the reference point inside the gate
	 * @param facing the gate's facing
	 */
	public record Frame(class_3218 level, class_2338 origin, class_2350 facing) {
		/** Points across the gate, clockwise from the facing. */
		public class_2350 right() {
			return facing.method_10170();
		}

		/**
		 * The block at {@code r} across, {@code up} above and {@code out} along the
		 * facing.
		 */
		public class_2338 at(int r, int up, int out) {
			// Offsets apply in the order across, up, along, and all are relative to origin, so a
			// negative out reaches behind the gate.
			return origin.method_10079(right(), r).method_10086(up).method_10079(facing, out);
		}

		public void set(int r, int up, int out, class_2680 state) {
			// Flag 18 is passed unchanged to the level for every gate placement, including the
			// sill below.
			level.method_8652(at(r, up, out), state, 18);
		}

		/**
		 * Each bound pair may be given in either order; both ends are inclusive.
		 */
		public void fill(int r0, int up0, int out0, int r1, int up1, int out1, class_2680 state) {
			for (int r = Math.min(r0, r1); r <= Math.max(r0, r1); r++) {
				for (int up = Math.min(up0, up1); up <= Math.max(up0, up1); up++) {
					for (int out = Math.min(out0, out1); out <= Math.max(out0, out1); out++) {
						set(r, up, out, state);
					}
				}
			}
		}

		public void column(int r, int up0, int up1, int out, class_2680 state) {
			fill(r, up0, out, r, up1, out, state);
		}

		/** A pillar block standing upright. */
		public class_2680 pillar(class_2248 block) {
			return Build.pillar(block, class_2350.class_2351.field_11052);
		}
	}

	/** Raises the gate for {@code god} and cuts its opening. */
	public static void build(class_3218 level, Pantheon god, class_2338 threshold, class_2350 facing) {
		Frame frame = new Frame(level, threshold, facing);

		// The style runs first so that the clearing, veil and spandrels below always overwrite it,
		// whatever the god.
		style(god, frame);

		// Whatever the style placed, the opening is cleared and the portal veil hung in it,
		// with the god's frieze block filling the shoulders of the arch.
		frame.fill(-INNER_R, 0, -1, INNER_R, INNER_H, 1, class_2246.field_10124.method_9564());
		class_2680 veil = PantheonBlocks.PORTAL.method_9564().method_11657(PortalBlock.GOD, god.floor());
		class_2680 spandrel = god.friezeBlock();
		for (int up = 0; up <= INNER_H; up++) {
			// Rows 0 to INNER_H - 2 are veiled across the full opening, the next row only one
			// block to either side of centre, and the top row only at the centre. With INNER_R 2
			// and INNER_H 4 that gives veil widths 5, 5, 5, 3, 1, with spandrel at the corners.
			int halfWidth = up <= INNER_H - 2 ? INNER_R : up == INNER_H - 1 ? INNER_R - 1 : 0;
			for (int r = -INNER_R; r <= INNER_R; r++) {
				frame.set(r, up, 0, Math.abs(r) <= halfWidth ? veil : spandrel);
			}
		}
		// This caps the pointed top row with a spandrel one above the opening, so the veil is
		// enclosed above its single centre block.
		frame.set(0, INNER_H + 1, 0, spandrel);

		// A sill under the threshold and its approach, laid only where the ground is not
		// already solid.
		class_2680 sill = class_2246.field_10552.method_9564();
		// The sill runs one block wider than the opening on each side and two blocks out in front
		// and behind, 7 by 5 in all.
		for (int r = -INNER_R - 1; r <= INNER_R + 1; r++) {
			for (int out = -2; out <= 2; out++) {
				class_2338 pos = frame.at(r, -1, out);
				// Only non-solid blocks are replaced, so existing ground or style blocks under the
				// approach are kept.
				if (!level.method_8320(pos).method_26216()) level.method_8652(pos, sill, 18);
			}
		}
	}

	private static void style(Pantheon god, Frame f) {
		switch (god) {
			case HESTIA -> HestiaTemple.gate(f);
			case DEMETER -> DemeterTemple.gate(f);
			case APHRODITE -> AphroditeTemple.gate(f);
			case HEPHAISTOS -> HephaestusTemple.gate(f);
			case HERMES -> HermesTemple.gate(f);
			case ARES -> AresTemple.gate(f);
			case ARTEMIS -> ArtemisTemple.gate(f);
			case APOLLON -> ApolloTemple.gate(f);
			case ATHENA -> AthenaTemple.gate(f);
			case HERA -> HeraTemple.gate(f);
			case POSEIDON -> PoseidonTemple.gate(f);
			case ZEUS -> ZeusTemple.gate(f);
			case HADES -> HadesTemple.gate(f);
			// Gods not listed get no styled gate, and only the shared opening, veil and sill from
			// build are placed.
			default -> {
			}
		}
	}

	/**
	 * The shared shape of an opening: two pillars either side of the door, a lintel
	 * across them and a crown on top.
	 */
	public static void fallbackArch(Frame f, class_2680 pillar, class_2680 lintel, class_2680 crown) {
		// The pillars start one below the threshold and stop level with the lintel, so they meet
		// the sill course and the lintel row.
		f.column(-INNER_R - 1, -1, INNER_H + 1, 0, pillar);
		f.column(INNER_R + 1, -1, INNER_H + 1, 0, pillar);
		f.fill(-INNER_R - 1, INNER_H + 1, 0, INNER_R + 1, INNER_H + 1, 0, lintel);
		// The crown sits above the lintel, which is one higher than the spandrel build places at
		// INNER_H + 1.
		f.set(0, INNER_H + 2, 0, crown);
	}
}

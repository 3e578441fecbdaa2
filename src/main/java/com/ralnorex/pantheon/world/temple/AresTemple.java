package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_3218;

/**
 * Temple d’Arès : forteresse de pierre noire ceinte d’un rempart crénelé
 * qui porte des bannières rouges ; à l’intérieur, une cour d’entraînement,
 * un mégaron au nord, une armurerie sur les flancs et une arène centrale.
 * Hors les murs : l’épée colossale, la palissade, la voie des pèlerins,
 * des bivouacs et des tours de siège sur leurs îlots.
 */
public class AresTemple extends GodTemple {
	// ─────────── palette ───────────
	private static final class_2680 NOIR = state(class_2246.field_23869);
	private static final class_2680 NOIR_POLI = state(class_2246.field_23873);
	private static final class_2680 BRIQUE_NOIRE = state(class_2246.field_23874);
	private static final class_2680 BRIQUE_FELEE = state(class_2246.field_23875);
	private static final class_2680 CISELE = state(class_2246.field_23876);
	private static final class_2680 DORE = state(class_2246.field_23880);
	private static final class_2680 ROUGE = state(class_2246.field_9986);
	private static final class_2680 BRUN = state(class_2246.field_10266);
	private static final class_2680 FELE = state(class_2246.field_23867);
	private static final class_2680 FER = state(class_2246.field_10085);
	private static final class_2680 MAGMA = state(class_2246.field_10092);
	private static final class_2680 FEU = state(class_2246.field_17350);
	private static final class_2680 BANNIERE = state(class_2246.field_10406);
	private static final class_2680 LAINE = state(class_2246.field_10314);
	private static final class_2680 AIR = state(class_2246.field_10124);

	private static final class_2248 ESC_POLI = class_2246.field_23861;
	private static final class_2248 ESC_ROUGE = class_2246.field_10497;
	private static final class_2680 DALLE_POLI_BAS = slabBottom(class_2246.field_23862);
	private static final class_2680 DALLE_ROUGE_BAS = slabBottom(class_2246.field_10478);
	private static final class_2680 OR = state(class_2246.field_10205);

	/** Herses : barreaux reliés est-ouest ou nord-sud. */
	private static final class_2680 HERSE_EW = state(class_2246.field_10576)
		.method_11657(class_2741.field_12487, true).method_11657(class_2741.field_12527, true);
	private static final class_2680 HERSE_NS = state(class_2246.field_10576)
		.method_11657(class_2741.field_12489, true).method_11657(class_2741.field_12540, true);

	// ─────────── cadastre axial (+X = est, -Z = nord) : lignes du rempart ───────────
	private static final int XI = 26, ZN = -41, ZS = 10;

	public AresTemple(class_3218 level) {
		super(level, Pantheon.ARES);
	}

	@Override
	public void build() {
		// Order matters: every step overwrites whatever an earlier one put in the same blocks.
		// Barbican cuts through the south rampart, arenaFloor repaves and clears part of the
		// courtyard, and pedestal repaves the arena centre, so none of these can move earlier.
		island();
		courtyard();
		ramparts();
		cornerTowers();
		barbican();
		megaron();
		armory();
		colossalSword();
		palisades();
		pilgrimWay();
		warCamps();
		scatterRocks();
		siegeTowers();
		arenaFloor();
		pedestal();
	}

	@Override
	public void buildArrival() {
		arrivalPlaza(NOIR_POLI, ROUGE, FEU);
	}

	/** Pierre de guerre : fêlée, brune ou rouge selon le bruit. */
	private class_2680 warStone(int x, int y, int z) {
		// Only noise values 0 and 1 give cracked or brown stone; every other value gives red, so
		// red dominates.
		int w = wobble(Math.abs(x) * 3 + y, z * 5 - y, 12);
		if (w == 0) return FELE;
		if (w == 1) return BRUN;
		return ROUGE;
	}

	/** Appareil de pierre noire mêlée : fondations, fûts, frises. */
	private class_2680 darkStone(int x, int y, int z) {
		int w = wobble(Math.abs(x) - y * 3, z + y * 7, 11);
		if (w == 0) return BRIQUE_FELEE;
		if (w == 1) return NOIR;
		if (w == 2) return NOIR_POLI;
		return BRIQUE_NOIRE;
	}

	/** Pavement de la cour, varié selon le bruit. */
	private class_2680 groundMix(int x, int z) {
		int w = wobble(Math.abs(x), z, 10);
		if (w < 4) return NOIR_POLI;
		if (w < 6) return NOIR;
		if (w < 8) return state(class_2246.field_10253);
		if (w == 8) return state(class_2246.field_10255);
		return BRIQUE_NOIRE;
	}

	/** Orientation qui regarde TOUJOURS vers l'extérieur (axe dominant du rectangle). */
	private static class_2350 outward(int dx, int dz) {
		// Ties go to the X axis, so on an exact diagonal (|dx| == |dz|) the stair faces east or
		// west.
		return Math.abs(dx) >= Math.abs(dz)
			? (dx < 0 ? class_2350.field_11039 : class_2350.field_11034)
			: (dz < 0 ? class_2350.field_11043 : class_2350.field_11035);
	}

	/** Colonne de cérémonie : base ciselée, chapiteau doré entouré de marches renversées. */
	private void warColumn(int x, int y0, int y1, int z, class_2248 shaft, class_2248 cap) {
		set(x, y0, z, CISELE);
		column(x, y0 + 1, y1 - 1, z, pillar(shaft));
		set(x, y1, z, DORE);
		set(x, y1, z - 1, Build.stair(cap, class_2350.field_11043, true));
		set(x, y1, z + 1, Build.stair(cap, class_2350.field_11035, true));
		set(x - 1, y1, z, Build.stair(cap, class_2350.field_11039, true));
		set(x + 1, y1, z, Build.stair(cap, class_2350.field_11034, true));
	}

	private void island() {
		mainIsland(TempleBuilder.ISLAND_R, state(class_2246.field_10253), state(class_2246.field_22091), NOIR);
		int radius = TempleBuilder.ISLAND_R;
		for (int x = -radius - 5; x <= radius + 5; x++) {
			for (int z = -radius - 5; z <= radius + 5; z++) {
				double d = Math.sqrt(x * x + z * z);
				// The radius test uses radius - 2 plus noise. Columns beyond r are skipped, so the
				// loop's extra 5-block margin adds nothing unless r exceeds radius + 5.
				int r = radius - 2 + wobble(x, z, 5);
				if (d > r) continue;
				// sol de l'île, varié selon le bruit
				int w = wobble(x + 31, z - 17, 12);
				// Noise thresholds 6, 9 and 11 split the ground into four materials. The lower
				// buckets cover more values, so the first material dominates.
				class_2680 s = w < 6 ? state(class_2246.field_10253)
					: w < 9 ? state(class_2246.field_10255)
					: w < 11 ? NOIR : state(class_2246.field_10515);
				set(x, 64, z, s);
				// piliers épars au sol (jamais sous les monuments)
				boolean libre = (Math.abs(x) > 31 || z < ZN - 5 || z > ZS + 5)
					&& (Math.abs(x) > 8 || z < 8)
					&& (x - 42) * (x - 42) + (z + 14) * (z + 14) > 12 * 12;
				if (libre && wobble(x * 7, z * 13, 700) == 0) {
					column(x, 65, 65 + wobble(x, z, 4), z, pillar(class_2246.field_22091));
				}
			}
		}
	}

	private void courtyard() {
		// The box x -25..25, z -40..9 is exactly the rampart interior (XI-1 and ZN+1..ZS-1), so
		// the skip test in ramparts leaves these columns to the courtyard.
		fill(-25, 65, -40, 25, 66, 9, NOIR);                         // plancher bas, qu'on ne voit presque pas
		// Everything placed by later steps sits inside or on top of this volume, so the air
		// clearing below must run before ramparts, megaron and armory, never after them.
		for (int x = -25; x <= 25; x++) {
			for (int z = -40; z <= 9; z++) {
				set(x, 67, z, groundMix(x, z));
			}
		}
		// vidage du volume au-dessus de la cour
		fill(-25, 68, -40, 25, 86, 9, AIR);
	}

	private void ramparts() {
		for (int x = -(XI + 2); x <= XI + 2; x++) {
			for (int z = ZN - 2; z <= ZS + 2; z++) {
				// Interior columns are skipped so the courtyard floor and its cleared air stay
				// untouched.
				if (Math.abs(x) < XI && z > ZN && z < ZS) continue;
				// dx and dz measure how far outside the wall rectangle a column lies, per axis; d
				// is the larger of the two. Columns with d 0 or 1 get the tall wall, and the d 2
				// ring keeps only foundations and later takes the cornices.
				int dx = Math.max(Math.abs(x) - XI, 0);
				int dz = Math.max(Math.max(ZN - z, z - ZS), 0);
				int d = Math.max(dx, dz);
				fill(x, 65, z, x, 66, z, darkStone(x, 65, z));   // fondations
				if (d <= 1) {
					for (int y = 67; y <= 73; y++) {
						set(x, y, z, warStone(x, y, z));
					}                                           // enceinte haute
					set(x, 74, z, NOIR_POLI);
					// Crenels and the red band sit only on the outer ring (d == 1), leaving the
					// inner ring as a walkway at y 74.
					if (d == 1) {                               // créneaux sur la face extérieure,
						set(x, 75, z, ROUGE);                   // bannières semées au hasard
						// The (x + z) parity picks every other block in a checkerboard, so merlons
						// and gaps alternate along both axes.
						if (((x + z) & 1) == 0) {
							set(x, 76, z, warStone(x, 76, z));
							set(x, 77, z, wobble(x, z, 19) == 0 ? BANNIERE : DALLE_ROUGE_BAS);
						}
					}
				}
			}
		}
		rampartRelief();
	}

	/** Relief du rempart : corniches, contreforts et chapeaux dorés sur la face extérieure. */
	private void rampartRelief() {
		// The cornices go on the d 2 ring at XI + 2, one block outside the tall wall.
		for (int z = ZN - 1; z <= ZS + 1; z++) {                 // corniches est et ouest
			for (int sx : new int[]{-1, 1}) {
				int xp = sx * (XI + 2);
				class_2350 out = sx < 0 ? class_2350.field_11039 : class_2350.field_11034;
				set(xp, 67, z, DALLE_POLI_BAS);
				set(xp, 72, z, Build.stair(ESC_POLI, out, true));
			}
		}
		for (int x = -(XI + 1); x <= XI + 1; x++) {              // corniches nord et sud (sauf devant la porte)
			for (int sz : new int[]{-1, 1}) {
				// Skipped in front of the gate (|x| <= 8 on the south side) so the barbican face
				// stays clear.
				if (sz > 0 && Math.abs(x) <= 8) continue;
				int zp = sz < 0 ? ZN - 2 : ZS + 2;
				class_2350 out = sz < 0 ? class_2350.field_11043 : class_2350.field_11035;
				set(x, 67, zp, DALLE_POLI_BAS);
				set(x, 72, zp, Build.stair(ESC_POLI, out, true));
			}
		}
		for (int z = -37; z <= 6; z += 8) {                      // contreforts des courtines est et ouest
			for (int sx : new int[]{-1, 1}) {
				int xp = sx * (XI + 2);
				column(xp, 66, 73, z, BRIQUE_NOIRE);
				set(xp, 72, z, Build.stair(ESC_POLI, sx < 0 ? class_2350.field_11039 : class_2350.field_11034, true));
				set(xp, 74, z, DORE);
			}
		}
		for (int x = -22; x <= 22; x += 8) {                     // contreforts des courtines nord/sud
			for (int sz : new int[]{-1, 1}) {
				if (sz > 0 && Math.abs(x) <= 8) continue;
				int zp = sz < 0 ? ZN - 2 : ZS + 2;
				column(x, 66, 73, zp, BRIQUE_NOIRE);
				set(x, 72, zp, Build.stair(ESC_POLI, sz < 0 ? class_2350.field_11043 : class_2350.field_11035, true));
				set(x, 74, zp, DORE);
			}
		}
	}

	/** Bastions d'angle ronds, toits coniques et bannières. */
	private void cornerTowers() {
		for (int[] c : new int[][]{{XI, ZN}, {-XI, ZN}, {XI, ZS}, {-XI, ZS}}) {
			int cx = c[0], cz = c[1];
			for (int x = cx - 6; x <= cx + 6; x++) {
				for (int z = cz - 6; z <= cz + 6; z++) {
					int ddx = x - cx, ddz = z - cz;
					int d2 = ddx * ddx + ddz * ddz;
					if (d2 <= 36) fill(x, 65, z, x, 66, z, darkStone(x, 65, z));
					// Squared distances: d2 <= 36 is the radius-6 foundation, d2 <= 25 the tower
					// body, and d2 from 17 to 25 the outer ring. The core stays solid.
					if (d2 <= 25) {                              // bastion fermé, crénelé
						for (int y = 67; y <= 81; y++) {
							set(x, y, z, d2 > 16 ? ((y % 6 == 5) ? ROUGE : darkStone(x, y, z)) : NOIR);
						}
						if (d2 > 16) {                          // anneau extérieur seul : mâchicoulis, crénelé
							set(x, 82, z, Build.stair(ESC_POLI, outward(ddx, ddz), true));
							set(x, 83, z, NOIR_POLI);
							if (((x + z) & 1) == 0) set(x, 84, z, DALLE_ROUGE_BAS);
						} else {
							set(x, 82, z, NOIR_POLI);       // plate-forme pleine
							set(x, 83, z, NOIR_POLI);
						}
					}
				}
			}
			cone(cx, 84, cz, 4, 89, ROUGE);
			column(cx, 90, 91, cz, CISELE);
			set(cx, 92, cz, MAGMA);
			set(cx, 93, cz, FEU);                               // feu de guet
			set(cx + 5, 84, cz, ROUGE);
			set(cx + 5, 85, cz, BANNIERE);
			set(cx - 5, 84, cz, ROUGE);
			set(cx - 5, 85, cz, BANNIERE);
		}
	}

	/** Barbacane sud : porte voûtée, herse et rampe d'accès. */
	private void barbican() {
		fill(-7, 65, 7, 7, 66, 11, NOIR);
		for (int x = -7; x <= 7; x++) {
			for (int z = 7; z <= 11; z++) {
				for (int y = 67; y <= 76; y++) {
					set(x, y, z, warStone(x, y, z));
				}
			}
		}
		// corniches des deux flancs
		for (int z = 7; z <= 11; z++) {
			set(-8, 76, z, Build.stair(ESC_POLI, class_2350.field_11039, true));
			set(8, 76, z, Build.stair(ESC_POLI, class_2350.field_11034, true));
		}
		fill(-7, 77, 7, 7, 77, 11, NOIR_POLI);
		barrelVaultZ(-7, 7, 7, 11, 78, ROUGE);
		for (int z = 7; z <= 11; z++) {
			set(0, 85, z, DORE);
		}
		set(0, 86, 9, MAGMA);
		set(0, 87, 9, FEU);                                         // la clef flambe
		for (int side : new int[]{-7, 7}) {                         // bannières aux angles
			set(side, 78, 7, BANNIERE);
			set(side, 78, 11, BANNIERE);
		}
		// passage percé à travers la barbacane
		fill(-3, 65, 5, 3, 70, 13, AIR);
		// The floor at y 64 is repaved because the passage cut above it reached down to y 65. The
		// red centre line continues the pilgrim way.
		for (int x = -3; x <= 3; x++) {
			for (int z = 5; z <= 13; z++) {
				set(x, 64, z, x == 0 ? ROUGE : darkStone(x, 64, z));
			}
		}
		for (int side : new int[]{-4, 4}) {
			column(side, 65, 70, 11, CISELE);                       // jambages de la porte
		}
		fill(-4, 71, 11, 4, 71, 11, CISELE);                        // linteau
		set(0, 72, 11, DORE);
		// Placed at y 71..73, above the passage top at y 70, so the grille hangs in the lintel and
		// leaves the way open.
		fill(-3, 71, 9, 3, 73, 9, HERSE_EW);                          // herse levée
		// rampe de marches menant au niveau de la cour
		class_2680 montee = Build.stair(class_2246.field_23870, class_2350.field_11043, false);
		fill(-3, 65, 7, 3, 65, 7, montee);
		fill(-3, 65, 6, 3, 65, 6, NOIR_POLI);
		fill(-3, 66, 6, 3, 66, 6, montee);
		fill(-3, 65, 5, 3, 66, 5, NOIR_POLI);
		fill(-3, 67, 5, 3, 67, 5, montee);
		// murets des deux côtés de la rampe
		fill(-4, 65, 5, -4, 67, 6, BRIQUE_NOIRE);
		fill(4, 65, 5, 4, 67, 6, BRIQUE_NOIRE);
	}

	/** Mégaron : portique au midi, salle longue à colonnes, naos au nord, tour de garde au faîte. */
	private void megaron() {
		// socle
		fill(-15, 65, -63, 15, 67, -35, NOIR);
		// murs de la salle
		for (int x = -14; x <= 14; x++) {
			for (int z = -62; z <= -36; z++) {
				// z >= -37 makes the south face two blocks thick (z -37 and -36). The air fill
				// below then hollows only z -61..-38.
				if (Math.abs(x) == 14 || z == -62 || z >= -37) {
					for (int y = 68; y <= 79; y++) {
						set(x, y, z, darkStone(x, y, z));
					}
				}
			}
		}
		fill(-13, 68, -61, 13, 79, -38, AIR);
		// pilastres extérieurs tous les cinq blocs, chapeautés d'or
		for (int z = -60; z <= -40; z += 5) {
			for (int side : new int[]{-15, 15}) {
				column(side, 68, 79, z, BRIQUE_NOIRE);
				set(side, 80, z, DORE);
			}
		}
		// fenêtres des murs latéraux
		for (int z : new int[]{-57, -51, -45}) {
			fill(-14, 73, z, -14, 75, z, AIR);
			fill(14, 73, z, 14, 75, z, AIR);
		}
		// fenêtres de la façade sud
		for (int x : new int[]{-10, -7, 7, 10}) {
			fill(x, 72, -37, x, 74, -36, AIR);
		}
		// entrée au midi
		fill(-3, 68, -38, 3, 74, -35, AIR);
		// portique : deux colonnes ciselées, architrave dorée
		for (int side : new int[]{-4, 4}) {
			column(side, 68, 75, -36, CISELE);
		}
		fill(-3, 75, -36, 3, 75, -36, DORE);                             // architrave
		fill(-2, 76, -37, 2, 77, -35, AIR);
		fill(-2, 76, -36, 2, 77, -36, HERSE_EW);                         // grille au-dessus de l'architrave
		// braseros à l'entrée
		for (int side : new int[]{-6, 6}) {
			set(side, 68, -35, CISELE);
			set(side, 69, -35, MAGMA);
			set(side, 70, -35, FEU);
		}
		// poteaux lumineux devant le portique
		for (int side : new int[]{-10, 10}) {
			column(side, 68, 70, -35, FER);
			set(side, 71, -35, state(class_2246.field_10535));
		}
		// sol de la salle : allée rouge au centre
		for (int x = -13; x <= 13; x++) {
			for (int z = -61; z <= -38; z++) {
				set(x, 67, z, Math.abs(x) <= 2 ? ROUGE : darkStone(x, 67, z));
			}
		}
		fill(-1, 67, -53, 1, 67, -46, MAGMA);
		for (int z = -52; z <= -48; z += 2) {
			set(0, 68, z, FEU);                                          // feux le long de l'allée
		}
		for (int z = -58; z <= -43; z += 5) {                            // colonnes en rang
			for (int side : new int[]{-8, 8}) {
				warColumn(side, 68, 77, z, class_2246.field_23151, ESC_POLI);
			}
		}
		// poteaux lumineux et bannières le long des murs
		for (int z = -57; z <= -41; z += 8) {
			for (int side : new int[]{-12, 12}) {
				column(side, 68, 69, z, FER);
				set(side, 70, z, state(class_2246.field_10535));
				// Banners go four blocks past each lamp post only while they stay inside the hall.
				// For z = -57 and -49 they land at -53 and -45; z = -41 would give -37, which is
				// the wall, so it is skipped.
				if (z + 4 <= -39) {
					set(side, 68, z + 4, BANNIERE);
				}
			}
		}
		// lanternes suspendues à leurs chaînes
		class_2680 lanterne = state(class_2246.field_16541).method_11657(class_2741.field_16561, true);
		for (int z : new int[]{-45, -54}) {
			for (int side : new int[]{-5, 5}) {
				column(side, 77, 79, z, state(class_2246.field_23985));
				set(side, 76, z, lanterne);
			}
		}
		// le naos : estrade, autel de fer, bannières
		fill(-4, 68, -61, 4, 68, -58, NOIR_POLI);
		fill(-3, 69, -61, 3, 69, -59, NOIR_POLI);
		fill(-1, 70, -61, 1, 70, -60, FER);
		fill(-1, 71, -61, 1, 73, -61, FER);
		set(0, 74, -61, DORE);
		fill(-2, 70, -61, -2, 70, -60, FER);
		fill(2, 70, -61, 2, 70, -60, FER);
		set(-3, 70, -59, BANNIERE);
		set(3, 70, -59, BANNIERE);
		fill(-3, 68, -57, 3, 68, -57, Build.stair(class_2246.field_23878, class_2350.field_11043, false));
		// toiture
		for (int x = -15; x <= 15; x++) {
			for (int z = -63; z <= -35; z++) {
				set(x, 80, z, darkStone(x, 80, z));
			}
		}
		for (int z = -62; z <= -36; z++) {
			set(-16, 74, z, Build.stair(ESC_POLI, class_2350.field_11039, true));
			set(16, 74, z, Build.stair(ESC_POLI, class_2350.field_11034, true));
			set(-16, 79, z, Build.stair(ESC_POLI, class_2350.field_11039, true));
			set(16, 79, z, Build.stair(ESC_POLI, class_2350.field_11034, true));
		}
		for (int x = -15; x <= 15; x++) {
			set(x, 74, -64, Build.stair(ESC_POLI, class_2350.field_11043, true));
			set(x, 79, -64, Build.stair(ESC_POLI, class_2350.field_11043, true));
		}
		walls(-15, 81, -63, 15, 81, -35, ROUGE);
		// créneaux de la toiture : dalles rouges, bannières sur la moitié nord
		for (int x = -15; x <= 15; x++) {
			for (int z = -63; z <= -35; z++) {
				if ((Math.abs(x) == 15 || z == -63 || z == -35) && ((x + z) & 1) == 0) {
					set(x, 82, z, DALLE_ROUGE_BAS);
					if (z <= -48 && wobble(x, z, 5) == 0) {
						set(x, 83, z, BANNIERE);
					}
				}
			}
		}
		// corps central voûté
		fill(-11, 81, -59, 11, 83, -39, ROUGE);
		barrelVaultZ(-11, 11, -59, -39, 81, ROUGE);
		for (int z = -59; z <= -39; z++) {
			set(0, 92, z, OR);                                           // faîtage d'or
		}
		// fronton en demi-cercle au-dessus du portique
		for (int dx = -8; dx <= 8; dx++) {
			// Semicircle of radius 8: h = round(sqrt(64 - dx²)). That gives 8 at dx 0, so the top
			// is at y 87, where DORE replaces the stone. At dx ±8, h is 0.
			int h = (int) Math.round(Math.sqrt(Math.max(0, 64 - dx * dx)));
			for (int y = 0; y <= h; y++) {
				set(dx, 79 + y, -35, warStone(dx, 79 + y, -35));
			}
		}
		set(0, 87, -35, DORE);
		for (int side : new int[]{-14, 14}) {
			set(side, 82, -36, CISELE);
			set(side, 83, -36, MAGMA);
			set(side, 84, -36, FEU);
		}
		// deux tourelles aux angles nord : corniche, toiture en cône, feu
		for (int side : new int[]{-13, 13}) {
			fill(side - 1, 80, -61, side + 1, 88, -59, BRIQUE_NOIRE);
			cornice(side - 1, side + 1, -61, -59, 88, ESC_POLI);
			fill(side - 1, 89, -61, side + 1, 89, -59, NOIR_POLI);
			cone(side, 90, -60, 1, 92, ROUGE);
			set(side, 93, -60, MAGMA);
			set(side, 94, -60, FEU);
		}
		// la tour de garde au faîte, bandeau ciselé à mi-hauteur, toit conique
		for (int x = -4; x <= 4; x++) {
			for (int z = -58; z <= -50; z++) {
				for (int y = 79; y <= 94; y++) {
					set(x, y, z, y == 87 ? CISELE : darkStone(x, y, z));
				}
			}
		}
		fill(-4, 95, -58, 4, 95, -50, NOIR_POLI);
		cornice(-4, 4, -58, -50, 95, ESC_POLI);
		// The cone height runs from 96 to 101, so the magma and fire at y 102 and 103 sit just
		// above its tip.
		cone(0, 96, -54, 4, 101, ROUGE);
		set(0, 102, -54, MAGMA);
		set(0, 103, -54, FEU);                             // la flamme la plus haute du temple
		for (int cx : new int[]{-4, 4}) {
			for (int cz : new int[]{-58, -50}) {
				set(cx, 96, cz, ROUGE);
				set(cx, 97, cz, BANNIERE);
			}
		}
		// tentures de laine sur la face sud de la tour
		for (int dx : new int[]{-2, 2}) {
			set(dx, 93, -49, DORE);
			fill(dx, 84, -49, dx, 92, -49, LAINE);
		}
	}

	/** Armurerie : râteliers dans la cour, meules, tentures et feux. */
	private void armory() {
		// The grindstone's face property is fixed here so every grindstone stands the same way.
		class_2680 meule = state(class_2246.field_16337).method_11657(class_2741.field_12555, class_2738.field_12475);
		class_2680 muret = state(class_2246.field_23865);
		// z runs -33, -25, -17, -9 and -1, so each alcove's second post at z + 4 is at most z 3.
		// That is where the end grindstones stand.
		for (int z = -33; z <= -1; z += 8) {                     // alcôves le long des deux flancs
			for (int side : new int[]{-21, 21}) {
				column(side, 68, 69, z, CISELE);
				column(side, 68, 69, z + 4, CISELE);
				fill(side, 68, z + 1, side, 68, z + 3, muret);   // muret
				fill(side, 69, z + 1, side, 69, z + 3, HERSE_NS);  // râtelier de barreaux
			}
		}
		for (int side : new int[]{-21, 21}) {                   // une meule à chaque bout
			set(side, 68, 3, CISELE);
			set(side, 69, 3, meule);
			set(side, 68, -37, CISELE);
			set(side, 69, -37, meule);
		}
		// These hangings sit at x ±25, against the inner face of the rampart, inside the
		// courtyard.
		for (int z : new int[]{-20, -6}) {                      // tentures de laine contre le rempart
			for (int side : new int[]{-25, 25}) {
				set(side, 68, z, state(class_2246.field_10364));
				fill(side, 69, z - 1, side, 71, z + 1, LAINE);
				set(side, 70, z, state(class_2246.field_22422));
			}
		}
		for (int[] p : new int[][]{{-18, -35}, {18, -35}, {-18, -15}, {18, -15}, {-18, 5}, {18, 5}, {-10, 7}, {10, 7}}) {
			set(p[0], 68, p[1], CISELE);
			set(p[0], 69, p[1], MAGMA);
			set(p[0], 70, p[1], FEU);                           // feux bas, en ligne
		}
	}

	/** L'Épée de Bataille, colossale, fichée pointe en bas à l'est du temple. */
	private void colossalSword() {
		int cx = 42, cz = -14;
		disc(cx, 65, cz, 4, NOIR);                              // socle
		disc(cx, 66, cz, 2, ROUGE);
		// blocs épars autour du socle
		for (int i = 0; i < 12; i++) {
			int px = cx - 6 + wobble(i * 13, i, 13);
			int pz = cz - 6 + wobble(i, i * 7, 13);
			set(px, 65, pz, wobble(px, pz, 2) == 0 ? NOIR : state(class_2246.field_10515));
		}
		// la lame, plantée dans le sol
		for (int y = 66; y <= 77; y++) {
			for (int z = cz - 2; z <= cz + 2; z++) {
				int w = wobble(z, y * 3, 6);
				set(cx, y, z, z == cz ? pillar(class_2246.field_10437)  // arête de la lame
					: w == 0 ? state(class_2246.field_10044)
					: w < 3 ? state(class_2246.field_10153)
					: state(class_2246.field_9978));
			}
			// The iron edges stop at y 75, two blocks below the top of the blade.
			if (y <= 75) {                                       // tranchants de fer
				set(cx, y, cz - 3, FER);
				set(cx, y, cz + 3, FER);
			}
		}
		// talon de la lame, sous la garde
		fill(cx, 78, cz - 1, cx, 79, cz + 1, state(class_2246.field_10153));
		// garde : 13 blocs de large
		fill(cx - 1, 80, cz - 6, cx + 1, 80, cz + 6, state(class_2246.field_10205));
		fill(cx, 81, cz - 5, cx, 81, cz + 5, state(class_2246.field_10205));
		set(cx, 79, cz - 6, state(class_2246.field_10205));
		set(cx, 79, cz + 6, state(class_2246.field_10205));
		// poignée : deux matières en alternance
		for (int y = 82; y <= 85; y++) {
			set(cx, y, cz, ((y & 1) == 0) ? pillar(class_2246.field_10244) : state(class_2246.field_10178));
		}
		// pommeau
		sphere(cx, 87, cz, 1, state(class_2246.field_10205), false);
		// cercle de pieux autour du socle
		for (int i = 0; i < 360; i += 30) {
			double a = Math.toRadians(i);
			int px = cx + (int) Math.round(Math.cos(a) * 8.0);
			int pz = cz + (int) Math.round(Math.sin(a) * 8.0);
			int h = 66 + wobble(px, pz, 3);
			column(px, 65, h, pz, pillar(class_2246.field_10037));
			set(px, h + 1, pz, state(class_2246.field_10020));
		}
	}

	/** Palissade défensive autour de l'île. */
	private void palisades() {
		// One post every 5 degrees gives 72 positions around the island, with the radius jittered
		// from 67 by noise.
		for (int i = 0; i < 360; i += 5) {                          // tour complet de l'île
			double a = Math.toRadians(i);
			int r = 67 + wobble(i, i * 3, 4);
			int x = (int) Math.round(Math.cos(a) * r);
			int z = (int) Math.round(Math.sin(a) * r);
			// This leaves the gap where the pilgrim way (|x| <= 3, z up to 46) crosses the ring to
			// the south.
			if (Math.abs(x) <= 8 && z >= 30) continue;              // passage libre au sud, dans l'axe de la voie
			int h = 66 + wobble(x, z, 3);
			column(x, 65, h, z, pillar(class_2246.field_10037));
			set(x, h + 1, z, state(class_2246.field_10020));
		}
	}

	/** Buttes et rochers, en miroir de part et d'autre de l'axe nord-sud. */
	private void scatterRocks() {
		// Mirroring through sx keeps both mounds and boulders symmetric about x = 0. The rock
		// material is chosen once per pair so both sides match.
		for (int sx : new int[]{-1, 1}) {
			naturalMound(sx * 50, 10, 65, 6, state(class_2246.field_10253), NOIR);
		}
		for (int[] p : new int[][]{{46, -30, 3}, {58, 20, 2}, {40, 46, 2}, {56, -12, 3}}) {
			class_2680 rock = wobble(p[0], p[1], 2) == 0 ? state(class_2246.field_22091) : NOIR;
			for (int sx : new int[]{-1, 1}) {
				boulder(sx * p[0], 66, p[1], p[2], rock);
			}
		}
	}

	/** Voie des pèlerins : de la porte sud vers le large, bordée de lanternes. */
	private void pilgrimWay() {
		// The path starts at z 11, just south of the barbican passage. Its ends and centre are red
		// and match the red line laid through the gate.
		for (int z = 11; z <= 46; z++) {
			for (int x = -3; x <= 3; x++) {
				// bords et axe rouges, pavage noir entre eux
				set(x, 64, z, (Math.abs(x) == 3 || x == 0) ? ROUGE
					: (wobble(Math.abs(x), z, 7) == 0 ? NOIR : NOIR_POLI));
			}
		}
		for (int z = 14; z <= 38; z += 6) {                  // lanternes sur socles ciselés
			for (int side : new int[]{-5, 5}) {
				set(side, 65, z, CISELE);
				set(side, 66, z, state(class_2246.field_16541));
			}
		}
		for (int side : new int[]{-5, 5}) {                  // au pied de la porte : deux bannières
			column(side, 65, 67, 13, NOIR_POLI);
			set(side, 68, 13, BANNIERE);
		}
	}

	/** Quatre bivouacs hors les murs. */
	private void warCamps() {
		bivouac(46, 26);
		bivouac(-48, 30);
		bivouac(34, -52);
		bivouac(-42, -48);
	}

	private void bivouac(int cx, int cz) {
		set(cx, 65, cz, FEU);
		set(cx + 2, 65, cz, Build.pillar(class_2246.field_10037, class_2350.class_2351.field_11051));
		set(cx - 2, 65, cz, Build.pillar(class_2246.field_10037, class_2350.class_2351.field_11051));
		set(cx, 65, cz + 2, Build.pillar(class_2246.field_10037, class_2350.class_2351.field_11048));
		// The two bottom rows at cx + 4 and cx + 6 and the middle ridge at y 66 form a small wool
		// tent three blocks long along z.
		fill(cx + 4, 65, cz - 1, cx + 4, 65, cz + 1, LAINE);         // tente de laine
		fill(cx + 6, 65, cz - 1, cx + 6, 65, cz + 1, LAINE);
		fill(cx + 5, 66, cz - 1, cx + 5, 66, cz + 1, LAINE);
		set(cx - 3, 65, cz - 3, state(class_2246.field_10020));
		set(cx - 3, 66, cz - 3, state(class_2246.field_10576));
	}

	private void siegeTowers() {
		siegeTower(88, 62, 52);
		siegeTower(-92, 56, 40);
		siegeTower(102, 72, -24);
	}

	/**
	 * Tour de siège sur un îlot : charpente, ceintures de fer, plateforme crénelée au
	 * faîte avec un feu, et passerelle tournée vers le centre de l'île.
	 */
	private void siegeTower(int cx, int y, int cz) {
		islet(cx, y, cz, 9, state(class_2246.field_10253), NOIR);
		fill(cx - 3, y + 1, cz - 3, cx + 3, y + 1, cz + 3, state(class_2246.field_10075));
		// The hollow wooden walls span y + 2 to y + 12. The iron belts at y + 6 and y + 10 replace
		// those rings, and inner floors at y + 5 and y + 9 split the height.
		walls(cx - 3, y + 2, cz - 3, cx + 3, y + 12, cz + 3, state(class_2246.field_9975));
		walls(cx - 3, y + 6, cz - 3, cx + 3, y + 6, cz + 3, FER);          // ceintures de fer
		walls(cx - 3, y + 10, cz - 3, cx + 3, y + 10, cz + 3, FER);
		for (int[] c : new int[][]{{-3, -3}, {-3, 3}, {3, -3}, {3, 3}}) {  // montants aux angles
			// The corner posts reach y + 15, above the platform railing at y + 14. The banners at
			// y + 16 sit on top of them.
			column(cx + c[0], y + 1, y + 15, cz + c[1], pillar(class_2246.field_10010));
		}
		fill(cx - 2, y + 5, cz - 2, cx + 2, y + 5, cz + 2, state(class_2246.field_9975));
		fill(cx - 2, y + 9, cz - 2, cx + 2, y + 9, cz + 2, state(class_2246.field_9975));
		// plateforme d'assaut au faîte, crénelée
		fill(cx - 3, y + 13, cz - 3, cx + 3, y + 13, cz + 3, state(class_2246.field_10075));
		walls(cx - 3, y + 14, cz - 3, cx + 3, y + 14, cz + 3, state(class_2246.field_10020));
		set(cx, y + 14, cz, MAGMA);                      // la cuve
		set(cx, y + 15, cz, FEU);
		set(cx - 3, y + 16, cz - 3, BANNIERE);           // oriflammes au sommet des montants
		set(cx + 3, y + 16, cz + 3, BANNIERE);
		// passerelle tournée vers le centre, selon l'axe dominant
		int sx = Integer.signum(-cx), sz = Integer.signum(-cz);
		// On a tie the X axis is used, the same rule as outward.
		if (Math.abs(cx) >= Math.abs(cz)) {
			fill(cx + sx * 4, y + 11, cz - 1, cx + sx * 7, y + 11, cz + 1, state(class_2246.field_9975));
			fill(cx + sx * 7, y + 12, cz - 1, cx + sx * 7, y + 12, cz + 1, state(class_2246.field_10020));
		} else {
			fill(cx - 1, y + 11, cz + sz * 4, cx + 1, y + 11, cz + sz * 7, state(class_2246.field_9975));
			fill(cx - 1, y + 12, cz + sz * 7, cx + 1, y + 12, cz + sz * 7, state(class_2246.field_10020));
		}
	}

	/** Arène : sol d'entraînement au centre de la cour, bordé de rouge. */
	private void arenaFloor() {
		// The arena fill overwrites the courtyard floor already laid in the same area. It must run
		// after armory and courtyard but stay inside x ±16 and z -34..4, so the flank alcoves at
		// ±21 and the fires at ±18 survive.
		fill(-16, 65, -34, 16, 66, 4, NOIR);
		for (int x = -16; x <= 16; x++) {
			for (int z = -34; z <= 4; z++) {
				set(x, 67, z, groundMix(x, z));
			}
		}
		walls(-16, 67, -34, 16, 67, 4, ROUGE);   // bordure de l'arène
		// The radius-5 ring around (0, -18) encloses the 7×7 pedestal drawn next, which repaves
		// the centre.
		ring(0, 67, -18, 5, ROUGE);                // cercle central
		fill(-16, 68, -34, 16, 85, 4, AIR);
	}

	/** Socle au centre de l'arène : cœur doré, anneau ciselé. */
	private void pedestal() {
		for (int x = -3; x <= 3; x++) {
			for (int z = -21; z <= -15; z++) {
				// Squared distance from (0, -18): r2 <= 1 is the gold centre plus its four
				// neighbours (5 blocks), r2 <= 6 the chiselled ring, and the rest of the square is
				// polished.
				int r2 = x * x + (z + 18) * (z + 18);
				set(x, 67, z, r2 <= 1 ? DORE : (r2 <= 6 ? CISELE : NOIR_POLI));
			}
		}
		// dégagement au-dessus du socle
		fill(-3, 68, -21, 3, 73, -15, AIR);
	}

	// ─────────── portail ───────────

	public static void gate(GodGate.Frame f) {
		// grille de barreaux reliés dans les quatre directions
		class_2680 grille = state(class_2246.field_10576)
			.method_11657(class_2741.field_12489, true)
			.method_11657(class_2741.field_12540, true)
			.method_11657(class_2741.field_12487, true)
			.method_11657(class_2741.field_12527, true);
		// jambages en assises alternées, braseros et piliers sur les côtés
		for (int side = -1; side <= 1; side += 2) {
			// Frame coordinates are local to f. Each jamb spans x ±3..±5 and u -1..7, with courses
			// alternating by u parity, so u 0, 2, 4 and 6 are brick.
			for (int u = -1; u <= 7; u++) {
				f.fill(side * 3, u, -1, side * 5, u, 1, (u & 1) == 0 ? BRIQUE_NOIRE : CISELE);
			}
			f.set(side * 4, 1, 1, DORE);
			f.set(side * 4, 3, 1, DORE);
			f.column(side * 6, -1, 2, 0, NOIR_POLI);
			f.set(side * 6, 3, 0, CISELE);
			f.column(side * 6, -1, 0, 2, NOIR_POLI);
			f.set(side * 6, 1, 2, MAGMA);
			f.set(side * 6, 2, 2, FEU);
		}
		// The red lintel fills u 5..7 across the gate, then its middle is cut out and a grille
		// placed on the centre plane z 0, leaving air at z ±1.
		f.fill(-5, 5, -1, 5, 7, 1, ROUGE);
		f.fill(-2, 5, -1, 2, 6, 1, AIR);
		f.fill(-2, 5, 0, 2, 6, 0, grille);
		f.fill(-1, 7, 0, 1, 7, 0, DORE);
		// r steps by 2 from -5 to 5, giving six merlons at odd x on top of the lintel.
		for (int r = -5; r <= 5; r += 2) {
			f.fill(r, 8, -1, r, 8, 0, ROUGE);
		}
		f.set(-5, 9, 0, BANNIERE);
		f.set(5, 9, 0, BANNIERE);
		f.set(0, 8, 0, CISELE);
		f.set(0, 9, 0, state(class_2246.field_10205));
		f.set(0, 10, 0, BANNIERE);
	}
}

package com.ralnorex.pantheon.world.temple;

import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.world.Build;
import com.ralnorex.pantheon.world.TempleBuilder;

import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * Temple de Hermès (dieu des routes, du commerce et des voyageurs).
 *
 * <p>Le temple est ouvert à tous les vents : un plateau dallé de clair, une
 * rose des vents tracée dans le sol, un pavillon à colonnes, un grand
 * <b>caducée</b> et des <b>routes</b> qui partent vers des relais au large.
 */
public class HermesTemple extends GodTemple {

	// --- Palette calculée une fois pour toutes ---
	private static final class_2680 DALLE = state(class_2246.field_10346);            // dallage
	private static final class_2680 BRUT = state(class_2246.field_10508);             // soubassements
	private static final class_2680 CRAIE = state(class_2246.field_27114);            // éclats clairs
	private static final class_2680 QUARTZ = state(class_2246.field_10153);           // bordures de route
	private static final class_2680 LISSE = state(class_2246.field_9978);             // voûtes, viaducs
	private static final class_2680 CISELE = state(class_2246.field_10044);           // moulures
	private static final class_2680 BRIQUES = state(class_2246.field_23868);          // assises de la porte
	private static final class_2680 EMERAUDE = state(class_2246.field_10234);         // repères, sandales
	private static final class_2680 OR = state(class_2246.field_10205);               // hampe du caducée
	private static final class_2680 CUIVRE = state(class_2246.field_27116);           // second serpent
	private static final class_2680 LANTERNE_MER = state(class_2246.field_10174);     // repères lumineux
	private static final class_2680 ROD = state(class_2246.field_10455);              // pointes des balises
	private static final class_2680 MURET = state(class_2246.field_10517);            // murets de route
	private static final class_2680 DEMI_QUARTZ = state(class_2246.field_10237);      // plinthes et talus
	private static final class_2680 AIR = state(class_2246.field_10124);              // évidement au-dessus du plateau

	public HermesTemple(class_3218 world) {
		super(world, Pantheon.HERMES);
	}

	@Override
	public void build() {
		// Later steps overwrite earlier blocks where they overlap (the compass rose over the arena
		// paving, the viaduct over the end of the cardinal road), so this order matters.
		ile();
		// Must run before the pavilion and rose: its AIR fill would erase anything placed earlier
		// inside that volume.
		plateau();
		roseDesVents();
		grandEscalier();
		propylees();
		pavillon();
		caducee();
		routes();       // les routes et leurs relais
		alleeDuPelerin();
		sandalesAilees();
		bornesRivage();
		bosquets();
		rochers();
	}

	@Override
	public void buildArrival() {
		arrivalPlaza(DALLE, QUARTZ, LANTERNE_MER);
	}

	/** Dallage clair : pierre blanche parsemée d'éclats de craie et de soubassement. */
	private static class_2680 dalle(int x, int z) {
		// A wobble of 0 gives chalk and 1 or 2 gives rough stone; every other value gives the main
		// paving.
		int w = wobble(x, z, 10);
		if (w == 0) return CRAIE;
		if (w <= 2) return BRUT;
		return DALLE;
	}

	/** Dallage de l'arène : symétrique en x, seulement quelques éclats de craie. */
	private static class_2680 dalleArene(int x, int z) {
		// Using |x| makes the two halves of the arena mirror each other across x = 0.
		return wobble(Math.abs(x), z, 9) == 0 ? CRAIE : DALLE;
	}

	// ------------------------------------------------------------------ ÎLE

	private void ile() {
		mainIsland(TempleBuilder.ISLAND_R, state(class_2246.field_10219), state(class_2246.field_10566), BRUT);
	}

	// ------------------------------------------------------------- PLATEAU

	/**
	 * L'arène : un soubassement dallé, une enceinte basse découpée de passages,
	 * l'espace dégagé au-dessus et une borne à chaque coin.
	 */
	private void plateau() {
		fill(-20, 65, -39, 20, 66, 7, BRUT);
		for (int x = -20; x <= 20; x++) {
			for (int z = -39; z <= 7; z++) {
				set(x, 67, z, dalleArene(x, z));
			}
		}
		// Bordures basses : un freinage, pas une clôture.
		for (int x = -20; x <= 20; x++) {
			set(x, 67, -39, QUARTZ);
			set(x, 67, 7, QUARTZ);
			// Plinthes interrompues au milieu des côtés nord et sud.
			if (Math.abs(x) > 4) set(x, 68, -39, DEMI_QUARTZ);
			// The south gap is wider than the north one: |x| <= 9 leaves 19 blocks open above the
			// 17-block stair (x -8..8) and its posts at x = ±9.
			if (Math.abs(x) > 9) set(x, 68, 7, DEMI_QUARTZ);
		}
		for (int z = -39; z <= 7; z++) {
			set(-20, 67, z, QUARTZ);
			set(20, 67, z, QUARTZ);
			// Deux passages sur chaque côté est-ouest, jamais fermés.
			boolean passage = Math.abs(z + 15) <= 2 || Math.abs(z + 35) <= 2;
			if (!passage) {
				set(-20, 68, z, DEMI_QUARTZ);
				set(20, 68, z, DEMI_QUARTZ);
			}
		}
		// On dégage tout l'espace au-dessus du plateau.
		fill(-16, 68, -34, 16, 82, 4, AIR);
		// Une borne à chaque coin de l'enceinte.
		for (int sx : new int[] {-1, 1}) {
			for (int sz : new int[] {-39, 7}) {
				int x = sx * 20;
				set(x, 68, sz, CISELE);
				column(x, 69, 70, sz, QUARTZ);
				set(x, 71, sz, EMERAUDE);
				set(x, 72, sz, ROD);
			}
		}
	}

	// ------------------------------------------------------------ ROSE DES VENTS

	/**
	 * Une rose des vents tracée dans le dallage : deux anneaux de quartz,
	 * cardinaux en émeraude, intermédiaires en quartz et cœur d'or.
	 */
	private void roseDesVents() {
		int y = 67;
		int cz = -15; // centre de la rose

		// Les deux anneaux.
		ring(0, y, cz, 16, QUARTZ);
		ring(0, y, cz, 8, QUARTZ);
		// Les vents cardinaux, pointes d'émeraude qui s'affinent vers l'extérieur.
		for (int d = 3; d <= 14; d++) {
			// Integer division narrows each point as it goes out: d 3..6 gives half-width 2 (5
			// blocks), d 7..10 gives 1, and d 11..14 gives a single block.
			int w = (14 - d) / 4;
			for (int k = -w; k <= w; k++) {
				set(k, y, cz - d, EMERAUDE);
				set(k, y, cz + d, EMERAUDE);
				set(d, y, cz + k, EMERAUDE);
				set(-d, y, cz + k, EMERAUDE);
			}
		}
		// Les vents intermédiaires, diagonales en quartz.
		for (int d = 2; d <= 9; d++) {
			for (int sx : new int[] {-1, 1}) {
				for (int sz : new int[] {-1, 1}) {
					set(sx * d, y, cz + sz * d, QUARTZ);
					// Near the centre the diagonals are thickened by one block on each side, for d
					// 2..5 only.
					if (d <= 5) {
						set(sx * (d - 1), y, cz + sz * d, QUARTZ);
						set(sx * d, y, cz + sz * (d - 1), QUARTZ);
					}
				}
			}
		}
		// Le cœur.
		disc(0, y, cz, 2, EMERAUDE);
		set(0, y, cz, OR);

		// Huit repères lumineux : quatre cardinaux sur l'anneau extérieur,
		// quatre intercardinaux en diagonale.
		set(0, y, cz - 16, LANTERNE_MER);
		set(0, y, cz + 16, LANTERNE_MER);
		set(-16, y, cz, LANTERNE_MER);
		set(16, y, cz, LANTERNE_MER);
		for (int sx : new int[] {-1, 1}) {
			for (int sz : new int[] {-1, 1}) {
				set(sx * 11, y, cz + sz * 11, LANTERNE_MER);
			}
		}

	}

	// -------------------------- GRAND ESCALIER

	/**
	 * La montée au sud du plateau : trois larges marches sur un socle, bordées
	 * de bornes de quartz à chaque palier.
	 */
	private void grandEscalier() {
		// Le socle sous les marches.
		fill(-8, 65, 8, 8, 66, 8, BRUT);
		fill(-8, 65, 9, 8, 65, 9, BRUT);
		fill(-8, 66, 9, 8, 66, 9, DALLE);
		fill(-8, 65, 10, 8, 65, 10, BRUT);
		fill(-8, 65, 11, 8, 65, 11, DALLE);
		for (int x = -8; x <= 8; x++) {
			set(x, 67, 8, DALLE);
			set(x, 66, 10, DALLE);
			set(x, 65, 12, DALLE);
		}
		// Bornes de part et d'autre, une par palier.
		for (int side : new int[] {-1, 1}) {
			int x = side * 9;
			column(x, 65, 67, 8, QUARTZ);
			set(x, 68, 8, ROD);
			column(x, 65, 66, 10, QUARTZ);
			set(x, 67, 10, ROD);
			set(x, 65, 12, QUARTZ);
			set(x, 66, 12, ROD);
		}
	}

	/**
	 * Une colonne : base en demi-dalle, fût, chapiteau ciselé flanqué de quatre
	 * escaliers renversés tournés vers l'extérieur.
	 */
	private void futAile(int x, int y0, int y1, int z) {
		set(x, y0, z, slabTop(class_2246.field_10237)); // base
		column(x, y0 + 1, y1 - 1, z, pillar(class_2246.field_10437));
		set(x, y1, z, CISELE); // chapiteau
		// Chapiteau évasé : des escaliers tournés vers l'extérieur.
		set(x, y1, z - 1, Build.stair(class_2246.field_10451, class_2350.field_11043, true));
		set(x, y1, z + 1, Build.stair(class_2246.field_10451, class_2350.field_11035, true));
		set(x - 1, y1, z, Build.stair(class_2246.field_10451, class_2350.field_11039, true));
		set(x + 1, y1, z, Build.stair(class_2246.field_10451, class_2350.field_11034, true));
	}

	// -------------------------- PROPYLÉES

	/**
	 * Le porche d'entrée : quatre colonnes au-dessus de l'escalier, un cadre
	 * d'entablement et une voûte en berceau.
	 */
	private void propylees() {
		for (int side : new int[] {-1, 1}) {
			int x = side * 9;
			column(x, 65, 67, 11, QUARTZ); // socle de la colonne arrière
			futAile(x, 68, 72, 8);
			futAile(x, 68, 72, 11);
		}
		// L'entablement : un cadre posé sur les chapiteaux.
		fill(-9, 72, 8, 9, 72, 8, LISSE);
		fill(-9, 72, 11, 9, 72, 11, LISSE);
		fill(-9, 72, 8, -9, 72, 11, LISSE);
		fill(9, 72, 8, 9, 72, 11, LISSE);
		barrelVaultZ(-9, 9, 8, 11, 73, LISSE);
		// Balises au faîte de la voûte et lanternes aux angles.
		for (int z : new int[] {8, 11}) {
			set(0, 82, z, EMERAUDE);
			set(0, 83, z, ROD);
		}
		for (int side : new int[] {-1, 1}) {
			for (int z : new int[] {8, 11}) {
				set(side * 9, 73, z, LANTERNE_MER);
			}
		}
	}

	// ---------------------------------------------------------------- PAVILLON

	/**
	 * Le pavillon central : deux rangs de quatre colonnes portant une voûte en
	 * berceau, avec balises au faîte et aux quatre angles.
	 */
	private void pavillon() {
		int[] rangs = {-33, -24, -15, -6};
		for (int side : new int[] {-1, 1}) {
			int x = side * 18;
			class_2350 versColonne = side > 0 ? class_2350.field_11034 : class_2350.field_11039;
			for (int z : rangs) {
				// Colonne haute, avec un escalier de part et d'autre de sa base.
				futAile(x, 68, 83, z);
				set(x - side, 68, z, Build.stair(class_2246.field_10451, versColonne, false));
				set(x + side, 68, z, Build.stair(class_2246.field_10451, versColonne.method_10153(), false));
			}
		}
		// La toiture : un bloc plein sous la voûte en berceau.
		fill(-18, 84, -34, 18, 86, -5, LISSE);
		barrelVaultZ(-18, 18, -34, -5, 84, LISSE);
		for (int z = -31; z <= -7; z += 6) {
			set(0, 102, z, LANTERNE_MER); // lanternes du faîte
			for (int side : new int[] {-1, 1}) {
				set(side * 18, 84, z, LANTERNE_MER); // lanternes des rives
			}
		}
		// Balises aux deux bouts du faîte.
		for (int z : new int[] {-34, -5}) {
			set(0, 102, z, EMERAUDE);
			set(0, 103, z, ROD);
		}
		// Pinacles aux quatre angles de la toiture.
		for (int side : new int[] {-1, 1}) {
			for (int z : new int[] {-34, -5}) {
				int x = side * 18;
				cone(x, 84, z, 1, 88, LISSE);
				set(x, 88, z, EMERAUDE);
				set(x, 89, z, ROD);
			}
		}
	}

	// ---------------------------------------------------------------- CADUCÉE

	/**
	 * Le caducée au nord du plateau : un socle rond, une hampe d'or, deux
	 * serpents enroulés (émeraude et cuivre) et deux ailes au sommet.
	 */
	private void caducee() {
		int cz = -46;
		// Soubassement en gradins.
		disc(0, 65, cz, 6, DALLE);
		ring(0, 65, cz, 6, QUARTZ);
		disc(0, 66, cz, 4, DALLE);
		cornice(-4, 4, cz - 4, cz + 4, 66, class_2246.field_10310);
		disc(0, 67, cz, 2, CRAIE);
		// Quatre bornes coniques autour du socle.
		for (int sx : new int[] {-1, 1}) {
			for (int sz : new int[] {-1, 1}) {
				int x = sx * 3, z = cz + sz * 3;
				cone(x, 66, z, 1, 69, BRUT);
				set(x, 69, z, EMERAUDE);
				set(x, 70, z, ROD);
			}
		}
		// La hampe d'or.
		column(0, 68, 89, cz, OR);
		// Les deux serpents, en spirales opposées autour de la hampe.
		for (int t = 0; t <= 36; t++) {
			// y climbs one block every two steps: t 0..36 covers y 68..86, just under the heads at
			// 87.
			int y = 68 + t / 2;
			// 0.35 rad per step gives about 12.6 rad at t = 36, roughly two full turns.
			double a = t * 0.35;
			// The radius of 2.5 rounds half up, so at t = 0 dx is 3, not 2.
			int dx = (int) Math.round(2.5 * Math.cos(a));
			int dz = (int) Math.round(2.5 * Math.sin(a));
			set(dx, y, cz + dz, EMERAUDE);
			set(-dx, y, cz - dz, CUIVRE);
		}
		// Les têtes des serpents.
		set(2, 87, cz, EMERAUDE); set(3, 87, cz, EMERAUDE); set(3, 88, cz, ROD);
		set(-2, 87, cz, CUIVRE); set(-3, 87, cz, CUIVRE); set(-3, 88, cz, ROD);
		// Les deux ailes, montant vers l'extérieur un bloc sur deux.
		for (int dx = 1; dx <= 6; dx++) {
			// dx / 2 raises the wing by one block every two steps: dx 1 gives 85 and dx 6 gives
			// 88.
			int yy = 85 + dx / 2;
			// Even steps are stairs and odd steps are full blocks, which gives the stepped feather
			// edge.
			boolean releve = dx % 2 == 0;
			set(dx, yy, cz, releve ? Build.stair(class_2246.field_10245, class_2350.field_11034, false) : LISSE);
			set(-dx, yy, cz, releve ? Build.stair(class_2246.field_10245, class_2350.field_11039, false) : LISSE);
			// Les plumes, de part et d'autre de l'aile près de la hampe.
			if (dx <= 4) {
				set(dx, yy, cz - 1, DEMI_QUARTZ);
				set(dx, yy, cz + 1, DEMI_QUARTZ);
				set(-dx, yy, cz - 1, DEMI_QUARTZ);
				set(-dx, yy, cz + 1, DEMI_QUARTZ);
			}
		}
		set(0, 90, cz, LANTERNE_MER);
		set(0, 91, cz, ROD);
	}

	// --------------------------------------------------- ROUTES ET RELAIS

	/** Les routes, symétriques à l'est et à l'ouest : une cardinale et une diagonale de chaque côté. */
	private void routes() {
		for (int sx : new int[] {-1, 1}) {
			routeCardinale(sx);
			routeDiagonale(sx);
		}
	}

	/**
	 * Une route cardinale : descente depuis le passage du plateau, voie dallée
	 * bordée de quartz, viaduc à murets entre deux portiques, arche centrale,
	 * puis atterrissage vers le relais.
	 */
	private void routeCardinale(int sx) {
		class_2350 montee = sx > 0 ? class_2350.field_11039 : class_2350.field_11034;
		class_2680 marche = Build.stair(class_2246.field_10310, montee, false);

		// Départ : marches descendant du passage du plateau.
		for (int z = -16; z <= -14; z++) {
			fill(sx * 21, 65, z, sx * 22, 66, z, BRUT);
			set(sx * 21, 67, z, marche);
			fill(sx * 23, 65, z, sx * 24, 65, z, BRUT);
			set(sx * 23, 66, z, marche);
			set(sx * 25, 65, z, marche);
		}
		// This deck runs to d = 66 and overlaps the viaduct starting at 65; the viaduct, placed
		// later, wins on that overlap.
		for (int d = 26; d <= 66; d++) {
			int x = sx * d;
			// Voie large de 5, bordée de quartz.
			for (int dz = -2; dz <= 2; dz++) {
				set(x, 64, -15 + dz, Math.abs(dz) == 2 ? QUARTZ : dalle(x, -15 + dz));
			}
			// Un repère lumineux tous les 8 blocs.
			if (d % 8 == 0) set(x, 64, -15, LANTERNE_MER);
		}
		// Le viaduc : tablier entre deux murets bas.
		for (int d = 65; d <= 90; d++) {
			int x = sx * d;
			fill(x, 64, -17, x, 64, -13, LISSE);
			set(x, 65, -17, MURET);
			set(x, 65, -13, MURET);
		}
		// Deux portiques enjambant le viaduc.
		for (int px : new int[] {70, 88}) {
			int x = sx * px;
			column(x, 64, 73, -18, pillar(class_2246.field_10437));
			column(x, 64, 73, -12, pillar(class_2246.field_10437));
			fill(x, 74, -18, x, 74, -12, LISSE);
			set(x, 74, -15, LANTERNE_MER);
			set(x, 75, -18, ROD);
			set(x, 75, -12, ROD);
		}
		// Les poutres entre les portiques : une courbe qui descend puis remonte,
		// avec un support vertical tous les trois blocs.
		for (int t = 1; t <= 16; t++) {
			// x runs 72..87, strictly between the two gantries at 70 and 88.
			int x = sx * (71 + t);
			double u = t / 17.0;
			// 15·u·(1−u) peaks near 3.75 at mid-span: t = 1 gives y 73, t = 8 gives y 70, so the
			// beam sags and rises again.
			int y = 74 - (int) Math.round(15.0 * u * (1.0 - u));
			for (int z : new int[] {-18, -12}) {
				set(x, y, z, Build.pillar(class_2246.field_23985, class_2350.class_2351.field_11048));
				// Posts stand at t = 1, 4, 7, 10, 13 and 16, and only where the beam is at least
				// one block above y 66.
				if (t % 3 == 1 && y - 1 >= 66) column(x, 66, y - 1, z, state(class_2246.field_23985));
			}
		}
		// L'arche en plein cintre sous le viaduc.
		for (int t = -9; t <= 9; t++) {
			int x = sx * (79 + t);
			// A semicircle of radius 9 centred on x = 79 and y = 54: the key is at y 63, under the
			// deck at 64, and the ends at y 54 land on the piers at 70 and 88.
			int y = 54 + (int) Math.round(Math.sqrt(81 - t * t));
			for (int z = -17; z <= -13; z++) set(x, y, z, LISSE);
		}
		// Les piles de l'arche, sous les portiques.
		for (int px : new int[] {70, 88}) {
			for (int z : new int[] {-17, -13}) {
				// Piers run y 55..63 and carry the arch from its springing up to the deck.
				column(sx * px, 55, 63, z, LISSE);
			}
		}
		// Une lanterne sous la clé de l'arche.
		set(sx * 79, 62, -15, LANTERNE_MER);
		// Atterrissage dallé vers le relais.
		for (int d = 91; d <= 93; d++) {
			for (int dz = -1; dz <= 1; dz++) {
				set(sx * d, 64, -15 + dz, dalle(sx * d, -15 + dz));
			}
		}
		// The relay at x 96 with radius 10 picks up right after the landing at d 91..93.
		relais(sx * 96, -15, 10);
	}

	/** Une route diagonale : même langage, en plus court, avec un pont à deux portiques. */
	private void routeDiagonale(int sx) {
		int cz = -15;
		// Départ : marches descendant du coin du plateau.
		for (int d = 21; d <= 24; d++) {
			// The two inner steps (d 21 and 22) end at y 66 and the outer two at 65, so the
			// diagonal also steps down.
			int top = d <= 22 ? 66 : 65;
			for (int k = -1; k <= 1; k++) {
				// Moving along d goes one block out in x and one north in z; k shifts
				// perpendicular to that, so k from -2 to 2 gives the road its width.
				int x = sx * (d + k), z = cz - d + k;
				fill(x, 65, z, x, top, z, BRUT);
				set(x, top, z, DALLE);
			}
		}
		for (int d = 25; d <= 46; d++) {
			for (int k = -2; k <= 2; k++) {
				// Voie large de 5, bordée de quartz.
				int x = sx * (d + k), z = cz - d + k;
				set(x, 64, z, Math.abs(k) == 2 ? QUARTZ : dalle(x, z));
				if (k == 0 && d % 8 == 0) set(x, 64, z, LANTERNE_MER);
			}
		}
		// Le pont : tablier à murets, balises tous les 5 blocs.
		for (int d = 45; d <= 60; d++) {
			for (int k = -2; k <= 2; k++) {
				int x = sx * (d + k), z = cz - d + k;
				set(x, 64, z, LISSE);
				if (Math.abs(k) == 2) {
					set(x, 65, z, MURET); // garde-corps bas
					if (d % 5 == 0) set(x, 66, z, ROD);
				}
			}
		}
		// Deux portiques enjambant le pont.
		for (int d : new int[] {46, 58}) {
			for (int k = -2; k <= 2; k += 4) {
				column(sx * (d + k), 65, 72, cz - d + k, pillar(class_2246.field_10437));
			}
			for (int k = -2; k <= 2; k++) set(sx * (d + k), 73, cz - d + k, LISSE);
			set(sx * d, 73, cz - d, LANTERNE_MER);
			set(sx * (d - 2), 74, cz - d - 2, ROD);
			set(sx * (d + 2), 74, cz - d + 2, ROD);
		}
		// Atterrissage dallé vers le relais.
		for (int d = 61; d <= 63; d++) {
			for (int k = -1; k <= 1; k++) {
				set(sx * (d + k), 64, cz - d + k, dalle(sx * (d + k), cz - d + k));
			}
		}
		// -79 is cz - 64, the point where the diagonal road ends.
		relais(sx * 64, -79, 9);
	}

	/**
	 * Le <b>relais</b> au bout de chaque route : un îlot avec une esplanade
	 * dallée, une borne conique en son centre et deux lanternes sur murets.
	 */
	private void relais(int cx, int cz, int r) {
		islet(cx, 64, cz, r, state(class_2246.field_10219), BRUT);
		disc(cx, 64, cz, 4, DALLE);
		ring(cx, 64, cz, 4, QUARTZ);
		// Plateforme surélevée de la borne.
		disc(cx, 65, cz, 2, DALLE);
		cornice(cx - 2, cx + 2, cz - 2, cz + 2, 65, class_2246.field_10310);
		cone(cx, 66, cz, 2, 71, BRUT);
		set(cx, 71, cz, EMERAUDE);
		set(cx, 72, cz, ROD);
		// Deux lanternes sur murets, en diagonale.
		set(cx - 3, 65, cz - 3, MURET); set(cx - 3, 66, cz - 3, state(class_2246.field_16541));
		set(cx + 3, 65, cz + 3, MURET); set(cx + 3, 66, cz + 3, state(class_2246.field_16541));
	}

	/** L'allée du pèlerin : une voie dallée qui part vers le sud depuis l'escalier. */
	private void alleeDuPelerin() {
		for (int z = 12; z <= 46; z++) {
			for (int x = -3; x <= 3; x++) {
				set(x, 64, z, Math.abs(x) == 3 ? QUARTZ : dalle(Math.abs(x), z));
			}
		}
		// Bornes de part et d'autre, à intervalles de 8 blocs.
		for (int z = 14; z <= 40; z += 8) {
			for (int side : new int[] {-1, 1}) {
				int x = side * 5;
				set(x, 65, z, MURET);
				set(x, 66, z, EMERAUDE);
				set(x, 67, z, ROD);
			}
		}
	}

	/** Le parvis au pied de l'escalier, orné de deux sandales ailées en miroir. */
	private void sandalesAilees() {
		for (int x = -18; x <= 18; x++) {
			for (int z = 8; z <= 24; z++) {
				// Subtracting a wobble from 15 frays the edge of the forecourt instead of cutting
				// it straight.
				if (Math.abs(x) <= 15 - wobble(Math.abs(x), z, 4)) {
					set(x, 64, z, dalle(Math.abs(x), z));
				}
			}
		}
		// Le motif d'une sandale, reproduit en miroir de chaque côté de l'allée.
		String[] motif = {
				".....q.......",
				"...qq.q......",
				".qq...q.q....",
				"q..e..qq.q...",
				"q...e.qq..q..",
				".q...eq....q.",
				"..qqqQQQQQQQe",
				"...QQQQQQQQq.",
				"....qqqqqq..."
		};
		// Each row maps to a z from 14 upward and each column to an x from 6 outward. The pattern
		// starts at x = 6, clear of the 7-wide pilgrim path, and any character other than e, q or
		// Q leaves the block as it was.
		for (int r = 0; r < motif.length; r++) {
			for (int c = 0; c < motif[r].length(); c++) {
				class_2680 b = switch (motif[r].charAt(c)) {
					case 'e' -> EMERAUDE;
					case 'q' -> QUARTZ;
					case 'Q' -> LISSE;
					default -> null;
				};
				if (b != null) {
					set(6 + c, 64, 14 + r, b);
					set(-6 - c, 64, 14 + r, b);
				}
			}
		}
	}

	/** Les bornes du rivage : jusqu'à 24 bornes en cercle, hors du passage des routes. */
	private void bornesRivage() {
		// Posts go every 15 degrees on a radius of 69.
		for (int i = 0; i < 24; i++) {
			double a = Math.toRadians(i * 15);
			int x = (int) Math.round(69 * Math.cos(a));
			int z = (int) Math.round(69 * Math.sin(a));
			// On saute les bornes qui tomberaient sur une route.
			if ((Math.abs(z + 15) > 4 || Math.abs(x) < 50)
					&& (z >= -30 || Math.abs(z + 15 + Math.abs(x)) > 4)) {
				set(x, 65, z, DALLE);
				set(x, 66, z, EMERAUDE);
				set(x, 67, z, (i % 3 == 0) ? ROD : DEMI_QUARTZ);
			}
		}
	}

	/** Les bosquets : arbres dispersés sur l'île et deux pins le long de l'allée du pèlerin. */
	private void bosquets() {
		int[][] arbres = {
				{-42, 20}, {40, 28},
				{-56, -4}, {58, 8},
				{-30, 46}, {30, 50},
				{-14, 58}, {18, 58},
				{-16, -52}, {16, -52},
				{-52, -30}, {46, -42},
		};
		for (int[] p : arbres) {
			// Tree height is 4 plus a position-based wobble, so the same layout always gives the
			// same heights.
			blobTree(p[0], 64, p[1], class_2246.field_10511, class_2246.field_10539, 4 + wobble(p[0], p[1], 3), 3);
		}
		pine(-12, 64, 38, class_2246.field_10511, class_2246.field_10539, 8);
		pine(12, 64, 38, class_2246.field_10511, class_2246.field_10539, 8);
	}

	/** Les rochers, semés en miroir de part et d'autre de l'axe. */
	private void rochers() {
		int[][] pierres = {{34, 22}, {52, 6}, {58, -8}, {44, 32}, {62, 12}, {40, -4}};
		for (int[] p : pierres) {
			for (int sx : new int[] {-1, 1}) {
				int x = sx * p[0], z = p[1];
				// The size and the stone both come from wobble of the signed x, so the two
				// mirrored rocks can differ.
				boulder(x, 65, z, 2 + wobble(x, z, 2), wobble(x, z, 4) == 0 ? CRAIE : BRUT);
			}
		}
	}

	/**
	 * La porte d'Hermès : deux massifs de colonnes, une arche à fronton et deux
	 * ailes en escaliers qui s'élèvent de chaque côté.
	 */
	public static void gate(GodGate.Frame f) {
		class_2680 fut = f.pillar(class_2246.field_10437);
		class_2350 droite = f.right();
		// In gate, coordinates are relative to the frame: the first axis runs along f.right(), so
		// both sides follow the gate's orientation.
		class_2350 gauche = droite.method_10153();

		// Les deux massifs, de chaque côté de l'ouverture.
		for (int s : new int[] {-1, 1}) {
			f.fill(s * 3, -1, -1, s * 4, 0, 1, DALLE);
			f.fill(s * 6, -1, -1, s * 7, 0, 1, DALLE);

			for (int fw = -1; fw <= 1; fw++) {
				f.column(s * 3, 1, 5, fw, fut);
			}
			f.column(s * 6, 1, 7, 0, fut);
			f.column(s * 7, 1, 3, 0, fut);
			// Assises de briques au-dessus des colonnes.
			f.column(s * 3, 6, 8, 0, BRIQUES);
			f.column(s * 4, 6, 8, 0, BRIQUES);
			f.column(s * 5, 6, 7, 0, BRIQUES);
			// Lanterne au pied, entre les colonnes.
			f.set(s * 5, -1, 0, DALLE);
			f.set(s * 5, 0, 0, LANTERNE_MER);
		}

		// Arche : traverse, claveaux.
		f.fill(-2, 5, 0, 2, 5, 0, LISSE);
		f.fill(-1, 6, 0, 1, 6, 0, LISSE);
		f.set(0, 7, 0, EMERAUDE);      // clef de voûte

		// Le fronton.
		f.set(-5, 8, 0, LISSE);
		f.set(5, 8, 0, LISSE);
		f.fill(-4, 9, 0, -3, 9, 0, LISSE);
		f.fill(3, 9, 0, 4, 9, 0, LISSE);
		f.fill(-2, 10, 0, 2, 10, 0, LISSE);
		f.set(0, 11, 0, EMERAUDE);
		f.set(0, 12, 0, ROD);

		// Les ailes : deux rangs d'escaliers montant vers l'extérieur.
		for (int s : new int[] {-1, 1}) {
			class_2350 envol = s > 0 ? droite : gauche;

			// The upper row climbs from (7, 4) to (10, 7) with a half slab under each stair; the
			// ROD at (10, 8) caps its last step.
			for (int i = 0; i < 4; i++) {
				f.set(s * (7 + i), 4 + i, 0,
						Build.stair(class_2246.field_10245, envol, false));
				f.set(s * (7 + i), 3 + i, 0, DEMI_QUARTZ);
			}

			for (int i = 0; i < 3; i++) {
				f.set(s * (8 + i), 2 + i, 0,
						Build.stair(class_2246.field_10245, envol, false));
			}

			// Pointe au bout de l'aile.
			f.set(s * 10, 8, 0, ROD);
		}
	}
}

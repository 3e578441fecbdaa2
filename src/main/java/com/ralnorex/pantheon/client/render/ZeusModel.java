/*
 * Builds and animates a humanoid "Zeus" figure on a 128×128 texture, adding a crown, cloak and
 * armour, plus a three-piece bolt hung off the right arm. createBodyLayer names the parts, and the
 * constructor fetches the cape and the bolt pieces by those names. method_17087 lets the
 * superclass pose the model, then adds cape sway and a pulsing bolt scale. It raises the arm in
 * phase two and blends in one of three attack poses, some of which also grow the bolt.
 */
package com.ralnorex.pantheon.client.render;

import com.ralnorex.pantheon.PantheonMod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

// Texture atlas is 128×128.
@Environment(EnvType.CLIENT)
public class ZeusModel extends class_572<GodRenderState> {
	public static final class_5601 LAYER = new class_5601(PantheonMod.id("zeus"), "main");

	private final class_630 cape;
	/**
	 * The three bolt pieces are stored separately because method_17087 scales each one on its own
	 * axes.
	 */
	private final class_630 bolt;
	private final class_630 boltHi;
	private final class_630 boltTip;

	public ZeusModel(class_630 root) {
		super(root);
		// These names must match the ones given to method_32117 in createBodyLayer, or the lookups
		// here cannot find their parts.
		cape = root.method_32086("body").method_32086("cape");
		bolt = root.method_32086("right_arm").method_32086("bolt");
		boltHi = root.method_32086("right_arm").method_32086("bolt_hi");
		boltTip = root.method_32086("right_arm").method_32086("bolt_tip");
	}

	public static class_5607 createBodyLayer() {
		class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
		class_5610 root = mesh.method_32111();
		class_5610 body = root.method_32116("body");
		class_5610 head = root.method_32116("head");
		class_5610 larm = root.method_32116("left_arm");
		class_5610 lleg = root.method_32116("left_leg");
		class_5610 rarm = root.method_32116("right_arm");
		class_5610 rleg = root.method_32116("right_leg");

		// -------- HEAD : long hair, storm beard, golden crown --------
		head.method_32117("hair_cap", class_5606.method_32108().method_32101(83, 0)
				.method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F), class_5603.field_27701);
		head.method_32117("hair_back", class_5606.method_32108().method_32101(56, 24)
				.method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 12.0F, 1.0F), class_5603.field_27701);
		head.method_32117("beard", class_5606.method_32108().method_32101(94, 54)
				.method_32097(-4.0F, -0.4F, -4.7F, 8.0F, 6.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.05F, 0.0F, 0.0F));
		head.method_32117("mustache", class_5606.method_32108().method_32101(37, 32)
				.method_32097(-4.0F, -1.5F, -4.9F, 8.0F, 1.0F, 1.0F), class_5603.field_27701);
		head.method_32117("beard_pt", class_5606.method_32108().method_32101(41, 0)
				.method_32097(-1.5F, 5.3F, -4.4F, 3.0F, 3.0F, 1.0F), class_5603.field_27701);
		head.method_32117("diadem", class_5606.method_32108().method_32101(0, 32)
				.method_32098(-4.6F, -6.6F, -4.6F, 9.0F, 2.0F, 9.0F, new class_5605(0.2F)), class_5603.field_27701);
		// The crown sits higher than the diadem (-12.4 against -6.6) and uses a smaller inflation
		// (0.1 against 0.2).
		head.method_32117("crown", class_5606.method_32108().method_32101(77, 30)
				.method_32098(-4.6F, -12.4F, -4.6F, 9.0F, 4.0F, 9.0F, new class_5605(0.1F)), class_5603.field_27701);
		head.method_32117("spike_f", class_5606.method_32108().method_32101(50, 0)
				.method_32097(-0.5F, -15.4F, -4.4F, 1.0F, 3.0F, 1.0F), class_5603.field_27701);
		head.method_32117("spike_b", class_5606.method_32108().method_32101(41, 5)
				.method_32097(-0.5F, -14.9F, 3.4F, 1.0F, 2.0F, 1.0F), class_5603.field_27701);
		head.method_32117("spike_r", class_5606.method_32108().method_32101(46, 5)
				.method_32097(-4.4F, -14.9F, -0.5F, 1.0F, 2.0F, 1.0F), class_5603.field_27701);
		// spike_l mirrors spike_r: 3.4 against -4.4 for a box of width 1, with method_32096 on the
		// left piece only.
		head.method_32117("spike_l", class_5606.method_32108().method_32101(51, 5).method_32096()
				.method_32097(3.4F, -14.9F, -0.5F, 1.0F, 2.0F, 1.0F), class_5603.field_27701);
		head.method_32117("crown_gem", class_5606.method_32108().method_32101(120, 5)
				.method_32097(-1.5F, -11.6F, -5.0F, 3.0F, 2.0F, 1.0F), class_5603.field_27701);

		// -------- BODY : chiton with long outer cloak --------
		body.method_32117("cape", class_5606.method_32108().method_32101(56, 0)
				.method_32097(-6.0F, -1.0F, 2.4F, 12.0F, 22.0F, 1.0F), class_5603.field_27701);
		body.method_32117("gorget", class_5606.method_32108().method_32101(90, 63)
				.method_32097(-4.5F, -0.6F, -2.8F, 9.0F, 3.0F, 1.0F), class_5603.field_27701);
		// The baldric is the only body piece with its own tilt (0.5), so it lies diagonally across
		// the chest.
		body.method_32117("baldric", class_5606.method_32108().method_32101(32, 0)
				.method_32097(-1.2F, -0.5F, -2.75F, 3.0F, 13.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F));
		body.method_32117("belt", class_5606.method_32108().method_32101(0, 44)
				.method_32097(-4.6F, 6.6F, -2.7F, 9.0F, 2.0F, 1.0F), class_5603.field_27701);
		body.method_32117("skirt", class_5606.method_32108().method_32101(83, 15)
				.method_32097(-5.0F, 10.0F, -3.0F, 10.0F, 8.0F, 6.0F), class_5603.field_27701);

		// -------- ARMS --------
		rarm.method_32117("r_pauldron", class_5606.method_32108().method_32101(44, 38)
				.method_32097(-4.7F, -3.2F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
		larm.method_32117("l_pauldron", class_5606.method_32108().method_32101(69, 44).method_32096()
				.method_32097(-1.3F, -3.2F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
		rarm.method_32117("r_bracer", class_5606.method_32108().method_32101(69, 55)
				.method_32097(-3.4F, 5.6F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);
		larm.method_32117("l_bracer", class_5606.method_32108().method_32101(48, 59).method_32096()
				.method_32097(-1.6F, 5.6F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);

		// -------- LEGS : greaves --------
		rleg.method_32117("r_greave", class_5606.method_32108().method_32101(94, 44)
				.method_32097(-2.5F, 7.5F, -2.5F, 5.0F, 4.0F, 5.0F), class_5603.field_27701);
		lleg.method_32117("l_greave", class_5606.method_32108().method_32101(48, 49).method_32096()
				.method_32097(-2.5F, 7.5F, -2.5F, 5.0F, 4.0F, 5.0F), class_5603.field_27701);

		// -------- ATTACHMENT : the lightning bolt, cradled by the right fist --------
		rarm.method_32117("bolt", class_5606.method_32108().method_32101(0, 0)
				.method_32097(-0.5F, -2.5F, -0.5F, 1.0F, 5.0F, 1.0F),
				class_5603.method_32090(-1.0F, 6.5F, -2.8F));
		// The bolt is assembled around pivots on the arm. The main piece is centred on y 6.5.
		// bolt_hi pivots at 4.2 and its box extends from there toward -4. bolt_tip pivots at 9 and
		// extends toward 3. The two end pieces are tilted ±0.5 in opposite directions, which gives
		// a zigzag.
		rarm.method_32117("bolt_hi", class_5606.method_32108().method_32101(24, 0)
				.method_32097(-0.5F, -4.0F, -0.5F, 1.0F, 4.0F, 1.0F),
				class_5603.method_32091(-1.0F, 4.2F, -2.8F, 0.0F, 0.0F, 0.5F));
		rarm.method_32117("bolt_tip", class_5606.method_32108().method_32101(120, 0)
				.method_32097(-0.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F),
				class_5603.method_32091(-1.0F, 9.0F, -2.8F, 0.0F, 0.0F, -0.5F));

		// The 128×128 size passed here must match the texture atlas.
		return class_5607.method_32110(mesh, 128, 128);
	}

	@Override
	public void method_17087(GodRenderState s) {
		// The superclass must pose the model first, because the lines below both replace its
		// angles and add to field_3398 with -=.
		super.method_17087(s);
		float t = s.animTime;
		// At rest the cape's field_3654 stays between 0.10 and 0.22. A full s.field_53451 of 1
		// adds 0.5.
		cape.field_3654 = 0.16F + (float) Math.sin(t * 0.05F) * 0.06F
				+ s.field_53451 * 0.5F;
		cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.05F;
		// the bolt always pulses
		float bp = 1.0F + (float) Math.sin(t * 0.24F) * 0.06F;
		// bp runs from 0.94 to 1.06 and is reassigned on every frame, so the attack multipliers
		// below start again from it each frame. The main bolt is scaled on two fields, while
		// boltHi and boltTip only get field_37938.
		bolt.field_37938 = bp;
		bolt.field_37940 = bp;
		boltHi.field_37938 = bp;
		boltTip.field_37938 = bp;
		// The overhead pose applies only while no attack is playing. Attacks 1 to 3 set field_3401
		// themselves.
		if (s.phaseTwo && s.attackAnim == 0) {
			// brandish the bolt overhead in phase two
			field_3401.field_3654 = -2.15F + (float) Math.sin(t * 0.3F) * 0.08F;
			field_3401.field_3674 = -0.12F;
		}
		// k reaches 1 after six ticks of attackTime. Attack 2 uses its own three-tick ramp
		// instead.
		float k = Math.min(1.0F, s.attackTime / 6.0F);
		if (s.attackAnim == 1) {
			// HURL BOLT: raise the bolt arm and swell the bolt
			field_3401.field_3654 = -2.95F * k;
			field_3401.field_3674 = -0.18F * k;
			field_27433.field_3654 = 0.35F * k;
			field_27433.field_3674 = 0.15F * k;
			field_3398.field_3654 -= 0.45F * k;
			// g1 multiplies this frame's pulse rather than replacing it. At k = 1 and bp = 1.06,
			// the bolt's field_37938 becomes 1.59.
			float g1 = 1.0F + 0.5F * k;
			bolt.field_37938 *= g1;
			bolt.field_37940 *= g1;
			bolt.field_37939 = 1.0F + 0.25F * k;
		} else if (s.attackAnim == 2) {
			// STORM CALL: both arms spread out in summoning
			float k2 = Math.min(1.0F, s.attackTime / 3.0F);
			// k2 divides by 3, so the summoning spread is complete at attackTime 3, twice as fast
			// as the other attacks.
			field_3401.field_3674 = -1.4F * k2;
			field_27433.field_3674 = 1.4F * k2;
			field_3401.field_3654 = -0.3F * k2;
			field_27433.field_3654 = -0.3F * k2;
			field_3398.field_3654 -= 0.2F * k2;
			// This adds to the idle cape angle set above, so the cape lifts further on top of its
			// sway.
			cape.field_3654 += 0.5F * k2;
		} else if (s.attackAnim == 3) {
			// both arms raised and trembling, cape billowing, bolt swelling
			float tr = (float) Math.sin(s.attackTime * 2.3F) * 0.07F;
			// tr swings by ±0.07 at a fast 2.3 rate and is added before scaling by k. The tremble
			// therefore grows with the pose instead of showing at the start.
			field_3401.field_3654 = (-2.8F + tr) * k;
			field_27433.field_3654 = (-2.8F - tr) * k;
			field_3401.field_3674 = (-0.35F + tr) * k;
			field_27433.field_3674 = (0.35F - tr) * k;
			field_3398.field_3654 -= (0.5F + tr) * k;
			cape.field_3654 += 0.3F * k;
			// At k = 1, g3 ranges from 1.39 to 1.81 because of the tr * 3 term.
			float g3 = 1.0F + (0.6F + tr * 3.0F) * k;
			bolt.field_37938 *= g3;
			// field_37939 is assigned g3 directly, while the other two bolt fields multiply the
			// pulse by it.
			bolt.field_37939 = g3;
			bolt.field_37940 *= g3;
			boltHi.field_37939 = g3;
			boltTip.field_37939 = g3;
		}
	}
}

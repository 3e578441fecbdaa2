/*
 * Builds and animates a humanoid "Poseidon" figure on a 128×128 texture, adding armour, coral and
 * trident boxes to the base humanoid mesh. createBodyLayer creates the named parts, and the
 * constructor looks three of them up by those same names. method_17087 runs on each render state:
 * it first lets the superclass pose the model, then adds idle cape and fin motion driven by
 * s.animTime. It then blends in one of three attack poses, picked by s.attackAnim and ramped in by
 * s.attackTime.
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
public class PoseidonModel extends class_572<GodRenderState> {
	public static final class_5601 LAYER = new class_5601(PantheonMod.id("poseidon"), "main");

	/**
	 * Cached so method_17087 can set the angles of these parts on every frame without looking them
	 * up again.
	 */
	private final class_630 cape;
	private final class_630 rfin;
	private final class_630 lfin;

	public PoseidonModel(class_630 root) {
		super(root);
		// These child names must match the ones created in createBodyLayer ("cape" under "body",
		// the fins under the two arms), or the lookups here cannot find their parts.
		cape = root.method_32086("body").method_32086("cape");
		rfin = root.method_32086("right_arm").method_32086("r_fin");
		lfin = root.method_32086("left_arm").method_32086("l_fin");
	}

	public static class_5607 createBodyLayer() {
		// Starts from the base humanoid mesh with zero extra dilation, so the standard head, body,
		// arm and leg parts already exist and method_32116 can fetch them as parents for the extra
		// boxes.
		class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
		class_5610 root = mesh.method_32111();
		class_5610 body = root.method_32116("body");
		class_5610 head = root.method_32116("head");
		class_5610 larm = root.method_32116("left_arm");
		class_5610 lleg = root.method_32116("left_leg");
		class_5610 rarm = root.method_32116("right_arm");
		class_5610 rleg = root.method_32116("right_leg");

		// -------- HEAD : great sea-beard, tridental coral --------
		head.method_32117("hair_cap", class_5606.method_32108().method_32101(0, 32)
				.method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F), class_5603.field_27701);
		// Most decorations use class_5603.field_27701, so they sit and turn exactly with their
		// parent. Only the ones built with method_32091 carry their own tilt.
		head.method_32117("hair_back", class_5606.method_32108().method_32101(88, 19)
				.method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 16.0F, 1.0F), class_5603.field_27701);
		// thick sea-locks along each cheek
		head.method_32117("lock_r", class_5606.method_32108().method_32101(88, 0)
				.method_32097(-5.3F, -6.5F, -3.5F, 1.0F, 11.0F, 7.0F), class_5603.field_27701);
		// Left-side pieces chain method_32096 before the box and take their own UV offset, while
		// the right-side twin does not. Its x range is the mirror of the right one (4.3 against
		// -5.3, with width 1).
		head.method_32117("lock_l", class_5606.method_32108().method_32101(105, 0).method_32096()
				.method_32097(4.3F, -6.5F, -3.5F, 1.0F, 11.0F, 7.0F), class_5603.field_27701);
		// the great flowing beard, tapering to a tip
		head.method_32117("beard", class_5606.method_32108().method_32101(109, 19)
				.method_32097(-3.5F, -0.4F, -4.7F, 7.0F, 7.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.05F, 0.0F, 0.0F));
		head.method_32117("mustache", class_5606.method_32108().method_32101(0, 47)
				.method_32097(-3.5F, -1.5F, -4.9F, 7.0F, 1.0F, 1.0F), class_5603.field_27701);
		head.method_32117("beard_pt", class_5606.method_32108().method_32101(41, 11)
				.method_32097(-1.5F, 6.3F, -4.4F, 3.0F, 3.0F, 1.0F), class_5603.field_27701);
		// The tip is tilted twice as far as the beard (-0.1 against -0.05), so the lower end curls
		// further out.
		head.method_32117("beard_tip", class_5606.method_32108().method_32101(65, 22)
				.method_32097(-2.0F, 8.8F, -4.3F, 4.0F, 4.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F));
		// diadem with a coral trident crest
		head.method_32117("diadem", class_5606.method_32108().method_32101(87, 37)
				.method_32098(-4.6F, -7.4F, -4.6F, 9.0F, 2.0F, 9.0F, new class_5605(0.2F)), class_5603.field_27701);
		// The crest is one upright centre piece plus two side pairs tilted symmetrically on the
		// same axis. The inner pair uses ±0.25 and the outer pair ±0.55, so the outer prongs flare
		// wider.
		head.method_32117("coral_c", class_5606.method_32108().method_32101(37, 32)
				.method_32097(-1.5F, -15.5F, -3.2F, 3.0F, 8.0F, 1.0F), class_5603.field_27701);
		head.method_32117("coral_l1", class_5606.method_32108().method_32101(122, 0)
				.method_32097(-3.6F, -14.0F, -3.2F, 1.0F, 7.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.25F));
		head.method_32117("coral_r1", class_5606.method_32108().method_32101(122, 9)
				.method_32097(2.6F, -14.0F, -3.2F, 1.0F, 7.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.25F));
		head.method_32117("coral_l2", class_5606.method_32108().method_32101(0, 0)
				.method_32097(-5.6F, -12.0F, -2.4F, 1.0F, 5.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.55F));
		head.method_32117("coral_r2", class_5606.method_32108().method_32101(24, 0)
				.method_32097(4.6F, -12.0F, -2.4F, 1.0F, 5.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.55F));
		// The back spike tilts on a different rotation slot (0.35) from the side prongs, so it
		// leans rather than splays.
		head.method_32117("coral_bk", class_5606.method_32108().method_32101(36, 11)
				.method_32097(-0.5F, -13.0F, 1.6F, 1.0F, 5.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.35F, 0.0F, 0.0F));

		// -------- BODY : cuirass, fauld and kingly belt --------
		body.method_32117("cuirass", class_5606.method_32108().method_32101(56, 29)
				.method_32098(-4.6F, -0.6F, -2.9F, 9.0F, 8.0F, 6.0F, new class_5605(0.25F)), class_5603.field_27701);
		// Like the cuirass, the fauld uses method_32098 with a small class_5605 inflation (0.2),
		// so it is drawn slightly larger than its box.
		body.method_32117("fauld", class_5606.method_32108().method_32101(0, 64)
				.method_32098(-4.4F, 7.2F, -2.6F, 9.0F, 3.0F, 5.0F, new class_5605(0.2F)), class_5603.field_27701);
		body.method_32117("belt", class_5606.method_32108().method_32101(96, 70)
				.method_32097(-4.7F, 6.4F, -3.4F, 9.0F, 2.0F, 1.0F), class_5603.field_27701);
		body.method_32117("buckle", class_5606.method_32108().method_32101(73, 44)
				.method_32097(-1.5F, 6.2F, -3.6F, 3.0F, 2.0F, 1.0F), class_5603.field_27701);
		// a sea-cloak hanging at the back
		body.method_32117("cape", class_5606.method_32108().method_32101(65, 0)
				.method_32097(-5.0F, -0.5F, 2.4F, 10.0F, 20.0F, 1.0F), class_5603.field_27701);
		// tall trident slung behind the back
		body.method_32117("t_shaft", class_5606.method_32108().method_32101(56, 0)
				.method_32097(-1.0F, -12.0F, 4.6F, 2.0F, 26.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		// All five trident pieces share the same zero pivot and the same 0.6 rotation, so they
		// turn as one rigid shape. Changing the angle of one piece without the others would break
		// the shape apart.
		body.method_32117("t_cross", class_5606.method_32108().method_32101(71, 70)
				.method_32097(-5.0F, -13.0F, 4.4F, 10.0F, 2.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		body.method_32117("t_prong_c", class_5606.method_32108().method_32101(46, 32)
				.method_32097(-1.0F, -18.5F, 4.4F, 2.0F, 6.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		body.method_32117("t_prong_r", class_5606.method_32108().method_32101(109, 29)
				.method_32097(-5.0F, -17.5F, 4.4F, 2.0F, 5.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));
		body.method_32117("t_prong_l", class_5606.method_32108().method_32101(118, 29)
				.method_32097(3.0F, -17.5F, 4.4F, 2.0F, 5.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F));

		// -------- ARMS : pauldrons, finned fists --------
		rarm.method_32117("r_pauldron", class_5606.method_32108().method_32101(48, 44)
				.method_32097(-5.7F, -3.6F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
		// This is the mirrored twin of r_pauldron: the box starts at -0.3 instead of -5.7 with the
		// same width of 6.
		larm.method_32117("l_pauldron", class_5606.method_32108().method_32101(73, 49).method_32096()
				.method_32097(-0.3F, -3.6F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
		rarm.method_32117("r_spur", class_5606.method_32108().method_32101(76, 22)
				.method_32097(-4.6F, -5.6F, -1.0F, 2.0F, 2.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F));
		larm.method_32117("l_spur", class_5606.method_32108().method_32101(37, 42).method_32096()
				.method_32097(2.6F, -5.6F, -1.0F, 2.0F, 2.0F, 2.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5F));
		// fins flaring from each arm
		rarm.method_32117("r_fin", class_5606.method_32108().method_32101(32, 0)
				.method_32097(-7.8F, 1.5F, -0.5F, 4.0F, 9.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.25F));
		// The ±0.25 fin tilt here is only the starting pose, because method_17087 assigns both fin
		// angles on every frame.
		larm.method_32117("l_fin", class_5606.method_32108().method_32101(43, 0).method_32096()
				.method_32097(3.8F, 1.5F, -0.5F, 4.0F, 9.0F, 1.0F),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.25F));
		rarm.method_32117("r_bracer", class_5606.method_32108().method_32101(29, 66)
				.method_32097(-3.4F, 6.0F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);
		larm.method_32117("l_bracer", class_5606.method_32108().method_32101(50, 70).method_32096()
				.method_32097(-1.6F, 6.0F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);

		// -------- LEGS : thigh plates and greaves --------
		rleg.method_32117("r_thigh", class_5606.method_32108().method_32101(69, 60)
				.method_32097(-2.5F, 0.5F, -2.5F, 5.0F, 4.0F, 5.0F), class_5603.field_27701);
		lleg.method_32117("l_thigh", class_5606.method_32108().method_32101(90, 60).method_32096()
				.method_32097(-2.5F, 0.5F, -2.5F, 5.0F, 4.0F, 5.0F), class_5603.field_27701);
		rleg.method_32117("r_greave", class_5606.method_32108().method_32101(98, 49)
				.method_32097(-2.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F), class_5603.field_27701);
		lleg.method_32117("l_greave", class_5606.method_32108().method_32101(48, 55).method_32096()
				.method_32097(-2.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F), class_5603.field_27701);

		// The 128×128 size passed here must match the texture atlas, and all the UV offsets above
		// stay inside it.
		return class_5607.method_32110(mesh, 128, 128);
	}

	@Override
	public void method_17087(GodRenderState s) {
		// The superclass call has to come first. The assignments below replace its arm and body
		// angles, and the += on field_3398 adds to the value it has just set. Without this call
		// the += would pile up from frame to frame.
		super.method_17087(s);
		// All idle motion is driven by t. For example, the cape's field_3654 stays between 0.09
		// and 0.19 at rest and can reach 0.64 when s.field_53451 is 1.
		float t = s.animTime;
		// flutter cape always; it streams back harder when moving
		cape.field_3654 = 0.14F + (float) Math.sin(t * 0.05F) * 0.05F
				+ s.field_53451 * 0.45F;
		// The 0.043 rate differs from the 0.05 used for field_3654, so the two cape angles drift
		// out of step instead of moving together.
		cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.04F;
		// gentle sway on the fins
		float fl = (float) Math.sin(t * 0.09F) * 0.10F;
		// The fins get opposite signs, so they flare as mirror images. With fl between -0.10 and
		// 0.10, rfin ranges from 0.15 to 0.35 and lfin from -0.35 to -0.15.
		rfin.field_3674 = 0.25F + fl;
		lfin.field_3674 = -0.25F - fl;

		// k ramps the attack pose in over the first six ticks of s.attackTime and then holds at 1.
		// For example, an attackTime of 3 gives 0.5, so the field_3654 below is about -1.25 plus
		// the surge.
		float k = Math.min(1.0F, s.attackTime / 6.0F);
		// Values of attackAnim other than 1, 2 or 3 leave the superclass pose and the idle motion
		// unchanged.
		if (s.attackAnim == 1) {
			// TRIDENT THRUST: drive the right arm up, brace the other arm
			float surge = (float) Math.sin(s.attackTime * 0.5F) * 0.10F * k;
			// The surge is also scaled by k, so the small ±0.10 jitter only reaches full strength
			// once the arm is fully raised.
			field_3401.field_3654 = -2.5F * k + surge;
			field_3401.field_3674 = -0.25F * k;
			field_27433.field_3654 = -0.7F * k;
			field_3391.field_3654 = 0.08F * k;
			// This adds to the superclass value instead of replacing it, which keeps the head's
			// own motion and just offsets it.
			field_3398.field_3654 += 0.10F * k;
		} else if (s.attackAnim == 2) {
			// both arms raised high, trembling with power
			float shake = (float) Math.sin(s.attackTime * 1.2F) * 0.07F * k;
			// At k = 1 the arm sits at -2.8 ± 0.07. The shake rate of 1.2 per tick makes it
			// visibly fast.
			field_3401.field_3654 = -2.8F * k + shake;
			// Subtracting the same shake makes the two arms tremble in opposite directions.
			field_27433.field_3654 = -2.8F * k - shake;
			field_3401.field_3674 = 0.28F * k;
			field_27433.field_3674 = -0.28F * k;
			field_3391.field_3654 = -0.1F * k;
		} else if (s.attackAnim == 3) {
			// both arms forward and spread, heaving
			float swell = (float) Math.sin(s.attackTime * 0.7F) * 0.1F * k;
			// Both arms go to the same field_3654, and the spread comes only from the
			// opposite-signed field_3674 below.
			field_3401.field_3654 = -0.9F * k;
			field_27433.field_3654 = -0.9F * k;
			// The swell is added inside the bracket and then scaled by k. At k = 1 the spread
			// angles move between 0.6 and 0.8 on each side.
			field_3401.field_3674 = (-0.7F - swell) * k;
			field_27433.field_3674 = (0.7F + swell) * k;
			field_3398.field_3654 -= 0.12F * k;
		}
	}
}

/*
 * Builds and animates a client-only humanoid model decorated with hair, a rayed sun disc, a
 * diadem, a cape, a lyre and armor pieces. createBodyLayer adds these boxes as children of the six
 * standard parts and bakes the result at 128 by 128. The constructor then fetches the cape from
 * the baked root, using the same names. Each frame, method_17087 lets the superclass pose the
 * parts first. It then writes cape sway and, chosen by state.attackAnim, one of three attack
 * poses, driven by the GodRenderState fields animTime, attackTime and field_53451.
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

@Environment(EnvType.CLIENT)
public class ApolloModel extends class_572<GodRenderState> {
    /**
     * Key pairing the mod's "apollo" id with the layer name "main", used to find this model's
     * baked layer.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("apollo"), "main");
    /**
     * Cached child of body, so method_17087 can set its fields every frame without a name lookup.
     */
    private final class_630 cape;

    public ApolloModel(class_630 root) {
        super(root);
        // The path must match createBodyLayer, where cape is added under body and not under root;
        // renaming either side breaks this lookup.
        this.cape = root.method_32086("body").method_32086("cape");
    }

    public static class_5607 createBodyLayer() {
        // Starts from the humanoid mesh built by method_32011, so the six parts fetched below
        // already exist and new boxes attach to them as children.
        class_5609 mesh = class_572.method_32011(new class_5605(0f), 0f);
        class_5610 root = mesh.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 leftLeg = root.method_32116("left_leg");
        class_5610 rightArm = root.method_32116("right_arm");
        class_5610 rightLeg = root.method_32116("right_leg");

        // Hair
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(79, 0).method_32097(-4.6f, -8.7f, -4.6f, 9, 5, 9), class_5603.field_27701);
        head.method_32117("hair_back", class_5606.method_32108().method_32101(79, 15).method_32097(-4.5f, -8, 3.2f, 9, 10, 1), class_5603.field_27701);

        // Sun disc plus 12 rays behind the head, alternating long and short, 30 degrees apart
        head.method_32117("sun_disc", class_5606.method_32108().method_32101(0, 32).method_32097(-3.5f, -7.5f, 4.6f, 7, 7, 1), class_5603.field_27701);
        // Long rays (even index) are 6 tall, from -14 to -8, and short rays (odd index) are 3
        // tall, from -11 to -8, so all twelve share one inner edge. Every ray pivots at (0,-4,0),
        // the centre of the sun disc's 7x7 face (-7.5 + 7/2 = -4).
        head.method_32117("ray0", class_5606.method_32108().method_32101(0, 0).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32090(0, -4, 0));
        // The last argument is the ray index times 0.5236 (π/6): ray3 is 3 × 0.5236 = 1.5708, and
        // ray11 reaches 5.7596, so the rays fan evenly around the pivot.
        head.method_32117("ray1", class_5606.method_32108().method_32101(43, 11).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 0.5236f));
        head.method_32117("ray2", class_5606.method_32108().method_32101(24, 0).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32091(0, -4, 0, 0, 0, 1.0472f));
        head.method_32117("ray3", class_5606.method_32108().method_32101(48, 11).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 1.5708f));
        head.method_32117("ray4", class_5606.method_32108().method_32101(121, 11).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32091(0, -4, 0, 0, 0, 2.0944f));
        head.method_32117("ray5", class_5606.method_32108().method_32101(36, 15).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 2.618f));
        head.method_32117("ray6", class_5606.method_32108().method_32101(121, 19).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32091(0, -4, 0, 0, 0, 3.1416f));
        head.method_32117("ray7", class_5606.method_32108().method_32101(56, 22).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 3.6652f));
        head.method_32117("ray8", class_5606.method_32108().method_32101(93, 27).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32091(0, -4, 0, 0, 0, 4.1888f));
        head.method_32117("ray9", class_5606.method_32108().method_32101(61, 22).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 4.7124f));
        head.method_32117("ray10", class_5606.method_32108().method_32101(121, 27).method_32097(-0.5f, -14f, 4.7f, 1, 6, 1), class_5603.method_32091(0, -4, 0, 0, 0, 5.236f));
        head.method_32117("ray11", class_5606.method_32108().method_32101(66, 22).method_32097(-0.5f, -11f, 4.7f, 1, 3, 1), class_5603.method_32091(0, -4, 0, 0, 0, 5.7596f));

        // Diadem around the brow
        head.method_32117("diadem", class_5606.method_32108().method_32101(56, 27).method_32098(-4.6f, -7.2f, -4.6f, 9, 1, 9, new class_5605(0.2f)), class_5603.field_27701);

        // Cape (animated)
        body.method_32117("cape", class_5606.method_32108().method_32101(56, 0).method_32097(-5f, -0.5f, 2.4f, 10, 20, 1), class_5603.field_27701);

        // Lyre carried on the back
        body.method_32117("lyre_body", class_5606.method_32108().method_32101(114, 35).method_32097(-2.5f, 9, 3.6f, 5, 4, 2), class_5603.field_27701);
        body.method_32117("lyre_arm_r", class_5606.method_32108().method_32101(43, 0).method_32097(-3.5f, 0, 4.0f, 1, 9, 1), class_5603.field_27701);
        // Left-side copies add method_32096() to the builder chain, as l_pauldron, l_bracer and
        // l_sandal do below.
        body.method_32117("lyre_arm_l", class_5606.method_32108().method_32101(48, 0).method_32096().method_32097(2.5f, 0, 4.0f, 1, 9, 1), class_5603.field_27701);
        body.method_32117("lyre_bar", class_5606.method_32108().method_32101(38, 40).method_32097(-3.5f, -0.5f, 4.0f, 7, 1, 1), class_5603.field_27701);
        body.method_32117("lyre_strings", class_5606.method_32108().method_32101(116, 0).method_32097(-2.5f, 0.5f, 4.25f, 5, 9, 1), class_5603.field_27701);

        // Sash and belt
        body.method_32117("sash", class_5606.method_32108().method_32101(32, 0).method_32097(-1.5f, -0.4f, -2.8f, 4, 13, 1), class_5603.method_32091(0, 0, 0, 0, 0, 0.35f));
        body.method_32117("belt", class_5606.method_32108().method_32101(72, 38).method_32097(-4.6f, 6.6f, -2.7f, 9, 2, 1), class_5603.field_27701);

        // Pauldrons, bracers and sandals
        rightArm.method_32117("r_pauldron", class_5606.method_32108().method_32101(100, 15).method_32097(-4.7f, -2.6f, -2.5f, 5, 4, 5), class_5603.field_27701);
        leftArm.method_32117("l_pauldron", class_5606.method_32108().method_32101(100, 25).method_32096().method_32097(-0.3f, -2.6f, -2.5f, 5, 4, 5), class_5603.field_27701);
        rightArm.method_32117("r_bracer", class_5606.method_32108().method_32101(17, 32).method_32097(-3.4f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        leftArm.method_32117("l_bracer", class_5606.method_32108().method_32101(93, 35).method_32096().method_32097(-1.6f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        rightLeg.method_32117("r_sandal", class_5606.method_32108().method_32101(38, 32).method_32098(-2f, 9, -2f, 4, 3, 4, new class_5605(0.3f)), class_5603.field_27701);
        leftLeg.method_32117("l_sandal", class_5606.method_32108().method_32101(55, 38).method_32096().method_32098(-2f, 9, -2f, 4, 3, 4, new class_5605(0.3f)), class_5603.field_27701);

        // Every method_32101 offset above stays below these 128 by 128 bounds.
        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // Runs first so the assignments below override the base pose, while the += and -= lines on
        // field_3398 adjust it rather than replace it.
        super.method_17087(state);
        float t = state.animTime;
        // Idle cape sway, lifted further while walking
        cape.field_3654 = 0.14f + (float) Math.sin(t * 0.05f) * 0.05f + state.field_53451 * 0.45f;
        // Its rate of 0.043, against 0.05 above, lets the two cape motions drift out of step
        // instead of repeating together.
        cape.field_3674 = (float) Math.sin(t * 0.043f) * 0.04f;
        // Attack poses, eased in over the first six ticks
        float k = Math.min(1f, state.attackTime / 6f);
        // Any attackAnim other than 1, 2 or 3 leaves the arms and head as the superclass set them.
        if (state.attackAnim == 1) {
            // At k = 1 this holds near -1.62. The ±0.04 wobble is not scaled by k, so it shows
            // from the first tick.
            field_3401.field_3654 = -1.62f * k + (float) Math.sin(state.attackTime * 0.55f) * 0.04f;
            field_3401.field_3675 = -0.12f * k;
            field_27433.field_3654 = -0.55f * k;
            field_27433.field_3674 = 0.4f * k;
            field_3398.field_3654 += 0.10f * k;
        } else if (state.attackAnim == 2) {
            // s is added to one arm and subtracted from the other, so the arms swing in opposite
            // directions by up to 0.3 around -2.1 before k is applied.
            float s = (float) Math.sin(state.attackTime * 0.9f) * 0.3f;
            field_3401.field_3654 = (-2.1f + s) * k;
            field_27433.field_3654 = (-2.1f - s) * k;
            field_3401.field_3674 = -0.45f * k;
            field_27433.field_3674 = 0.45f * k;
            field_3398.field_3654 -= 0.28f * k;
        } else if (state.attackAnim == 3) {
            // tr enters field_3654 and field_3674 with mirrored signs per arm, so the two arms
            // tremble as mirror images.
            float tr = (float) Math.sin(state.attackTime * 1.7f) * 0.07f;
            field_3401.field_3654 = (-2.95f + tr) * k;
            field_27433.field_3654 = (-2.95f - tr) * k;
            field_3401.field_3674 = (-0.28f - tr) * k;
            field_27433.field_3674 = (0.28f + tr) * k;
            // Only this branch touches field_3391, and it assigns rather than adds, replacing
            // whatever the superclass left there.
            field_3391.field_3654 = -0.10f * k;
            field_3398.field_3654 -= 0.35f * k;
        }
    }
}

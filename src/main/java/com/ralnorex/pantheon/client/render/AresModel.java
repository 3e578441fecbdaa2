/*
 * Builds and animates a client-only humanoid model wearing a horned, crested helm, a cape and
 * spiked armor on the torso, arms and legs. createBodyLayer hangs these boxes on the six standard
 * parts and bakes them at 128 by 128. The constructor caches the crest and cape by the same names.
 * Each frame, method_17087 runs the superclass pose, then applies crest and cape sway and one of
 * three attack poses picked by state.attackAnim. A final phase-two offset stacks on top of
 * whichever pose was chosen.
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
public class AresModel extends class_572<GodRenderState> {
    /**
     * Key pairing the mod's "ares" id with the layer name "main", used to find this model's baked
     * layer.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("ares"), "main");
    /**
     * Cached so method_17087 can sway the crest each frame without looking it up again.
     */
    private final class_630 crest;
    private final class_630 cape;

    public AresModel(class_630 root) {
        super(root);
        // Both paths must match createBodyLayer: crest lives under head and cape under body.
        this.crest = root.method_32086("head").method_32086("crest");
        this.cape = root.method_32086("body").method_32086("cape");
    }

    public static class_5607 createBodyLayer() {
        // Starts from the humanoid mesh built by method_32011, so the six parts fetched below
        // already exist.
        class_5609 mesh = class_572.method_32011(new class_5605(0f), 0f);
        class_5610 root = mesh.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 leftLeg = root.method_32116("left_leg");
        class_5610 rightArm = root.method_32116("right_arm");
        class_5610 rightLeg = root.method_32116("right_leg");

        // Helm
        head.method_32117("helm", class_5606.method_32108().method_32101(83, 21).method_32098(-4, -8, -4, 8, 6, 8, new class_5605(0.6f)), class_5603.field_27701);
        head.method_32117("visor", class_5606.method_32108().method_32101(109, 43).method_32097(-4.1f, -4.2f, -4.9f, 8, 2, 1), class_5603.field_27701);
        head.method_32117("noseguard", class_5606.method_32108().method_32101(0, 0).method_32097(-1.0f, -4.2f, -5.0f, 2, 4, 1), class_5603.field_27701);
        // The horns mirror each other: the x offsets -6.3 and 4.3 each leave a 2-wide box 4.3 from
        // centre, and the rotations are +0.5 and -0.5.
        head.method_32117("r_horn", class_5606.method_32108().method_32101(116, 28).method_32097(-6.3f, -9.3f, -0.8f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, 0.5f));
        head.method_32117("l_horn", class_5606.method_32108().method_32101(116, 33).method_32096().method_32097(4.3f, -9.3f, -0.8f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, -0.5f));

        // Crest
        head.method_32117("crest", class_5606.method_32108().method_32101(83, 0).method_32097(-1.5f, -17.5f, -5.0f, 3, 9, 11), class_5603.field_27701);
        head.method_32117("crest_tip", class_5606.method_32108().method_32101(41, 10).method_32097(-1.0f, -16.5f, -7.0f, 2, 3, 2), class_5603.field_27701);
        head.method_32117("crest_tail", class_5606.method_32108().method_32101(41, 0).method_32097(-1.0f, -9.5f, 4.8f, 2, 8, 1), class_5603.field_27701);

        // Cape (animated)
        body.method_32117("cape", class_5606.method_32108().method_32101(56, 0).method_32097(-6f, -0.5f, 2.4f, 12, 22, 1), class_5603.field_27701);

        // Torso armor
        body.method_32117("gorget", class_5606.method_32108().method_32101(44, 46).method_32097(-2.5f, -0.9f, -3.1f, 5, 2, 1), class_5603.field_27701);
        body.method_32117("chestplate", class_5606.method_32108().method_32101(67, 36).method_32097(-4.6f, -0.4f, -2.85f, 9, 8, 1), class_5603.field_27701);
        // The 0.5 rotation sets the baldric diagonally across the chestplate, which stays
        // unrotated.
        body.method_32117("baldric", class_5606.method_32108().method_32101(32, 0).method_32097(-1.3f, -0.6f, -3.2f, 3, 13, 1), class_5603.method_32091(0, 0, 0, 0, 0, 0.5f));
        body.method_32117("belt", class_5606.method_32108().method_32101(57, 46).method_32097(-4.6f, 7.0f, -2.95f, 9, 2, 1), class_5603.field_27701);
        // The tassets flare apart by ±0.14, and the left one also adds method_32096() to the
        // builder chain.
        body.method_32117("r_tasset", class_5606.method_32108().method_32101(112, 0).method_32097(-5.4f, 8.2f, -2.9f, 4, 5, 1), class_5603.method_32091(0, 0, 0, 0, 0, 0.14f));
        body.method_32117("l_tasset", class_5606.method_32108().method_32101(112, 7).method_32096().method_32097(1.4f, 8.2f, -2.9f, 4, 5, 1), class_5603.method_32091(0, 0, 0, 0, 0, -0.14f));

        // Spiked pauldrons
        rightArm.method_32117("r_pauldron", class_5606.method_32108().method_32101(56, 24).method_32097(-4.7f, -3.0f, -3.0f, 6, 4, 6), class_5603.field_27701);
        leftArm.method_32117("l_pauldron", class_5606.method_32108().method_32101(0, 32).method_32096().method_32097(-1.3f, -3.0f, -3.0f, 6, 4, 6), class_5603.field_27701);
        rightArm.method_32117("r_skull", class_5606.method_32108().method_32101(112, 14).method_32097(-3.9f, -6.2f, -1.5f, 3, 3, 3), class_5603.field_27701);
        leftArm.method_32117("l_skull", class_5606.method_32108().method_32101(116, 21).method_32096().method_32097(0.9f, -6.2f, -1.5f, 3, 3, 3), class_5603.field_27701);
        // Each spike tilts away from the body: +0.55 on the right arm and -0.55 on the left, with
        // the left box offset mirrored (-5.6 against 3.6).
        rightArm.method_32117("r_pspike", class_5606.method_32108().method_32101(109, 38).method_32097(-5.6f, -4.8f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, 0.55f));
        leftArm.method_32117("l_pspike", class_5606.method_32108().method_32101(118, 38).method_32096().method_32097(3.6f, -4.8f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, -0.55f));

        // Spiked bracers
        rightArm.method_32117("r_bracer", class_5606.method_32108().method_32101(88, 36).method_32097(-3.4f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        leftArm.method_32117("l_bracer", class_5606.method_32108().method_32101(88, 45).method_32096().method_32097(-1.6f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        rightArm.method_32117("r_bspike", class_5606.method_32108().method_32101(0, 43).method_32097(-4.6f, 5.9f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, 0.6f));
        leftArm.method_32117("l_bspike", class_5606.method_32108().method_32101(9, 43).method_32096().method_32097(2.6f, 5.9f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, -0.6f));

        // Greaves and knee guards
        rightLeg.method_32117("r_greave", class_5606.method_32108().method_32101(25, 32).method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        leftLeg.method_32117("l_greave", class_5606.method_32108().method_32101(46, 35).method_32096().method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        rightLeg.method_32117("r_knee", class_5606.method_32108().method_32101(18, 43).method_32097(-2.2f, 3.6f, -3.3f, 4, 3, 1), class_5603.field_27701);
        leftLeg.method_32117("l_knee", class_5606.method_32108().method_32101(29, 43).method_32096().method_32097(-2.2f, 3.6f, -3.3f, 4, 3, 1), class_5603.field_27701);

        // Every method_32101 offset above stays below these 128 by 128 bounds.
        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // Runs first, so the assignments below replace the base pose for the parts they touch.
        super.method_17087(state);
        float t = state.animTime;
        // Idle cape sway, lifted further while walking
        cape.field_3654 = 0.14f + (float) Math.sin(t * 0.05f) * 0.05f + state.field_53451 * 0.45f;
        cape.field_3674 = (float) Math.sin(t * 0.043f) * 0.04f;
        // Crest sway
        crest.field_3674 = (float) Math.sin(t * 0.07f) * 0.04f;
        // Attack poses, eased in over the first six ticks
        float k = Math.min(1f, state.attackTime / 6f);
        if (state.attackAnim == 1) {
            // shake already carries k and is added with opposite signs to the two arms, so it
            // fades in with the pose.
            float shake = (float) Math.sin(state.attackTime * 2.3f) * 0.05f * k;
            field_3398.field_3654 = 0.55f * k;
            field_3398.field_3674 = shake;
            field_3401.field_3654 = 0.65f * k;
            field_27433.field_3654 = 0.65f * k;
            field_3401.field_3674 = 0.3f * k + shake;
            field_27433.field_3674 = -0.3f * k - shake;
            // Replaces the sway set above, dropping both the sine and the walk term: at k = 1 the
            // cape holds at 1.19.
            cape.field_3654 = 0.14f + 1.05f * k;
        } else if (state.attackAnim == 2) {
            // roar already includes k and is multiplied by k again in the arm lines, so at
            // attackTime 3 its ±0.09 swing reaches at most ±0.0225 there.
            float roar = (float) Math.sin(state.attackTime * 1.7f) * 0.09f * k;
            field_3398.field_3654 = -0.5f * k + roar * 0.4f;
            field_3401.field_3654 = -2.65f * k;
            field_27433.field_3654 = -2.65f * k;
            field_3401.field_3674 = (-0.42f - roar) * k;
            field_27433.field_3674 = (0.42f + roar) * k;
            // Adds to the crest sway set above instead of replacing it.
            crest.field_3674 += roar;
        } else if (state.attackAnim == 3) {
            // pound is applied only to field_3401 and only to field_3654, where it is scaled by k
            // a second time.
            float pound = (float) Math.sin(state.attackTime * 0.9f) * 0.18f * k;
            field_3401.field_3654 = (-2.05f + pound) * k;
            field_3401.field_3674 = -0.18f * k;
            field_27433.field_3654 = 0.45f * k;
            field_27433.field_3674 = 0.15f * k;
        }
        // Second phase: right arm held slightly outward with a slow sway
        if (state.phaseTwo) {
            // Subtracts between 0.02 and 0.10 each frame, cycling with animTime at rate 0.35.
            field_3401.field_3674 -= 0.06f + (float) Math.sin(t * 0.35f) * 0.04f;
        }
    }
}

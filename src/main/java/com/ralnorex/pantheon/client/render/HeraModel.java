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

/**
 * Hera's layered model: hair with side locks, a jewelled crown, a fan of
 * seven feathers on her back, cape, train, skirt, pauldrons, bracers and a
 * scepter on the left arm. All extras are overlay boxes on top of the
 * humanoid base parts, on a 128×128 sheet.
 */
@Environment(EnvType.CLIENT)
public class HeraModel extends class_572<GodRenderState> {

    public static final class_5601 LAYER = new class_5601(
            PantheonMod.id("hera"), "main");

    private final class_630 feather0;
    private final class_630 feather1;
    private final class_630 feather2;
    private final class_630 feather3;
    private final class_630 feather4;
    private final class_630 feather5;
    private final class_630 feather6;
    private final class_630 cape;

    public HeraModel(class_630 root) {
        super(root);
        // Every name here must match a child added under "body" in createBodyLayer. The seven
        // feathers and the cape are cached because setupAnim rewrites them every frame.
        this.feather0 = root.method_32086("body").method_32086("feather0");
        this.feather1 = root.method_32086("body").method_32086("feather1");
        this.feather2 = root.method_32086("body").method_32086("feather2");
        this.feather3 = root.method_32086("body").method_32086("feather3");
        this.feather4 = root.method_32086("body").method_32086("feather4");
        this.feather5 = root.method_32086("body").method_32086("feather5");
        this.feather6 = root.method_32086("body").method_32086("feather6");
        this.cape = root.method_32086("body").method_32086("cape");
    }

    /**
     * Only body, head and both arms receive overlays in this model. The legs keep the bare
     * humanoid boxes.
     */
    public static class_5607 createBodyLayer() {
        class_5609 data = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 root = data.method_32111();

        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 rightArm = root.method_32116("right_arm");

        // ---- HEAD: hair with side locks ----------------------------------
        // The left lock is mirrored.
        head.method_32117("hair_cap", class_5606.method_32108()
                .method_32101(0, 32)
                .method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F),
                class_5603.field_27701);
        head.method_32117("hair_back", class_5606.method_32108()
                .method_32101(92, 40)
                .method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 16.0F, 1.0F),
                class_5603.field_27701);
        // The side locks are only 1 wide. They sit at x -5.2 and 4.2, just outside the head's ±4
        // faces.
        head.method_32117("lock_r", class_5606.method_32108()
                .method_32101(104, 0)
                .method_32097(-5.2F, -6.0F, -3.5F, 1.0F, 12.0F, 7.0F),
                class_5603.field_27701);
        // These coordinates mirror lock_r, x 4.2..5.2 against -5.2..-4.2, with the texture
        // flipped.
        head.method_32117("lock_l", class_5606.method_32108()
                .method_32101(104, 20).method_32096()
                .method_32097(4.2F, -6.0F, -3.5F, 1.0F, 12.0F, 7.0F),
                class_5603.field_27701);

        // ---- BODY: feather fan -------------------------------------------
        // Seven feathers share one pivot (0, 3, 4.2) and a 0.12 pitch; only
        // the Z rotation differs, fanning out symmetrically from the middle.
        // The left-side feathers (4..6) are mirrored.
        body.method_32117("feather0", class_5606.method_32108()
                .method_32101(41, 0)
                .method_32097(-1.5F, -12.0F, -0.5F, 3.0F, 12.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, -1.08F));
        // The baked Z angles run -1.08..1.08 in steps of 0.36. setupAnim overwrites them with the
        // same values times splay, so any change here has to be repeated in the assignments at the
        // end of setupAnim.
        body.method_32117("feather1", class_5606.method_32108()
                .method_32101(65, 22)
                .method_32097(-1.5F, -15.0F, -0.5F, 3.0F, 15.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, -0.72F));
        body.method_32117("feather2", class_5606.method_32108()
                .method_32101(92, 21)
                .method_32097(-1.5F, -17.0F, -0.5F, 3.0F, 17.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, -0.36F));
        // feather3 is the centre and tallest, at 18. The lengths 12, 15, 17, 18 fall off
        // symmetrically toward both ends.
        body.method_32117("feather3", class_5606.method_32108()
                .method_32101(83, 21)
                .method_32097(-1.5F, -18.0F, -0.5F, 3.0F, 18.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, 0.0F));
        body.method_32117("feather4", class_5606.method_32108()
                .method_32101(56, 22).method_32096()
                .method_32097(-1.5F, -17.0F, -0.5F, 3.0F, 17.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, 0.36F));
        body.method_32117("feather5", class_5606.method_32108()
                .method_32101(74, 22).method_32096()
                .method_32097(-1.5F, -15.0F, -0.5F, 3.0F, 15.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, 0.72F));
        body.method_32117("feather6", class_5606.method_32108()
                .method_32101(37, 32).method_32096()
                .method_32097(-1.5F, -12.0F, -0.5F, 3.0F, 12.0F, 1.0F),
                class_5603.method_32091(0.0F, 3.0F, 4.2F, 0.12F, 0.0F, 1.08F));
        // Crown — inflated cap above the head.
        head.method_32117("crown", class_5606.method_32108()
                .method_32101(48, 41)
                .method_32098(-4.6F, -13.4F, -4.6F, 9.0F, 5.0F, 9.0F,
                        new class_5605(0.35F)),
                class_5603.field_27701);
        // At z -5.05 the gem sits in front of the crown's inflated front face. The crown starts at
        // -4.6 and is grown by 0.35 to about -4.95.
        head.method_32117("crown_gem", class_5606.method_32108()
                .method_32101(24, 0)
                .method_32097(-1.5F, -12.8F, -5.05F, 3.0F, 3.0F, 1.0F),
                class_5603.field_27701);
        // Gems on either side of the crown; the left one is mirrored.
        head.method_32117("gem_r", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32097(-5.3F, -12.4F, -1.0F, 1.0F, 2.0F, 2.0F),
                class_5603.field_27701);
        // This mirrors gem_r: x 4.3..5.3 against -5.3..-4.3.
        head.method_32117("gem_l", class_5606.method_32108()
                .method_32101(121, 0).method_32096()
                .method_32097(4.3F, -12.4F, -1.0F, 1.0F, 2.0F, 2.0F),
                class_5603.field_27701);

        // ---- BODY: costume -----------------------------------------------
        // Cape down the back; swayed in setupAnim.
        body.method_32117("cape", class_5606.method_32108()
                .method_32101(56, 0)
                .method_32097(-6.0F, -0.5F, 2.4F, 12.0F, 20.0F, 1.0F),
                class_5603.field_27701);
        // Train — flat slab angled out behind her from the waist.
        body.method_32117("train", class_5606.method_32108()
                .method_32101(83, 0)
                .method_32097(-4.5F, 0.0F, -0.5F, 9.0F, 19.0F, 1.0F),
                class_5603.method_32091(0.0F, 6.0F, 3.6F, 0.42F, 0.0F, 0.0F));
        // Skirt over the hips, inflated by 0.25.
        body.method_32117("skirt", class_5606.method_32108()
                .method_32101(48, 56)
                .method_32098(-5.0F, 11.0F, -3.0F, 10.0F, 8.0F, 6.0F,
                        new class_5605(0.25F)),
                class_5603.field_27701);
        // Wider hem band at the bottom of the skirt.
        body.method_32117("skirt_hem", class_5606.method_32108()
                .method_32101(81, 58)
                .method_32098(-5.5F, 17.0F, -3.5F, 11.0F, 4.0F, 7.0F,
                        new class_5605(0.25F)),
                class_5603.field_27701);
        // Collar around the neck, inflated by 0.1.
        body.method_32117("collar", class_5606.method_32108()
                .method_32101(25, 71)
                .method_32098(-5.0F, -1.2F, -3.0F, 10.0F, 3.0F, 6.0F,
                        new class_5605(0.1F)),
                class_5603.field_27701);
        // The belt is a full-depth ring of 5 on z -2.7..2.3, unlike a front-only strip.
        body.method_32117("belt", class_5606.method_32108()
                .method_32101(0, 81)
                .method_32097(-4.7F, 6.6F, -2.7F, 9.0F, 2.0F, 5.0F),
                class_5603.field_27701);

        // ---- ARMS --------------------------------------------------------
        // Pauldrons at the top of each arm; the left one is mirrored.
        rightArm.method_32117("r_pauldron", class_5606.method_32108()
                .method_32101(0, 64)
                .method_32097(-4.7F, -2.6F, -3.0F, 6.0F, 4.0F, 6.0F),
                class_5603.field_27701);
        // This is the mirror of r_pauldron: x -1.3..4.7 against -4.7..1.3.
        leftArm.method_32117("l_pauldron", class_5606.method_32108()
                .method_32101(81, 70).method_32096()
                .method_32097(-1.3F, -2.6F, -3.0F, 6.0F, 4.0F, 6.0F),
                class_5603.field_27701);

        // Bracers around the forearms.
        rightArm.method_32117("r_bracer", class_5606.method_32108()
                .method_32101(106, 70)
                .method_32097(-3.4F, 5.6F, -2.5F, 5.0F, 3.0F, 5.0F),
                class_5603.field_27701);
        // This is the mirror of r_bracer: x -1.6..3.4 against -3.4..1.6.
        leftArm.method_32117("l_bracer", class_5606.method_32108()
                .method_32101(58, 71).method_32096()
                .method_32097(-1.6F, 5.6F, -2.5F, 5.0F, 3.0F, 5.0F),
                class_5603.field_27701);

        // ---- Scepter on the left arm, topped by an orb -------------------
        leftArm.method_32117("scepter", class_5606.method_32108()
                .method_32101(36, 0)
                .method_32097(3.1F, -7.5F, -0.5F, 1.0F, 16.0F, 1.0F),
                class_5603.field_27701);
        // The orb spans y -9.5..-7.5 and rests exactly on the scepter top at -7.5. Its x 2.6..4.6
        // centres on the scepter's 3.1..4.1.
        leftArm.method_32117("scepter_orb", class_5606.method_32108()
                .method_32101(46, 32)
                .method_32097(2.6F, -9.5F, -1.0F, 2.0F, 2.0F, 2.0F),
                class_5603.field_27701);

        // All texture offsets plus box footprints have to fit within this 128×128 sheet.
        return class_5607.method_32110(data, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // The super call has to come first. The arm pitches below are assigned, and the head pitch
        // is added onto the base result.
        super.method_17087(state);
        float t = state.animTime;
        // Cape sways slowly and tilts further back with state.field_53451.
        this.cape.field_3654 = 0.14F + (float) Math.sin(t * 0.05F) * 0.05F
                + state.field_53451 * 0.45F;
        // The sway rate 0.043 differs from the pitch rate 0.05, so the cape's side tilt and its
        // back tilt drift out of step instead of repeating together.
        this.cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.04F;

        // Attacks widen the feather fan and add a tremor to it.
        float splay = 1.0F;
        // These defaults, splay 1 and no flap, leave the fan at its built-in angles when no attack
        // is playing.
        float flap = 0.0F;
        // Attack pose weight, ramping 0→1 over the first 6 ticks of an attack.
        float prog = state.attackAnim != 0 ? Math.min(1.0F, state.attackTime / 6.0F) : 0.0F;
        if (state.attackAnim == 1) {
            // Right arm raised forward, head tipped down.
            splay = 1.0F + 0.35F * prog;
            flap = (float) Math.sin(state.attackTime * 1.9F) * 0.045F * prog;
            this.field_3401.field_3654 = -1.45F * prog;
            this.field_3401.field_3674 = -0.12F * prog;
            this.field_3398.field_3654 += 0.18F * prog;
        } else if (state.attackAnim == 2) {
            // Both arms swept out to the sides, head tipped back.
            splay = 1.0F + 0.25F * prog;
            flap = (float) Math.sin(state.attackTime * 2.3F) * 0.06F * prog;
            this.field_3401.field_3654 = -0.5F * prog;
            this.field_3401.field_3674 = -0.9F * prog;
            this.field_27433.field_3654 = -0.5F * prog;
            this.field_27433.field_3674 = 0.9F * prog;
            // This subtracts from the head pitch the base model computed, which tips the head
            // opposite to attack 1's +=.
            this.field_3398.field_3654 -= 0.22F * prog;
        } else if (state.attackAnim == 3) {
            // Both arms raised overhead.
            splay = 1.0F + 0.3F * prog;
            flap = (float) Math.sin(state.attackTime * 1.5F) * 0.05F * prog;
            this.field_3401.field_3654 = -2.6F * prog;
            this.field_27433.field_3654 = -2.6F * prog;
        }
        // A single sway and flap are shared by all seven feathers, so the whole fan rocks together
        // while the gaps between feathers scale only with splay.
        float sway = (float) Math.sin(t * 0.055F) * 0.03F;
        // The base angles must stay equal to the Z rotations in createBodyLayer. With splay 1,
        // flap 0 and sway 0 the feathers sit exactly as built.
        this.feather0.field_3674 = -1.08F * splay + sway + flap;
        this.feather1.field_3674 = -0.72F * splay + sway + flap;
        this.feather2.field_3674 = -0.36F * splay + sway + flap;
        this.feather3.field_3674 = 0.0F * splay + sway + flap;
        this.feather4.field_3674 = 0.36F * splay + sway + flap;
        this.feather5.field_3674 = 0.72F * splay + sway + flap;
        this.feather6.field_3674 = 1.08F * splay + sway + flap;
    }
}

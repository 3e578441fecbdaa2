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
 * Demeter mesh: a humanoid body with a grain-sheaf on her back, a cape that sways and
 * billows with movement, and posed arms for her three attack animations.
 */
@Environment(EnvType.CLIENT)
public class DemeterModel extends class_572<GodRenderState> {

    /**
     * Layer id that the renderer bakes through; createBodyLayer must be registered against this
     * same layer.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("demeter"), "main");

    private final class_630 cape;
    private final class_630 sheaf;
    private final class_630 sheafEars;

    public DemeterModel(class_630 root) {
        super(root);
        // The cape, sheaf and sheaf ears must be added as children of "body" in createBodyLayer
        // under exactly these names, or the lookups here fail when the model is built.
        cape = root.method_32086("body").method_32086("cape");
        sheaf = root.method_32086("body").method_32086("sheaf");
        sheafEars = root.method_32086("body").method_32086("sheaf_ears");
    }

    public static class_5607 createBodyLayer() {
        // Starts from the stock humanoid mesh with no inflation, so head, body and arms already
        // exist and only extra parts are added below.
        class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 root = mesh.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 rightArm = root.method_32116("right_arm");

        // Head: hair cap, back hair, side locks, the diadem, and a fan of wheat blades
        // over the crown.
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(0, 32)
                .method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F), class_5603.field_27701);
        head.method_32117("hair_back", class_5606.method_32108().method_32101(83, 20)
                .method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 16.0F, 1.0F), class_5603.field_27701);
        head.method_32117("lock_r", class_5606.method_32108().method_32101(83, 0)
                .method_32097(-5.2F, -6.0F, -3.5F, 1.0F, 12.0F, 7.0F), class_5603.field_27701);
        // Mirrored so the left lock reuses the right lock's UV layout flipped.
        head.method_32117("lock_l", class_5606.method_32108().method_32101(100, 0).method_32096()
                .method_32097(4.2F, -6.0F, -3.5F, 1.0F, 12.0F, 7.0F), class_5603.field_27701);
        // The diadem is slightly inflated so it sits over the hair cap.
        head.method_32117("diadem", class_5606.method_32108().method_32101(37, 32)
                .method_32098(-4.6F, -7.3F, -4.6F, 9.0F, 2.0F, 9.0F, new class_5605(0.25F)),
                class_5603.field_27701);
        // Front wheat fan: each blade tilts outward from the centre.
        head.method_32117("wheat0", class_5606.method_32108().method_32101(122, 0)
                .method_32097(-4.28F, -13.0F, -3.14F, 1.0F, 5.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.45F));
        // The front blades step one unit taller towards the centre (5, 6, 7, 8, then back down)
        // while their tilt shrinks by 0.15 each step, fanning symmetrically around wheat3.
        head.method_32117("wheat1", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-3.02F, -14.0F, -3.56F, 1.0F, 6.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3F));
        head.method_32117("wheat2", class_5606.method_32108().method_32101(46, 0)
                .method_32097(-1.76F, -15.0F, -3.98F, 1.0F, 7.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.15F));
        head.method_32117("wheat3", class_5606.method_32108().method_32101(41, 0)
                .method_32097(-0.5F, -16.0F, -4.4F, 1.0F, 8.0F, 1.0F), class_5603.field_27701);
        head.method_32117("wheat4", class_5606.method_32108().method_32101(51, 0)
                .method_32097(0.76F, -15.0F, -3.98F, 1.0F, 7.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.15F));
        head.method_32117("wheat5", class_5606.method_32108().method_32101(24, 0)
                .method_32097(2.02F, -14.0F, -3.56F, 1.0F, 6.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3F));
        head.method_32117("wheat6", class_5606.method_32108().method_32101(122, 7)
                .method_32097(3.28F, -13.0F, -3.14F, 1.0F, 5.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.45F));
        // A smaller fan at the back of the head.
        head.method_32117("wheatb0", class_5606.method_32108().method_32101(117, 8)
                .method_32097(-2.6F, -13.0F, 3.4F, 1.0F, 5.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2F));
        // Centre blade of the back fan stands upright; its neighbours tilt 0.2 either way.
        head.method_32117("wheatb1", class_5606.method_32108().method_32101(117, 0)
                .method_32097(-0.5F, -14.0F, 3.4F, 1.0F, 6.0F, 1.0F), class_5603.field_27701);
        head.method_32117("wheatb2", class_5606.method_32108().method_32101(46, 9)
                .method_32097(1.6F, -13.0F, 3.4F, 1.0F, 5.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2F));

        // Body: the cape behind, the grain-sheaf between the shoulders, plus a collar,
        // sash, apron, belt, skirt and a small sickle at the hip.
        body.method_32117("cape", class_5606.method_32108().method_32101(56, 0)
                .method_32097(-6.0F, -0.5F, 2.4F, 12.0F, 21.0F, 1.0F), class_5603.field_27701);
        // The sheaf and its ears are posed with identical rotations in method_17087, so they move
        // as one piece.
        body.method_32117("sheaf", class_5606.method_32108().method_32101(104, 20)
                .method_32097(-2.5F, -4.5F, 3.5F, 5.0F, 13.0F, 3.0F), class_5603.field_27701);
        // Ears of grain poking out above the top of the sheaf.
        body.method_32117("sheaf_ears", class_5606.method_32108().method_32101(56, 23)
                .method_32097(-3.0F, -8.2F, 3.2F, 6.0F, 4.0F, 4.0F), class_5603.field_27701);
        // Collar over the neckline.
        body.method_32117("collar", class_5606.method_32108().method_32101(90, 54)
                .method_32097(-4.4F, -0.2F, -2.8F, 9.0F, 2.0F, 1.0F), class_5603.field_27701);
        // Sash running diagonally across the torso.
        body.method_32117("baldric", class_5606.method_32108().method_32101(32, 0)
                .method_32097(1.0F, -0.5F, -2.75F, 3.0F, 13.0F, 1.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.5F));
        // Flat panel over the middle of the torso.
        body.method_32117("apron", class_5606.method_32108().method_32101(107, 46)
                .method_32097(-4.4F, 2.0F, -2.82F, 9.0F, 6.0F, 1.0F), class_5603.field_27701);
        // Belt at the waist.
        body.method_32117("belt", class_5606.method_32108().method_32101(69, 58)
                .method_32097(-4.4F, 6.8F, -2.7F, 9.0F, 2.0F, 1.0F), class_5603.field_27701);
        // Skirt inflated beyond the torso hem so it stands out from the body.
        body.method_32117("skirt", class_5606.method_32108().method_32101(74, 38)
                .method_32098(-5.0F, 8.0F, -3.0F, 10.0F, 5.0F, 6.0F, new class_5605(0.35F)),
                class_5603.field_27701);
        // Sickle hung at her hip; grip, blade and tip share one pivot.
        body.method_32117("sickle_grip", class_5606.method_32108().method_32101(51, 9)
                .method_32097(-0.5F, -0.5F, -0.5F, 1.0F, 3.0F, 1.0F),
                class_5603.method_32091(-2.4F, 7.2F, -3.25F, 0.0F, 0.0F, 0.35F));
        // All three sickle parts share one pivot and roll, so changing one pivot without the
        // others splits the sickle apart.
        body.method_32117("sickle_blade", class_5606.method_32108().method_32101(117, 15)
                .method_32097(-3.5F, -1.3F, -0.5F, 3.0F, 1.0F, 1.0F),
                class_5603.method_32091(-2.4F, 7.2F, -3.25F, 0.0F, 0.0F, 0.35F));
        body.method_32117("sickle_tip", class_5606.method_32108().method_32101(41, 10)
                .method_32097(-3.4F, -1.2F, -0.5F, 1.0F, 2.0F, 1.0F),
                class_5603.method_32091(-2.4F, 7.2F, -3.25F, 0.0F, 0.0F, 0.35F));

        // Pauldrons on the shoulders.
        rightArm.method_32117("r_pauldron", class_5606.method_32108().method_32101(107, 37)
                .method_32097(-4.7F, -2.6F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);
        // Mirrored so the left pauldron matches the right one's texture flipped.
        leftArm.method_32117("l_pauldron", class_5606.method_32108().method_32101(48, 44).method_32096()
                .method_32097(-0.3F, -2.6F, -2.5F, 5.0F, 3.0F, 5.0F), class_5603.field_27701);
        // Thin 2px bracers on the forearms.
        rightArm.method_32117("r_bracer", class_5606.method_32108().method_32101(69, 50)
                .method_32097(-3.4F, 5.6F, -2.5F, 5.0F, 2.0F, 5.0F), class_5603.field_27701);
        // Mirrored like the left pauldron.
        leftArm.method_32117("l_bracer", class_5606.method_32108().method_32101(48, 53).method_32096()
                .method_32097(-1.6F, 5.6F, -2.5F, 5.0F, 2.0F, 5.0F), class_5603.field_27701);

        // The atlas is 128 by 128, so every texture offset above has to fit a part's UV layout
        // inside that square.
        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // The humanoid base pose runs first; everything below either overwrites or adds to its
        // angles.
        super.method_17087(state);
        float t = state.animTime;

        // Cape: sways slowly and billows harder with movement.
        cape.field_3654 = 0.14F + (float) Math.sin(t * 0.05F) * 0.05F + state.field_53451 * 0.45F;
        cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.04F;

        // The sheaf leans to one side with a gentle sway, and tips back with her stride.
        float sway = (float) Math.sin(t * 0.045F) * 0.04F;
        // The 0.35 resting lean is set fresh each frame, so the tremble added under attack 3 never
        // accumulates.
        sheaf.field_3674 = 0.35F + sway;
        sheafEars.field_3674 = 0.35F + sway;
        sheaf.field_3654 = state.field_53451 * 0.2F;
        sheafEars.field_3654 = state.field_53451 * 0.2F;

        // Attack poses ease in over the first 6 ticks.
        float k = Math.min(1.0F, state.attackTime / 6.0F);
        if (state.attackAnim == 1) {
            // Right arm raised and angled in, left arm slightly forward, body leaning in.
            field_3401.field_3654 = -1.05F * k; field_3401.field_3674 = -0.3F * k;
            field_27433.field_3654 = -0.35F * k;
            // Added rather than assigned, so the lean builds on whatever the base pose left on
            // field_3398.
            field_3398.field_3654 += 0.3F * k;
            field_3391.field_3654 = 0.1F * k;
        } else if (state.attackAnim == 2) {
            // Both arms forward, spreading apart and closing again over 16 ticks.
            float sweep = (float) Math.sin(Math.min(state.attackTime, 16.0F) * (float) (Math.PI / 16.0));
            field_3401.field_3654 = -1.3F * k; field_27433.field_3654 = -1.3F * k;
            field_3401.field_3674 = -1.05F * sweep * k; field_27433.field_3674 = 1.05F * sweep * k;
            field_3391.field_3675 = 0.2F * sweep * k;
        } else if (state.attackAnim == 3) {
            // Both arms raised high overhead with a slight tremble.
            float tremble = (float) Math.sin(state.attackTime * 1.7F) * 0.07F;
            // The tremble is applied with opposite signs, so the two arms shake against each
            // other.
            field_3401.field_3654 = -2.6F * k + tremble; field_27433.field_3654 = -2.6F * k - tremble;
            field_3401.field_3674 = -0.18F * k; field_27433.field_3674 = 0.18F * k;
            // The sheaf trembles along with the arms.
            sheaf.field_3674 += tremble; sheafEars.field_3674 += tremble;
        }
    }
}

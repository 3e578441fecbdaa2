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
 * The smith god: beard, goggles, leather apron with toolbelt, a furnace on
 * his back and a hammer slung across it. All extras are overlay boxes on top
 * of the humanoid base parts, on a 128×128 sheet.
 */
@Environment(EnvType.CLIENT)
public class HephaestusModel extends class_572<GodRenderState> {

    public static final class_5601 LAYER = new class_5601(
            PantheonMod.id("hephaestus"), "main");

    private final class_630 furnace;

    public HephaestusModel(class_630 root) {
        super(root);
        // The child name must match the "furnace" part that createBodyLayer adds under "body".
        // setupAnim rescales this cached part every frame.
        this.furnace = root.method_32086("body").method_32086("furnace");
    }

    /**
     * Builds the humanoid base with zero deformation, then hangs overlay boxes on its named parts.
     * Each overlay moves with the limb it is attached to.
     */
    public static class_5607 createBodyLayer() {
        class_5609 data = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 root = data.method_32111();

        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 leftLeg = root.method_32116("left_leg");
        class_5610 rightArm = root.method_32116("right_arm");
        class_5610 rightLeg = root.method_32116("right_leg");

        // ---- HEAD --------------------------------------------------------
        head.method_32117("hair_cap", class_5606.method_32108()
                .method_32101(65, 0)
                .method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F),
                class_5603.field_27701);
        // The 12-tall back plate runs from -8 to +4, below the base of the hair cap. It hangs down
        // the nape.
        head.method_32117("hair_back", class_5606.method_32108()
                .method_32101(32, 0)
                .method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 12.0F, 1.0F),
                class_5603.field_27701);
        // Beard, tilted slightly forward.
        head.method_32117("beard", class_5606.method_32108()
                .method_32101(0, 43)
                .method_32097(-3.5F, -0.4F, -4.7F, 7.0F, 6.0F, 2.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.05F, 0.0F, 0.0F));
        // This sits at z -4.9, just in front of the beard's front face at -4.7, so the two boxes
        // do not share a plane.
        head.method_32117("mustache", class_5606.method_32108()
                .method_32101(48, 50)
                .method_32097(-3.5F, -1.5F, -4.9F, 7.0F, 1.0F, 1.0F),
                class_5603.field_27701);
        // The beard point starts at y 5.3, under the beard's bottom edge at -0.4 + 6 = 5.6. The
        // overlap keeps it attached.
        head.method_32117("beard_pt", class_5606.method_32108()
                .method_32101(90, 21)
                .method_32097(-1.5F, 5.3F, -4.4F, 3.0F, 3.0F, 1.0F),
                class_5603.field_27701);
        // Goggles — a frame band across the face with a lens over each eye.
        head.method_32117("goggles", class_5606.method_32108()
                .method_32101(19, 43)
                .method_32097(-4.2F, -4.4F, -4.9F, 8.0F, 2.0F, 1.0F),
                class_5603.field_27701);
        // The lenses sit at z -5.0, 0.1 in front of the goggle band at -4.9. That way they draw
        // over the band rather than flickering with it.
        head.method_32117("lens_r", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32097(-3.2F, -4.3F, -5.0F, 2.0F, 2.0F, 1.0F),
                class_5603.field_27701);
        // This box spans x 1.2..3.2 and the right lens spans -3.2..-1.2. The pair is symmetric
        // about the head's centre line.
        head.method_32117("lens_l", class_5606.method_32108()
                .method_32101(24, 0)
                .method_32097(1.2F, -4.3F, -5.0F, 2.0F, 2.0F, 1.0F),
                class_5603.field_27701);

        // ---- BODY --------------------------------------------------------
        // Leather gorget around the neck, inflated by 0.25.
        body.method_32117("gorget", class_5606.method_32108()
                .method_32101(88, 49)
                .method_32098(-4.5F, -1.4F, -3.0F, 9.0F, 2.0F, 6.0F,
                        new class_5605(0.25F)),
                class_5603.field_27701);
        // Apron — flat slab over the front of the torso.
        body.method_32117("apron", class_5606.method_32108()
                .method_32101(102, 0)
                .method_32097(-4.6F, -0.4F, -2.85F, 9.0F, 11.0F, 1.0F),
                class_5603.field_27701);
        // Toolbelt across the front at the waist.
        body.method_32117("toolbelt", class_5606.method_32108()
                .method_32101(88, 58)
                .method_32097(-4.7F, 6.6F, -2.85F, 9.0F, 2.0F, 1.0F),
                class_5603.field_27701);
        // Belt buckle.
        body.method_32117("buckle", class_5606.method_32108()
                .method_32101(81, 28)
                .method_32097(-1.5F, 6.4F, -3.0F, 3.0F, 3.0F, 1.0F),
                class_5603.field_27701);
        // Furnace on the back; scaled in setupAnim to "breathe".
        body.method_32117("furnace", class_5606.method_32108()
                .method_32101(102, 13)
                .method_32097(-4.0F, -0.5F, 2.4F, 8.0F, 9.0F, 3.0F),
                class_5603.field_27701);
        // Two chimneys rising from the furnace.
        body.method_32117("chimney_r", class_5606.method_32108()
                .method_32101(90, 15)
                .method_32097(-3.0F, -3.5F, 3.0F, 2.0F, 3.0F, 2.0F),
                class_5603.field_27701);
        // This mirrors chimney_r: x spans 1..3 against -3..-1. Both start at z 3.0, inside the
        // furnace's 2.4..5.4 depth.
        body.method_32117("chimney_l", class_5606.method_32108()
                .method_32101(115, 26)
                .method_32097(1.0F, -3.5F, 3.0F, 2.0F, 3.0F, 2.0F),
                class_5603.field_27701);
        // Hammer slung across the back; shaft and head share the same
        // 0.42 roll so they stay aligned.
        body.method_32117("hammer_shaft", class_5606.method_32108()
                .method_32101(56, 0)
                .method_32097(-1.0F, -9.0F, 5.15F, 2.0F, 22.0F, 2.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.42F));
        // The roll has to stay equal to hammer_shaft's 0.42, or the head slides off the shaft. The
        // head's z 4.55..8.55 encloses the shaft's 5.15..7.15.
        body.method_32117("hammer_head", class_5606.method_32108()
                .method_32101(67, 39)
                .method_32097(-5.5F, -13.0F, 4.55F, 10.0F, 5.0F, 4.0F),
                class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.42F));

        // ---- ARMS --------------------------------------------------------
        // Pauldrons sitting on top of the shoulders.
        rightArm.method_32117("r_pauldron", class_5606.method_32108()
                .method_32101(56, 28)
                .method_32097(-5.6F, -3.4F, -3.0F, 6.0F, 4.0F, 6.0F),
                class_5603.field_27701);
        // This is the mirror of the right pauldron: x -0.4..5.6 against -5.6..0.4. It is flipped
        // with method_32096 so the texture reads the same way on both sides.
        leftArm.method_32117("l_pauldron", class_5606.method_32108()
                .method_32101(0, 32).method_32096()
                .method_32097(-0.4F, -3.4F, -3.0F, 6.0F, 4.0F, 6.0F),
                class_5603.field_27701);
        // Gauntlets over the forearms and hands.
        rightArm.method_32117("r_gaunt", class_5606.method_32108()
                .method_32101(65, 15)
                .method_32097(-4.1F, 4.6F, -3.0F, 6.0F, 6.0F, 6.0F),
                class_5603.field_27701);
        // The mirrored gauntlet spans x -1.9..4.1 and the right one -4.1..1.9, so they are
        // symmetric about the limb's own centre.
        leftArm.method_32117("l_gaunt", class_5606.method_32108()
                .method_32101(90, 26).method_32096()
                .method_32097(-1.9F, 4.6F, -3.0F, 6.0F, 6.0F, 6.0F),
                class_5603.field_27701);

        // ---- LEGS --------------------------------------------------------
        rightLeg.method_32117("r_thigh", class_5606.method_32108()
                .method_32101(96, 39)
                .method_32097(-2.5F, 0.5F, -2.5F, 5.0F, 4.0F, 5.0F),
                class_5603.field_27701);
        // The left leg reuses the right leg's coordinates and only flips the texture. Both leg
        // pivots are already offset from the centre line.
        leftLeg.method_32117("l_thigh", class_5606.method_32108()
                .method_32101(67, 49).method_32096()
                .method_32097(-2.5F, 0.5F, -2.5F, 5.0F, 4.0F, 5.0F),
                class_5603.field_27701);
        // Greaves over the lower legs.
        rightLeg.method_32117("r_greave", class_5606.method_32108()
                .method_32101(25, 32)
                .method_32097(-2.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F),
                class_5603.field_27701);
        // This box, like r_greave, starts at y 7.0, under the thigh's bottom edge at 4.5. The gap
        // leaves the knee bare.
        leftLeg.method_32117("l_greave", class_5606.method_32108()
                .method_32101(46, 39).method_32096()
                .method_32097(-2.5F, 7.0F, -2.5F, 5.0F, 5.0F, 5.0F),
                class_5603.field_27701);

        // Every texture offset above plus its box footprint has to fit inside this 128×128 sheet.
        return class_5607.method_32110(data, 128, 128);
    }

    /**
     * The super call has to come first. The pose code below either overwrites its rotations or,
     * for the head, adds to them.
     */
    @Override
    public void method_17087(GodRenderState state) {
        super.method_17087(state);
        float t = state.animTime;

        // Furnace breathes — faster and deeper in phase two.
        float breathe = (float) Math.sin(t * (state.phaseTwo ? 0.35F : 0.15F))
                * (state.phaseTwo ? 0.08F : 0.03F);
        // Scale is set on two axes only, and both get the same value so the furnace swells evenly.
        // In phase one it swings 0.97..1.03 about every 42 units of animTime (2π/0.15). In phase
        // two it swings 0.92..1.08 about every 18 units.
        this.furnace.field_37940 = 1.0F + breathe;
        this.furnace.field_37938 = 1.0F + breathe;

        // Attack poses ramp in over the first 6 ticks of the attack.
        float w = Math.min(1.0F, state.attackTime / 6.0F);
        if (state.attackAnim == 1) {
            // Right arm raised with a slight shake, left arm forward,
            // head tipped down.
            float imp = (float) Math.sin(state.attackTime * 1.1F) * 0.06F * w;
            // The arm pitch is assigned, not added, so during an attack the base animation's swing
            // is dropped. The shake is already scaled by w, so it fades in with the pose.
            this.field_3401.field_3654 = -1.5F * w + imp;
            this.field_3401.field_3674 = -0.08F * w;
            this.field_27433.field_3654 = -0.45F * w;
            // This uses += so the tip is added to the head pitch the base model already computed,
            // such as looking around.
            this.field_3398.field_3654 += 0.12F * w;
        } else if (state.attackAnim == 2) {
            // Both arms raised overhead and spread slightly; body leans back.
            this.field_3401.field_3654 = -2.7F * w;
            this.field_27433.field_3654 = -2.7F * w;
            this.field_3401.field_3674 = 0.25F * w;
            this.field_27433.field_3674 = -0.25F * w;
            // Only this branch touches the body's pitch, and it is assigned outright.
            this.field_3391.field_3654 = -0.12F * w;
        } else if (state.attackAnim == 3) {
            // Right arm thrust forward and inward.
            this.field_3401.field_3654 = -1.9F * w;
            this.field_3401.field_3674 = -0.35F * w;
        } else if (state.attackAnim == 4) {
            // Both arms forward and angled out, pulsing in opposition.
            float cast = (float) Math.sin(state.attackTime * 0.9F) * 0.08F * w;
            // The two arms get opposite signs of cast, so one rises while the other dips.
            this.field_3401.field_3654 = -1.1F * w + cast;
            this.field_27433.field_3654 = -1.1F * w - cast;
            // cast already carries w and is multiplied by w again here, so the outward pulse grows
            // with w squared. At w = 0.5 the 0.08 amplitude becomes 0.02.
            this.field_3401.field_3674 = (0.6F + cast) * w;
            this.field_27433.field_3674 = (-0.6F - cast) * w;
        }
    }
}

/*
 * Builds and animates a humanoid god figure on a 128 by 128 texture. createBodyLayer adds hat,
 * sash, cloak, caduceus and ankle-wing cubes onto the base class_572 mesh. The constructor caches
 * six of those named children from the baked root, and method_17087 poses them on each call from a
 * GodRenderState. Posing runs in a fixed order: the superclass pose, then an idle flutter and sway
 * driven by animTime, then an attack branch chosen by attackAnim that overwrites some of those
 * angles.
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

/**
 * The God of the Roads. Sandals, a petasos, a caduceus, and a
 * {@code scarf} that billows like a cloak.
 */
@Environment(EnvType.CLIENT)
public class HermesModel extends class_572<GodRenderState> {
    /**
     * Layer key made from the mod-scoped id for "hermes" and the layer name "main".
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("hermes"), "main");

    /**
     * Cached child parts that method_17087 rotates; each is fetched once here so posing needs no
     * name lookups.
     */
    private final class_630 rwing;    // petasos wings
    private final class_630 lwing;
    private final class_630 scarf;    // tail
    private final class_630 cape;     // back cloak
    private final class_630 rswing;   // ankle wings
    private final class_630 lswing;

    /**
     * Each part is found by parent name, then child name, and both names must match those used in
     * createBodyLayer.
     */
    public HermesModel(class_630 root) {
        super(root);
        this.rwing = root.method_32086("head").method_32086("r_helmwing");
        this.lwing = root.method_32086("head").method_32086("l_helmwing");
        this.scarf = root.method_32086("body").method_32086("scarf_tail");
        this.cape = root.method_32086("body").method_32086("cloak");
        this.rswing = root.method_32086("right_leg").method_32086("r_awing");
        this.lswing = root.method_32086("left_leg").method_32086("l_awing");
    }

    public static class_5607 createBodyLayer() {
        // Starts from the base humanoid mesh with a zero class_5605 inflation and no vertical
        // offset, then hangs extra cubes on the standard parts fetched below.
        class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 root = mesh.method_32111();

        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 leftLeg = root.method_32116("left_leg");
        class_5610 rightArm = root.method_32116("right_arm");
        class_5610 rightLeg = root.method_32116("right_leg");

        // Head: hair cap and back
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(41, 0).method_32097(-4.6F, -8.7F, -4.6F, 9.0F, 5.0F, 9.0F), class_5603.field_27701);
        head.method_32117("hair_back", class_5606.method_32108().method_32101(85, 35).method_32097(-4.5F, -8.0F, 3.2F, 9.0F, 6.0F, 1.0F), class_5603.field_27701);

        // Head: the petasos — a wide low hat (does not hide the face)
        head.method_32117("petasos", class_5606.method_32108().method_32101(56, 15).method_32098(-5.5F, -9.6F, -5.5F, 11.0F, 2.0F, 11.0F, new class_5605(0.3F)), class_5603.field_27701);
        head.method_32117("petasos_top", class_5606.method_32108().method_32101(101, 15).method_32097(-3.0F, -11.8F, -3.0F, 6.0F, 3.0F, 6.0F), class_5603.field_27701);
        // The helmet wings sit outside the head box, from x -10.5 to -3.5 on the right and 3.5 to
        // 10.5 on the left, with a zero pose, so method_17087 turns them about the head origin.
        head.method_32117("r_helmwing", class_5606.method_32108().method_32101(0, 41).method_32097(-10.5F, -10.5F, -1.0F, 7.0F, 5.0F, 1.0F), class_5603.field_27701);
        // method_32096 mirrors the texture for the left-side copy, a pattern repeated for the left
        // parts below.
        head.method_32117("l_helmwing", class_5606.method_32108().method_32101(17, 41).method_32096().method_32097(3.5F, -10.5F, -1.0F, 7.0F, 5.0F, 1.0F), class_5603.field_27701);

        // Body: the shifted sash and pouch of the road, plus the caduceus
        body.method_32117("scarf_wrap", class_5606.method_32108().method_32101(56, 29).method_32098(-4.3F, -0.8F, -2.4F, 9.0F, 3.0F, 5.0F, new class_5605(0.15F)), class_5603.field_27701);
        // The tail hangs from a pivot at (2.0, 1.2, 2.8) and its box grows downward from y 0, so
        // the sway set in method_17087 swings it from its top end.
        body.method_32117("scarf_tail", class_5606.method_32108().method_32101(110, 0).method_32097(-1.5F, 0.0F, 0.0F, 3.0F, 11.0F, 1.0F), class_5603.method_32090(2.0F, 1.2F, 2.8F));
        // The strap is not cached, so its fixed 0.42 tilt never changes.
        body.method_32117("strap", class_5606.method_32108().method_32101(78, 0).method_32097(-1.6F, -0.5F, -2.85F, 4.0F, 13.0F, 1.0F), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.42F));
        body.method_32117("satchel", class_5606.method_32108().method_32101(101, 25).method_32097(-6.4F, 7.2F, -1.8F, 2.0F, 5.0F, 4.0F), class_5603.field_27701);
        body.method_32117("belt", class_5606.method_32108().method_32101(42, 38).method_32098(-4.5F, 6.8F, -2.5F, 9.0F, 2.0F, 5.0F, new class_5605(0.25F)), class_5603.field_27701);
        // With a zero pose, the cloak's pivot is the body origin at its top edge, so the sway
        // hinges it from the shoulders.
        body.method_32117("cloak", class_5606.method_32108().method_32101(89, 0).method_32097(-4.5F, -0.5F, 2.4F, 9.0F, 13.0F, 1.0F), class_5603.field_27701);
        // The caduceus — staff tilted across the back
        body.method_32117("cad_staff", class_5606.method_32108().method_32101(36, 0).method_32097(-0.5F, -7.0F, -0.5F, 1.0F, 15.0F, 1.0F), class_5603.method_32091(0.0F, 5.5F, 3.8F, 0.0F, 0.0F, 0.55F));
        // Tip rests above the upper shoulder, offset out toward the left
        body.method_32117("cad_orb", class_5606.method_32108().method_32101(24, 0).method_32097(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F), class_5603.method_32090(4.1F, -1.2F, 4.0F));
        // The orb and both wings share the pivot (4.1, -1.2, 4.0); the wings take opposite tilts
        // of 0.5 and -0.5, with boxes extending to either side.
        body.method_32117("cad_rwing", class_5606.method_32108().method_32101(119, 0).method_32097(-3.2F, -3.2F, -0.5F, 3.0F, 3.0F, 1.0F), class_5603.method_32091(4.1F, -1.2F, 4.0F, 0.0F, 0.0F, 0.5F));
        body.method_32117("cad_lwing", class_5606.method_32108().method_32101(119, 5).method_32096().method_32097(0.2F, -3.2F, -0.5F, 3.0F, 3.0F, 1.0F), class_5603.method_32091(4.1F, -1.2F, 4.0F, 0.0F, 0.0F, -0.5F));

        // Arms: leather wraps
        rightArm.method_32117("r_bracer", class_5606.method_32108().method_32101(106, 35).method_32097(-3.4F, 6.0F, -2.5F, 5.0F, 2.0F, 5.0F), class_5603.field_27701);
        leftArm.method_32117("l_bracer", class_5606.method_32108().method_32101(71, 43).method_32096().method_32097(-1.6F, 6.0F, -2.5F, 5.0F, 2.0F, 5.0F), class_5603.field_27701);

        // Legs: sandals + a small wing on each ankle
        rightLeg.method_32117("r_sandal", class_5606.method_32108().method_32101(0, 32).method_32098(-2.5F, 9.2F, -2.5F, 5.0F, 3.0F, 5.0F, new class_5605(0.2F)), class_5603.field_27701);
        leftLeg.method_32117("l_sandal", class_5606.method_32108().method_32101(21, 32).method_32096().method_32098(-2.5F, 9.2F, -2.5F, 5.0F, 3.0F, 5.0F, new class_5605(0.2F)), class_5603.field_27701);
        // Each ankle wing pivots at y 10 and x ±2.2, with its box extending away from its leg so
        // it points outward.
        rightLeg.method_32117("r_awing", class_5606.method_32108().method_32101(114, 25).method_32097(-5.0F, -2.5F, -0.5F, 5.0F, 4.0F, 1.0F), class_5603.method_32090(-2.2F, 10.0F, 0.0F));
        leftLeg.method_32117("l_awing", class_5606.method_32108().method_32101(85, 29).method_32096().method_32097(0.0F, -2.5F, -0.5F, 5.0F, 4.0F, 1.0F), class_5603.method_32090(2.2F, 10.0F, 0.0F));

        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // The superclass pose must come first; the later lines replace its angles with = or add to
        // the head with +=.
        super.method_17087(state);
        float t = state.animTime;
        // flutter stays within -0.5 to 0.5 and repeats about every 12.6 units of animTime.
        float flutter = (float) Math.sin(t * 0.5F) * 0.5F;

        // Winged sandals and the petasos' little wings always flutter
        rwing.field_3674 = 0.35F + flutter;
        // The left wing takes the negated right value so the pair opens symmetrically: at flutter
        // 0.5 the angles are 0.85 and -0.85, and at -0.5 they are -0.15 and 0.15.
        lwing.field_3674 = -0.35F - flutter;
        // At 80% of the flutter, the ankle wings range from 0 to 0.8 and never pass zero.
        rswing.field_3674 = 0.4F + flutter * 0.8F;
        lswing.field_3674 = -0.4F - flutter * 0.8F;
        // The road-cloak and the wide-cut scarf both flow — by wind, and with gravity when falling
        cape.field_3654 = 0.12F + (float) Math.sin(t * 0.055F) * 0.05F + state.field_53451 * 0.5F;
        cape.field_3674 = (float) Math.sin(t * 0.045F) * 0.04F;
        // A larger base, a ±0.18 swing and a 0.65 weight make the scarf move more than the cloak;
        // at rest it spans 0.07 to 0.43.
        scarf.field_3654 = 0.25F + (float) Math.sin(t * 0.09F) * 0.18F + state.field_53451 * 0.65F;
        scarf.field_3674 = 0.1F + (float) Math.sin(t * 0.07F) * 0.14F;

        // Attack values other than 1 to 3 leave the idle pose untouched.
        if (state.attackAnim == 1) {
            // Rapid (主攻): both arms swing forward while the wings beat fast
            float k = Math.min(1.0F, state.attackTime / 6.0F);
            // fr follows attackTime, not animTime, so the beat restarts with each attack and runs
            // faster than the idle flutter, at 1.6 against 0.5.
            float fr = (float) Math.sin(state.attackTime * 1.6F) * 0.5F;
            rwing.field_3674 = 0.55F + fr;
            lwing.field_3674 = -0.55F - fr;
            rswing.field_3674 = 0.6F + fr;
            lswing.field_3674 = -0.6F - fr;
            this.field_3401.field_3654 = 0.9F * k;
            this.field_27433.field_3654 = 0.9F * k;
            this.field_3401.field_3674 = 0.25F * k;
            this.field_27433.field_3674 = -0.25F * k;
            // Using += adds this tilt to the superclass head angle instead of replacing it.
            this.field_3398.field_3654 += 0.35F * k;
            scarf.field_3654 = 0.25F + 1.1F * k;
        } else if (state.attackAnim == 2) {
            // Stomp (跨步): arms snap out and swing wide, cloak and scarf flare
            float k = Math.min(1.0F, state.attackTime / 5.0F);
            this.field_3401.field_3674 = 1.35F * k;
            this.field_27433.field_3674 = -1.35F * k;
            this.field_3401.field_3654 = -0.4F * k;
            this.field_27433.field_3654 = -0.4F * k;
            // The helmet wings keep the flutter on top of the spread, while the ankle wings keep
            // their idle values.
            rwing.field_3674 = 0.9F * k + flutter;
            lwing.field_3674 = -0.9F * k - flutter;
            cape.field_3654 = 0.12F + 0.9F * k;
            scarf.field_3654 = 0.25F + 1.2F * k;
        } else if (state.attackAnim == 3) {
            // Dash cast (二技能): a fast caduceus thrust — quick back-pull, then sharp sweep forward
            float k = Math.min(1.0F, state.attackTime / 3.0F);
            this.field_3401.field_3654 = -2.7F + 2.3F * k;
            this.field_3401.field_3674 = -0.15F;
            this.field_27433.field_3654 = 0.5F * k;
            this.field_3398.field_3654 += 0.15F * k;
        }
    }
}

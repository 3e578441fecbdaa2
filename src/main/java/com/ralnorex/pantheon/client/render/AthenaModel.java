/*
 * Builds a helmeted humanoid figure's part tree on a 128 by 128 texture and poses it from a
 * GodRenderState. createBodyLayer takes the mesh from class_572.method_32011, fetches six parts by
 * name and hangs armour, hair, skirt, shield and spear pieces off them. The constructor looks up
 * two of those pieces, the crest tail under head and the cape under body, and keeps them for
 * posing. method_17087 runs the superclass pose first, sways the cape and crest tail from animTime
 * and field_53451, blends three attack poses in with a shared ramp and finally lifts the crest
 * tail when phaseTwo is set.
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
public class AthenaModel extends class_572<GodRenderState> {

    /**
     * Paired with createBodyLayer: the constructor's name lookups expect the part layout built
     * there.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("athena"), "main");

    /**
     * Kept so method_17087 can swing the crest tail on each call; found by the path head,
     * crest_tail.
     */
    private final class_630 crestTail;
    private final class_630 cape;

    public AthenaModel(class_630 root) {
        super(root);
        this.crestTail = root.method_32086("head").method_32086("crest_tail");
        // Both lookups must match the names and parents used in createBodyLayer.
        this.cape = root.method_32086("body").method_32086("cape");
    }

    public static class_5607 createBodyLayer() {
        // The root of this mesh already holds the six parts fetched below, so this method only
        // adds children to them.
        class_5609 m = class_572.method_32011(new class_5605(0f), 0f);
        class_5610 root = m.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 la = root.method_32116("left_arm");
        class_5610 ll = root.method_32116("left_leg");
        class_5610 ra = root.method_32116("right_arm");
        class_5610 rl = root.method_32116("right_leg");

        // The helm is built with method_32098 and a class_5605 of 0.6, unlike the plain
        // method_32097 boxes around it.
        head.method_32117("helm", class_5606.method_32108().method_32101(0, 32)
                .method_32098(-4f, -8f, -4f, 8, 6, 8, new class_5605(0.6f)), class_5603.field_27701);
        head.method_32117("cheek_r", class_5606.method_32108().method_32101(19, 64)
                .method_32097(-4.6f, -3.5f, -4.6f, 1, 4, 4), class_5603.field_27701);
        // Cheek guards mirror about x 0: -4.6 to -3.6 on the right and 3.6 to 4.6 on the left.
        head.method_32117("cheek_l", class_5606.method_32108().method_32101(30, 64).method_32096()
                .method_32097(3.6f, -3.5f, -4.6f, 1, 4, 4), class_5603.field_27701);
        head.method_32117("noseguard", class_5606.method_32108().method_32101(110, 31)
                .method_32097(-1.0f, -4.3f, -5.2f, 2, 4, 1), class_5603.field_27701);

        // Tall crest block up from the ridge; its horsehair tail hangs off the back.
        head.method_32117("crest_base", class_5606.method_32108().method_32101(33, 32)
                .method_32097(-1.0f, -13.2f, -3.6f, 2, 5, 8), class_5603.field_27701);
        head.method_32117("crest", class_5606.method_32108().method_32101(56, 23)
                .method_32097(-1.5f, -17.2f, -4.8f, 3, 4, 11), class_5603.field_27701);
        // Unlike its siblings, the tail gets its position from method_32090 at (0, -12.5, 5.6)
        // near the crest's back and its box starts at that point, so the angle set in method_17087
        // swings it from there rather than from the head's origin.
        head.method_32117("crest_tail", class_5606.method_32108().method_32101(110, 20)
                .method_32097(-1.0f, -1.0f, 0.0f, 2, 9, 1),
                class_5603.method_32090(0f, -12.5f, 5.6f));

        // hair under the helm: flat cap plus long back.
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(85, 38)
                .method_32097(-4.6f, -8.7f, -4.6f, 9, 5, 9), class_5603.field_27701);
        // At 16 tall this reaches one unit further down than the 15-tall hair in ArtemisModel.
        head.method_32117("hair_back", class_5606.method_32108().method_32101(89, 20)
                .method_32097(-4.5f, -8.0f, 3.2f, 9, 16, 1), class_5603.field_27701);
        // temple locks framing the face under the helm
        head.method_32117("lock_r", class_5606.method_32108().method_32101(89, 0)
                .method_32097(-5.2f, -6.0f, -3.5f, 1, 12, 7), class_5603.field_27701);
        // The locks mirror about x 0, spanning -5.2 to -4.2 and 4.2 to 5.2.
        head.method_32117("lock_l", class_5606.method_32108().method_32101(106, 0).method_32096()
                .method_32097(4.2f, -6.0f, -3.5f, 1, 12, 7), class_5603.field_27701);

        // The cape is 11 wide and 21 tall, hanging from z 2.4 behind the body.
        body.method_32117("cape", class_5606.method_32108().method_32101(64, 0)
                .method_32097(-5.5f, -0.5f, 2.4f, 11, 21, 1), class_5603.field_27701);
        body.method_32117("aegis", class_5606.method_32108().method_32101(54, 39)
                .method_32097(-4.6f, -0.6f, -2.9f, 9, 10, 1), class_5603.field_27701);
        // The front layers are staggered in depth: aegis at z -2.9, belt at -2.95 and gorget at
        // -3.05, so each later face sits slightly in front.
        body.method_32117("gorget", class_5606.method_32108().method_32101(111, 69)
                .method_32097(-2.5f, -1.0f, -3.05f, 5, 2, 1), class_5603.field_27701);
        body.method_32117("belt", class_5606.method_32108().method_32101(19, 73)
                .method_32097(-4.6f, 7.4f, -2.95f, 9, 2, 1), class_5603.field_27701);
        // pteryx apron hanging from the belt
        body.method_32117("pteryx_f1", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-4.3f, 10.8f, -2.95f, 2, 5, 1), class_5603.field_27701);
        // The front strips sit at x -4.3, -1.0 and 2.3, each 2 wide, leaving 1.3-unit gaps; the
        // back row repeats them at z 2.0.
        body.method_32117("pteryx_f2", class_5606.method_32108().method_32101(24, 0)
                .method_32097(-1.0f, 10.8f, -2.95f, 2, 5, 1), class_5603.field_27701);
        body.method_32117("pteryx_f3", class_5606.method_32108().method_32101(31, 0).method_32096()
                .method_32097(2.3f, 10.8f, -2.95f, 2, 5, 1), class_5603.field_27701);
        body.method_32117("pteryx_b1", class_5606.method_32108().method_32101(56, 0)
                .method_32097(-4.3f, 10.8f, 2.0f, 2, 5, 1), class_5603.field_27701);
        body.method_32117("pteryx_b2", class_5606.method_32108().method_32101(56, 16)
                .method_32097(-1.0f, 10.8f, 2.0f, 2, 5, 1), class_5603.field_27701);
        body.method_32117("pteryx_b3", class_5606.method_32108().method_32101(117, 30).method_32096()
                .method_32097(2.3f, 10.8f, 2.0f, 2, 5, 1), class_5603.field_27701);
        // Side panels joining the front apron to the back so the skirt reads closed
        // from the side.
        body.method_32117("pteryx_r", class_5606.method_32108().method_32101(117, 20)
                .method_32097(-5.0f, 10.8f, -2.0f, 1, 5, 4), class_5603.field_27701);
        // The side panels span z -2.0 to 2.0 at x -5.0 and 4.0, closing the ends between the front
        // and back rows.
        body.method_32117("pteryx_l", class_5606.method_32108().method_32101(0, 47).method_32096()
                .method_32097(4.0f, 10.8f, -2.0f, 1, 5, 4), class_5603.field_27701);
        // Shield slung on the back, with a boss.
        body.method_32117("shield", class_5606.method_32108().method_32101(0, 64)
                .method_32097(-4.0f, 1.2f, 3.5f, 8, 8, 1), class_5603.field_27701);
        // The boss covers x -1 to 1 and y 4.2 to 6.2, centred on the shield's 1.2 to 9.2 span, and
        // sits at z 4.5, just behind the shield.
        body.method_32117("shield_boss", class_5606.method_32108().method_32101(12, 16)
                .method_32097(-1.0f, 4.2f, 4.5f, 2, 2, 1), class_5603.field_27701);
        // Spear slung diagonally on the back, over the shield.
        body.method_32117("spear_shaft", class_5606.method_32108().method_32101(123, 0)
                .method_32097(-0.5f, -6.5f, 4.7f, 1, 17, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0.38f));
        // The head shares the shaft's 0.38 pose, and its span of y -9.5 to -6.5 meets the shaft's
        // top at -6.5.
        body.method_32117("spear_head", class_5606.method_32108().method_32101(122, 37)
                .method_32097(-1.0f, -9.5f, 4.65f, 2, 3, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, 0.38f));

        ra.method_32117("r_pauldron", class_5606.method_32108().method_32101(48, 51)
                .method_32097(-4.7f, -3.4f, -3.0f, 6, 4, 6), class_5603.field_27701);
        // Pauldrons mirror about x 0: -4.7 to 1.3 on the right and -1.3 to 4.7 on the left.
        la.method_32117("l_pauldron", class_5606.method_32108().method_32101(73, 53).method_32096()
                .method_32097(-1.3f, -3.4f, -3.0f, 6, 4, 6), class_5603.field_27701);
        // trim band on top of each pauldron
        ra.method_32117("r_ptrim", class_5606.method_32108().method_32101(0, 57)
                .method_32097(-5.0f, -4.4f, -1.5f, 3, 1, 3), class_5603.field_27701);
        // Trims also mirror, -5.0 to -2.0 and 2.0 to 5.0, one unit above the pauldrons' tops at
        // -3.4.
        la.method_32117("l_ptrim", class_5606.method_32108().method_32101(111, 64).method_32096()
                .method_32097(2.0f, -4.4f, -1.5f, 3, 1, 3), class_5603.field_27701);
        ra.method_32117("r_bracer", class_5606.method_32108().method_32101(69, 64)
                .method_32097(-3.4f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        la.method_32117("l_bracer", class_5606.method_32108().method_32101(90, 64).method_32096()
                .method_32097(-1.6f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        rl.method_32117("r_greave", class_5606.method_32108().method_32101(98, 53)
                .method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        // The greaves here are 5 tall from y 6.5, taller than ArtemisModel's 4 from 7.8.
        ll.method_32117("l_greave", class_5606.method_32108().method_32101(48, 62).method_32096()
                .method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        // The offsets above reach column 123 and row 73, which lie inside the 128 by 128 size
        // given here.
        return class_5607.method_32110(m, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState s) {
        // Called first because the blends below read the angles it leaves and the compound
        // assignments add to them.
        super.method_17087(s);
        float t = s.animTime;
        // Same cape sway as ArtemisModel: rest tilt 0.14, a slow sine of up to 0.05, plus
        // field_53451 times 0.45.
        this.cape.field_3654 = 0.14f + (float) Math.sin(t * 0.05f) * 0.05f + s.field_53451 * 0.45f;
        this.cape.field_3674 = (float) Math.sin(t * 0.043f) * 0.04f;
        // A faster sine at 0.08 moves the tail by up to 0.07 around a 0.3 rest angle, and
        // field_53451 adds 0.35 times its value.
        this.crestTail.field_3654 = 0.3f + (float) Math.sin(t * 0.08f) * 0.07f + s.field_53451 * 0.35f;

        // Attack poses blend from the base pose as k ramps up over the first ticks.
        float k = Math.min(1f, s.attackTime / 6f);
        // One k, ramping over six attackTime units, serves all three poses; each blended angle is
        // base times (1 - k) plus target times k, so with base 0 and k 0.5 this arm goes to about
        // -1.35 plus half the tremor.
        if (s.attackAnim == 1) { // both arms raised overhead with a slight tremor
            // The tremor is unscaled here, but entering through the k-weighted target it fades out
            // as k goes to 0.
            float tr = (float) Math.sin(s.attackTime * 1.9f) * 0.06f;
            this.field_3401.field_3654 = this.field_3401.field_3654 * (1f - k) + (-2.7f + tr) * k;
            this.field_27433.field_3654 = this.field_27433.field_3654 * (1f - k) + (-2.7f - tr) * k;
            this.field_3401.field_3674 = -0.30f * k;
            this.field_27433.field_3674 = 0.30f * k;
            // Subtracts from the angle the superclass left, up to 0.35 at full k.
            this.field_3398.field_3654 -= 0.35f * k;
        } else if (s.attackAnim == 2) { // right arm thrust forward
            // Only field_3401 is blended; field_27433 keeps its base angle.
            this.field_3401.field_3654 = this.field_3401.field_3654 * (1f - k) - 1.65f * k;
            this.field_3401.field_3675 = -0.12f * k;
            this.field_3398.field_3654 += 0.08f * k;
        } else if (s.attackAnim == 3) { // left arm raised across the front, right arm slightly forward
            // The targets are -1.15 for field_27433 and a smaller -0.4 for field_3401.
            this.field_27433.field_3654 = this.field_27433.field_3654 * (1f - k) - 1.15f * k;
            this.field_27433.field_3675 = 0.5f * k;
            this.field_3401.field_3654 = this.field_3401.field_3654 * (1f - k) - 0.4f * k;
            this.field_3398.field_3654 += 0.2f * k;
        }
        if (s.phaseTwo) {
            // Applied after every other step, so the 0.12 lift stacks on the sway and holds at any
            // attack stage.
            this.crestTail.field_3654 += 0.12f;
        }
    }
}

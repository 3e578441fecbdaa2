/*
 * Builds a humanoid figure's part tree on a 128 by 128 texture and poses it from a GodRenderState.
 * createBodyLayer takes the mesh from class_572.method_32011, fetches six existing parts by name
 * and hangs costume pieces off them, each inheriting its parent's pose. The constructor then finds
 * the cape again by the path body, cape. method_17087 lets the superclass pose the figure first,
 * then sets or adds to the cape's angles and to the angles of field_3401, field_27433 and
 * field_3398 for the bow-drawing state and three attack animations.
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
public class ArtemisModel extends class_572<GodRenderState> {

    /**
     * The constructor expects a root laid out as createBodyLayer builds it, since it looks up body
     * and then cape by name.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("artemis"), "main");

    /**
     * Held so method_17087 can set the cape's angles directly on each call.
     */
    private final class_630 cape;

    public ArtemisModel(class_630 root) {
        super(root);
        // This path mirrors where createBodyLayer attaches the cape, so renaming either part there
        // means changing this lookup too.
        this.cape = root.method_32086("body").method_32086("cape");
    }

    public static class_5607 createBodyLayer() {
        // The root of this mesh already holds the six parts fetched below by name, so this method
        // only adds children to them.
        class_5609 m = class_572.method_32011(new class_5605(0f), 0f);
        class_5610 root = m.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 la = root.method_32116("left_arm");
        class_5610 ll = root.method_32116("left_leg");
        class_5610 ra = root.method_32116("right_arm");
        class_5610 rl = root.method_32116("right_leg");

        head.method_32117("hair_cap", class_5606.method_32108().method_32101(0, 32)
                .method_32097(-4.6f, -8.7f, -4.6f, 9, 5, 9), class_5603.field_27701);
        head.method_32117("hair_back", class_5606.method_32108().method_32101(74, 0)
                .method_32097(-4.5f, -8.0f, 3.2f, 9, 15, 1), class_5603.field_27701);
        // Hood with a side flap on each side of the face.
        head.method_32117("hood", class_5606.method_32108().method_32101(37, 32)
                .method_32098(-4.6f, -9.0f, -4.6f, 9, 4, 9, new class_5605(0.45f)), class_5603.field_27701);
        // The flaps sit just outside the hood, from x -5.3 to -4.3 and from 4.3 to 5.3, so they
        // flank the face; the left copy adds method_32096, as every left-side piece in this file
        // does.
        head.method_32117("hood_r", class_5606.method_32108().method_32101(95, 0)
                .method_32097(-5.3f, -6.5f, -4.6f, 1, 7, 9), class_5603.field_27701);
        head.method_32117("hood_l", class_5606.method_32108().method_32101(74, 17).method_32096()
                .method_32097(4.3f, -6.5f, -4.6f, 1, 7, 9), class_5603.field_27701);
        // small hood tip on top, tilted back
        head.method_32117("hood_tip", class_5606.method_32108().method_32101(41, 0)
                .method_32097(-1.5f, -11.4f, 0.8f, 3, 3, 4),
                class_5603.method_32091(0f, 0f, 0f, 0.25f, 0f, 0f));

        // crescent moon pinned to the hood, facing forward
        head.method_32117("moon_l", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-3.8f, -9.0f, -5.6f, 1, 4, 1), class_5603.field_27701);
        // The bar runs from x -3.0 to 3.0 and the two uprights stand near its ends, all at z -5.6,
        // in front of the hood.
        head.method_32117("moon_c", class_5606.method_32108().method_32101(41, 12)
                .method_32097(-3.0f, -9.8f, -5.6f, 6, 1, 1), class_5603.field_27701);
        head.method_32117("moon_r", class_5606.method_32108().method_32101(24, 0)
                .method_32097(2.8f, -9.0f, -5.6f, 1, 4, 1), class_5603.field_27701);

        // shoulder mantle, tunic front panel, belt and buckle
        body.method_32117("mantle", class_5606.method_32108().method_32101(95, 30)
                .method_32098(-5.0f, -1.4f, -3.0f, 10, 3, 6, new class_5605(0.15f)), class_5603.field_27701);
        body.method_32117("tunic", class_5606.method_32108().method_32101(74, 44)
                .method_32097(-4.5f, -0.3f, -2.82f, 9, 7, 1), class_5603.field_27701);
        body.method_32117("belt", class_5606.method_32108().method_32101(90, 59)
                .method_32097(-4.5f, 6.6f, -2.72f, 9, 2, 1), class_5603.field_27701);
        body.method_32117("buckle", class_5606.method_32108().method_32101(29, 0)
                .method_32097(-1.0f, 6.3f, -2.9f, 2, 2, 1), class_5603.field_27701);
        // quiver on the back with arrow fletching poking out of the top
        body.method_32117("quiver", class_5606.method_32108().method_32101(61, 0)
                .method_32097(0.8f, -3.2f, 2.8f, 3, 14, 3),
                class_5603.method_32091(0f, 0f, 0f, 0.1f, 0f, 0.35f));
        // Both arrow boxes reuse the quiver's exact pose, so they stay lined up with it; changing
        // the quiver's pose means changing all three.
        body.method_32117("arrows", class_5606.method_32108().method_32101(116, 0)
                .method_32097(1.3f, -5.6f, 3.3f, 2, 3, 2),
                class_5603.method_32091(0f, 0f, 0f, 0.1f, 0f, 0.35f));
        body.method_32117("arrows2", class_5606.method_32108().method_32101(116, 6)
                .method_32097(2.2f, -4.6f, 3.4f, 2, 2, 2),
                class_5603.method_32091(0f, 0f, 0f, 0.1f, 0f, 0.35f));
        // diagonal strap across the chest
        body.method_32117("strap", class_5606.method_32108().method_32101(0, 47)
                .method_32097(-4.2f, -0.2f, -2.7f, 8, 2, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, -0.4f));

        // long bow slung diagonally on the back; the string sits just behind the stave
        body.method_32117("bow_stave", class_5606.method_32108().method_32101(56, 0)
                .method_32097(-0.9f, -9.5f, 4.0f, 1, 19, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, -0.55f));
        // The tips and string share the stave's -0.55 pose so the bow turns as one piece; the
        // stave spans y -9.5 to 9.5, tip_a spans -11.2 to -9.2 and tip_b 9.4 to 11.4, each
        // overlapping one end.
        body.method_32117("bow_tip_a", class_5606.method_32108().method_32101(29, 4)
                .method_32097(-0.9f, -11.2f, 4.0f, 1, 2, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, -0.55f));
        body.method_32117("bow_tip_b", class_5606.method_32108().method_32101(41, 8)
                .method_32097(-0.9f, 9.4f, 4.0f, 1, 2, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, -0.55f));
        // At z 4.15 the string sits a little behind the stave's 4.0, and at 16 long against the
        // stave's 19 it stops short of both ends.
        body.method_32117("bow_string", class_5606.method_32108().method_32101(36, 0)
                .method_32097(-3.4f, -8.6f, 4.15f, 1, 16, 1),
                class_5603.method_32091(0f, 0f, 0f, 0f, 0f, -0.55f));

        // The cape is the only added piece that method_17087 moves.
        body.method_32117("cape", class_5606.method_32108().method_32101(95, 17)
                .method_32097(-5.0f, -0.3f, 3.0f, 10, 11, 1), class_5603.field_27701);
        // bracers, greaves and knee wraps
        ra.method_32117("r_bracer", class_5606.method_32108().method_32101(48, 46)
                .method_32097(-3.4f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        // Left pieces mirror the right ones about x 0: the right bracer spans -3.4 to 1.6 and the
        // left -1.6 to 3.4, both 5 wide.
        la.method_32117("l_bracer", class_5606.method_32108().method_32101(95, 50).method_32096()
                .method_32097(-1.6f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        rl.method_32117("r_greave", class_5606.method_32108().method_32101(74, 34)
                .method_32097(-2.5f, 7.8f, -2.5f, 5, 4, 5), class_5603.field_27701);
        ll.method_32117("l_greave", class_5606.method_32108().method_32101(95, 40).method_32096()
                .method_32097(-2.5f, 7.8f, -2.5f, 5, 4, 5), class_5603.field_27701);
        rl.method_32117("r_kneewrap", class_5606.method_32108().method_32101(69, 53)
                .method_32097(-2.5f, 3.6f, -2.5f, 5, 2, 5), class_5603.field_27701);
        ll.method_32117("l_kneewrap", class_5606.method_32108().method_32101(48, 55).method_32096()
                .method_32097(-2.5f, 3.6f, -2.5f, 5, 2, 5), class_5603.field_27701);

        // The offsets above reach column 116 and row 59, which lie inside the 128 by 128 size
        // given here.
        return class_5607.method_32110(m, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState s) {
        // Called first because the assignments below overwrite some of its angles and the compound
        // assignments build on the values it leaves.
        super.method_17087(s);
        float t = s.animTime;
        // Rest tilt 0.14, plus a slow sine of animTime swinging by up to 0.05, plus field_53451
        // times 0.45; at animTime 0 with field_53451 0 the result is 0.14.
        this.cape.field_3654 = 0.14f + (float) Math.sin(t * 0.05f) * 0.05f + s.field_53451 * 0.45f;
        // A second sine at 0.043 instead of 0.05 keeps this sway out of step with the first,
        // within plus or minus 0.04.
        this.cape.field_3674 = (float) Math.sin(t * 0.043f) * 0.04f;

        // Drawing the bow: both arms raised forward, following the head's aim.
        if (s.drawingBow) {
            // -1.5707964 is minus pi over two; adding field_3398's angle makes the arm follow it,
            // so with field_3398 at 0.2 this gives about -1.37.
            this.field_3401.field_3654 = -1.5707964f + this.field_3398.field_3654;
            this.field_3401.field_3675 = -0.1f + this.field_3398.field_3675;
            // This arm sits 0.15 lower than field_3401, at -1.4207964, and gets a wider 0.4 offset
            // on field_3675.
            this.field_27433.field_3654 = -1.4207964f + this.field_3398.field_3654;
            this.field_27433.field_3675 = 0.4f + this.field_3398.field_3675;
        }
        // Attack 1: both arms raised overhead with a slight tremor, head tilted back.
        if (s.attackAnim == 1) {
            // These branches run after the bow block, so an attack overwrites any bow angle it
            // sets; k ramps over six attackTime units, so 3 gives 0.5 and 6 or more gives 1,
            // ending the arms at -2.9.
            float k = Math.min(1f, s.attackTime / 6f);
            // The tremor is scaled by k, so it is zero at attackTime 0 and grows with the raise;
            // the two arms take it with opposite signs.
            float tremor = (float) Math.sin(s.attackTime * 1.6f) * 0.07f * k;
            this.field_3401.field_3654 = -2.9f * k + tremor;
            this.field_27433.field_3654 = -2.9f * k - tremor;
            this.field_3401.field_3675 = 0f;
            this.field_27433.field_3675 = 0f;
            this.field_3401.field_3674 = -0.28f * k;
            this.field_27433.field_3674 = 0.28f * k;
            this.field_3398.field_3654 = -0.55f * k;
            // Adds to the sway set at the top, lifting the cape by up to 0.25 above its idle
            // angle.
            this.cape.field_3654 += 0.25f * k;
        // Attack 2: arms raised forward along the head's aim.
        } else if (s.attackAnim == 2) {
            // This pose ramps over four units rather than six, so at attackTime 2 k is already
            // 0.5.
            float k = Math.min(1f, s.attackTime / 4f);
            // k scales the whole sum, including field_3398's angle, so with field_3398 at 0.1 and
            // k 0.5 the angle is (-1.7 + 0.1) times 0.5, which is -0.8.
            this.field_3401.field_3654 = (-1.7f + this.field_3398.field_3654) * k;
            this.field_3401.field_3675 = -0.15f * k;
            this.field_27433.field_3654 = (-1.45f + this.field_3398.field_3654) * k;
            this.field_27433.field_3675 = 0.5f * k;
            // Subtracts from the angle the superclass left, by up to 0.12.
            this.field_3398.field_3654 -= 0.12f * k;
        // Attack 3: right arm raised high, head tilted back.
        } else if (s.attackAnim == 3) {
            float k = Math.min(1f, s.attackTime / 6f);
            // Only field_3401 changes here, so field_27433 keeps the angle from the superclass or
            // the bow block.
            this.field_3401.field_3654 = -2.7f * k;
            this.field_3401.field_3674 = -0.35f * k;
            this.field_3398.field_3654 = -0.7f * k;
        }
    }
}

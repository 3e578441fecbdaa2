/*
 * Builds and animates Aphrodite's model. createBodyLayer takes the base mesh and attaches hair,
 * flowers, armour pieces, a cape, a train and a heart piece as named children of its head, body,
 * arm and leg parts. The constructor looks up four of those children by the same names so
 * method_17087 can move them each frame. method_17087 lets the superclass pose the model from
 * GodRenderState first. It then sways the cape, train and hair using animTime and field_53451,
 * pulses the heart piece, and applies one of three attack poses chosen by attackAnim.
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
public class AphroditeModel extends class_572<GodRenderState> {

    /**
     * PantheonClient passes this same layer both to register the mesh below and to build the
     * GodEntityRenderer.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("aphrodite"), "main");

    /**
     * Only these four added parts are moved by method_17087; every other added cuboid stays where
     * createBodyLayer places it.
     */
    private final class_630 hairfall, cape, train, heartcore;

    public AphroditeModel(class_630 root) {
        super(root);
        // Each part is found by string name from the root, so these names must match the ones
        // given in createBodyLayer: hair_fall sits under head, and the other three sit under body.
        hairfall = root.method_32086("head").method_32086("hair_fall");
        cape = root.method_32086("body").method_32086("cape");
        train = root.method_32086("body").method_32086("train");
        heartcore = root.method_32086("body").method_32086("heart_core");
    }

    public static class_5607 createBodyLayer() {
        // Starts from the mesh returned by class_572.method_32011 and fetches its six named parts,
        // which the cuboids below are attached to as children.
        class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 r = mesh.method_32111();
        class_5610 body = r.method_32116("body"), head = r.method_32116("head");
        class_5610 la = r.method_32116("left_arm"), ll = r.method_32116("left_leg");
        class_5610 ra = r.method_32116("right_arm"), rl = r.method_32116("right_leg");

        // Each child is one cuboid. The method_32101 pair is its texture offset, and the
        // method_32097 arguments give its position and then its width, height and depth relative
        // to the parent part. Paired side pieces such as the locks and fringes mirror their x
        // range, and the cuboid on the positive-x side adds a method_32096 call.
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(35, 32).method_32097(-4.7F, -8.8F, -4.7F, 9, 5, 9), class_5603.field_27701);
        head.method_32117("hair_fall", class_5606.method_32108().method_32101(81, 0).method_32097(-4.6F, -8.0F, 3.3F, 9, 20, 2), class_5603.field_27701);
        head.method_32117("lock_r", class_5606.method_32108().method_32101(104, 0).method_32097(-5.8F, -7.0F, -3.5F, 2, 15, 7), class_5603.field_27701);
        head.method_32117("lock_l", class_5606.method_32108().method_32101(81, 23).method_32096().method_32097(3.8F, -7.0F, -3.5F, 2, 15, 7), class_5603.field_27701);
        head.method_32117("fringe_r", class_5606.method_32108().method_32101(0, 0).method_32097(-4.9F, -6.5F, -5.1F, 2, 6, 1), class_5603.field_27701);
        head.method_32117("fringe_l", class_5606.method_32108().method_32101(24, 0).method_32096().method_32097(2.9F, -6.5F, -5.1F, 2, 6, 1), class_5603.field_27701);
        head.method_32117("chignon", class_5606.method_32108().method_32101(32, 0).method_32097(-2.5F, -11.2F, -0.5F, 5, 3, 5), class_5603.field_27701);
        // The diadem is the only piece built with method_32098, which takes an extra
        // class_5605(0.2F) argument after the same position and size.
        head.method_32117("diadem", class_5606.method_32108().method_32101(72, 46).method_32098(-4.6F, -7.4F, -4.6F, 9, 1, 9, new class_5605(0.2F)), class_5603.field_27701);
        head.method_32117("flower_c", class_5606.method_32108().method_32101(12, 16).method_32097(-1.0F, -9.4F, -5.0F, 2, 2, 1), class_5603.field_27701);
        head.method_32117("flower_l", class_5606.method_32108().method_32101(119, 28).method_32097(-3.6F, -9.0F, -4.9F, 2, 2, 1), class_5603.field_27701);
        head.method_32117("flower_r", class_5606.method_32108().method_32101(72, 32).method_32096().method_32097(1.6F, -9.0F, -4.9F, 2, 2, 1), class_5603.field_27701);
        head.method_32117("flower_sl", class_5606.method_32108().method_32101(45, 9).method_32097(-5.4F, -8.8F, -1.0F, 1, 2, 2), class_5603.field_27701);
        head.method_32117("flower_sr", class_5606.method_32108().method_32101(36, 15).method_32096().method_32097(4.4F, -8.8F, -1.0F, 1, 2, 2), class_5603.field_27701);
        head.method_32117("rose_top", class_5606.method_32108().method_32101(32, 9).method_32097(-1.5F, -12.6F, 0.0F, 3, 2, 3), class_5603.field_27701);

        // Limb pieces use each limb's local coordinates. The right pauldron spans x -4.7 to 0.3
        // and the left spans -0.3 to 4.7, mirror images about the limb's origin.
        ra.method_32117("r_pauldron", class_5606.method_32108().method_32101(48, 47).method_32097(-4.7F, -2.6F, -2.5F, 5, 3, 5), class_5603.field_27701);
        la.method_32117("l_pauldron", class_5606.method_32108().method_32101(48, 56).method_32096().method_32097(-0.3F, -2.6F, -2.5F, 5, 3, 5), class_5603.field_27701);
        body.method_32117("skirt", class_5606.method_32108().method_32101(0, 32).method_32097(-5.0F, 10.5F, -3.5F, 10, 8, 7), class_5603.field_27701);
        body.method_32117("collar", class_5606.method_32108().method_32101(100, 42).method_32097(-4.4F, -0.2F, -2.8F, 9, 2, 1), class_5603.field_27701);
        body.method_32117("belt", class_5606.method_32108().method_32101(21, 64).method_32097(-4.4F, 6.8F, -2.7F, 9, 2, 1), class_5603.field_27701);
        // The constructor fetches cape, train and heart_core by these names, so renaming any of
        // them here means changing it there too.
        body.method_32117("cape", class_5606.method_32108().method_32101(56, 0).method_32097(-5.5F, -0.5F, 2.4F, 11, 22, 1), class_5603.field_27701);
        body.method_32117("train", class_5606.method_32108().method_32101(100, 23).method_32097(-4.0F, 4.0F, 3.6F, 8, 17, 1), class_5603.field_27701);
        body.method_32117("heart_core", class_5606.method_32108().method_32101(119, 23).method_32097(-1.5F, 1.6F, -2.9F, 3, 3, 1), class_5603.field_27701);

        ra.method_32117("r_bracer", class_5606.method_32108().method_32101(56, 24).method_32097(-3.4F, 5.6F, -2.5F, 5, 2, 5), class_5603.field_27701);
        la.method_32117("l_bracer", class_5606.method_32108().method_32101(69, 57).method_32096().method_32097(-1.6F, 5.6F, -2.5F, 5, 2, 5), class_5603.field_27701);
        rl.method_32117("r_greave", class_5606.method_32108().method_32101(90, 57).method_32097(-2.5F, 9.5F, -2.5F, 5, 2, 5), class_5603.field_27701);
        ll.method_32117("l_greave", class_5606.method_32108().method_32101(0, 64).method_32096().method_32097(-2.5F, 9.5F, -2.5F, 5, 2, 5), class_5603.field_27701);

        // The 128, 128 pair is the texture size that the method_32101 offsets above refer to.
        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // super runs first so the base pose exists. The lines below then either add to it (+=) or
        // overwrite it (=).
        super.method_17087(state);
        float t = state.animTime;
        // field_53451 adds extra tilt at 0.45 per unit for the cape, 0.35 for the train and 0.25
        // for the hair. With glide 0 the cape's first angle swings between 0.09 and 0.19; with
        // glide 1 it swings between 0.54 and 0.64.
        float glide = state.field_53451;

        // Cape, traîne et chevelure ondulent ; le cœur bat plus vite en phase deux.
        cape.field_3654 = 0.14F + (float) Math.sin(t * 0.05F) * 0.05F + glide * 0.45F;
        // This sway is ±0.04 at rate 0.043 against 0.05 for the first angle, so the two motions
        // drift out of step.
        cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.04F;
        // The 0.9 phase offset keeps the train from swinging in unison with the cape.
        train.field_3654 = 0.10F + (float) Math.sin(t * 0.047F + 0.9F) * 0.06F + glide * 0.35F;
        hairfall.field_3654 = 0.06F + (float) Math.sin(t * 0.045F) * 0.05F + glide * 0.25F;
        // beat ranges from 0.9 to 1.1. phaseTwo raises the rate from 0.20 to 0.34, so one cycle
        // takes about 18.5 animTime units instead of about 31.4.
        float beat = 1.0F + (float) Math.sin(t * (state.phaseTwo ? 0.34F : 0.20F)) * 0.10F;
        heartcore.field_37938 = beat; heartcore.field_37939 = beat;

        // k ramps from 0 to 1 over the first six attackTime units and then holds. At attackTime 3,
        // k is 0.5, both arms get -1.2 and the second angles get ±0.225. This mode overwrites the
        // arm angles set by super. An attackAnim outside 1 to 3 leaves only the base pose and the
        // sway.
        if (state.attackAnim == 1) { // les deux bras levés et écartés
            float k = Math.min(1.0F, state.attackTime / 6.0F);
            field_3401.field_3654 = -2.4F * k; field_27433.field_3654 = -2.4F * k;
            field_3401.field_3674 = 0.45F * k; field_27433.field_3674 = -0.45F * k;
        } else if (state.attackAnim == 2) { // tête inclinée, bras droit tendu
            // This mode adds to the head angles, so the tilt stacks on the pose from super,
            // reaching +0.30 and +0.15 at full k. field_3401's angles are overwritten instead.
            float k = Math.min(1.0F, state.attackTime / 6.0F);
            field_3398.field_3654 += 0.30F * k; field_3398.field_3674 += 0.15F * k;
            field_3401.field_3654 = -1.50F * k; field_3401.field_3675 = -0.55F * k;
        } else if (state.attackAnim == 3) { // bras levés qui tremblent, buste qui oscille
            float k = Math.min(1.0F, state.attackTime / 6.0F);
            // sh oscillates with attackTime at rate 1.2 with amplitude 0.10·k, and it is applied
            // with opposite signs to the two arms. At full k the arms sit between -3.00 and -2.80.
            float sh = (float) Math.sin(state.attackTime * 1.2F) * 0.10F * k;
            field_3401.field_3654 = -2.90F * k + sh; field_27433.field_3654 = -2.90F * k - sh;
            // field_3391 takes half the shake, added on top of the angle super gave it.
            field_3391.field_3675 += sh * 0.5F;
        }
    }
}

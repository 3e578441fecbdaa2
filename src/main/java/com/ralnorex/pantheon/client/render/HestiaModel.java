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
 * The Hearth Keeper of Olympus.
 * <p>
 * {@code veil} is Hestia's defining feature: a wimple drawn tight around the
 * head, only the face left open — a veiled woman, not a hood.
 */
@Environment(EnvType.CLIENT)
public class HestiaModel extends class_572<GodRenderState> {
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("hestia"), "main");

    private final class_630 flame;   // the sacred hearth-fire (base)
    private final class_630 flameMid;  // middle flame
    private final class_630 flameTop;  // top flame
    private final class_630 ember1;  // hearth embers on the skirt
    private final class_630 ember2;
    private final class_630 cape;    // the long cloak

    public HestiaModel(class_630 root) {
        super(root);
        // These lookups must use the same child names as createBodyLayer, and each part must sit
        // under the same parent, head or body.
        this.flame = root.method_32086("head").method_32086("flame_b");
        this.flameMid = root.method_32086("head").method_32086("flame_m");
        this.flameTop = root.method_32086("head").method_32086("flame_t");
        this.ember1 = root.method_32086("body").method_32086("ember_r");
        this.ember2 = root.method_32086("body").method_32086("ember_l");
        this.cape = root.method_32086("body").method_32086("cloak");
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = class_572.method_32011(new class_5605(0.0F), 0.0F);
        class_5610 root = mesh.method_32111();

        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 leftArm = root.method_32116("left_arm");
        class_5610 rightArm = root.method_32116("right_arm");

        // == Head: a wimple wrapped tight around the skull, face left open ==
        head.method_32117("veil_top", class_5606.method_32108().method_32101(0, 32).method_32098(-4.7F, -8.8F, -4.7F,
                9.0F, 4.0F, 9.0F, new class_5605(0.3F)), class_5603.field_27701);
        // back wimple panel — symmetric, full head-wrap width
        head.method_32117("veil_back", class_5606.method_32108().method_32101(98, 21).method_32097(-4.6F, -8.0F, 3.4F,
                9.0F, 15.0F, 1.0F), class_5603.field_27701);
        // side planes run down from the head toward the shoulders
        head.method_32117("veil_r", class_5606.method_32108().method_32101(56, 0).method_32097(-5.4F, -7.0F, -4.4F,
                1.0F, 13.0F, 9.0F), class_5603.field_27701);
        head.method_32117("veil_l", class_5606.method_32108().method_32101(77, 0).method_32096().method_32097(4.4F,
                -7.0F, -4.4F, 1.0F, 13.0F, 9.0F), class_5603.field_27701);

        // The sacred hearth-fire rising from the crown — three stacked tiers
        // base
        head.method_32117("flame_b", class_5606.method_32108().method_32101(89, 38).method_32097(-3.0F, -13.4F, -3.0F,
                6.0F, 5.0F, 6.0F), class_5603.field_27701);
        // middle
        head.method_32117("flame_m", class_5606.method_32108().method_32101(69, 39).method_32097(-2.0F, -16.8F, -2.0F,
                4.0F, 4.0F, 4.0F), class_5603.field_27701);
        // top
        head.method_32117("flame_t", class_5606.method_32108().method_32101(41, 0).method_32097(-1.0F, -20.0F, -1.0F,
                2.0F, 4.0F, 2.0F), class_5603.field_27701);
        // side licks, tilted outward
        head.method_32117("lick_r", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-3.6F, -15.2F, -0.5F, 1.0F, 3.0F, 1.0F), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.4F));
        head.method_32117("lick_l", class_5606.method_32108().method_32101(24, 0).method_32096()
                .method_32097(2.6F, -15.2F, -0.5F, 1.0F, 3.0F, 1.0F), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, -0.4F));

        // == Arms: matching shoulder-pauldrons above the sleeves ==
        rightArm.method_32117("r_pauldron", class_5606.method_32108().method_32101(44, 39).method_32097(-4.7F, -2.8F,
                -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
        leftArm.method_32117("l_pauldron", class_5606.method_32108().method_32101(48, 50).method_32096()
                .method_32097(-1.3F, -2.8F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);

        // == Body: the wide warm robe of the hearth-fire. A symmetric shawl
        //    `shawl` on the chest; a tilted `scarf` strap across the front;
        //    a `belt` cinches the waist and a flared `skirt` frames the legs. ==
        body.method_32117("shawl", class_5606.method_32108().method_32101(48, 61).method_32097(-5.0F, -1.0F, -3.05F,
                10.0F, 6.0F, 1.0F), class_5603.field_27701);
        body.method_32117("scarf", class_5606.method_32108().method_32101(32, 0).method_32097(-1.4F, -0.4F, -3.55F,
                3.0F, 14.0F, 1.0F), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.42F));
        body.method_32117("belt", class_5606.method_32108().method_32101(71, 61).method_32097(-4.4F, 6.8F, -2.7F, 9.0F,
                2.0F, 1.0F), class_5603.field_27701);
        body.method_32117("skirt", class_5606.method_32108().method_32101(56, 23).method_32097(-5.0F, 10.0F, -3.0F,
                10.0F, 9.0F, 6.0F), class_5603.field_27701);
        body.method_32117("ember_r", class_5606.method_32108().method_32101(121, 0).method_32097(-3.5F, 13.0F, -3.45F,
                2.0F, 2.0F, 1.0F), class_5603.field_27701);
        body.method_32117("ember_l", class_5606.method_32108().method_32101(121, 4).method_32096().method_32097(
                1.5F, 15.5F, -3.45F, 2.0F, 2.0F, 1.0F), class_5603.field_27701);
        // the long cloak, hem dropping toward the ankles
        body.method_32117("cloak", class_5606.method_32108().method_32101(98, 0).method_32097(-5.0F, -0.5F, 2.4F,
                10.0F, 19.0F, 1.0F), class_5603.field_27701);

        // == Arms: the elbow-length sleeves of her robe ==
        rightArm.method_32117("r_sleeve", class_5606.method_32108().method_32101(73, 50).method_32097(-4.0F, 3.8F,
                -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);
        leftArm.method_32117("l_sleeve", class_5606.method_32108().method_32101(98, 50).method_32096()
                .method_32097(-2.0F, 3.8F, -3.0F, 6.0F, 4.0F, 6.0F), class_5603.field_27701);

        return class_5607.method_32110(mesh, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState state) {
        // The base pose is set first, so the arm values below replace it, while the head's += and
        // -= lines adjust the pitch it produced.
        super.method_17087(state);
        float t = state.animTime;

        // The hearth-fire breathes: the flame tiers swell with a sleepy pulse.
        float fl = (float) Math.sin(t * 0.25F);
        // The base tier grows by at most 6% in width and depth and by at most 10% in height.
        flame.field_37938 = 1.0F + fl * 0.06F;
        flame.field_37940 = 1.0F + fl * 0.06F;
        flame.field_37939 = 1.0F + fl * 0.10F;
        flameMid.field_37939 = 1.0F + (float) Math.sin(t * 0.28F + 0.7F) * 0.14F;
        // The top tier has the largest swing, ±20%, so its height scale ranges from 0.8 to 1.2.
        flameTop.field_37939 = 1.0F + (float) Math.sin(t * 0.32F + 1.3F) * 0.20F;

        // Embers on the hem pulse, faster in phase two
        float eb = state.phaseTwo ? 0.38F : 0.18F;
        float e1 = 1.0F + (float) Math.sin(t * eb) * 0.14F;
        // The 2.1 phase offset keeps the two embers out of step with each other.
        float e2 = 1.0F + (float) Math.sin(t * (state.phaseTwo ? 0.42F : 0.22F) + 2.1F) * 0.14F;
        ember1.field_37938 = e1;
        ember1.field_37939 = e1;
        ember2.field_37938 = e2;
        ember2.field_37939 = e2;
        // The long cloak sweeps back by wind, and with gravity when falling
        cape.field_3654 = 0.14F + (float) Math.sin(t * 0.05F) * 0.05F + state.field_53451 * 0.45F;
        cape.field_3674 = (float) Math.sin(t * 0.043F) * 0.04F;

        // === Attack poses ease in over six ticks ===
        float k = Math.min(1.0F, state.attackTime / 6.0F);
        // Only the values 1, 2 and 3 change the pose. Any other value keeps the idle breathing and
        // cloak sway.
        if (state.attackAnim == 1) {
            // 守护厅阵 (主攻): both arms raised high, the fire flares up
            this.field_3401.field_3654 = -2.5F * k;
            this.field_27433.field_3654 = -2.5F * k;
            this.field_3401.field_3674 = -0.5F * k;
            this.field_27433.field_3674 = 0.5F * k;
            this.field_3398.field_3654 -= 0.3F * k;
            // The += here builds on the breathing scale already set. At k = 1, the base tier's
            // height is about 1.7 and the top tier's height is about 1.9.
            flame.field_37939 += 0.7F * k;
            flameTop.field_37939 += 0.9F * k;
        } else if (state.attackAnim == 2) {
            // 火种踏地 (第二技能): one arm thrust forward
            this.field_3401.field_3654 = -1.75F * k;
            this.field_3401.field_3675 = -0.12F * k;
            this.field_27433.field_3654 = 0.35F * k;
            this.field_27433.field_3674 = 0.25F * k;
        } else if (state.attackAnim == 3) {
            // 炉火圣域之奥义 (大招): both arms held forward with a slight tremble, the flame swells
            float tr = (float) Math.sin(state.attackTime * 2.1F) * 0.06F;
            this.field_3401.field_3654 = (-1.15F + tr) * k;
            this.field_27433.field_3654 = (-1.15F - tr) * k;
            this.field_3401.field_3675 = -0.55F * k;
            this.field_27433.field_3675 = 0.55F * k;
            this.field_3398.field_3654 += 0.3F * k;
            // For example, with k = 1 and tr = 0.06, g = 1 + 0.5 + 0.24 = 1.74.
            float g = 1.0F + (0.5F + tr * 4.0F) * k;
            // g multiplies the breathing scale rather than replacing it, so the pulse can still be
            // seen under the swell.
            flame.field_37939 *= g;
            flameMid.field_37939 *= g;
        }
    }
}

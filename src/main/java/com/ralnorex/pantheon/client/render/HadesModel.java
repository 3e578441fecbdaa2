/*
 * Builds the Hades part tree and moves its parts every frame. createBodyLayer starts from the tree
 * that class_572.method_32011 returns. It fetches the head, body, arm and leg parts by name, hangs
 * every extra box on them, and packs the result for a 128 by 128 texture. The constructor takes a
 * built root and keeps the eight children that move on their own, found by those same names.
 * method_17087 reads a GodRenderState each frame: after the super call it sets idle motion from
 * animTime, then lets attackAnim and phaseTwo overwrite some of those values.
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
 * Hades: a biped rig with a horned diadem, flame licks around the head,
 * a pulsing soul core on the chest, chains hanging from both arms and a
 * bident slung across the back. Anim variants:
 *  1 — chain-lunge,  2 — overhead slam,
 *  3 — quake,        4 — dead call.
 * In phase two the flames stretch taller and the core pulses faster.
 */
@Environment(EnvType.CLIENT)
public class HadesModel extends class_572<GodRenderState> {

    /**
     * Pairs the id that PantheonMod.id gives for "hades" with the name "main". The constructor
     * expects a root that holds the parts named in createBodyLayer.
     */
    public static final class_5601 LAYER = new class_5601(PantheonMod.id("hades"), "main");

    // Parts animated individually in method_17087.
    private final class_630 flamec;   // centre flame
    private final class_630 flamer;   // flame right
    private final class_630 flamel;   // flame left
    private final class_630 flameb;   // flame behind
    /**
     * Only these eight parts are kept. The other boxes added in createBodyLayer get no field and
     * are never set in method_17087.
     */
    private final class_630 cape;
    private final class_630 soulcore;
    private final class_630 rchain;
    private final class_630 lchain;

    /**
     * Each lookup walks from root through a named parent, so every string must match a name
     * created in createBodyLayer, parent included. For example, soul_core hangs under body and
     * r_chain under right_arm, not directly under root.
     */
    public HadesModel(class_630 root) {
        super(root);
        // All four flames are children of head, so head is fetched once and reused for them.
        class_630 head = root.method_32086("head");
        this.flamec    = head.method_32086("flame_c");
        this.flamer    = head.method_32086("flame_r");
        this.flamel    = head.method_32086("flame_l");
        this.flameb    = head.method_32086("flame_b");

        this.cape      = root.method_32086("body").method_32086("cape");
        this.soulcore  = root.method_32086("body").method_32086("soul_core");

        this.rchain    = root.method_32086("right_arm").method_32086("r_chain");
        this.lchain    = root.method_32086("left_arm").method_32086("l_chain");
    }

    public static class_5607 createBodyLayer() {
        // The method_32116 calls below fetch head, body, left_arm, left_leg, right_arm and
        // right_leg from this base tree; every extra box is hung on one of them.
        class_5609 data = class_572.method_32011(new class_5605(0.0f), 0.0f);
        class_5610 root = data.method_32111();
        class_5610 body = root.method_32116("body");
        class_5610 head = root.method_32116("head");
        class_5610 lArm = root.method_32116("left_arm");
        class_5610 lLeg = root.method_32116("left_leg");
        class_5610 rArm = root.method_32116("right_arm");
        class_5610 rLeg = root.method_32116("right_leg");

        // ---- HEAD: hair, beard, helm, crown ------------------------------
        head.method_32117("hair_cap", class_5606.method_32108().method_32101(92, 0)
                .method_32097(-4.6f, -8.7f, -4.6f, 9, 5, 9), class_5603.field_27701);        // crown dome

        head.method_32117("hair_back", class_5606.method_32108().method_32101(32, 0)
                .method_32097(-4.5f, -8.0f, 3.2f, 9, 14, 1), class_5603.field_27701);        // back drape

        // The beard is the only head box posed with method_32091 instead of field_27701, with
        // -0.05 as its fourth argument.
        head.method_32117("beard", class_5606.method_32108().method_32101(0, 43)
                .method_32097(-3.0f, -0.4f, -4.7f, 6, 5, 2),
                class_5603.method_32091(0, 0, 0, -0.05f, 0, 0));                          // short beard

        head.method_32117("mustache", class_5606.method_32108().method_32101(99, 59)
                .method_32097(-3.0f, -1.5f, -4.9f, 6, 1, 1), class_5603.field_27701);        // scowl bar
        head.method_32117("beard_pt", class_5606.method_32108().method_32101(17, 43)
                .method_32097(-1.5f, 4.3f, -4.4f, 3, 3, 1), class_5603.field_27701);         // chin point

        // Helm and diadem use method_32098 with a class_5605 argument, 0.55 for the helm and 0.35
        // for the diadem. Every other box in this method uses method_32097 without one.
        head.method_32117("helm", class_5606.method_32108().method_32101(92, 15)
                .method_32098(-4.0f, -8.0f, -4.0f, 8, 6, 8, new class_5605(0.55f)), class_5603.field_27701);
        head.method_32117("diadem", class_5606.method_32108().method_32101(56, 30)
                .method_32098(-4.6f, -9.4f, -4.6f, 9, 2, 9, new class_5605(0.35f)), class_5603.field_27701); // dark circlet

        // Horns rising from the diadem.
        head.method_32117("spike_c", class_5606.method_32108().method_32101(0, 0)
                .method_32097(-0.5f, -15.0f, -3.4f, 1, 6, 1), class_5603.field_27701);       // front horn
        // Left and right pairs mirror each other across x = 0. spike_fr spans x -3.1 to -2.1 and
        // spike_fl spans 2.1 to 3.1, with rotations 0.30 and -0.30, and the left copy also calls
        // method_32096. Change both sides together.
        head.method_32117("spike_fr", class_5606.method_32108().method_32101(24, 0)
                .method_32097(-3.1f, -13.8f, -3.2f, 1, 5, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.30f));                           // outer-right horn
        head.method_32117("spike_fl", class_5606.method_32108().method_32101(46, 32).method_32096()
                .method_32097(2.1f, -13.8f, -3.2f, 1, 5, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, -0.30f));                          // outer-left horn

        // This lower pair sits further back, at z 1.8, and tilts more, 0.42 against the front
        // pair's 0.30.
        head.method_32117("spike_br", class_5606.method_32108().method_32101(88, 42)
                .method_32097(-3.3f, -13.0f, 1.8f, 1, 4, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.42f));                           // lower-right horn
        head.method_32117("spike_bl", class_5606.method_32108().method_32101(28, 43).method_32096()
                .method_32097(2.3f, -13.0f, 1.8f, 1, 4, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, -0.42f));                          // lower-left horn
        head.method_32117("spike_bc", class_5606.method_32108().method_32101(51, 32)
                .method_32097(-0.5f, -14.0f, 2.6f, 1, 5, 1), class_5603.field_27701);        // rear horn

        // Flame licks around the head.
        head.method_32117("flame_c", class_5606.method_32108().method_32101(0, 51)
                .method_32097(-1.0f, -13.2f, -4.2f, 2, 4, 1), class_5603.field_27701);       // front plume
        // flame_c, flame_r, flame_l and flame_b are the exact names the constructor looks up, so
        // renaming one here needs the same change there.
        head.method_32117("flame_r", class_5606.method_32108().method_32101(7, 51)
                .method_32097(-4.3f, -12.4f, -1.0f, 1, 3, 2), class_5603.field_27701);       // right plume
        head.method_32117("flame_l", class_5606.method_32108().method_32101(48, 52).method_32096()
                .method_32097(3.3f, -12.4f, -1.0f, 1, 3, 2), class_5603.field_27701);        // left plume
        head.method_32117("flame_b", class_5606.method_32108().method_32101(33, 43)
                .method_32097(-1.0f, -12.8f, 3.2f, 2, 3, 1), class_5603.field_27701);        // back plume

        // ---- BODY: cape, cuirass, soul core -------------------------------
        body.method_32117("cape", class_5606.method_32108().method_32101(56, 0)
                .method_32097(-7.0f, -0.5f, 2.6f, 14, 24, 1), class_5603.field_27701);       // streaming cape

        body.method_32117("gorget", class_5606.method_32108().method_32101(56, 26)
                .method_32097(-2.5f, -1.0f, -3.1f, 5, 2, 1), class_5603.field_27701);        // collar
        body.method_32117("chestplate", class_5606.method_32108().method_32101(46, 42)
                .method_32097(-4.6f, -0.4f, -2.9f, 9, 8, 1), class_5603.field_27701);        // plate
        // The soul core's front face is at z -3.05, which is 0.15 ahead of the chestplate's face
        // at -2.9 and 0.1 ahead of the belt's at -2.95.
        body.method_32117("soul_core", class_5606.method_32108().method_32101(55, 52)
                .method_32097(-2.0f, 1.2f, -3.05f, 4, 4, 1), class_5603.field_27701);        // glowing sigil
        body.method_32117("belt", class_5606.method_32108().method_32101(69, 26)
                .method_32097(-4.6f, 7.2f, -2.95f, 9, 2, 1), class_5603.field_27701);        // girdle
        // The tassets mirror each other: r_tasset spans x -5.4 to -1.4 and l_tasset spans 1.4 to
        // 5.4, at rotations 0.14 and -0.14.
        body.method_32117("r_tasset", class_5606.method_32108().method_32101(118, 40)
                .method_32097(-5.4f, 8.4f, -2.9f, 4, 5, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.14f));                           // chain tasset
        body.method_32117("l_tasset", class_5606.method_32108().method_32101(114, 47).method_32096()
                .method_32097(1.4f, 8.4f, -2.9f, 4, 5, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, -0.14f));

        // Bident across the back: haft, crossbar and two prongs.
        body.method_32117("bident_pole", class_5606.method_32108().method_32101(87, 0)
                .method_32097(-0.5f, -12.0f, 3.5f, 1, 23, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.16f));                           // shouldered haft
        // All four bident boxes share the same 0.16 rotation about the same origin, so they stay
        // lined up as one piece. The haft runs y -12 to 11, and the crossbar spans x -3 to 3 at y
        // -12 to -11. Each prong runs y -15.5 to -11.5 and sits at one end of the crossbar, x -3
        // to -2 and 2 to 3.
        body.method_32117("bident_cross", class_5606.method_32108().method_32101(114, 59)
                .method_32097(-3.0f, -12.0f, 3.45f, 6, 1, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.16f));                           // prong crossbar
        body.method_32117("bident_pr", class_5606.method_32108().method_32101(88, 48)
                .method_32097(-3.0f, -15.5f, 3.4f, 1, 4, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.16f));
        body.method_32117("bident_pl", class_5606.method_32108().method_32101(93, 52)
                .method_32097(2.0f, -15.5f, 3.4f, 1, 4, 1),
                class_5603.method_32091(0, 0, 0, 0, 0, 0.16f));

        // ---- ARMS: pauldrons, vambraces, chains --------------------------
        rArm.method_32117("r_pauldron", class_5606.method_32108().method_32101(93, 30)
                .method_32097(-4.7f, -2.6f, -3.0f, 6, 4, 6), class_5603.field_27701);
        // Pauldrons are placed relative to their own arm. r_pauldron spans x -4.7 to 1.3 and
        // l_pauldron spans -1.3 to 4.7, so each overhangs its arm on the outer side.
        lArm.method_32117("l_pauldron", class_5606.method_32108().method_32101(0, 32).method_32096()
                .method_32097(-1.3f, -2.6f, -3.0f, 6, 4, 6), class_5603.field_27701);
        rArm.method_32117("r_spike", class_5606.method_32108().method_32101(98, 52)
                .method_32097(-4.2f, -4.6f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, 0.50f)); // shoulder barb
        lArm.method_32117("l_spike", class_5606.method_32108().method_32101(107, 54).method_32096()
                .method_32097(2.2f, -4.6f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, -0.50f));

        // The chains hang 8 tall from y 1.2 on the outer side of each arm. r_chain and l_chain are
        // the arm boxes that method_17087 swings.
        rArm.method_32117("r_chain", class_5606.method_32108().method_32101(118, 30)
                .method_32097(-4.9f, 1.2f, 0.6f, 1, 8, 1), class_5603.field_27701);
        lArm.method_32117("l_chain", class_5606.method_32108().method_32101(123, 30).method_32096()
                .method_32097(3.9f, 1.2f, 0.6f, 1, 8, 1), class_5603.field_27701);

        // The bracers mirror the same way: x -3.4 to 1.6 on the right arm and -1.6 to 3.4 on the
        // left.
        rArm.method_32117("r_bracer", class_5606.method_32108().method_32101(67, 42)
                .method_32097(-3.4f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        lArm.method_32117("l_bracer", class_5606.method_32108().method_32101(67, 51).method_32096()
                .method_32097(-1.6f, 5.6f, -2.5f, 5, 3, 5), class_5603.field_27701);
        rArm.method_32117("r_bspike", class_5606.method_32108().method_32101(116, 54)
                .method_32097(-4.6f, 5.9f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, 0.60f)); // hand barb
        lArm.method_32117("l_bspike", class_5606.method_32108().method_32101(0, 57).method_32096()
                .method_32097(2.6f, 5.9f, -1.0f, 2, 2, 2), class_5603.method_32091(0, 0, 0, 0, 0, -0.60f));

        // ---- LEGS: greaves, knees ----------------------------------------
        rLeg.method_32117("r_greave", class_5606.method_32108().method_32101(25, 32)
                .method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        // Unlike the arm pieces, leg boxes use the same x offset on both sides, -2.5 for greaves
        // and -2.2 for knees.
        lLeg.method_32117("l_greave", class_5606.method_32108().method_32101(93, 41).method_32096()
                .method_32097(-2.5f, 6.5f, -2.5f, 5, 5, 5), class_5603.field_27701);
        rLeg.method_32117("r_knee", class_5606.method_32108().method_32101(48, 58)
                .method_32097(-2.2f, 3.6f, -3.3f, 4, 3, 1), class_5603.field_27701);
        lLeg.method_32117("l_knee", class_5606.method_32108().method_32101(88, 58).method_32096()
                .method_32097(-2.2f, 3.6f, -3.3f, 4, 3, 1), class_5603.field_27701);

        // Every method_32101 offset above points into a texture of this 128 by 128 size, with
        // offsets up to 123 for l_chain. Changing the size means changing the texture layout with
        // it.
        return class_5607.method_32110(data, 128, 128);
    }

    @Override
    public void method_17087(GodRenderState s) {
        // Runs first, so every assignment below has the final word for this frame over anything
        // the super call writes to the same fields.
        super.method_17087(s);
        // animTime drives all idle cycles. Each part uses its own rate and phase offset, so the
        // parts do not move in lockstep.
        float t = s.animTime;
        // With attackTime 3, k is 0.5 and every pose offset below is half strength. From
        // attackTime 6 on, k stays 1. Idle motion does not use k.
        float k = Math.min(1f, s.attackTime / 6f);   // strike ramps in over the first ticks instead of snapping

        // Living parts ripple continuously; attack poses override some of them.
        cape.field_3654 = 0.14f + (float) Math.sin(t * 0.05f) * 0.05f + s.field_53451 * 0.45f;
        // Cape field_3654 centres on 0.14, swings by up to 0.05 and grows by 0.45 per unit of
        // s.field_53451. Attack cases 1 and 3 replace it with a fixed value, which drops both the
        // swing and that term.
        cape.field_3674 = (float) Math.sin(t * 0.043f) * 0.04f;

        // ---- flame & soul: alive always, wilder in phase two --------------
        float flicker = s.phaseTwo ? 1.35f : 1.0f;
        // Each flame's field_37939 swings around flicker. flame_c ranges 0.80 to 1.20 normally and
        // 1.15 to 1.55 in phase two. The different rates and offsets keep the four flames out of
        // step.
        flamec.field_37939 = flicker + (float) Math.sin(t * 0.31f) * 0.20f;
        flamer.field_37939 = flicker + (float) Math.sin(t * 0.27f + 1.7f) * 0.24f;
        flamel.field_37939 = flicker + (float) Math.sin(t * 0.29f + 3.4f) * 0.24f;
        flameb.field_37939 = flicker + (float) Math.sin(t * 0.25f + 0.9f) * 0.18f;
        flamec.field_3674 = (float) Math.sin(t * 0.13f) * 0.09f;
        // pulse ranges 0.88 to 1.12. Phase two raises its rate from 0.18 to 0.34 but leaves the
        // range unchanged.
        float pulse = 1f + (float) Math.sin(t * (s.phaseTwo ? 0.34f : 0.18f)) * 0.12f;
        // field_37938 and field_37939 always receive the same value here and in case 1, so they
        // change together.
        soulcore.field_37938 = pulse;
        soulcore.field_37939 = pulse;

        // ---- chains sway, more while walking ------------------------------
        rchain.field_3674 = 0.08f + (float) Math.sin(t * 0.09f) * 0.10f + s.field_53451 * 0.15f;
        // The left chain's formula is the right chain's with its sign flipped and a 0.8 phase
        // offset. Each chain gets 0.15 per unit of s.field_53451.
        lchain.field_3674 = -0.08f - (float) Math.sin(t * 0.09f + 0.8f) * 0.10f - s.field_53451 * 0.15f;

        // attackAnim values 1 to 4 choose a pose. Zero and any other value fall to default and
        // keep the idle values set above.
        switch (s.attackAnim) {
            case 1 -> {   // chain-lunge — head down, arms braced forward
                // lunge has amplitude 0.06 times k. The two field_3674 values stay exact negatives
                // of each other, while the two field_3654 values differ by twice lunge.
                float lunge = (float) Math.sin(s.attackTime * 2.2f) * 0.06f * k;
                field_3398.field_3654 = -0.4f * k;
                field_3401.field_3654 = -1.15f * k + lunge;
                field_27433.field_3654 = -1.15f * k - lunge;
                field_3401.field_3674 = -0.85f * k - lunge;
                field_27433.field_3674 = 0.85f * k + lunge;
                // At full k the core's values run from 1.38 to 1.62, which is the idle pulse plus
                // 0.5.
                soulcore.field_37938 = pulse + 0.5f * k;
                soulcore.field_37939 = pulse + 0.5f * k;
                // Replaces the idle cape value with 0.64 at full k, with no swing and no
                // s.field_53451 term.
                cape.field_3654 = 0.14f + 0.5f * k;
            }
            case 2 -> {   // right arm raised high, then brought down
                // rise stays 0 until attackTime 14, then climbs to 1 by attackTime 20. At 17 it is
                // 0.5.
                float rise = Math.min(1f, Math.max(0f, (s.attackTime - 14f) / 6f));
                // With k at 1, this holds at -2.7 until attackTime 14 and reaches -1.1 by 20. At
                // 17 it is -1.9.
                field_3401.field_3654 = -2.7f * k + 1.6f * rise;
                field_3401.field_3674 = -0.15f * k;
                field_27433.field_3674 = 0.25f * k;
                // Over the same span with k at 1, this goes from -0.15 to 0.10.
                field_3398.field_3654 = 0.25f * rise - 0.15f * k;
            }
            case 3 -> {   // quake — shaking stance, cape whips up
                // shake has amplitude 0.08 times k. field_3398 gets half of it and field_3391 gets
                // 0.4 of it, while the arm fields get all of it.
                float shake = (float) Math.sin(s.attackTime * 2.6f) * 0.08f * k;
                field_3398.field_3654 = -0.5f * k + shake * 0.5f;
                field_3391.field_3674 = shake * 0.4f;
                field_3401.field_3654 = -0.6f * k + shake;
                field_27433.field_3654 = -0.6f * k - shake;
                field_3401.field_3674 = -1.5f * k + shake;
                field_27433.field_3674 = 1.5f * k - shake;
                // At full k the cape value is 1.24, against 0.64 in the lunge.
                cape.field_3654 = 0.14f + 1.1f * k;
            }
            case 4 -> {   // dead call — both arms raised
                // call runs at rate 0.8, slower than the lunge's 2.2 or the quake's 2.6. It is
                // split with opposite signs between the two field_3654 values.
                float call = (float) Math.sin(s.attackTime * 0.8f) * 0.10f * k;
                field_3401.field_3654 = -0.55f * k + call;
                field_27433.field_3654 = -0.55f * k - call;
                field_3401.field_3674 = -0.35f * k;
                field_27433.field_3674 = 0.35f * k;
                // This is positive here, where cases 1 and 3 set field_3398.field_3654 negative.
                field_3398.field_3654 = 0.30f * k;
            }
            default -> {}
        }

        // phase two: idle stance turns combative — right arm held ready
        if (s.phaseTwo && s.attackAnim == 0) {
            // Runs after the switch and only when attackAnim is 0, so in phase two any other value
            // leaves this field as the switch or super call set it. The held value sways between
            // -0.31 and -0.19.
            field_3401.field_3654 = -0.25f + (float) Math.sin(t * 0.25f) * 0.06f;
        }
    }
}

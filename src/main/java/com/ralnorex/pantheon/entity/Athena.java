/*
 * Runs a two-phase boss whose server-side tick counts down SPEAR and AEGIS cooldowns and, once
 * health first drops to half, also arms a three-strike PHALANX barrage at the current target. Each
 * move calls startDivineAnim, which syncs the move id and start tick and records a local end tick,
 * then spends a windup of ticks drawing particle telegraphs before DivineMoves lands it. The tick
 * advances committed work in a fixed order (an active barrage, then a spear windup with living
 * prey, then an aegis windup), each returning early, so new moves are picked only when nothing is
 * pending. Boss-bar progress and visibility go through DivineBossBars, and the bar is dropped when
 * the boss dies or is removed.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.entity.moves.DivineMoves;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.player.PantheonDifficulty;

import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Athena: rolling SPEAR lines and an AEGIS pulse, with a PHALANX barrage added in phase two.
 *
 * Custom DATA-backed event animation:
 *   0 idle · 1 PHALANX · 2 SPEAR · 3 AEGIS.
 */
public class Athena extends class_1588 implements DivineAnimated {
    private static final byte ANIM_PHALANX = 1, ANIM_SPEAR = 2, ANIM_AEGIS = 3;
    /**
     * Synced move id and the server age at which it started; clients do not read the start value,
     * only react to it changing (method_5674).
     */
    private static final class_2940<Byte> DATA_ANIM =
            class_2945.method_12791(Athena.class, class_2943.field_13319);
    private static final class_2940<Integer> DATA_ANIM_START =
            class_2945.method_12791(Athena.class, class_2943.field_13327);

    private final class_3213 bossEvent = new class_3213(
            class_2561.method_43471("entity.pantheon.athena"),
            class_1259.class_1260.field_5780, class_1259.class_1261.field_5795);

    /**
     * Initial countdowns: they only decrement on ticks that reach the move-selection code with a
     * living target, so the first spear comes at least 50 such ticks in and the first aegis at
     * least 90.
     */
    private int spearTimer = 50;
    private int aegisTimer = 90;
    private boolean phaseTwo = false;
    /**
     * Server-only end tick for the current move; -1 means it holds until replaced.
     */
    private int animEndTick = -1;
    /** This side's own tick when the synced start last changed: a client that began tracking late counts fewer ticks. */
    private int animStartTick;
    /**
     * Spear state: the locked prey and ticks left before spearLine fires at it.
     */
    private class_1309 spearPrey;
    private int spearWindup;
    private int aegisWindup;
    /**
     * Barrage state: phalanxTimer is the cooldown, phalanxLeft the strikes still owed, phalanxMark
     * the ground point of the next strike and phalanxTicks the ticks until it lands.
     */
    private int phalanxTimer;
    private int phalanxLeft;
    private class_243 phalanxMark;
    private int phalanxTicks;

    public Athena(class_1299<? extends Athena> type, class_1937 level) {
        super(type, level);
        this.method_5971();
        this.method_6122(class_1268.field_5808, new class_1799(PantheonItems.ATHENA_AEGIS));
        this.method_5946(class_1304.field_6173, 0.0F);
        this.field_6194 = 230;
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 620.0D)
                .method_26868(class_5134.field_23719, 0.32D)
                .method_26868(class_5134.field_23721, 16.0D)
                .method_26868(class_5134.field_23724, 14.0D)
                .method_26868(class_5134.field_23717, 48.0D)
                .method_26868(class_5134.field_23718, 0.86D)
                .method_26868(class_5134.field_47760, 1.15D);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers the synced keys with idle defaults so clients start in the idle animation.
        builder.method_56912(DATA_ANIM, (byte) 0).method_56912(DATA_ANIM_START, 0);
    }

    @Override
    public void startDivineAnim(byte id, int durationTicks) {
        this.field_6011.method_12778(DATA_ANIM, id);
        this.field_6011.method_12778(DATA_ANIM_START, this.field_6012);
        // Example: called at age 1000 with 28 gives animEndTick 1028, and the tick at age 1028
        // resets to idle; startDivineAnim(0, 0) itself also rewrites the start tick.
        this.animEndTick = durationTicks > 0 ? this.field_6012 + durationTicks : -1;
    }

    @Override
    public byte divineAnim() {
        return this.field_6011.method_12789(DATA_ANIM);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        if (DATA_ANIM_START.equals(data)) this.animStartTick = this.field_6012;
    }

    @Override
    public int divineAnimAge() {
        // Counts from the local stamp taken when the start value last changed, so it reads 0 on
        // that tick on this side.
        return this.field_6012 - this.animStartTick;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.08D, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.9D));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 28.0F));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, DivineCombat.targetOtherDivinity(this));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // While the effect is active, close attackers are struck back.
        class_1297 attacker = source.method_5529();
        // 49 is a squared distance, so only attackers within 7 blocks are struck back while the
        // effect granted by aegisPulse and the phase-two switch is active; the retaliation uses
        // the raw amount, e.g. 20 gives 7 and 5 is floored to 3.
        if (this.method_6059(class_1294.field_5907) && attacker instanceof class_1309 living && living.method_5858(this) < 49) {
            DivineMoves.smite(this, level, living, Math.max(3.0F, amount * 0.35F));
            level.method_65096(class_2398.field_11208, this.method_23317(), this.method_23318() + 1.2D, this.method_23321(), 35, 0.5D, 0.6D, 0.5D, 0.04D);
            level.method_60511(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_15150, class_3419.field_15251, 1.0F, 0.75F);
        }
        // Incoming damage is scaled by the difficulty factor for this source before the normal
        // handling.
        return super.method_64397(level, source, amount * PantheonDifficulty.takenFactor(source));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // The attack attribute's base is raised for this one hit and restored in finally, so a
        // thrown exception cannot leave it scaled; e.g. base 16 with a factor of 1.5 strikes at
        // 24, then returns to 16.
        class_1324 attackAttr = this.method_5996(class_5134.field_23721);
        double base = attackAttr.method_6201();
        attackAttr.method_6192(base * PantheonDifficulty.dealtFactor(target));
        boolean hit;
        try {
            hit = super.method_6121(level, target);
        } finally {
            attackAttr.method_6192(base);
        }
        if (hit && target instanceof class_1309 living) {
            // Only a landed hit on a living target applies these two effects, for 100 and 120
            // ticks.
            living.method_6092(new class_1293(class_1294.field_5911, 100, 1));
            living.method_6092(new class_1293(class_1294.field_5912, 120, 0));
        }
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All boss logic runs on the server and stops once the entity is removed or dead.
        if (!(this.method_73183() instanceof class_3218 server) || this.method_31481() || !this.method_5805()) return;
        if (animEndTick >= 0 && field_6012 >= animEndTick) startDivineAnim((byte) 0, 0);
        // Bar progress is the health fraction, e.g. 310 of 620 gives 0.5.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());
        // Visibility is re-evaluated every 10 ticks rather than every tick.
        if (field_6012 % 10 == 0) DivineBossBars.refresh(this, bossEvent, server);

        // The phaseTwo flag makes this a one-time switch even if health is later restored above
        // half.
        if (!phaseTwo && this.method_6032() <= this.method_6063() * 0.5F) {
            phaseTwo = true;
            phalanxTimer = 50;
            this.method_6092(new class_1293(class_1294.field_5907, 500, 1));
            this.method_6092(new class_1293(class_1294.field_5910, 500, 0));
            server.method_65096(class_2398.field_11215, this.method_23317(), this.method_23318() + 1.2D, this.method_23321(), 120, 0.9D, 0.9D, 0.9D, 0.06D);
            server.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), class_3417.field_14891, class_3419.field_15251, 1.2F, 1.15F);
        }

        class_1309 target = this.method_5968();

        // Committed phalanx barrage completes.
        if (phalanxLeft > 0 && phalanxMark != null) {
            telegraphCross(server, phalanxMark);
            if (--phalanxTicks <= 0) {
                // The beam drops from 8 blocks above the mark to the mark itself.
                DivineMoves.beam(server, phalanxMark.method_1031(0, 8, 0), phalanxMark, class_2398.field_11207, 16);
                DivineMoves.nova(this, server, phalanxMark, 1.9D, 12.0F, 0.5D, class_2398.field_11208);
                DivineMoves.sound(server, phalanxMark, class_3417.field_15104, 1.1F, 1.30F);
                phalanxLeft--;
                if (phalanxLeft > 0 && target != null && target.method_5805()) {
                    phalanxMark = target.method_73189();
                    phalanxTicks = 16;
                } else {
                    phalanxLeft = 0;
                    phalanxMark = null;
                }
            }
            return;
        }

        if (spearWindup > 0) {
            // Lost prey clears the windup and falls through, so the aegis check and move selection
            // still run this tick.
            if (spearPrey == null || !spearPrey.method_5805()) { spearWindup = 0; spearPrey = null; }
            else {
                DivineMoves.face(this, spearPrey);
                DivineMoves.beam(server, this.method_33571(), spearPrey.method_33571(), class_2398.field_11215, 10);
                // The prey is faced and linked by a beam on every windup tick, so the line fires
                // wherever it stands after the 18th.
                if (--spearWindup <= 0) {
                    spearLine(server, spearPrey);
                    spearPrey = null;
                }
                return;
            }
        }

        // If a spear and an aegis start on the same tick, the spear windup resolves first and this
        // one only counts down afterwards.
        if (aegisWindup > 0) {
            DivineMoves.telegraphRing(server, this.method_73189(), 5.5D, class_2398.field_11215);
            if (--aegisWindup <= 0) aegisPulse(server);
            return;
        }

        if (target == null || !target.method_5805()) return;

        // The timer decrements only in phase two; once at or below zero it stays there until the
        // target is within 26 blocks, then the barrage starts immediately.
        if (phaseTwo && --phalanxTimer <= 0 && this.method_5858(target) < 26 * 26) {
            startDivineAnim(ANIM_PHALANX, 64);
            phalanxLeft = 3;
            phalanxMark = target.method_73189();
            phalanxTicks = 18;
            DivineMoves.face(this, target);
            DivineMoves.sound(server, this.method_73189(), class_3417.field_15193, 1.1F, 1.35F);
            // The boss applies a self-effect for the 55-tick commitment.
            this.method_6092(new class_1293(class_1294.field_5909, 55, 2));
            phalanxTimer = 150;
            return;
        }
        // Spear and aegis can both trigger on one tick; the later call leaves the AEGIS animation
        // showing.
        if (--spearTimer <= 0) {
            startDivineAnim(ANIM_SPEAR, 28);
            spearPrey = target;
            spearWindup = 18;
            DivineMoves.face(this, target);
            DivineMoves.sound(server, this.method_73189(), class_3417.field_14908, 1.0F, 1.50F);
            // Phase two shortens the spear cooldown from 66 to 46 ticks.
            spearTimer = phaseTwo ? 46 : 66;
        }
        if (--aegisTimer <= 0) {
            startDivineAnim(ANIM_AEGIS, 34);
            aegisWindup = 16;
            DivineMoves.sound(server, this.method_73189(), class_3417.field_14891, 1.0F, 1.4F);
            // Phase two shortens the aegis cooldown from 104 to 72 ticks.
            aegisTimer = phaseTwo ? 72 : 104;
        }
    }

    /**
     * Draws a plus sign with arms of five points 0.55 apart reaching 2.2 blocks; i = 0 puts four
     * particles at the centre.
     */
    private void telegraphCross(class_3218 server, class_243 at) {
        for (int i = 0; i <= 4; i++) {
            double d = i * 0.55D;
            server.method_65096(class_2398.field_11207, at.field_1352 + d, at.field_1351 + 0.15D, at.field_1350, 1, 0.02D, 0.02D, 0.02D, 0.0D);
            server.method_65096(class_2398.field_11207, at.field_1352 - d, at.field_1351 + 0.15D, at.field_1350, 1, 0.02D, 0.02D, 0.02D, 0.0D);
            server.method_65096(class_2398.field_11207, at.field_1352, at.field_1351 + 0.15D, at.field_1350 + d, 1, 0.02D, 0.02D, 0.02D, 0.0D);
            server.method_65096(class_2398.field_11207, at.field_1352, at.field_1351 + 0.15D, at.field_1350 - d, 1, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }

    private void spearLine(class_3218 server, class_1309 prey) {
        DivineMoves.beam(server, this.method_33571(), prey.method_33571(), class_2398.field_11207, 18);
        // Phase two raises spear damage from 16 to 22.
        DivineMoves.smite(this, server, prey, phaseTwo ? 22.0F : 16.0F);
        prey.method_6092(new class_1293(class_1294.field_5909, 80, 2));
        DivineMoves.sound(server, this.method_73189(), class_3417.field_15001.comp_349(), 1.0F, 1.25F);
    }

    private void aegisPulse(class_3218 server) {
        // The self-effect lasts 140 ticks with amplifier 2 in phase two, 1 otherwise, and is what
        // arms the close-range retaliation.
        this.method_6092(new class_1293(class_1294.field_5907, 140, phaseTwo ? 2 : 1));
        DivineMoves.nova(this, server, this.method_73189(), 5.5D, phaseTwo ? 15.0F : 10.0F, 1.0D, class_2398.field_11208);
        DivineMoves.sound(server, this.method_73189(), class_3417.field_15150.comp_349(), 1.3F, 0.65F);
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 source, boolean hitByPlayer) {
        super.method_6099(level, source, hitByPlayer);
    }

    @Override
    public void method_6078(class_1282 source) {
        if (this.method_73183() instanceof class_3218 server) {
            // Progression is credited only when the killing entity is a player; summons and the
            // bar are cleared either way.
            if (DivineCombat.slainByPlayer(this, source)) {
                PantheonProgression.markDefeated(server, Pantheon.ATHENA);
            }
            DivineMoves.dismissSummons(server, this);
            server.method_65096(class_2398.field_11208, this.method_23317(), this.method_23318() + 1.0D, this.method_23321(), 120, 0.7D, 1.0D, 0.7D, 0.08D);
            DivineBossBars.drop(server.method_8503(), bossEvent);
        }
        // Called after the server drop so the bar is emptied on both sides before death handling
        // continues.
        this.bossEvent.method_14094();
        super.method_6078(source);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Removal without death takes the same bar cleanup but grants no progression.
        if (this.method_73183() instanceof class_3218 server) DivineBossBars.drop(server.method_8503(), bossEvent);
        this.bossEvent.method_14094();
        super.method_5650(reason);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) { return class_3417.field_15115; }

    @Override
    protected class_3414 method_6002() { return class_3417.field_14904; }
}

/*
 * A boss mob whose server-side per-tick logic first bails out when removed or dead, updates its
 * boss bar and switches once into phase two at half health. It then either continues a pending
 * slam or flow wind-up, or counts down cooldowns to start a new attack. Slam and flow are split in
 * two: a begin method stores a wind-up counter, and for the flow also the line's endpoints; the
 * tick telegraphs until that counter reaches zero, then calls the resolve method that deals
 * damage. Animations travel as a synced id plus start tick, and the server resets the id to 0 once
 * animEndTick passes. Death and removal both drop the boss bar.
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
import net.minecraft.class_1545;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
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
 * Hephaestus, a forge boss: melee blows that set targets alight, a telegraphed forge slam,
 * a telegraphed line of fire (the forge flow) and a ranged ember brand.
 *
 * <p>
 * Below half health he enters phase two: his cooldowns are halved, his attacks hit harder
 * and he periodically summons helpers.
 */
public class Hephaestus extends class_1588 implements DivineAnimated {
    /**
     * Synced animation id; 0 is the idle value that the tick writes back when the scheduled end
     * passes.
     */
    private static final class_2940<Byte> DATA_ANIM = class_2945.method_12791(Hephaestus.class,
            class_2943.field_13319);
    /**
     * Synced server tick at which the current animation began; any change to it fires method_5674,
     * which stamps animStartTick.
     */
    private static final class_2940<Integer> DATA_ANIM_START = class_2945.method_12791(Hephaestus.class,
            class_2943.field_13327);
    /**
     * Non-zero ids passed to startDivineAnim by the four attacks; they share DATA_ANIM with the
     * idle 0.
     */
    private static final byte ANIM_FORGE_FLOW = 1;
    private static final byte ANIM_FORGE_SLAM = 2;
    private static final byte ANIM_EMBER_BRAND = 3;
    private static final byte ANIM_SUMMON = 4;
    /**
     * Server tick at which the animation is reset to 0, or -1 for no scheduled end; only
     * startDivineAnim sets it.
     */
    private int animEndTick = -1;
    /** This side's own tick when the synced start last changed: a client that began tracking late counts fewer ticks. */
    private int animStartTick;

    /**
     * Boss bar whose progress is set each server tick to health over max health, and which death
     * and removal both drop.
     */
    private final class_3213 bossEvent = new class_3213(
            class_2561.method_43471("entity.pantheon.hephaestus"),
            class_1259.class_1260.field_5784,
            class_1259.class_1261.field_5795);

    /**
     * Initial countdowns; each decreases only on ticks with a live target and no wind-up running,
     * so the first slam can come no sooner than 80 such ticks.
     */
    private int slamTimer = 80;
    private int emberTimer = 45;
    private int flowTimer = 110;
    private int summonTimer = 120;
    /**
     * Latched: set once and never cleared, so healing back above half keeps the phase-two
     * cooldowns and damage.
     */
    private boolean phaseTwo = false;
    /**
     * While either counter is above zero the tick only telegraphs, and all attack timers are
     * frozen.
     */
    private int slamWindup = 0;
    private int flowWindup = 0;
    /**
     * Slam trigger distance (compared squared, 49); the warning ring uses 5.6, the nova 5.95 and
     * the burn box a 7.0 inflation.
     */
    private static final double SLAM_RANGE = 7.0;
    /**
     * Divided by rate with integer division, so phase two gives 42 ticks.
     */
    private static final int SLAM_COOLDOWN = 85;
    // A warning ring first, impact only after the wind-up, so the slam can be read and escaped.
    private static final int SLAM_WINDUP = 16;
    /**
     * Phase two gives 26 ticks.
     */
    private static final int EMBER_COOLDOWN = 52;
    /**
     * Phase two gives 75 ticks.
     */
    private static final int FLOW_COOLDOWN = 150;
    private static final int FLOW_WINDUP = 18;
    /**
     * A target is struck when its position is within 1.75 of the flow segment (squared 3.0625);
     * the search box is widened by 2.25 so it covers that band.
     */
    private static final double FLOW_WIDTH = 1.75;
    /**
     * Set together by beginForgeFlow with flowWindup, so telegraphFlow can read them on every
     * wind-up tick; resolveForgeFlow clears them.
     */
    private class_243 flowFrom;
    private class_243 flowTo;

    /**
     * Not divided by the phase-two rate, unlike the other cooldowns.
     */
    private static final int SUMMON_COOLDOWN = 320;

    /**
     * Each instance is built holding the hammer item, with a 0.0F value set for slot field_6173.
     */
    public Hephaestus(class_1299<? extends Hephaestus> type, class_1937 level) {
        super(type, level);
        this.method_5971();
        this.bossEvent.method_5406(true);
        this.method_6122(class_1268.field_5808, new class_1799(PantheonItems.HEPHAESTUS_HAMMER));
        this.method_5946(class_1304.field_6173, 0.0F);
        this.field_6194 = 125;
    }

    /**
     * Starts from class_1588's default attribute builder and overrides seven values; field_23721
     * is the one method_6121 rescales per target.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 320.0)
                .method_26868(class_5134.field_23719, 0.26)
                .method_26868(class_5134.field_23721, 11.0)
                .method_26868(class_5134.field_23724, 12.0)
                .method_26868(class_5134.field_23717, 36.0)
                .method_26868(class_5134.field_23718, 0.85)
                .method_26868(class_5134.field_47760, 1.25);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        // super must register the base entries first; both animation entries start idle at 0.
        super.method_5693(builder);
        builder.method_56912(DATA_ANIM, (byte) 0);
        builder.method_56912(DATA_ANIM_START, 0);
    }

    @Override
    public void startDivineAnim(byte animId, int duration) {
        // Writing the current tick as start makes watching clients restart their age count even
        // when the id itself repeats.
        this.field_6011.method_12778(DATA_ANIM, animId);
        this.field_6011.method_12778(DATA_ANIM_START, this.field_6012);
        // For example a slam started at tick 1000 with duration 26 is reset to idle at tick 1026;
        // a duration of 0 or less leaves it running until another call.
        this.animEndTick = duration > 0 ? this.field_6012 + duration : -1;
    }

    @Override
    public byte divineAnim() {
        return this.field_6011.method_12789(DATA_ANIM);
    }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // Runs on both sides, so each measures animation age on its own tick counter rather than
        // the server's.
        if (DATA_ANIM_START.equals(data)) this.animStartTick = this.field_6012;
    }

    /**
     * For example a start seen at local tick 500 gives age 12 at tick 512; before any change
     * animStartTick is 0, so age equals the entity's own tick count.
     */
    @Override
    public int divineAnimAge() {
        // Age is measured from the tick at which this side saw the synced start change, so a
        // client counts it on its own tick counter.
        return this.field_6012 - this.animStartTick;
    }

    @Override
    protected void method_5959() {
        // Movement goals take priorities 0 to 7; the target selectors rank class_1399 first, then
        // players at 2, then other divinities at 3.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.75));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 24.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        this.field_6185.method_6277(3, DivineCombat.targetOtherDivinity(this));
    }

    // Difficulty scaling: scale damage taken from a source.
    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Incoming damage is scaled before base handling; a takenFactor of 0.8 turns 20 into 16.
        return super.method_64397(level, source, amount * PantheonDifficulty.takenFactor(source));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // The damage attribute's base is swapped only for this one attack: base 11 with
        // dealtFactor 1.5 attacks at 16.5, and the finally block restores 11 even if super throws.
        class_1324 attackDamage = this.method_5996(class_5134.field_23721);
        double base = attackDamage.method_6201();
        attackDamage.method_6192(base * PantheonDifficulty.dealtFactor(target));
        boolean hit;
        try {
            hit = super.method_6121(level, target);
        } finally {
            attackDamage.method_6192(base);
        }
        if (hit && target instanceof class_1309 livingTarget) {
            livingTarget.method_5639(4.0F); // ember on the blow
            level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14833, class_3419.field_15251, 0.8F, 0.8F);
        }
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All combat logic below is server-only; clients stop after the base tick.
        if (!(this.method_73183() instanceof class_3218 serverLevel)) {
            return;
        }
        // Skips a boss already marked removed this tick, or dying through its death animation, so
        // no attack starts after death or discard.
        if (this.method_31481() || !this.method_5805()) {
            return;
        }
        // Clears the animation once its scheduled end is reached, writing id 0 and a fresh start
        // tick.
        if (animEndTick >= 0 && this.field_6012 >= animEndTick) {
            startDivineAnim((byte) 0, 0);
        }
        // Constant fire resistance, refreshed every tick.
        this.method_6092(new class_1293(class_1294.field_5918, 80, 0, true, false));
        // Health 160 of 320 shows the bar at 0.5.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());
        // Periodically refresh which players see the boss bar.
        if (this.field_6012 % 10 == 0) {
            DivineBossBars.refresh(this, this.bossEvent, serverLevel);
        }

        // Phase two at half health.
        if (!this.phaseTwo && this.method_6032() <= this.method_6063() * 0.5F) {
            // Because the flag is set first, the effects, sound and particles below fire exactly
            // once per boss.
            this.phaseTwo = true;
            this.method_6092(new class_1293(class_1294.field_5907, 300, 0));
            this.method_6092(new class_1293(class_1294.field_5904, 500, 0));
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14970, class_3419.field_15251, 1.6F, 0.55F);
            serverLevel.method_65096(class_2398.field_11240, this.method_23317(), this.method_23318() + 1.0,
                    this.method_23321(), 120, 0.8, 1.0, 0.8, 0.08);
        }

        // The slam begins with 16 on tick T, telegraphs on ticks T+1 to T+16 and resolves on T+16;
        // returning here stops him moving and keeps timers and other attacks from starting mid
        // wind-up.
        if (slamWindup > 0) {
            this.method_5942().method_6340();
            DivineMoves.telegraphRing(serverLevel, method_73189(), SLAM_RANGE * 0.8,
                    class_2398.field_11240);
            if (--slamWindup == 0) {
                resolveForgeSlam(serverLevel);
            }
            return;
        }

        if (flowWindup > 0) { // the laid line marks where the flow will strike
            this.method_5942().method_6340();
            telegraphFlow(serverLevel);
            // The flow strikes along the line laid at begin, wherever the target has moved during
            // the 18 wind-up ticks.
            if (--flowWindup == 0) {
                resolveForgeFlow(serverLevel);
            }
            return;
        }

        // Without a live target none of the timers below count down.
        class_1309 target = this.method_5968();
        if (target == null || !target.method_5805()) {
            return;
        }
        // Phase two halves the attack cooldowns.
        int rate = this.phaseTwo ? 2 : 1;
        // The else-if chain means flowTimer only counts on ticks the slam is not chosen, and
        // emberTimer only when neither slam nor flow is; a slamTimer past zero with the target 10
        // away (100 > 49) keeps going negative, so the slam fires on the first tick the target
        // comes within 7.
        if (--slamTimer <= 0 && this.method_5858(target) <= SLAM_RANGE * SLAM_RANGE) {
            beginForgeSlam(serverLevel);
            slamTimer = SLAM_COOLDOWN / rate;
        } else if (--flowTimer <= 0 && this.method_5858(target) <= 20.0 * 20.0
                && this.method_6057(target)) {
            // Chosen only within 20 blocks (400 squared) and while method_6057 holds for the
            // target.
            beginForgeFlow(serverLevel, target);
            flowTimer = FLOW_COOLDOWN / rate;
        } else {
            if (--emberTimer <= 0) {
                // The cooldown resets even when emberBrand returns early for an invalid or distant
                // target.
                emberBrand(serverLevel, target);
                emberTimer = EMBER_COOLDOWN / rate;
            }
            // The short-circuit keeps summonTimer at 120 through phase one, so the first summon
            // comes 120 counted ticks after phase two begins.
            if (this.phaseTwo && --summonTimer <= 0) {
                summonForgeAutomatons(serverLevel);
                summonTimer = SUMMON_COOLDOWN; // not speeded by phase two
            }
        }
    }

    /** Starts the forge slam wind-up, leaving a window to react. */
    private void beginForgeSlam(class_3218 serverLevel) {
        // The 26-tick animation outlasts the 16-tick wind-up, so it plays 10 ticks past impact.
        startDivineAnim(ANIM_FORGE_SLAM, 26);
        slamWindup = SLAM_WINDUP;
        DivineMoves.sound(serverLevel, method_73189(), class_3417.field_14559, 1.2F, 0.6F);
    }

    /** Resolves the forge slam: a damaging ring around him that also sets targets on fire. */
    private void resolveForgeSlam(class_3218 serverLevel) {
        DivineMoves.sound(serverLevel, method_73189(), class_3417.field_15152.comp_349(), 1.1F, 0.8F);
        serverLevel.method_65096(class_2398.field_11239, this.method_23317(),
                this.method_23318() + 0.2, this.method_23321(), 28, 2.5, 0.3, 2.5, 0.04);
        serverLevel.method_65096(class_2398.field_11240, this.method_23317(),
                this.method_23318() + 0.1, this.method_23321(), 90, 3.2, 0.15, 3.2, 0.02);
        // Nova damage of 10 rises to 14 in phase two.
        DivineMoves.nova(this, serverLevel, method_73189(),
                SLAM_RANGE * 0.85, this.phaseTwo ? 14.0F : 10.0F, 0.9, class_2398.field_11240);
        // The burn area is a box, so targets near its corners, beyond the nova radius, are still
        // set on fire for 5 without taking nova damage.
        class_238 ring = this.method_5829().method_1009(SLAM_RANGE, 1.5, SLAM_RANGE);
        for (class_1309 living : serverLevel.method_8390(class_1309.class, ring,
                entity -> DivineCombat.isDivineCombatTarget(this, entity))) {
            living.method_5639(5.0F);
        }
    }

    /** Lays out the forge flow first: the corridor is shown, damage comes only after the wind-up. */
    private void beginForgeFlow(class_3218 serverLevel, class_1309 target) {
        // The 28-tick animation runs 10 ticks beyond the 18-tick wind-up.
        startDivineAnim(ANIM_FORGE_FLOW, 28);
        DivineMoves.face(this, target);
        // Endpoints are snapshotted now; neither telegraph nor strike follows the target
        // afterward.
        flowFrom = method_73189();
        flowTo = target.method_73189();
        flowWindup = FLOW_WINDUP;
        DivineMoves.sound(serverLevel, method_73189(), class_3417.field_14991, 1.3F, 0.55F);
    }

    private void telegraphFlow(class_3218 serverLevel) {
        // Particle count is 1.5 per block of length clamped to 8 to 26: 10 blocks gives 15, 4
        // gives 8, 20 gives 26.
        int steps = (int) Math.max(8, Math.min(26, flowFrom.method_1022(flowTo) * 1.5));
        DivineMoves.beam(serverLevel, flowFrom.method_1031(0.0, 0.15, 0.0), flowTo.method_1031(0.0, 0.15, 0.0),
                class_2398.field_11239, steps);
    }

    /** Resolves the forge flow: everything close to the laid line is struck and set on fire. */
    private void resolveForgeFlow(class_3218 serverLevel) {
        // Guard against resolving with no laid line; the strike is then skipped silently.
        if (flowFrom == null || flowTo == null) {
            return;
        }
        DivineMoves.sound(serverLevel, flowFrom, class_3417.field_15013, 1.4F, 0.7F);
        // Denser than the telegraph: 3 per block clamped to 12 to 48, so 10 blocks gives 30.
        int steps = (int) Math.max(12, Math.min(48, flowFrom.method_1022(flowTo) * 3.0));
        DivineMoves.beam(serverLevel, flowFrom.method_1031(0.0, 0.3, 0.0), flowTo.method_1031(0.0, 0.3, 0.0),
                class_2398.field_11240, steps);
        // A coarse box around both endpoints narrows the entity query; the exact segment test
        // below decides the hit.
        class_238 corridor = new class_238(flowFrom, flowTo).method_1009(FLOW_WIDTH + 0.5, 2.0, FLOW_WIDTH + 0.5);
        for (class_1309 living : serverLevel.method_8390(class_1309.class, corridor,
                entity -> DivineCombat.isDivineCombatTarget(this, entity))) {
            if (distToSegmentSq(living.method_73189(), flowFrom, flowTo) <= FLOW_WIDTH * FLOW_WIDTH) {
                DivineMoves.smite(this, serverLevel, living, this.phaseTwo ? 12.0F : 9.0F);
                living.method_5639(6.0F);
            }
        }
        // Clearing the endpoints means a stray second resolve hits the null guard instead of
        // striking again.
        flowFrom = null;
        flowTo = null;
    }

    /**
     * Projects the point onto the segment, clamps the projection to [0,1] so points beyond an end
     * measure to that end, and returns the squared distance; a near-zero segment measures to from.
     * Example: from (0,0,0), to (10,0,0), point (12,1,0) gives u 1.2 clamped to 1, so 4 + 1 = 5.
     */
    private static double distToSegmentSq(class_243 point, class_243 from, class_243 to) {
        class_243 seg = to.method_1020(from);
        double len = seg.method_1027();
        double u = len < 1.0E-6 ? 0.0 : Math.max(0.0, Math.min(1.0,
                point.method_1020(from).method_1026(seg) / len));
        return point.method_1025(from.method_1019(seg.method_1021(u)));
    }

    /** A ranged strike on the target that burns and slows it. */
    private void emberBrand(class_3218 serverLevel, class_1309 target) {
        if (!DivineCombat.isDivineCombatTarget(this, target)) {
            return;
        }
        // Own reach cap of 18 (324 squared), since the caller's ember branch checks no distance.
        if (this.method_5858(target) > 18.0 * 18.0) {
            return;
        }
        startDivineAnim(ANIM_EMBER_BRAND, 12);
        DivineMoves.face(this, target);
        DivineMoves.smite(this, serverLevel, target, this.phaseTwo ? 8.0F : 5.0F);
        target.method_5639(this.phaseTwo ? 7.0F : 4.0F);
        // Slowness-style effect for 60 ticks, amplifier 0, or 1 in phase two.
        target.method_6092(new class_1293(class_1294.field_5909, 60, this.phaseTwo ? 1 : 0));
        DivineMoves.sound(serverLevel, target.method_73189(), class_3417.field_15013, 0.9F, 0.9F);
        serverLevel.method_65096(class_2398.field_27783, target.method_23317(),
                target.method_23318() + 1.0, target.method_23321(), 35, 0.35, 0.6, 0.35, 0.03);
    }

    /** Summons two helper mobs around him. */
    private void summonForgeAutomatons(class_3218 serverLevel) {
        // Particles are spawned only around mobs that DivineMoves.summon actually returns, here
        // asked for 2 within 6.0.
        startDivineAnim(ANIM_SUMMON, 24);
        DivineMoves.sound(serverLevel, method_73189(), class_3417.field_15193,
                1.2F, 0.6F);
        for (class_1545 acolyte : DivineMoves.summon(this, serverLevel, class_1299.field_6099,
                2, 6.0, null)) {
            serverLevel.method_65096(class_2398.field_11240, acolyte.method_23317(),
                    acolyte.method_23318() + 0.8, acolyte.method_23321(), 24, 0.3, 0.5, 0.3, 0.02);
            serverLevel.method_65096(class_2398.field_11239, acolyte.method_23317(),
                    acolyte.method_23318() + 0.4, acolyte.method_23321(), 6, 0.2, 0.2, 0.2, 0.02);
        }
    }

    // --- Sounds ---
    @Override
    protected class_3414 method_6011(class_1282 source) {
        // The same hurt sound plays for every damage source.
        return class_3417.field_14959;
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 source, boolean causedByPlayer) {
        super.method_6099(level, source, causedByPlayer);
    }

    @Override
    public void method_6078(class_1282 source) {
        // Server-only cleanup; the client skips to ending the local boss bar and the base death
        // handling.
        if (this.method_73183() instanceof class_3218 serverLevel) {
            // Only a kill credited to a player counts toward progression.
            if (DivineCombat.slainByPlayer(this, source)) {
                PantheonProgression.markDefeated(serverLevel, Pantheon.HEPHAISTOS);
            }
            // Dismiss any helpers he summoned.
            DivineMoves.dismissSummons(serverLevel, this);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14665, class_3419.field_15251, 1.4F, 0.7F);
            serverLevel.method_65096(class_2398.field_11237, this.method_23317(), this.method_23318() + 1.0,
                    this.method_23321(), 90, 0.8, 1.1, 0.8, 0.08);
            DivineBossBars.drop(serverLevel.method_8503(), this.bossEvent);
        }
        this.bossEvent.method_14094();
        super.method_6078(source);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Removal without death also drops the bar, so players watching it are cleared on either
        // path.
        if (this.method_73183() instanceof class_3218 serverLevel) {
            DivineBossBars.drop(serverLevel.method_8503(), this.bossEvent);
        }
        this.bossEvent.method_14094();
        super.method_5650(reason);
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15055;
    }
}

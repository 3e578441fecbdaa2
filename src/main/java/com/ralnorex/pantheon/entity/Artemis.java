/*
 * Artemis is a hostile boss entity that holds a bow and fights from range. Her server tick drives
 * three cooldown moves: a seeking arrow volley, a moon rain that is telegraphed first and lands
 * later, and a wolf summon. At half health she switches once into a harder phase. A synced byte
 * and start tick tell clients which pose to play. A boss bar follows her health and is released
 * when she dies or is removed, and a death from a player kill advances the god progression.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.entity.moves.DivineMoves;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.player.PantheonDifficulty;

import net.minecraft.class_10583;
import net.minecraft.class_1259;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1380;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1493;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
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
 * Artemis — the Silver Bow. She owns the far end of the hunt: the bow itself,
 * moon arrows that seek, wolves of the hunt, and a telegraphed moon rain.
 * Below half health she grows faster and her arrows hit harder.
 */
public class Artemis extends class_1588 implements class_1603, DivineAnimated {

    /**
     * This pair of tracked values carries the animation to clients. DATA_ANIM holds the current
     * move id, with 0 meaning none, and DATA_ANIM_START holds the server age at which that move
     * began.
     */
    private static final class_2940<Byte> DATA_ANIM =
            class_2945.method_12791(Artemis.class, class_2943.field_13319);
    private static final class_2940<Integer> DATA_ANIM_START =
            class_2945.method_12791(Artemis.class, class_2943.field_13327);

    private static final byte ANIM_MOON_RAIN = 1;
    private static final byte ANIM_VOLLEY = 2;
    private static final byte ANIM_PACK_CALL = 3;
    /**
     * The server age at which the current animation resets to 0. A value of -1 leaves the
     * animation running until something replaces it.
     */
    private int animEndTick = -1;
    /** This side's own tick when the synced start last changed: a client that began tracking late counts fewer ticks. */
    private int animStartTick;

    private static final int VOLLEY_COOLDOWN = 95;
    private static final int VOLLEY_ARROWS = 5;
    /**
     * The volley fans around the aim line. For five arrows the offsets are (i - 2) × 8, which
     * gives -16, -8, 0, 8 and 16 degrees.
     */
    private static final float VOLLEY_SPREAD_DEG = 8f;
    private static final double KITE_DISTANCE = 4.5;
    private static final int RAIN_ARROWS = 6;
    private static final int RAIN_TELEGRAPH_TICKS = 20;
    private static final int WOLF_COOLDOWN = 700;

    private final class_3213 bossEvent = new class_3213(
            class_2561.method_43471("entity.pantheon.artemis"),
            class_1259.class_1260.field_5786,
            class_1259.class_1261.field_5795);

    /**
     * These starting counts stagger the first moves. After spawning, the wolves come at about 60
     * live-target ticks, the volley at 80 and the moon rain at 150.
     */
    private int volleyTimer = 80;
    private int moonRainTimer = 150;
    private int wolfTimer = 60;
    private boolean phaseTwo = false;
    /**
     * A non-null rainMark means a moon rain is pending. rainTicks counts down the ticks left
     * before the arrows fall there.
     */
    private class_243 rainMark;
    private int rainTicks;

    public Artemis(class_1299<? extends Artemis> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 170;
        this.method_5971();
        this.bossEvent.method_5406(true);
        // The bow is equipped in the main hand and that slot's drop chance is set to zero, so
        // killing her never yields the bow.
        this.method_6122(class_1268.field_5808, new class_1799(PantheonItems.ARTEMIS_BOW));
        this.method_5946(class_1304.field_6173, 0.0f);
    }

    /**
     * Attribute values applied on top of the hostile-mob defaults. With a maximum health of 460,
     * phase two starts at 230.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 460.0)
                .method_26868(class_5134.field_23719, 0.36)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23717, 40.0)
                .method_26868(class_5134.field_23724, 9.0)
                .method_26868(class_5134.field_23718, 0.75)
                .method_26868(class_5134.field_47760, 1.12);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both values start at 0, so a new entity shows no animation.
        builder.method_56912(DATA_ANIM, (byte) 0);
        builder.method_56912(DATA_ANIM_START, 0);
    }

    @Override
    public void startDivineAnim(byte id, int durationTicks) {
        this.field_6011.method_12778(DATA_ANIM, id);
        this.field_6011.method_12778(DATA_ANIM_START, this.field_6012);
        this.animEndTick = durationTicks > 0 ? this.field_6012 + durationTicks : -1;
    }

    @Override
    public byte divineAnim() { return this.field_6011.method_12789(DATA_ANIM); }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // Each time the start value arrives, the local age is recorded, so divineAnimAge counts
        // from when this side learned of the move.
        if (DATA_ANIM_START.equals(data)) this.animStartTick = this.field_6012;
    }

    @Override
    public int divineAnimAge() {
        return this.field_6012 - this.animStartTick;
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // The bow-attack goal handles movement and plain shots through method_7105. The signature
        // moves come only from the tick timers.
        this.field_6201.method_6277(2, new class_1380(this, 1.0, 18, 20.0f));
        this.field_6201.method_6277(5, new class_1394(this, 0.9));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 24.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        // Targeting order is: retaliate against attackers first, then players, and other
        // divinities last.
        this.field_6185.method_6277(3, DivineCombat.targetOtherDivinity(this));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // Incoming damage is scaled by the player's difficulty factor before the normal damage
        // handling sees it.
        return super.method_64397(level, source, amount * PantheonDifficulty.takenFactor(source));
    }

    @Override
    public void method_7105(class_1309 target, float velocity) {
        // A plain shot only happens on the server. It aims with arc 0.2, speed 1.75 and spread 5,
        // and deals 8 damage, or 10 in phase two.
        if (!(this.method_73183() instanceof class_3218 serverLevel)) return;
        // A single plain shot from the Artemis Bow.
        shootAt(serverLevel, target, target.method_23317() - this.method_23317(),
                target.method_23321() - this.method_23321(), 0.2, 1.75f, 5.0f, 8.0, false);
        serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14600, class_3419.field_15251, 1.0f, 1.1f);
    }

    /** Five seeking moon arrows in a fan — the ranged signature move. */
    private void moonVolley(class_3218 level, class_1309 target) {
        startDivineAnim(ANIM_VOLLEY, 14);
        DivineMoves.face(this, target);
        double dx = target.method_23317() - this.method_23317();
        double dz = target.method_23321() - this.method_23321();
        for (int i = 0; i < VOLLEY_ARROWS; i++) {
            // The offset is in radians because it feeds the rotation below.
            double yaw = Math.toRadians((i - (VOLLEY_ARROWS - 1) / 2.0) * VOLLEY_SPREAD_DEG);
            // This is a standard 2D rotation of the horizontal aim vector. It keeps the vector's
            // length, so each arrow in the fan gets the same arc lift.
            double rx = dx * Math.cos(yaw) - dz * Math.sin(yaw);
            double rz = dx * Math.sin(yaw) + dz * Math.cos(yaw);
            // The volley is much tighter than a plain shot (spread 0.8 against 5). It deals 10
            // damage, or 12.5 in phase two, and every arrow seeks.
            shootAt(level, target, rx, rz, 0.15, 1.95f, 0.8f, 10.0, true);
        }
        level.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_26980, class_3419.field_15251, 1.2f, 1.3f);
        level.method_65096(class_2398.field_11207, this.method_23317(),
                this.method_23318() + 1.2, this.method_23321(), 40, 0.4, 0.6, 0.4, 0.05);
    }

    private void shootAt(class_3218 level, class_1309 target, double dirX, double dirZ,
                         double arc, float velocity, float inaccuracy, double damage, boolean seeking) {
        LunarArrow arrow = new LunarArrow(level, this, this.method_6047());
        // Aims at a point one third of the way up the target's height.
        double dy = target.method_23323(0.3333) - arrow.method_23318();
        double horizontal = Math.sqrt(dirX * dirX + dirZ * dirZ);
        // Lifts the aim in proportion to horizontal distance to offset the arrow's drop. At 20
        // blocks with arc 0.2, the aim rises by 4 blocks.
        arrow.method_7485(dirX, dy + horizontal * arc, dirZ, velocity, inaccuracy);
        // Phase two multiplies any shot's damage by 1.25.
        arrow.method_7438(phaseTwo ? damage * 1.25 : damage);
        if (seeking) {
            arrow.method_7439(true);
            arrow.setSeeking(true);
        }
        level.method_8649(arrow);
    }

    /** Telegraphed moon rain: arrows fall around the spot where the target stood. */
    private void startMoonRain(class_3218 level, class_1309 target) {
        // The spot is fixed when the rain starts, so a target that moves out of the ring during
        // the 20-tick warning is not hit.
        this.rainMark = target.method_73189();
        this.rainTicks = RAIN_TELEGRAPH_TICKS;
        // The pose lasts 10 ticks longer than the warning, so it still covers the moment the
        // arrows fall.
        startDivineAnim(ANIM_MOON_RAIN, RAIN_TELEGRAPH_TICKS + 10);
        DivineMoves.face(this, target);
        DivineMoves.sound(level, this.rainMark,
                class_3417.field_43154, 1.2f, 1.5f);
    }

    private void moonRainFall(class_3218 level, class_243 mark) {
        for (int i = 0; i < RAIN_ARROWS; i++) {
            // Arrows are spread evenly around a circle. With six arrows each is 60 degrees from
            // the next.
            double angle = 2 * Math.PI * i / RAIN_ARROWS;
            // Each arrow lands at a random distance between 0.8 and 3.0 blocks from the mark.
            double radius = 0.8 + this.field_5974.method_43058() * 2.2;
            LunarArrow arrow = new LunarArrow(level, this, this.method_6047());
            // Arrows spawn 10 to 12 blocks above the mark and are fired straight down.
            arrow.method_5814(mark.field_1352 + Math.cos(angle) * radius,
                    mark.field_1351 + 10.0 + this.field_5974.method_43058() * 2.0,
                    mark.field_1350 + Math.sin(angle) * radius);
            arrow.method_7485(0, -1.0, 0, 1.9f, 4.0f);
            arrow.method_7438(phaseTwo ? 11.0 : 9.0);
            arrow.method_7439(true);
            level.method_8649(arrow);
        }
        DivineMoves.sound(level, mark,
                class_3417.field_26980, 1.3f, 0.8f);
        level.method_65096(class_2398.field_11207, mark.field_1352, mark.field_1351 + 6.0, mark.field_1350,
                50, 1.6, 3.0, 1.6, 0.08);
    }

    /** Two wolves of the hunt, angered at the target. */
    private void summonPack(class_3218 level, class_1309 target) {
        startDivineAnim(ANIM_PACK_CALL, 24);
        DivineMoves.face(this, target);
        // The callback runs on each wolf that spawns and angers it at the target. The particle
        // burst only plays for wolves that were actually returned.
        for (class_1493 wolf : DivineMoves.summon(this, level, class_1299.field_6055, 2, 5.0,
                w -> {
                    w.method_29513(class_10583.method_73299(target));
                    w.method_29509();
                })) {
            level.method_65096(class_2398.field_28479, wolf.method_23317(),
                    wolf.method_23318() + 0.5, wolf.method_23321(), 18, 0.3, 0.4, 0.3, 0.05);
        }
        DivineMoves.sound(level, this.method_73189(),
                class_3417.field_15193, 1.1f, 0.6f);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // All combat logic runs only on the server and stops once the entity dies or is removed.
        if (!(this.method_73183() instanceof class_3218 serverLevel) || this.method_31481() || !this.method_5805()) return;
        // Expires a timed animation by resetting it to id 0 with no end.
        if (this.animEndTick >= 0 && this.field_6012 >= this.animEndTick) { startDivineAnim((byte)0, 0); }


        // The bar shows the current health fraction every tick. The wider refresh runs once every
        // 10 ticks.
        bossEvent.method_5408(this.method_6032() / this.method_6063());
        if (this.field_6012 % 10 == 0) DivineBossBars.refresh(this, bossEvent, serverLevel);

        // The phaseTwo flag makes this run once. It applies three timed effects (700, 260 and 300
        // ticks) and plays a cue. Later heals do not undo the phase.
        if (!phaseTwo && this.method_6032() <= this.method_6063() * 0.5f) {
            phaseTwo = true;
            this.method_6092(new class_1293(class_1294.field_5904, 700, 2));
            this.method_6092(new class_1293(class_1294.field_5924, 260, 1));
            this.method_6092(new class_1293(class_1294.field_5907, 300, 0));
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14703, class_3419.field_15251, 1.2f, 1.5f);
            serverLevel.method_65096(class_2398.field_28479, this.method_23317(),
                    this.method_23318() + 1.0, this.method_23321(), 60, 0.5, 1.0, 0.5, 0.1);
        }

        // Moon rain telegraph and impact.
        if (this.rainMark != null) {
            // The telegraph and fall advance before the target check, so a rain already in
            // progress still lands after the target dies or is lost.
            DivineMoves.telegraphRing(serverLevel, this.rainMark, 2.8, class_2398.field_11207);
            serverLevel.method_65096(class_2398.field_11207, this.rainMark.field_1352,
                    this.rainMark.field_1351 + 7.0, this.rainMark.field_1350, 6, 1.2, 2.5, 1.2, 0.01);
            // Decrements first, so the arrows fall on the 20th tick after the rain started.
            if (--this.rainTicks <= 0) {
                moonRainFall(serverLevel, this.rainMark);
                this.rainMark = null;
            }
        }

        class_1309 target = this.method_5968();
        // With no live target, every move timer pauses where it is.
        if (target == null || !target.method_5805()) return;

        // Because the && stops early, the rain timer only counts down when no rain is pending, so
        // two rains can never overlap. The next rain comes 240 ticks later, or 180 in phase two.
        if (this.rainMark == null && --moonRainTimer <= 0) {
            startMoonRain(serverLevel, target);
            moonRainTimer = phaseTwo ? 180 : 240;
        }
        if (--volleyTimer <= 0) {
            moonVolley(serverLevel, target);
            // The phase-two cooldown uses integer maths: 95 × 3 / 4 = 71 ticks.
            volleyTimer = phaseTwo ? VOLLEY_COOLDOWN * 3 / 4 : VOLLEY_COOLDOWN;
        }
        if (--wolfTimer <= 0) {
            summonPack(serverLevel, target);
            wolfTimer = WOLF_COOLDOWN;
        }

        // Kite: too close and she retreats.
        if (this.method_5858(target) < KITE_DISTANCE * KITE_DISTANCE) {
            // The squared-distance check avoids a square root. A target within 4.5 blocks (20.25
            // squared) pushes her straight back, away from it on the horizontal plane.
            class_243 away = new class_243(this.method_23317() - target.method_23317(), 0,
                    this.method_23321() - target.method_23321());
            // This skips the push when she and the target share nearly the same x and z, because
            // that vector is too short to normalise. A normal push is 0.5 sideways plus a 0.35
            // hop.
            if (away.method_1027() > 0.0001) {
                away = away.method_1029().method_1021(0.5);
                this.method_18799(this.method_18798().method_1031(away.field_1352, 0.35, away.field_1350));
                this.field_64356 = true;
            }
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 source, boolean recentlyHit) {
        super.method_6099(level, source, recentlyHit);
    }

    @Override
    public void method_6078(class_1282 source) {
        // Only a kill that slainByPlayer accepts advances progression. Her summons are dismissed
        // and the bar is released whatever killed her.
        if (this.method_73183() instanceof class_3218 serverLevel) {
            if (DivineCombat.slainByPlayer(this, source)) {
                PantheonProgression.markDefeated(serverLevel, Pantheon.ARTEMIS);
            }
            DivineMoves.dismissSummons(serverLevel, this);
            serverLevel.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_43154, class_3419.field_15251, 1.5f, 0.8f);
            serverLevel.method_65096(class_2398.field_11207, this.method_23317(), this.method_23318() + 1.0,
                    this.method_23321(), 120, 0.6, 1.2, 0.6, 0.15);
            DivineBossBars.drop(serverLevel.method_8503(), bossEvent);
        }
        // Clears the bar's viewers on both sides before the normal death handling runs.
        bossEvent.method_14094();
        super.method_6078(source);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        if (this.method_73183() instanceof class_3218 serverLevel) {
            // Removal without a death, such as unloading or discarding, releases the bar here as
            // well, so no player is left with a stale boss bar.
            DivineBossBars.drop(serverLevel.method_8503(), bossEvent);
        }
        bossEvent.method_14094();
        super.method_5650(reason);
    }

    @Override
    protected class_3414 method_6011(class_1282 source) { return class_3417.field_15115; }

    @Override
    protected class_3414 method_6002() { return class_3417.field_14904; }
}

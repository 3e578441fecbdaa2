/*
 * Runs Ares's attacks as a state machine, called once per server tick with his target. The cry and
 * muster timers count down every tick. An active charge then takes over the tick: first a rooted
 * wind-up aimed at a point fixed when the charge began, then a flat dash toward it until time runs
 * out, he comes close or he touches a target, and ramImpact ends it. Outside a charge the order is
 * war cry at close range, then muster when ready, and only then does the charge cooldown count
 * down. ramImpact resets dashTicks and chargeTo so the next charge starts clean.
 */
package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.OlympianBoss;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;

/**
 * The god of war doesn't aim — he runs his enemy down. His signature is the <em>charge</em>: wind
 * up, then ram across a straight line and detonate where he stops; up close it becomes a <em>war
 * cry</em> that launches anything around him.
 */
final class AresMoves implements GodMoves {
    private static final byte ANIM_CHARGE = 1;
    private static final byte ANIM_WARCRY = 2;
    private static final byte ANIM_MUSTER = 3;

    private static final int CHARGE_WINDUP = 16;
    private static final int DASH_TICKS = 12;

    private int chargeCooldown = 70;
    private int cryCooldown = 80;
    private int musterCooldown = 160;
    /**
     * Snapshot of the target's position when the charge starts, so he runs at that spot and not at
     * where the target moves; it is null outside a charge and read only while windupTicks or
     * dashTicks is positive.
     */
    private class_243 chargeTo;
    private int windupTicks;
    private int dashTicks;

    @Override
    public void serverTick(OlympianBoss boss, class_3218 level, class_1309 target) {
        if (this.cryCooldown > 0) {
            this.cryCooldown--;
        }
        if (this.musterCooldown > 0) {
            this.musterCooldown--;
        }

        // The charge has two beats: a rooted wind-up that shows where he's going, then a fast dash
        // along that line, ending in an impact where he stops.
        if (this.windupTicks > 0) {
            // Stops pathfinding and zeroes horizontal speed but keeps vertical speed, so he stands
            // still yet can still fall during the wind-up.
            boss.method_5942().method_6340();
            boss.method_18800(0.0, boss.method_18798().field_1351, 0.0);
            faceTowards(boss, this.chargeTo);
            DivineMoves.beam(level, boss.method_73189().method_1031(0.0, 0.3, 0.0), this.chargeTo.method_1031(0.0, 0.3, 0.0),
                class_2398.field_11205, 14);
            if (--this.windupTicks <= 0) {
                this.dashTicks = DASH_TICKS;
                DivineMoves.sound(level, boss.method_73189(), class_3417.field_14733, 1.2F, 0.75F);
            }
            return;
        }
        if (this.dashTicks > 0) {
            // Only the horizontal offset is used, so height differences neither slow the rush nor
            // count toward the arrival distance.
            class_243 flat = new class_243(this.chargeTo.field_1352 - boss.method_23317(), 0.0, this.chargeTo.field_1350 - boss.method_23321());
            // Touching a target ends the dash early.
            boolean contact = !level.method_8390(class_1309.class, boss.method_5829().method_1014(1.4),
                e -> DivineCombat.isDivineCombatTarget(boss, e)).isEmpty();
            // dashTicks is decremented first on every dash tick, so at most 11 of the 12 ticks
            // push him and the 12th always ends the charge; coming within 1.6 blocks or touching a
            // target ends it sooner.
            if (--this.dashTicks <= 0 || flat.method_1033() < 1.6 || contact) {
                ramImpact(boss, level);
            } else {
                // Normalised and then scaled to 1.15, so the rush speed is the same however far is
                // left to go.
                class_243 rush = flat.method_1029().method_1021(1.15);
                boss.method_18800(rush.field_1352, boss.method_18798().field_1351, rush.field_1350);
                level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 0.2, boss.method_23321(),
                    4, 0.25, 0.05, 0.25, 0.01);
            }
            return;
        }

        // 20.25 is 4.5 squared, so the war cry needs the target within 4.5 blocks.
        if (this.cryCooldown <= 0 && boss.method_5858(target) < 20.25) {
            warCry(boss, level);
            return;
        }
        // The muster has no range check and fires whenever its timer is ready: first 160 ticks in,
        // then no sooner than every 500 ticks.
        if (this.musterCooldown <= 0) {
            muster(boss, level);
            return;
        }
        // The charge cooldown only counts down on ticks where no other move fires.
        if (--this.chargeCooldown > 0) {
            return;
        }
        boss.startDivineAnim(ANIM_CHARGE, 30);
        this.chargeTo = target.method_73189();
        this.windupTicks = CHARGE_WINDUP;
        DivineMoves.face(boss, target);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14929, 1.1F, 0.6F);
        // In phase two the next charge comes after 70 ticks instead of 110, counted from this
        // cast.
        this.chargeCooldown = boss.phaseTwo() ? 70 : 110;
    }

    /** The shockwave at the end of the charge. */
    private void ramImpact(OlympianBoss boss, class_3218 level) {
        // The shockwave is centred where he stopped, with radius 3 and damage 13.
        DivineMoves.nova(boss, level, boss.method_73189(), 3.0, 13.0F, 2.6, class_2398.field_11205);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_15152.comp_349(), 0.9F, 0.9F);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_33439, 1.3F, 0.6F);
        // Spend the momentum.
        boss.method_18800(0.0, boss.method_18798().field_1351, 0.0);
        this.dashTicks = 0;
        this.chargeTo = null;
        // Clear the charge animation.
        boss.startDivineAnim((byte) 0, 0);
    }

    /** Point-blank: hurl everything around him back and empower himself. */
    private void warCry(OlympianBoss boss, class_3218 level) {
        boss.startDivineAnim(ANIM_WARCRY, 20);
        boss.method_6092(new class_1293(class_1294.field_5910, 200, 1));
        // The search box reaches 6 blocks while the ring is drawn at 4, so targets outside the
        // ring can still be thrown.
        for (class_1309 victim : level.method_8390(class_1309.class,
            boss.method_5829().method_1014(6.0), e -> DivineCombat.isDivineCombatTarget(boss, e))) {
            // The push runs from the boss toward each victim, so everything is thrown outward.
            DivineMoves.launch(victim, victim.method_73189().method_1020(boss.method_73189()), 1.7, 0.55);
        }
        DivineMoves.telegraphRing(level, boss.method_73189(), 4.0, class_2398.field_11231);
        level.method_65096(class_2398.field_11204, boss.method_23317(), boss.method_23318() + 1.0, boss.method_23321(),
            40, 1.6, 0.6, 1.6, 0.08);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14733, 1.4F, 1.1F);
        this.cryCooldown = 200;
    }

    /** The muster: two armoured warriors answer the call. */
    private void muster(OlympianBoss boss, class_3218 level) {
        boss.startDivineAnim(ANIM_MUSTER, 24);
        // Up to two zombies are placed within 5 blocks, each with items in five slots; the
        // particles below only loop over those the summon returns.
        List<class_1642> spartans = DivineMoves.summon(boss, level, class_1299.field_6051, 2, 5.0, z -> {
            z.method_7217(false);
            z.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
            z.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8523));
            z.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8396));
            z.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8660));
            z.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
            // Their gear never drops.
            for (class_1304 slot : new class_1304[] {
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172,
                class_1304.field_6166, class_1304.field_6173 }) {
                z.method_5946(slot, 0.0F);
            }
        });
        for (class_1642 s : spartans) {
            level.method_65096(class_2398.field_11203, s.method_23317(), s.method_23318() + 0.8, s.method_23321(), 10, 0.3, 0.5, 0.3, 0.02);
        }
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_14833, 1.0F, 0.8F);
        DivineMoves.sound(level, boss.method_73189(), class_3417.field_15174, 1.2F, 0.7F);
        this.musterCooldown = 500;
    }

    /** Turn the body, head and yaw towards the point it is to charge. */
    private static void faceTowards(OlympianBoss boss, class_243 at) {
        double dx = at.field_1352 - boss.method_23317();
        double dz = at.field_1350 - boss.method_23321();
        // Turns the flat offset into a yaw: atan2(dz, dx) in degrees minus 90, so a point due +z
        // gives 0 and one due +x gives −90.
        float yaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        boss.method_36456(yaw);
        boss.method_5636(yaw);
        boss.method_5847(yaw);
    }
}

package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.player.PantheonDifficulty;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

/**
 * An arrow that can never be picked up and leaves a luminous trail on the client.
 *
 * <p>
 * When seeking is enabled it bends toward the nearest target ahead of it: monsters if a player fired it,
 * otherwise players. Damage against players from a non-player shooter is scaled by difficulty.
 *
 * <p>
 * A hit makes the target glow; monsters are also slowed.
 */
public class LunarArrow extends class_1665 {
    /** Search radius for homing targets. */
    private static final double SEEK_RANGE = 14.0;
    /** Minimum cosine between the arrow's heading and the direction to the target. */
    private static final double SEEK_CONE = 0.35;
    /** Portion of the heading turned toward the target each tick. */
    private static final double SEEK_TURN = 0.18;

    private boolean seeking = false;
    private double lunarBaseDamage = 2.0;

    public LunarArrow(class_1299<? extends LunarArrow> type, class_1937 level) {
        super(type, level);
        // Pickup is set in both constructors, so this arrow can never be collected however it is
        // created.
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public LunarArrow(class_1937 level, class_1309 shooter, class_1799 shotWith) {
        super(PantheonEntities.LUNAR_ARROW,
                shooter,
                level,
                new class_1799(class_1802.field_8107),
                shotWith != null && !shotWith.method_7960() ? shotWith : null);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    /** Enables homing. */
    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    @Override
    public void method_7438(double baseDamage) {
        // The unscaled value is kept so a difficulty scaling applied on hit always starts from the
        // base, not from an earlier scaled value.
        this.lunarBaseDamage = baseDamage;
        super.method_7438(baseDamage);
    }

    @Override
    protected class_1799 method_57314() {
        // The arrow cannot be picked up, but a default stack is still required.
        return new class_1799(class_1802.field_8107);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Clients only draw the trail and return; homing is decided on the server.
        if (this.method_73183().method_8608()) {
            // A luminous trail.
            class_243 lastMotion = this.method_18798();
            this.method_73183().method_8406(class_2398.field_11207,
                    this.method_23317() - lastMotion.field_1352 * 0.25,
                    this.method_23318() - lastMotion.field_1351 * 0.25,
                    this.method_23321() - lastMotion.field_1350 * 0.25,
                    0.0,
                    0.0,
                    0.0);
            if (this.field_6012 % 2 == 0) {
                this.method_73183().method_8406(class_2398.field_28479, this.method_23317(), this.method_23318(),
                        this.method_23321(), 0.0, 0.0, 0.0);
            }
            return;
        }
        // Homing stops once the arrow is in the ground.
        if (this.seeking && !this.method_65059()) {
            this.applyHoming();
        }
    }

    /**
     * Bend the heading toward the nearest target within {@link #SEEK_RANGE} and {@link #SEEK_CONE}, keeping the
     * arrow's speed.
     */
    private void applyHoming() {
        class_243 motion = this.method_18798();
        double speed = motion.method_1033();
        // A near-stationary arrow has no usable heading to normalise.
        if (speed < 1.0e-4) {
            return;
        }
        class_243 heading = motion.method_1021(1.0 / speed);

        class_1309 target = this.findPrey(heading);
        if (target == null) {
            return;
        }

        class_243 toTarget = new class_243(target.method_23317() - this.method_23317(),
                target.method_23320() - this.method_23318(),
                target.method_23321() - this.method_23321()).method_1029();
        // Blend 82% of the current heading with 18% of the direction to the target, then rescale
        // to the old speed, so homing curves the path without changing speed.
        class_243 turned = heading.method_1021(1.0 - SEEK_TURN).method_1019(toTarget.method_1021(SEEK_TURN))
                .method_1029();
        this.method_18799(turned.method_1021(speed));
        this.field_64356 = true; // tell watching clients the heading changed, so the trail bends with it
    }

    private class_1309 findPrey(class_243 heading) {
        class_238 searchBox = this.method_5829().method_1014(SEEK_RANGE);
        class_1309 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1309 candidate : this.findPotentialPrey(searchBox)) {
            class_243 toCandidate = new class_243(candidate.method_23317() - this.method_23317(),
                    candidate.method_23320() - this.method_23318(),
                    candidate.method_23321() - this.method_23321());
            double distance = toCandidate.method_1033();
            // Skips a candidate at the arrow's own position, which has no direction.
            if (distance < 0.001) {
                continue;
            }
            // The cosine between the heading and the direction to the candidate; 0.35 allows
            // roughly 70° off-axis.
            double aim = toCandidate.method_1021(1.0 / distance).method_1026(heading);
            if (aim >= SEEK_CONE && distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best;
    }

    private List<? extends class_1309> findPotentialPrey(class_238 searchBox) {
        // Player shots seek monsters other than the shooter; any other shooter seeks living
        // players who are neither spectators nor in creative mode.
        if (this.method_24921() instanceof class_1657) {
            return this.method_73183().method_8390(class_1588.class, searchBox,
                    monster -> monster.method_5805() && monster != this.method_24921());
        }
        return this.method_73183().method_8390(class_1657.class, searchBox,
                player -> player.method_5805() && !player.method_7325() && !player.method_68878());
    }

    @Override
    protected void method_7454(class_3966 hit) {
        // Only non-player shots at server players are scaled; calling super bypasses this class's
        // setter so lunarBaseDamage stays unscaled.
        if (!(this.method_24921() instanceof class_1657)
                && hit.method_17782() instanceof class_3222 victim) {
            super.method_7438(this.lunarBaseDamage * PantheonDifficulty.dealtFactor(victim));
        }
        super.method_7454(hit);
    }

    @Override
    protected void method_7450(class_1309 target) {
        super.method_7450(target);
        target.method_6092(new class_1293(class_1294.field_5912, 120, 0));
        // Every hit target glows for 120 ticks; monsters are also slowed at amplifier 1 for 60
        // ticks.
        if (target instanceof class_1588) {
            target.method_6092(new class_1293(class_1294.field_5909, 60, 1));
        }
    }

}

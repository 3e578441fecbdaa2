package com.ralnorex.pantheon.entity.moves;

import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.player.PantheonDifficulty;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;

/**
 * Reusable attack primitives shared by the gods' move lists.
 */
public final class DivineMoves {

    /** Entities spawned by the god carry this tag so the god can count and recall them. */
    public static final String SUMMON_TAG = "pantheon_summon";

    /** Maximum number of tagged summons alive around a god. */
    public static final int SUMMON_CAP = 4;

    private DivineMoves() {
    }

    /** Ring of particles marking a still-open danger zone on the ground. */
    public static void telegraphRing(class_3218 level, class_243 center, double radius, class_2394 particle) {
        // At least 12 points; larger rings get 8 per block of radius, e.g. 2.75 gives 22 and 8.5
        // gives 68.
        int points = Math.max(12, (int) (radius * 8));
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points;
            level.method_65096(particle,
                    center.field_1352 + Math.cos(angle) * radius,
                    center.field_1351 + 0.15,
                    center.field_1350 + Math.sin(angle) * radius,
                    1, 0.02, 0.02, 0.02, 0.0);
        }
    }

    /** Dotted line of particles between two points. */
    public static void beam(class_3218 level, class_243 from, class_243 to, class_2394 particle, int steps) {
        // Steps must be positive; zero divides by zero and leaves an infinite delta. The loop
        // covers steps + 1 points, both ends included.
        class_243 delta = to.method_1020(from).method_1021(1.0 / steps);
        for (int i = 0; i <= steps; i++) {
            class_243 point = from.method_1019(delta.method_1021(i));
            level.method_65096(particle, point.field_1352, point.field_1351, point.field_1350, 2, 0.04, 0.04, 0.04, 0.0);
        }
    }

    /** Plays a positioned sound for everyone nearby. */
    public static void sound(class_3218 level, class_243 at, class_3414 sound, float volume, float pitch) {
        level.method_43128(null, at.field_1352, at.field_1351, at.field_1350, sound, class_3419.field_15251, volume, pitch);
    }

    /** Radial burst centred on {@code center}: damages everyone in range and pushes them outward if {@code launch} is positive. */
    public static void nova(class_1308 god, class_3218 level, class_243 center, double radius,
                            float damage, double launch, class_2394 particle) {
        // Hits use a cube of side 2 × radius, not a sphere, so targets in the corners are struck
        // too.
        class_238 box = new class_238(center, center).method_1014(radius);
        for (class_1309 hit : level.method_8390(class_1309.class, box,
                hit -> DivineCombat.isDivineCombatTarget(god, hit))) {
            hit.method_64397(level, god.method_48923().method_48812(god),
                    damage * PantheonDifficulty.dealtFactor(hit));
            if (launch > 0) {
                class_243 away = hit.method_73189().method_1020(center);
                // A target standing almost exactly on the centre has no direction and is not
                // pushed, which avoids normalising a near-zero vector.
                if (away.method_1027() > 1.0e-4) {
                    away = away.method_1029().method_1021(launch);
                    // Launch sets the horizontal push; the upward kick is always 0.35, whatever
                    // the launch strength.
                    hit.method_18799(hit.method_18798().method_1031(away.field_1352, 0.35, away.field_1350));
                    // Marks the velocity change so it is sent to the client.
                    hit.field_6037 = true;
                }
            }
        }
        level.method_65096(particle, center.field_1352, center.field_1351 + 0.6, center.field_1350,
                (int) (radius * 22), radius * 0.4, 0.5, radius * 0.4, 0.05);
    }

    /** Single-target strike scaled by difficulty. */
    public static void smite(class_1308 god, class_3218 level, class_1309 target, float damage) {
        target.method_64397(level, god.method_48923().method_48812(god),
                damage * PantheonDifficulty.dealtFactor(target));
    }

    /** Throws a target along a horizontal direction. */
    public static void launch(class_1309 target, class_243 direction, double force, double up) {
        // A near-zero direction falls back to +Z so the throw still happens.
        class_243 dir = direction.method_1027() > 1.0e-4 ? direction.method_1029() : new class_243(0, 0, 1);
        target.method_18799(target.method_18798().method_1031(dir.field_1352 * force, up, dir.field_1350 * force));
        target.field_6037 = true;
    }

    /**
     * Summons up to {@code count} mobs of the given type around the caster, capped
     * by {@link #SUMMON_CAP}, inheriting the current attack target and tagging them so they
     * can be recalled. Returns the spawned ones.
     */
    public static <T extends class_1308> List<T> summon(class_1308 god, class_3218 level,
                                                 class_1299<T> type, int count, double radius,
                                                 Consumer<T> outfitter) {
        List<T> spawned = new ArrayList<>();
        // Living tagged summons within 48 blocks count against the cap, whichever god or move
        // spawned them.
        int alive = level.method_8390(class_1308.class, god.method_5829().method_1014(48.0),
                mob -> mob.method_5752().contains(SUMMON_TAG) && mob.method_5805()).size();
        for (int i = 0; i < count; i++) {
            // With three alive and count 2, only one mob spawns; the list returned can be shorter
            // than count, or empty.
            if (alive + spawned.size() >= SUMMON_CAP) {
                break;
            }
            T mob = type.method_5883(level, class_3730.field_16471);
            if (mob == null) {
                // A failed creation is skipped without using up the cap, so fewer than count may
                // spawn.
                continue;
            }
            double angle = level.field_9229.method_43058() * Math.PI * 2;
            // Spawns 2 to radius blocks away at the god's height, so radius should be at least 2.
            double distance = 2.0 + level.field_9229.method_43058() * (radius - 2.0);
            mob.method_5808(god.method_23317() + Math.cos(angle) * distance,
                    god.method_23318(),
                    god.method_23321() + Math.sin(angle) * distance,
                    level.field_9229.method_43057() * 360f, 0f);
            mob.method_5780(SUMMON_TAG);
            mob.method_5971();
            if (outfitter != null) {
                // The outfitter runs after the summon tag and before the mob is added to the
                // world, so its changes are in place on spawn.
                outfitter.accept(mob);
            }
            if (god.method_5968() != null) {
                mob.method_5980(god.method_5968());
            }
            level.method_8649(mob);
            spawned.add(mob);
        }
        return spawned;
    }

    /** Despawns every tagged summon around the god. */
    public static void dismissSummons(class_3218 level, class_1308 god) {
        for (class_1308 ally : level.method_8390(class_1308.class, god.method_5829().method_1014(64.0),
                mob -> mob.method_5752().contains(SUMMON_TAG))) {
            level.method_65096(class_2398.field_11203, ally.method_23317(), ally.method_23318() + 0.6, ally.method_23321(),
                    12, 0.3, 0.4, 0.3, 0.02);
            ally.method_31472();
        }
    }

    /** Snaps a god's body and head to face a target. */
    public static void face(class_1308 god, class_1309 target) {
        double dx = target.method_23317() - god.method_23317();
        double dz = target.method_23321() - god.method_23321();
        // Converts atan2 from radians to degrees and subtracts 90 to match the game's yaw, where 0
        // faces +Z.
        float yaw = (float) (class_3532.method_15349(dz, dx) * 57.29577951308232) - 90f;
        god.method_36456(yaw);
        god.method_5636(yaw);
        god.method_5847(yaw);
    }

}

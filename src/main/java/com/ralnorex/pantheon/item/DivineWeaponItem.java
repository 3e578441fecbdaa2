/*
 * Gives one item class all twelve god abilities, with behaviour chosen only by the DivinePower
 * fixed at construction. On use (method_7836), work happens only when the level is a class_3218:
 * the power's static ability method runs, then the held stack gets a cooldown from cooldownTicks.
 * On any other level the method returns field_5812 and does nothing. On hit (method_7873) a small
 * per-power passive applies, and the tooltip method adds two translated lines keyed by the power's
 * name. The abilities share three helpers: targetInSight picks one entity along the gaze, hostiles
 * gathers living non-player entities in a sphere, and damageAround damages, and optionally shoves,
 * whatever hostiles returns.
 */
package com.ralnorex.pantheon.item;

import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * A divine weapon channels one god's power. The signature ability fires on right‑click, has a
 * per‑weapon cooldown, and carries a small passive flavour on every hit.
 */
public class DivineWeaponItem extends class_1792 {
    /**
     * Read by every switch in the class, so a null here would make each of them throw a
     * NullPointerException on first use.
     */
    private final DivinePower power;

    public DivineWeaponItem(DivinePower power, class_1792.class_1793 settings) {
        super(settings);
        this.power = power;
    }

    /** Per‑weapon cooldown (ticks). */
    private static int cooldownTicks(DivinePower power) {
        // This switch expression covers every constant and has no default, so a new DivinePower
        // constant will not compile until it is given a cooldown here. Values run from 160 ticks
        // for HERMES up to 400.
        return switch (power) {
            case HERMES -> 160;
            case DEMETER -> 240;
            case APHRODITE, POSEIDON, APOLLO, HEPHAESTUS -> 300;
            case ZEUS, ARES, HERA, ATHENA, HESTIA, HADES -> 400;
        };
    }

    // --- Active ability -----------------------------------------------------------------

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // The stack is taken before the ability runs, so the cooldown below lands on the stack
        // actually held in the used hand.
        class_1799 stack = player.method_5998(hand);

        if (level instanceof class_3218 server) {
            // A switch statement like this needs no default to compile, so a power left out would
            // run no ability yet still get the cooldown below.
            switch (power) {
                case ZEUS -> smite(server, player);
                case HERA -> command(server, player);
                case POSEIDON -> tide(server, player);
                case DEMETER -> roots(server, player);
                case HESTIA -> hearth(server, player);
                case APOLLO -> sunbeam(server, player);
                case ARES -> warCry(server, player);
                case APHRODITE -> charm(server, player);
                case ATHENA -> aegis(server, player);
                case HEPHAESTUS -> forgeSlam(server, player);
                case HERMES -> dash(server, player);
                case HADES -> reap(server, player);
            }

            // Applied after every server-side use, even when the ability found nothing to hit.
            // That path returns field_21466, while any other level falls through to field_5812.
            player.method_7357().method_62835(stack, cooldownTicks(power));
            return class_1269.field_21466;
        }
        return class_1269.field_5812;
    }

    // --- Tooltip and passive on hit -----------------------------------------------------

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display,
            Consumer<class_2561> output, class_1836 flag) {
        // Locale.ROOT keeps the lower-casing independent of the system locale. For example, HERMES
        // yields the title key item.pantheon.power.hermes and the description key
        // item.pantheon.power.hermes.desc, each with its own formatting.
        String key = "item.pantheon.power." + power.name().toLowerCase(Locale.ROOT);
        output.accept(class_2561.method_43471(key).method_27692(class_124.field_1065));
        output.accept(class_2561.method_43471(key + ".desc").method_27692(class_124.field_1080));
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The passive runs only on a class_3218 level, whose handle the ZEUS case needs for its
        // extra damage call.
        if (!(attacker.method_73183() instanceof class_3218 server)) return;

        // HERA, POSEIDON, APOLLO and ARES have no case and reach the empty default, so their
        // weapons have no on-hit passive.
        switch (power) {
            case HERMES -> attacker.method_6092(new class_1293(class_1294.field_5904, 100, 1));
            case DEMETER -> target.method_6092(new class_1293(class_1294.field_5909, 80, 1));
            case APHRODITE -> target.method_6092(new class_1293(class_1294.field_5911, 100, 1));
            // HEPHAESTUS and HESTIA make the same call with the same 5.0 argument.
            case HEPHAESTUS -> target.method_5639(5.0f);
            case ATHENA -> attacker.method_6092(new class_1293(class_1294.field_5907, 80, 0));
            case HADES -> {
                target.method_6092(new class_1293(class_1294.field_5920, 100, 1));
                // The target gets the effect, while the attacker recovers a flat 2.0 on each hit.
                attacker.method_6025(2.0f);
            }
            case ZEUS -> {
                // The blow has just made the target immune to smaller hits; the bolt lands anyway.
                target.field_6008 = 0;
                // The extra 4.0 uses the source from method_48809, the same one damageAround uses
                // for LIGHTNING.
                target.method_64397(server, attacker.method_48923().method_48809(), 4.0f);
            }
            case HESTIA -> target.method_5639(5.0f);
            default -> {
            }
        }
    }

    // --- Abilities ----------------------------------------------------------------------

    /** Zeus — Thunderbolt: a bolt strikes the gaze target (or a point far down the gaze). */
    private static void smite(class_3218 server, class_1657 player) {
        // If no aligned entity lies within 18, the bolt falls back to a point 10 along the look
        // vector from the player's position, so it can land on empty ground.
        class_1309 target = targetInSight(server, player, 18.0);
        class_243 point = target != null
                ? target.method_73189()
                : player.method_73189().method_1019(player.method_5720().method_1021(10.0));

        server.method_65096(class_2398.field_29644,
                point.field_1352, point.field_1351 + 1.0, point.field_1350, 80, 0.45, 0.8, 0.45, 0.08);
        server.method_43128(null, point.field_1352, point.field_1351, point.field_1350,
                class_3417.field_14865,
                class_3419.field_15248, 1.2f, 1.6f);
        // The blast has radius 4 around the strike point, deals 12 damage and knocks back.
        // hostiles excludes the caster and all players, so the blast never harms them.
        damageAround(server, player, point, 4.0, 12.0f, DamageKind.LIGHTNING, true);
    }

    /** Hera — Commanding presence: empower the caster and weaken and reveal hostile mobs nearby. */
    private static void command(class_3218 server, class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5907, 180, 1));
        player.method_6092(new class_1293(class_1294.field_5924, 120, 0));

        // Queries class_1588 in the player's bounding box grown by 9, with only a liveness filter
        // and no distance check. The reach is therefore a box, not a sphere, and mobs in its
        // corners can be farther than 9 away.
        for (class_1588 foe : server.method_8390(
                class_1588.class,
                player.method_5829().method_1014(9.0),
                class_1309::method_5805)) {
            foe.method_6092(new class_1293(class_1294.field_5911, 160, 1));
            foe.method_6092(new class_1293(class_1294.field_5912, 120, 0));
        }
        server.method_65096(class_2398.field_11215,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 70, 2.2, 1.0, 2.2, 0.05);
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14891,
                class_3419.field_15248, 1.0f, 1.2f);
    }

    /** Poseidon — Tide surge: a wave ahead of the caster that damages and knocks back hostiles. */
    private static void tide(class_3218 server, class_1657 player) {
        // The wave centre sits 4 along the look vector from the player's position. hostiles then
        // takes a sphere of radius 5 around it.
        class_243 origin = player.method_73189().method_1019(player.method_5720().method_1021(4.0));
        server.method_65096(class_2398.field_11202,
                origin.field_1352, origin.field_1351 + 0.4, origin.field_1350, 100, 3.2, 0.6, 3.2, 0.12);
        server.method_60511(null, origin.field_1352, origin.field_1351, origin.field_1350,
                class_3417.field_14896,
                class_3419.field_15248, 1.0f, 1.0f);

        for (class_1309 foe : hostiles(server, player, origin, 5.0)) {
            foe.method_64397(server, player.method_48923().method_48802(player), 9.0f);
            // The shove points away from the caster, not from the wave centre, and is normalised
            // to length 1.25. Only its horizontal parts are used, with a fixed 0.45 added upward
            // instead.
            class_243 shove = foe.method_73189().method_1020(player.method_73189())
                    .method_1029().method_1021(1.25);
            foe.method_18799(foe.method_18798().method_1031(shove.field_1352, 0.45, shove.field_1350));
            // Set after every direct velocity change in this class, alongside method_18799.
            foe.field_6037 = true;
        }
    }

    /** Demeter — Entangle: root and weaken hostiles around a point ahead of the caster. */
    private static void roots(class_3218 server, class_1657 player) {
        // The centre is 5 ahead and the radius is 5.5, so the sphere reaches just behind the
        // caster. hostiles still leaves the caster out.
        class_243 point = player.method_73189().method_1019(player.method_5720().method_1021(5.0));
        for (class_1309 foe : hostiles(server, player, point, 5.5)) {
            foe.method_64397(server, player.method_48923().method_48831(), 7.0f);
            foe.method_6092(new class_1293(class_1294.field_5909, 160, 3));
            foe.method_6092(new class_1293(class_1294.field_5911, 120, 0));
        }
        server.method_65096(class_2398.field_11211,
                point.field_1352, point.field_1351 + 0.4, point.field_1350, 90, 3.0, 0.4, 3.0, 0.05);
        server.method_43128(null, point.field_1352, point.field_1351, point.field_1350,
                class_3417.field_28601,
                class_3419.field_15248, 1.1f, 0.75f);
    }

    /** Hestia — Hearthfire: healing, fire resistance and regeneration for the caster. */
    private static void hearth(class_3218 server, class_1657 player) {
        // The heal and effects are applied before damageAround, and the caster is never among its
        // targets.
        player.method_6025(10.0f);
        player.method_6092(new class_1293(class_1294.field_5918, 500, 0));
        player.method_6092(new class_1293(class_1294.field_5924, 140, 1));

        // The hearth burns back any who draw too near.
        damageAround(server, player, player.method_73189(), 4.5, 7.0f, DamageKind.FIRE, false);
        server.method_65096(class_2398.field_11240,
                player.method_23317(), player.method_23318() + 0.8, player.method_23321(), 80, 2.2, 0.8, 2.2, 0.04);
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15013,
                class_3419.field_15248, 1.0f, 0.8f);
    }

    /** Apollo — Sunlance: a ray that sears, lights up and ignites the target in the caster's gaze. */
    private static void sunbeam(class_3218 server, class_1657 player) {
        // Eye position and look vector are read once. Particle points sit at i times dir for i
        // from 1 to 14, four particles each (56 in all), while the hit check below reaches 16.
        class_243 eye = player.method_33571();
        class_243 dir = player.method_5720();
        for (int i = 1; i <= 14; i++) {
            class_243 p = eye.method_1019(dir.method_1021(i));
            server.method_65096(class_2398.field_11207,
                    p.field_1352, p.field_1351, p.field_1350, 4, 0.08, 0.08, 0.08, 0.0);
        }
        // targetInSight looks only at entities, so the damage, effect and ignition go to the
        // best-aligned entity within 16 whatever blocks lie between.
        class_1309 hit = targetInSight(server, player, 16.0);
        if (hit != null) {
            hit.method_64397(server, player.method_48923().method_48831(), 15.0f);
            hit.method_6092(new class_1293(class_1294.field_5912, 180, 0));
            hit.method_5639(4.0f);
        }
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14703,
                class_3419.field_15248, 0.8f, 1.6f);
    }

    /** Ares — Rallying cry: a burst of war around the caster — strength, speed, and a shockwave. */
    private static void warCry(class_3218 server, class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5910, 220, 1));
        player.method_6092(new class_1293(class_1294.field_5904, 160, 0));
        // The shockwave is centred on the caster: radius 4, 8 damage, and knockback pushing
        // outward from the caster's position.
        damageAround(server, player, player.method_73189(), 4.0, 8.0f, DamageKind.PHYSICAL, true);
        server.method_65096(class_2398.field_11205,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 90, 2.0, 0.7, 2.0, 0.12);
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14733,
                class_3419.field_15248, 1.0f, 1.2f);
    }

    /** Aphrodite — Beguile: dazzle hostile mobs so they lose their target and lower their guard. */
    private static void charm(class_3218 server, class_1657 player) {
        // Uses the same box query as command, grown by 8 instead of 9. method_5980 is called with
        // null before the effects and the 5 damage.
        for (class_1588 foe : server.method_8390(
                class_1588.class,
                player.method_5829().method_1014(8.0),
                class_1309::method_5805)) {
            foe.method_5980(null);
            foe.method_6092(new class_1293(class_1294.field_5911, 220, 2));
            foe.method_6092(new class_1293(class_1294.field_5909, 120, 1));
            foe.method_64397(server, player.method_48923().method_48831(), 5.0f);
        }
        server.method_65096(class_2398.field_11201,
                player.method_23317(), player.method_23318() + 1.2, player.method_23321(), 55, 2.4, 0.8, 2.4, 0.04);
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_38366,
                class_3419.field_15248, 1.0f, 1.0f);
    }

    /** Athena — Aegis: a barrier of resistance and absorption, and a counter‑strike on the guard. */
    private static void aegis(class_3218 server, class_1657 player) {
        player.method_6092(new class_1293(class_1294.field_5907, 260, 2));
        player.method_6092(new class_1293(class_1294.field_5898, 260, 1));
        for (class_1309 foe : hostiles(server, player, player.method_73189(), 4.5)) {
            foe.method_64397(server, player.method_48923().method_48818(player), 6.0f);
            // Uses strength 1.2, with the horizontal offset from foe to caster as the direction
            // arguments. This is the only ability here that uses method_6005 instead of adding to
            // velocity directly.
            foe.method_6005(1.2, player.method_23317() - foe.method_23317(), player.method_23321() - foe.method_23321());
        }
        server.method_65096(class_2398.field_11208,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 70, 1.8, 0.8, 1.8, 0.05);
        server.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15150,
                class_3419.field_15248, 1.2f, 0.7f);
    }

    /** Hephaestus — Forgefire slam: fire and a shockwave at a point just ahead of the caster. */
    private static void forgeSlam(class_3218 server, class_1657 player) {
        // The centre is only 2 ahead and the radius is 5, so the caster stands inside the blast,
        // yet hostiles leaves the caster out. FIRE also ignites each foe.
        class_243 point = player.method_73189().method_1019(player.method_5720().method_1021(2.0));
        damageAround(server, player, point, 5.0, 11.0f, DamageKind.FIRE, true);
        server.method_65096(class_2398.field_11239,
                point.field_1352, point.field_1351 + 0.3, point.field_1350, 35, 2.8, 0.25, 2.8, 0.05);
        server.method_43128(null, point.field_1352, point.field_1351, point.field_1350,
                class_3417.field_14833,
                class_3419.field_15248, 1.2f, 0.65f);
    }

    /** Hermes — Winged step: dash forward and strike whatever lies in the caster's gaze. */
    private static void dash(class_3218 server, class_1657 player) {
        // The normalised look is scaled to 2.4 and only its horizontal parts are used, plus a
        // fixed 0.25 upward. Looking straight up or down therefore gives almost no forward dash.
        class_243 burst = player.method_5720().method_1029().method_1021(2.4);
        player.method_18799(player.method_18798().method_1031(burst.field_1352, 0.25, burst.field_1350));
        player.field_6037 = true;
        player.method_6092(new class_1293(class_1294.field_5904, 180, 2));

        // Uses range 7 within targetInSight's cone. With no hit, the dash and speed effect still
        // apply.
        class_1309 struck = targetInSight(server, player, 7.0);
        if (struck != null) {
            struck.method_64397(server, player.method_48923().method_48802(player), 10.0f);
            struck.method_6092(new class_1293(class_1294.field_5916, 100, 0));
        }
        server.method_65096(class_2398.field_11204,
                player.method_23317(), player.method_23318() + 0.2, player.method_23321(), 45, 0.5, 0.15, 0.5, 0.08);
        server.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14606,
                class_3419.field_15248, 0.9f, 1.5f);
    }

    /** Hades — Reaping: wither hostiles around the caster and heal for each one struck. */
    private static void reap(class_3218 server, class_1657 player) {
        class_243 around = player.method_73189();
        // Counts every entity damaged, so the heal scales with how many were caught.
        int reaped = 0;
        for (class_1309 foe : hostiles(server, player, around, 5.5)) {
            foe.method_64397(server, player.method_48923().method_48831(), 9.0f);
            foe.method_6092(new class_1293(class_1294.field_5920, 140, 1));
            reaped++;
        }
        if (reaped > 0) {
            // Heals 3 health per foe, capped at 12: two foes heal 6, four reach the cap, and six
            // still heal 12.
            player.method_6025(Math.min(12.0f, 3.0f * reaped));
        }
        // Applied whether or not anything was reaped.
        player.method_6092(new class_1293(class_1294.field_5924, 100, 0));
        server.method_65096(class_2398.field_22246,
                player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 70, 2.6, 0.9, 2.6, 0.03);
        server.method_65096(class_2398.field_23114,
                player.method_23317(), player.method_23318() + 0.6, player.method_23321(), 40, 2.2, 0.5, 2.2, 0.02);
        server.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14733,
                class_3419.field_15248, 1.0f, 0.5f);
    }

    // --- Helpers ------------------------------------------------------------------------

    /** Living non-player entity within range most closely aligned with the player's gaze. */
    private static class_1309 targetInSight(class_3218 server, class_1657 player, double range) {
        // Scores each candidate by how closely the eye-to-eye vector lines up with the look
        // direction, and keeps the highest score, not the nearest entity.
        class_243 eye = player.method_33571();
        class_243 look = player.method_5720().method_1029();
        class_1309 best = null;
        double bestScore = 0.82; // ~35° cone
        for (class_1309 candidate : server.method_8390(class_1309.class,
                player.method_5829().method_1014(range),
                e -> e.method_5805() && e != player && !(e instanceof class_1657))) {
            class_243 to = candidate.method_33571().method_1020(eye);
            double dist = to.method_1033();
            // Drops candidates too close to normalise safely, and those beyond range. The box
            // query alone admits corners farther than range.
            if (dist < 0.01 || dist > range) continue;
            // Dividing by dist normalises the vector, so dot is the cosine of the angle. An entity
            // straight ahead scores 1.0, while one 40 degrees off scores about 0.77, below the
            // 0.82 floor.
            double dot = to.method_1021(1.0 / dist).method_1026(look);
            // The comparison is strict: a later candidate with an equal score does not replace the
            // earlier one, and nothing at exactly 0.82 qualifies.
            if (dot > bestScore) {
                bestScore = dot;
                best = candidate;
            }
        }
        // Returns null when no candidate clears the threshold. smite, sunbeam and dash each check
        // for that.
        return best;
    }

    /** Living entities (not players, not the caster) within a radius of a point. */
    private static List<class_1309> hostiles(class_3218 server, class_1657 player,
            class_243 around, double radius) {
        // A zero-size box at the point is grown by radius, then the squared-distance test trims it
        // to a sphere without a square root. For example, radius 5 admits squared distances up to
        // 25.
        class_238 box = new class_238(around, around).method_1014(radius);
        // The filter has no hostility test, so any living non-player entity other than the caster
        // qualifies.
        return server.method_8390(class_1309.class, box,
                e -> e.method_5805() && e != player && !(e instanceof class_1657)
                        && e.method_5707(around) <= radius * radius);
    }

    /**
     * Selects the damage source in damageAround; FIRE also sets each target alight for 5.0.
     */
    private enum DamageKind { LIGHTNING, FIRE, PHYSICAL }

    /** Damages every entity around a point and optionally pushes it away from that point. */
    private static void damageAround(class_3218 server, class_1657 player, class_243 around,
            double radius, float amount, DamageKind kind, boolean knockback) {
        // Each foe is damaged first, then shoved outward from the blast centre when knockback is
        // true.
        for (class_1309 foe : hostiles(server, player, around, radius)) {
            switch (kind) {
                case LIGHTNING -> foe.method_64397(server, player.method_48923().method_48809(), amount);
                // FIRE and PHYSICAL use the same player-attributed source. Only the extra
                // method_5639 call sets FIRE apart.
                case FIRE -> { foe.method_64397(server, player.method_48923().method_48802(player), amount); foe.method_5639(5.0f); }
                case PHYSICAL -> foe.method_64397(server, player.method_48923().method_48802(player), amount);
            }
            if (knockback) {
                class_243 shove = foe.method_73189().method_1020(around);
                // Skips the shove for a foe almost exactly at the centre (squared length at most
                // 1.0E-4), where normalising gives no usable direction.
                if (shove.method_1027() > 1.0E-4) {
                    // Adds a horizontal push of length 0.9 plus a fixed 0.35 upward, weaker than
                    // tide's 1.25 and 0.45.
                    shove = shove.method_1029().method_1021(0.9);
                    foe.method_18799(foe.method_18798().method_1031(shove.field_1352, 0.35, shove.field_1350));
                    foe.field_6037 = true;
                }
            }
        }
    }
}

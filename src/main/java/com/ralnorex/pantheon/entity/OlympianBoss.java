/*
 * Drives one boss mob whose stats, weapon, bar colour and hit effects all come from the
 * OlympianBossProfile it is built with. On its first live server tick, method_5773 writes the
 * profile's numbers into its attributes once, guarded by statsApplied, which is saved and read
 * back along with phaseTwo. Each later tick updates the boss bar, starts phase two once at half of
 * method_6063, and hands the target to GodMoves or to the timed legacySpecial. The animation id
 * and start tick travel through two synced data entries, which each side turns into an age. On
 * death it records progress, dismisses summons and drops the bar.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.boss.HadesVendetta;
import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.entity.moves.DivineMoves;
import com.ralnorex.pantheon.entity.moves.GodMoves;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.player.PantheonDifficulty;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1266;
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
import net.minecraft.class_1528;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1687;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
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
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_8103;

public class OlympianBoss extends class_1588 implements DivineAnimated {
    /**
     * Byte id of the running animation; 0 is what the expiry in method_5773 writes back, and both
     * entries are registered with default 0 in method_5693.
     */
    private static final class_2940<Byte> DATA_ANIM = class_2945.method_12791(OlympianBoss.class, class_2943.field_13319);
    private static final class_2940<Integer> DATA_ANIM_START = class_2945.method_12791(OlympianBoss.class, class_2943.field_13327);

    private final OlympianBossProfile profile;
    private final class_3213 bossEvent;
    /**
     * Counted down only by legacySpecial; the starting 60 delays the first generic special to the
     * 60th call, after which it is reset from profile.specialCooldown.
     */
    private int specialTimer = 60;
    /**
     * One-way: set once at half of method_6063 and never cleared, so the phase-two buffs and burst
     * happen once per boss, reloads included.
     */
    private boolean phaseTwo = false;
    private boolean statsApplied = false;
    /**
     * Tick at which the animation from startDivineAnim ends and is reset to 0; -1 means no end is
     * scheduled.
     */
    private int animEndTick = -1;
    /** This side's own tick when the synced start last changed: a client that began tracking late counts fewer ticks. */
    private int animStartTick;
    /**
     * Resolved lazily from the profile on the first tick with a live target; while
     * GodMoves.forProfile gives null, it is asked again on each such tick.
     */
    private GodMoves moves;

    public OlympianBoss(class_1299<? extends OlympianBoss> type, class_1937 level, OlympianBossProfile profile) {
        super(type, level);
        this.profile = profile;
        // The bar title comes from the profile's translation key, e.g. entity.pantheon.zeus,
        // coloured by profile.barColor.
        this.bossEvent = new class_3213(class_2561.method_43471(profile.translationKey()), profile.barColor(), class_1259.class_1261.field_5795);
        method_5971();
        // Only ZEUS and POSEIDON pass true to method_5406 on their bar.
        this.bossEvent.method_5406(profile == OlympianBossProfile.ZEUS || profile == OlympianBossProfile.POSEIDON);
        method_6122(class_1268.field_5808, new class_1799(profile.weapon()));
        method_5946(class_1304.field_6173, 0.0F);
        // Grows by 18 per floor: HESTIA at floor 0 gets 70, HADES at floor 12 gets 70 + 216 = 286.
        this.field_6194 = 70 + profile.floor() * 18;
    }

    public OlympianBossProfile profile() { return profile; }

    public boolean phaseTwo() { return phaseTwo; }

    /**
     * Defaults shared by every profile; method_5773 overwrites field_23716, field_23719,
     * field_23721, field_23724, field_23718 and field_47760 from the profile on the first tick, so
     * only field_23717 keeps its 48.0 from here.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 760.0)
            .method_26868(class_5134.field_23719, 0.29)
            .method_26868(class_5134.field_23721, 18.0)
            .method_26868(class_5134.field_23724, 18.0)
            .method_26868(class_5134.field_23717, 48.0)
            .method_26868(class_5134.field_23718, 0.9)
            .method_26868(class_5134.field_47760, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_ANIM, (byte) 0);
        builder.method_56912(DATA_ANIM_START, 0);
    }

    @Override
    public void startDivineAnim(byte id, int durationTicks) {
        this.field_6011.method_12778(DATA_ANIM, id);
        // The start tick is synced rather than the age; each side notes, on its own tick counter,
        // when the synced start changes, and works out the animation age from that.
        this.field_6011.method_12778(DATA_ANIM_START, this.field_6012);
        // A zero or negative duration leaves the animation running with no scheduled reset; e.g. a
        // start at tick 500 with 40 ticks gives animEndTick 540.
        this.animEndTick = durationTicks > 0 ? this.field_6012 + durationTicks : -1;
    }

    @Override
    public byte divineAnim() { return this.field_6011.method_12789(DATA_ANIM); }

    @Override
    public void method_5674(class_2940<?> data) {
        super.method_5674(data);
        // Notes this side's field_6012 whenever the changed entry is DATA_ANIM_START, so
        // divineAnimAge reads 0 at that moment and then counts up locally.
        if (DATA_ANIM_START.equals(data)) this.animStartTick = this.field_6012;
    }

    @Override
    public int divineAnimAge() { return this.field_6012 - this.animStartTick; }

    @Override
    protected void method_5652(class_11372 out) {
        super.method_5652(out);
        // Persisting these flags keeps a reloaded boss from having its stats reapplied and its
        // health refilled to full, or its phase two begun again.
        out.method_71472("PantheonStatsApplied", this.statsApplied);
        out.method_71472("PantheonPhaseTwo", this.phaseTwo);
    }

    @Override
    protected void method_5749(class_11368 in) {
        super.method_5749(in);
        // Keys absent from a save read as false, so such a boss gets its stats applied and health
        // reset on its next tick.
        this.statsApplied = in.method_71433("PantheonStatsApplied", false);
        this.phaseTwo = in.method_71433("PantheonPhaseTwo", false);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.05, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.85));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 24.0F));
        this.field_6201.method_6277(7, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
        // The third target goal comes from DivineCombat, so the rules for turning on other
        // divinities live there.
        this.field_6185.method_6277(3, DivineCombat.targetOtherDivinity(this));
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 difficulty) {
        // Re-equips the profile weapon, the same item the constructor puts in
        // class_1268.field_5808.
        method_6122(class_1268.field_5808, new class_1799(profile.weapon()));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // POSEIDON ignores any source in the class_8103.field_42246 tag entirely: method_5646 runs
        // and no damage is applied.
        if (profile == OlympianBossProfile.POSEIDON && source.method_48789(class_8103.field_42246)) {
            method_5646();
            return false;
        }
        // For every profile, hits are refused if their attacker is a class_1528 (the type spawned
        // by spawnVendettaWither) or their direct source is a class_1687.
        if (source.method_5529() instanceof class_1528 || source.method_5526() instanceof class_1687) return false;
        // Everything else is scaled by PantheonDifficulty.takenFactor before the normal handling.
        return super.method_64397(level, source, amount * PantheonDifficulty.takenFactor(source));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        class_1324 attack = method_5996(class_5134.field_23721);
        double base = attack.method_6201();
        // Scales the attribute's base for this one hit only: a base of 18 with a dealt factor of
        // 1.5 attacks at 27. The finally block puts 18 back even if the hit throws, so the scaled
        // value never sticks.
        attack.method_6192(base * PantheonDifficulty.dealtFactor(target));
        boolean hit;
        try {
            hit = super.method_6121(level, target);
        } finally {
            attack.method_6192(base);
        }
        // Profile effects follow only a landed hit on a class_1309. HERMES puts its effect on
        // itself rather than the target, HADES also calls method_6025 on itself, and ZEUS adds a
        // second 3.5 hit scaled like the first.
        if (hit && target instanceof class_1309 living) {
            switch (profile) {
                case HESTIA, APOLLO -> living.method_5639(4.0F);
                case DEMETER -> living.method_6092(new class_1293(class_1294.field_5909, 90, 1));
                case APHRODITE, HERA -> living.method_6092(new class_1293(class_1294.field_5911, 120, 1));
                case HERMES -> method_6092(new class_1293(class_1294.field_5904, 90, 1));
                case ZEUS -> living.method_64397(level, method_48923().method_48809(), 3.5F * PantheonDifficulty.dealtFactor(living));
                // The 1.2 push uses the boss-minus-target offset on x and z.
                case POSEIDON -> living.method_6005(1.2, method_23317() - living.method_23317(), method_23321() - living.method_23321());
                case ARES -> living.method_6092(new class_1293(class_1294.field_5920, 80, 0));
                case HADES -> {
                    living.method_6092(new class_1293(class_1294.field_5920, 120, 1));
                    method_6025(4.0F);
                }
                default -> {}
            }
        }
        return hit;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below runs on the server side only, and not for a removed or non-living boss.
        if (!(method_73183() instanceof class_3218 server)) return;
        if (method_31481() || !method_5805()) return;
        // One-time stat application, persisted through statsApplied. For empowered Hades, the
        // HADES numbers become 1150 × 1.45 = 1667.5 maxHealth, 23 × 1.25 = 28.75 attack, 18 + 6 =
        // 24 armor, 0.31 + 0.025 = 0.335 speed and 1.45 × 1.08 = 1.566 scale.
        if (!this.statsApplied) {
            this.statsApplied = true;
            boolean empoweredHades = isEmpoweredHades();
            double maxHealth = empoweredHades ? profile.maxHealth() * 1.45 : profile.maxHealth();
            double attack = empoweredHades ? profile.attack() * 1.25 : profile.attack();
            double armor = empoweredHades ? profile.armor() + 6.0 : profile.armor();
            double speed = empoweredHades ? profile.speed() + 0.025 : profile.speed();
            method_5996(class_5134.field_23716).method_6192(maxHealth);
            method_5996(class_5134.field_23721).method_6192(attack);
            method_5996(class_5134.field_23724).method_6192(armor);
            method_5996(class_5134.field_23719).method_6192(speed);
            // Knockback resistance gets no empowered boost; HADES is already at the 0.95 cap.
            method_5996(class_5134.field_23718).method_6192(profile.knockbackResistance());
            method_5996(class_5134.field_47760).method_6192(empoweredHades ? profile.scale() * 1.08 : profile.scale());
            method_6033((float) maxHealth);
        }
        // Expiry resets to id 0 with duration 0, which also rewrites the synced start and sets
        // animEndTick to -1, so it fires once.
        if (this.animEndTick >= 0 && this.field_6012 >= this.animEndTick) {
            startDivineAnim((byte) 0, 0);
        }
        // Both keepers run every tick and return at once for profiles they do not cover.
        keepStormKingsTough();
        keepEmpoweredHadesTough();

        bossEvent.method_5408(method_6032() / method_6063());
        // Progress is set every tick, but DivineBossBars.refresh runs only on every tenth
        // field_6012 value.
        if (this.field_6012 % 10 == 0) {
            DivineBossBars.refresh(this, bossEvent, server);
        }
        // Phase two starts once at or below half of method_6063. Each effect's third argument
        // steps from 0 to 1 by floor: field_5904 from floor 6, field_5907 from floor 8, field_5910
        // from floor 9. For example, APOLLO at floor 7 gets only field_5904 raised, while ZEUS at
        // 11 gets all three.
        if (!phaseTwo && method_6032() <= method_6063() * 0.5F) {
            phaseTwo = true;
            method_6092(new class_1293(class_1294.field_5907, 360, profile.floor() >= 8 ? 1 : 0));
            method_6092(new class_1293(class_1294.field_5904, 360, profile.floor() >= 6 ? 1 : 0));
            method_6092(new class_1293(class_1294.field_5910, 300, profile.floor() >= 9 ? 1 : 0));
            burst(server, class_2398.field_11208, 90, 1.1D);
            server.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14703, class_3419.field_15251, 1.1F, 0.9F);
        }

        class_1309 target = method_5968();
        // Without a live target, neither moves nor specials run this tick.
        if (target == null || !target.method_5805()) return;
        // A null from GodMoves.forProfile falls through to legacySpecial, and the lookup is
        // retried on later ticks because moves stays null.
        if (moves == null) moves = GodMoves.forProfile(profile);
        if (moves != null) moves.serverTick(this, server, target);
        else legacySpecial(server, target);
    }

    /** Generic ability pacing for gods that have no GodMoves. */
    public void legacySpecial(class_3218 server, class_1309 target) {
        // Pre-decrement: a timer of 1 fires on this call. After firing, it is reset from the
        // cooldown for the current phase, e.g. HADES 44, then 28 in phase two.
        if (--specialTimer <= 0) {
            useSpecial(server, target);
            specialTimer = profile.specialCooldown(phaseTwo);
        }
    }

    private void useSpecial(class_3218 server, class_1309 target) {
        // Flat per-floor multiplier: HERA at floor 9 has 1 + 9 × 0.18 = 2.62, so its 7.0 area hit
        // becomes 18.34 before each target's dealt factor.
        float scale = (float) profile.damageScale();
        // Covers all eleven profiles, so there is no fallback branch.
        switch (profile) {
            case HESTIA -> {
                this.method_6025(10.0F);
                damageAround(server, method_73189(), 4.5D, 6.0F * scale, class_2398.field_11240);
                server.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_15013, class_3419.field_15251, 1.0F, 0.8F);
            }
            case APOLLO -> {
                target.method_64397(server, method_48923().method_48831(), 12.0F * scale * PantheonDifficulty.dealtFactor(target));
                target.method_5639(6.0F);
                target.method_6092(new class_1293(class_1294.field_5912, 140, 0));
                line(server, target, class_2398.field_11207);
            }
            case DEMETER -> {
                target.method_6092(new class_1293(class_1294.field_5909, 150, 3));
                target.method_6092(new class_1293(class_1294.field_5899, 120, 1));
                target.method_64397(server, method_48923().method_48831(), 7.0F * scale * PantheonDifficulty.dealtFactor(target));
                burst(server, class_2398.field_11211, 55, 0.8D);
            }
            case APHRODITE -> {
                target.method_6092(new class_1293(class_1294.field_5911, 180, 2));
                target.method_6092(new class_1293(class_1294.field_5916, 150, 0));
                this.method_6025(8.0F);
                target.method_64397(server, method_48923().method_48831(), 4.0F * scale * PantheonDifficulty.dealtFactor(target));
                burst(server, class_2398.field_11201, 35, 0.7D);
            }
            case HERA -> {
                target.method_6092(new class_1293(class_1294.field_5919, 120, 0));
                target.method_6092(new class_1293(class_1294.field_5911, 200, 2));
                damageAround(server, target.method_73189(), 4.5D, 7.0F * scale, class_2398.field_11215);
            }
            case HERMES -> {
                // Dash toward the target: the unit direction's horizontal parts times 1.65, with a
                // fixed 0.3 vertical.
                class_243 to = target.method_73189().method_1020(method_73189()).method_1029();
                this.method_18800(to.field_1352 * 1.65D, 0.3D, to.field_1350 * 1.65D);
                target.method_64397(server, method_48923().method_48812(this), 8.0F * scale * PantheonDifficulty.dealtFactor(target));
                burst(server, class_2398.field_11204, 45, 0.5D);
            }
            // ATHENA has no generic special; reaching here with that profile throws.
            case ATHENA -> throw new IllegalStateException("Athéna utilise un boss dédié.");
            case ZEUS -> {
                target.method_64397(server, method_48923().method_48809(), 15.0F * scale * PantheonDifficulty.dealtFactor(target));
                damageAround(server, target.method_73189(), 5.0D, 10.0F * scale, class_2398.field_29644);
                server.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), class_3417.field_14865, class_3419.field_15251, 1.2F, 1.4F);
            }
            case POSEIDON -> {
                // The widest area of the set, 7.0 around the boss itself, unlike HERA and ZEUS,
                // which centre theirs on the target.
                damageAround(server, method_73189(), 7.0D, 11.0F * scale, class_2398.field_11202);
                server.method_60511(null, method_23317(), method_23318(), method_23321(), class_3417.field_14896, class_3419.field_15251, 1.0F, 0.85F);
            }
            case ARES -> {
                method_6092(new class_1293(class_1294.field_5910, 180, 2));
                damageAround(server, method_73189(), 5.0D, 10.0F * scale, class_2398.field_11205);
                server.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14733, class_3419.field_15251, 1.0F, 0.8F);
            }
            case HADES -> {
                target.method_6092(new class_1293(class_1294.field_5920, 160, 1));
                target.method_6092(new class_1293(class_1294.field_5911, 160, 1));
                damageAround(server, method_73189(), 6.0D, 12.0F * scale, class_2398.field_22246);
                this.method_6025(18.0F);
                server.method_43128(null, method_23317(), method_23318(), method_23321(), class_3417.field_14733, class_3419.field_15251, 1.3F, 0.5F);
            }
        }
    }

    /**
     * For ZEUS and POSEIDON only, keeps a field_5907 effect present. It returns while the current
     * one has method_5578 above 0 or method_5584 above 100, and otherwise adds a new instance with
     * 220 and 0.
     */
    private void keepStormKingsTough() {
        if (profile != OlympianBossProfile.POSEIDON && profile != OlympianBossProfile.ZEUS) return;
        class_1293 current = method_6112(class_1294.field_5907);
        if (current != null && (current.method_5578() > 0 || current.method_5584() > 100)) return;
        method_6092(new class_1293(class_1294.field_5907, 220, 0, true, false));
    }

    private boolean isEmpoweredHades() {
        // True only for the HADES profile carrying HadesVendetta.BOSS_TAG in method_5752; checked
        // every tick, at stat setup and at death.
        return profile == OlympianBossProfile.HADES && method_5752().contains(HadesVendetta.BOSS_TAG);
    }

    /**
     * Unlike keepStormKingsTough, this refreshes field_5907 and field_5910 whenever either is
     * missing or has 100 or less on method_5584, without looking at method_5578.
     */
    private void keepEmpoweredHadesTough() {
        if (!isEmpoweredHades()) return;
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance == null || resistance.method_5584() <= 100) {
            method_6092(new class_1293(class_1294.field_5907, 220, 0, true, false));
        }
        class_1293 strength = method_6112(class_1294.field_5910);
        if (strength == null || strength.method_5584() <= 100) {
            method_6092(new class_1293(class_1294.field_5910, 220, 0, true, false));
        }
    }

    private void damageAround(class_3218 server, class_243 center, double radius, float damage, class_2394 particles) {
        // The search area is a box reaching radius out from center on every axis, not a sphere, so
        // its corners reach further than radius.
        class_238 box = new class_238(center, center).method_1014(radius);
        // Only entities that DivineCombat accepts as targets of this boss are hit.
        for (class_1309 target : server.method_8390(class_1309.class, box, e -> DivineCombat.isDivineCombatTarget(this, e))) {
            target.method_64397(server, method_48923().method_48812(this), damage * PantheonDifficulty.dealtFactor(target));
            class_243 push = target.method_73189().method_1020(center);
            // Targets within 0.01 of the center (squared length 0.0001) take damage but get no
            // push, since their offset has no usable direction. Others get 0.75 outward plus 0.35
            // upward added to their current motion.
            if (push.method_1027() > 0.0001D) {
                push = push.method_1029().method_1021(0.75D);
                target.method_18799(target.method_18798().method_1031(push.field_1352, 0.35D, push.field_1350));
                target.field_6037 = true;
            }
        }
        // Particles sit 0.8 above center and spread 0.45 of the radius sideways, 70 per call.
        server.method_65096(particles, center.field_1352, center.field_1351 + 0.8D, center.field_1350, 70, radius * 0.45D, 0.55D, radius * 0.45D, 0.05D);
    }

    private void burst(class_3218 server, class_2394 particles, int count, double spread) {
        // Centred 1.0 above the boss's position, spread horizontally by spread and 0.8 vertically.
        server.method_65096(particles, method_23317(), method_23318() + 1.0D, method_23321(), count, spread, 0.8D, spread, 0.05D);
    }

    private void line(class_3218 server, class_1309 target, class_2394 particles) {
        class_243 start = method_33571();
        class_243 end = target.method_33571();
        // Thirteen points from start to end inclusive, one twelfth of the gap apart, with three
        // particles at each.
        class_243 step = end.method_1020(start).method_1021(1.0D / 12.0D);
        for (int i = 0; i <= 12; i++) {
            class_243 p = start.method_1019(step.method_1021(i));
            server.method_65096(particles, p.field_1352, p.field_1351, p.field_1350, 3, 0.05D, 0.05D, 0.05D, 0.0D);
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 source, boolean hitByPlayer) {
        // Adds nothing beyond the superclass call.
        super.method_6099(level, source, hitByPlayer);
    }

    @Override
    public void method_6078(class_1282 source) {
        if (method_73183() instanceof class_3218 server) {
            // Progress is recorded only when DivineCombat counts the kill as a player's; the floor
            // maps to its Pantheon entry.
            if (DivineCombat.slainByPlayer(this, source)) {
                PantheonProgression.markDefeated(server, Pantheon.atFloor(profile.floor()));
            }
            // Summons go with the boss; empowered Hades leaves a vendetta wither behind.
            DivineMoves.dismissSummons(server, this);
            // The wither spawns after dismissSummons has run, so that dismissal cannot take it
            // even though it carries DivineMoves.SUMMON_TAG.
            if (isEmpoweredHades()) {
                spawnVendettaWither(server);
            }
            burst(server, class_2398.field_11208, 100, 1.0D);
            DivineBossBars.drop(server.method_8503(), bossEvent);
        }
        // Runs on either side, before the superclass death handling.
        bossEvent.method_14094();
        super.method_6078(source);
    }

    private void spawnVendettaWither(class_3218 server) {
        class_1528 wither = class_1299.field_6119.method_5883(server, class_3730.field_16467);
        // If method_5883 gives null, no wither appears, and neither does its sound or particles.
        if (wither == null) return;
        wither.method_5808(method_23317(), method_23318() + 1.0D, method_23321(),
                method_36454(), 0.0F);
        wither.method_5665(class_2561.method_43471("entity.pantheon.hades_vendetta_wither").method_27692(class_124.field_1064));
        wither.method_5971();
        wither.method_5780(DivineMoves.SUMMON_TAG);
        // Carries both tags; because it is a class_1528, its hits on any boss of this class are
        // refused by method_64397.
        wither.method_5780(HadesVendetta.WITHER_TAG);
        server.method_8649(wither);
        server.method_43128(null, method_23317(), method_23318(), method_23321(),
                class_3417.field_14792, class_3419.field_15251, 1.4F, 0.75F);
        burst(server, class_2398.field_22246, 140, 1.4D);
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        if (method_73183() instanceof class_3218 server) {
            // Drops the bar on this removal path as well as in method_6078.
            DivineBossBars.drop(server.method_8503(), bossEvent);
        }
        bossEvent.method_14094();
        super.method_5650(reason);
    }

    /**
     * Fixed sounds, the same for every profile.
     */
    protected class_3414 method_6011(class_1282 source) { return class_3417.field_15115; }
    protected class_3414 method_6002() { return class_3417.field_14904; }
}

/*
 * Lists each boss's fixed data (floor, id, bar colour, base stats, scale and weapon), together
 * with values computed from the floor alone. OlympianBoss writes these into its attributes, names
 * its bar from translationKey and paces generic specials by specialCooldown. Floors 3 and 6 have
 * no constant.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.item.PantheonItems;

import net.minecraft.class_1259;
import net.minecraft.class_1792;

public enum OlympianBossProfile {
    /**
     * Arguments in order: floor, id, bar colour, maxHealth, attack, armor, speed, scale, weapon.
     */
    HESTIA(0, "hestia", class_1259.class_1260.field_5782, 180.0D, 7.0D, 4.0D, 0.26D, 1.05D, PantheonItems.HESTIA_FLAME),
    DEMETER(1, "demeter", class_1259.class_1260.field_5785, 220.0D, 8.0D, 5.0D, 0.26D, 1.10D, PantheonItems.DEMETER_SICKLE),
    APHRODITE(2, "aphrodite", class_1259.class_1260.field_5788, 260.0D, 9.0D, 6.0D, 0.27D, 1.10D, PantheonItems.APHRODITE_MIRROR),
    HERMES(4, "hermes", class_1259.class_1260.field_5785, 360.0D, 11.0D, 8.0D, 0.34D, 1.00D, PantheonItems.HERMES_CADUCEUS),
    ARES(5, "ares", class_1259.class_1260.field_5784, 420.0D, 13.0D, 12.0D, 0.28D, 1.20D, PantheonItems.ARES_SPEAR),
    APOLLO(7, "apollo", class_1259.class_1260.field_5782, 540.0D, 14.0D, 11.0D, 0.29D, 1.15D, PantheonItems.APOLLO_LYRE),
    ATHENA(8, "athena", class_1259.class_1260.field_5780, 620.0D, 16.0D, 14.0D, 0.30D, 1.15D, PantheonItems.ATHENA_AEGIS),
    HERA(9, "hera", class_1259.class_1260.field_5783, 700.0D, 17.0D, 14.0D, 0.29D, 1.20D, PantheonItems.HERA_SCEPTER),
    POSEIDON(10, "poseidon", class_1259.class_1260.field_5780, 800.0D, 19.0D, 15.0D, 0.30D, 1.30D, PantheonItems.POSEIDON_TRIDENT),
    ZEUS(11, "zeus", class_1259.class_1260.field_5782, 920.0D, 21.0D, 16.0D, 0.30D, 1.35D, PantheonItems.ZEUS_THUNDERBOLT),
    HADES(12, "hades", class_1259.class_1260.field_5783, 1150.0D, 23.0D, 18.0D, 0.31D, 1.45D, PantheonItems.HADES_BIDENT);

    private final int floor;
    private final String id;
    private final class_1259.class_1260 barColor;
    private final double maxHealth;
    private final double attack;
    private final double armor;
    private final double speed;
    private final double scale;
    private final class_1792 weapon;

    OlympianBossProfile(int floor, String id, class_1259.class_1260 barColor, double maxHealth, double attack, double armor, double speed, double scale, class_1792 weapon) {
        this.floor = floor;
        this.id = id;
        this.barColor = barColor;
        this.maxHealth = maxHealth;
        this.attack = attack;
        this.armor = armor;
        this.speed = speed;
        this.scale = scale;
        this.weapon = weapon;
    }

    public int floor() { return floor; }
    public String id() { return id; }
    public class_1259.class_1260 barColor() { return barColor; }
    public double maxHealth() { return maxHealth; }
    public double attack() { return attack; }
    public double armor() { return armor; }
    public double speed() { return speed; }
    public double scale() { return scale; }
    public class_1792 weapon() { return weapon; }

    public double knockbackResistance() {
        // Rises 0.04 per floor from 0.50 and is capped at 0.95: ZEUS at floor 11 gets 0.94, while
        // HADES at 12 would reach 0.98 and is held at 0.95.
        return Math.min(0.95D, 0.50D + floor * 0.04D);
    }

    public double tier() {
        // One-based: floor 0 is tier 1.
        return floor + 1.0D;
    }

    public double damageScale() {
        // Linear in floor: HESTIA 1.0, HERA 2.62, HADES 1 + 12 × 0.18 = 3.16.
        return 1.0D + floor * 0.18D;
    }

    public int specialCooldown(boolean phaseTwo) {
        // The base is 92 minus 4 per floor, floored at 38, and phase two takes 16 off, floored at
        // 28: HESTIA 92 then 76, ZEUS 48 then 32, HADES 44 then 28. No constant's floor is high
        // enough to reach the 38 limit.
        int base = Math.max(38, 92 - floor * 4);
        return phaseTwo ? Math.max(28, base - 16) : base;
    }

    public String translationKey() {
        // Joins the prefix and id, e.g. entity.pantheon.hades, which the boss uses as its bar
        // title.
        return "entity.pantheon." + id;
    }
}

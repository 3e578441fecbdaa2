// Stand-in for Minecraft's DamageSource (intermediary class_1282): a damage type id, the direct source and the attacker.
package net.minecraft;

public class class_1282 {
    private final class_2960 type;
    private final class_1297 source;
    private final class_1297 attacker;
    private final boolean bypassesArmor;
    private final boolean bypassesInvulnerability;

    public class_1282(String type, class_1297 source, class_1297 attacker, boolean bypassesArmor, boolean bypassesInvulnerability) {
        this.type = class_2960.method_60655("minecraft", type);
        this.source = source;
        this.attacker = attacker;
        this.bypassesArmor = bypassesArmor;
        this.bypassesInvulnerability = bypassesInvulnerability;
    }

    /** The entity that caused the damage (the shooter of an arrow). */
    public class_1297 method_5529() { return attacker; }

    /** The entity that dealt the damage directly (the arrow itself). */
    public class_1297 method_5526() { return source; }

    public boolean method_48789(class_6862<?> tag) { return tag.contains(type); }

    public boolean bypassesArmor() { return bypassesArmor; }

    public boolean bypassesInvulnerability() { return bypassesInvulnerability; }

    @Override
    public String toString() { return "DamageSource (" + type + (attacker != null ? " by " + attacker : "") + ")"; }
}

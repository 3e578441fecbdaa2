// Stand-in for Minecraft's DamageSources (intermediary class_8109): makes the damage sources entities deal and take.
package net.minecraft;

public class class_8109 {
    /** mobAttack. */
    public class_1282 method_48812(class_1309 attacker) { return new class_1282("mob_attack", attacker, attacker, false, false); }

    /** playerAttack. */
    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player_attack", attacker, attacker, false, false); }

    /** thorns: the counter-strike of a guarded entity. */
    public class_1282 method_48818(class_1297 attacker) { return new class_1282("thorns", attacker, attacker, false, false); }

    /** magic. */
    public class_1282 method_48831() { return new class_1282("magic", null, null, true, false); }

    /** lightningBolt. */
    public class_1282 method_48809() { return new class_1282("lightning_bolt", null, null, false, false); }

    public class_1282 arrow(class_1297 arrow, class_1297 shooter) { return new class_1282("arrow", arrow, shooter, false, false); }

    public class_1282 wither() { return new class_1282("wither", null, null, true, false); }

    public class_1282 onFire() { return new class_1282("on_fire", null, null, true, false); }

    public class_1282 outOfWorld() { return new class_1282("out_of_world", null, null, true, true); }
}

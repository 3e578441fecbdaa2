// Stand-in for Minecraft's DamageTypeTags (intermediary class_8103), with vanilla contents (damage type ids).
package net.minecraft;

public final class class_8103 {
    private class_8103() {}

    private static final class_5321<class_2378<Object>> DAMAGE_TYPE =
            class_5321.method_29180(class_2960.method_60655("minecraft", "damage_type"));

    public static final class_6862<?> field_42246 = class_6862.method_40092(DAMAGE_TYPE,
            class_2960.method_60655("minecraft", "is_fire")).add("in_fire", "campfire", "on_fire", "lava", "hot_floor",
            "unattributed_fireball", "fireball");
}

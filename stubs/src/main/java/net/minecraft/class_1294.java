// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the vanilla effects the mod uses.
package net.minecraft;

/**
 * Only some vanilla effects are listed here; hunger, levitation and mining fatigue, for example,
 * are absent. Each effect holds just an id, while vanilla effects also carry a category and a
 * color.
 */
public final class class_1294 {
    private class_1294() {}

    public static final class_6880<class_1291> field_38092 = class_6880.method_40223(new class_1291("darkness"));
    public static final class_6880<class_1291> field_5898 = class_6880.method_40223(new class_1291("absorption"));
    public static final class_6880<class_1291> field_5899 = class_6880.method_40223(new class_1291("poison"));
    public static final class_6880<class_1291> field_5900 = class_6880.method_40223(new class_1291("dolphins_grace"));
    public static final class_6880<class_1291> field_5904 = class_6880.method_40223(new class_1291("speed"));
    public static final class_6880<class_1291> field_5905 = class_6880.method_40223(new class_1291("invisibility"));
    public static final class_6880<class_1291> field_5907 = class_6880.method_40223(new class_1291("resistance"));
    public static final class_6880<class_1291> field_5909 = class_6880.method_40223(new class_1291("slowness"));
    public static final class_6880<class_1291> field_5910 = class_6880.method_40223(new class_1291("strength"));
    public static final class_6880<class_1291> field_5911 = class_6880.method_40223(new class_1291("weakness"));
    public static final class_6880<class_1291> field_5912 = class_6880.method_40223(new class_1291("glowing"));
    public static final class_6880<class_1291> field_5913 = class_6880.method_40223(new class_1291("jump_boost"));
    public static final class_6880<class_1291> field_5916 = class_6880.method_40223(new class_1291("nausea"));
    public static final class_6880<class_1291> field_5917 = class_6880.method_40223(new class_1291("haste"));
    public static final class_6880<class_1291> field_5918 = class_6880.method_40223(new class_1291("fire_resistance"));
    public static final class_6880<class_1291> field_5919 = class_6880.method_40223(new class_1291("blindness"));
    public static final class_6880<class_1291> field_5920 = class_6880.method_40223(new class_1291("wither"));
    public static final class_6880<class_1291> field_5922 = class_6880.method_40223(new class_1291("saturation"));
    public static final class_6880<class_1291> field_5923 = class_6880.method_40223(new class_1291("water_breathing"));
    public static final class_6880<class_1291> field_5924 = class_6880.method_40223(new class_1291("regeneration"));
    public static final class_6880<class_1291> field_5925 = class_6880.method_40223(new class_1291("night_vision"));
    public static final class_6880<class_1291> field_5927 = class_6880.method_40223(new class_1291("conduit_power"));
}

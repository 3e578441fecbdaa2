// Stand-in for Minecraft's SoundEvents (intermediary class_3417). Ids are the field names.
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    /**
     * The registry key used only to build the reference entries below; no event is put in a
     * registry, unlike Minecraft, which registers each one.
     */
    private static final class_5321<class_2378<class_3414>> SOUND_EVENT =
            class_5321.method_29180(class_2960.method_60655("minecraft", "sound_event"));

    public static final class_3414 field_14559 = of("field_14559");
    public static final class_3414 field_14600 = of("field_14600");
    public static final class_6880.class_6883<class_3414> field_14606 = entry("field_14606");
    public static final class_6880.class_6883<class_3414> field_14622 = entry("field_14622");
    public static final class_3414 field_14665 = of("field_14665");
    public static final class_3414 field_14669 = of("field_14669");
    public static final class_3414 field_14671 = of("field_14671");
    public static final class_3414 field_14680 = of("field_14680");
    public static final class_3414 field_14703 = of("field_14703");
    public static final class_3414 field_14706 = of("field_14706");
    public static final class_3414 field_14709 = of("field_14709");
    public static final class_6880.class_6883<class_3414> field_14717 = entry("field_14717");
    public static final class_3414 field_14733 = of("field_14733");
    public static final class_3414 field_14737 = of("field_14737");
    public static final class_3414 field_14738 = of("field_14738");
    public static final class_3414 field_14753 = of("field_14753");
    public static final class_3414 field_14792 = of("field_14792");
    public static final class_3414 field_14802 = of("field_14802");
    public static final class_3414 field_14833 = of("field_14833");
    public static final class_3414 field_14858 = of("field_14858");
    public static final class_3414 field_14865 = of("field_14865");
    public static final class_3414 field_14879 = of("field_14879");
    public static final class_3414 field_14891 = of("field_14891");
    public static final class_6880.class_6883<class_3414> field_14896 = entry("field_14896");
    public static final class_3414 field_14898 = of("field_14898");
    public static final class_3414 field_14904 = of("field_14904");
    public static final class_3414 field_14908 = of("field_14908");
    public static final class_3414 field_14929 = of("field_14929");
    public static final class_3414 field_14946 = of("field_14946");
    public static final class_3414 field_14959 = of("field_14959");
    public static final class_3414 field_14970 = of("field_14970");
    public static final class_3414 field_14981 = of("field_14981");
    public static final class_3414 field_14982 = of("field_14982");
    public static final class_3414 field_14991 = of("field_14991");
    public static final class_6880.class_6883<class_3414> field_15001 = entry("field_15001");
    public static final class_3414 field_15013 = of("field_15013");
    public static final class_3414 field_15045 = of("field_15045");
    public static final class_3414 field_15055 = of("field_15055");
    public static final class_3414 field_15093 = of("field_15093");
    public static final class_3414 field_15102 = of("field_15102");
    public static final class_3414 field_15104 = of("field_15104");
    public static final class_3414 field_15115 = of("field_15115");
    public static final class_3414 field_15127 = of("field_15127");
    public static final class_6880.class_6883<class_3414> field_15150 = entry("field_15150");
    public static final class_6880.class_6883<class_3414> field_15152 = entry("field_15152");
    public static final class_3414 field_15174 = of("field_15174");
    public static final class_3414 field_15193 = of("field_15193");
    public static final class_3414 field_15195 = of("field_15195");
    public static final class_3414 field_15203 = of("field_15203");
    public static final class_3414 field_15214 = of("field_15214");
    public static final class_3414 field_15238 = of("field_15238");
    public static final class_3414 field_17483 = of("field_17483");
    public static final class_3414 field_19197 = of("field_19197");
    public static final class_3414 field_19344 = of("field_19344");
    public static final class_6880.class_6883<class_3414> field_23060 = entry("field_23060");
    public static final class_3414 field_23116 = of("field_23116");
    public static final class_3414 field_26980 = of("field_26980");
    public static final class_3414 field_28601 = of("field_28601");
    public static final class_3414 field_28604 = of("field_28604");
    public static final class_3414 field_33439 = of("field_33439");
    public static final class_3414 field_38060 = of("field_38060");
    public static final class_3414 field_38366 = of("field_38366");
    public static final class_3414 field_38830 = of("field_38830");
    public static final class_3414 field_38831 = of("field_38831");
    public static final class_3414 field_43154 = of("field_43154");
    public static final class_6880.class_6883<class_3414> field_49049 = entry("field_49049");

    private static class_3414 of(String name) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", name));
    }

    private static class_6880.class_6883<class_3414> entry(String name) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        // The reference is built on the spot with its value already bound, rather than taken from
        // a registry.
        return new class_6880.class_6883<>(class_5321.method_29179(SOUND_EVENT, id), class_3414.method_47908(id));
    }
}

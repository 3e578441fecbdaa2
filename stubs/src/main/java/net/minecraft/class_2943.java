// Stand-in for Minecraft's TrackedDataHandlerRegistry (intermediary class_2943): the handlers of tracked values.
package net.minecraft;

public final class class_2943 {
    private class_2943() {}

    public static final class_2941<Byte> field_13319 = class_2941.of("byte");
    public static final class_2941<Integer> field_13327 = class_2941.of("int");
    public static final class_2941<Float> field_13320 = class_2941.of("float");
}

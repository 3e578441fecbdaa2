// Stand-in for Minecraft's Properties (intermediary class_2741): the shared block-state properties the mod names.
package net.minecraft;

public final class class_2741 {
    private class_2741() {}

    public static final class_2754<class_2350> field_12481 = class_2754.of("facing", class_2350.class,
            class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.of("axis", class_2350.class_2351.class);
    public static final class_2754<class_2760> field_12518 = class_2754.of("half", class_2760.class);
    public static final class_2754<class_2771> field_12485 = class_2754.of("type", class_2771.class);
    public static final class_2754<class_2738> field_12555 = class_2754.of("face", class_2738.class);
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_16561 = class_2746.method_11825("hanging");
}

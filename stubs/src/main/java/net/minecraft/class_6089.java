// Stand-in for Minecraft's LightBlock (intermediary class_6089): an invisible light source of level 0..15.
package net.minecraft;

public class class_6089 extends class_2248 {
    public static final class_2758 field_31187 = class_2758.method_11867("level", 0, 15);

    public class_6089(class_4970.class_2251 settings) {
        super(settings.method_9631(s -> s.method_11654(field_31187)));
        method_9590(field_10647.method_11664().method_11657(field_31187, 15));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only the level here; the game's block is also waterlogged.
        builder.method_11667(field_31187);
    }
}

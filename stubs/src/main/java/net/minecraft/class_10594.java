// Stand-in for Minecraft's FlowerbedBlock (intermediary class_10594): a carpet of 1..4 petals (pink petals).
package net.minecraft;

public class class_10594 extends class_2248 {
    public static final class_2758 field_55763 = class_2758.method_11867("flower_amount", 1, 4);

    public class_10594(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_55763, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Lacks the game's facing property.
        builder.method_11667(field_55763);
    }
}

// Stand-in for Minecraft's ChestBlock (intermediary class_2281): a horizontal-facing block with a 27-slot chest entity.
package net.minecraft;

public class class_2281 extends class_2248 implements class_2343 {
    public static final class_2754<class_2350> field_10768 = class_2741.field_12481;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(field_10768, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Facing only, unlike the game's chest.
        builder.method_11667(field_10768);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new class_2595(pos, state);
    }
}

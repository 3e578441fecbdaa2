// Stand-in for Minecraft's BlockItem (intermediary class_1747): an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        // Always places the block's default state, unlike Minecraft, which asks the block for a
        // placement state.
        if (!world.method_8652(context.method_8037(), block.method_9564(), 11)) return class_1269.field_5814;
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}

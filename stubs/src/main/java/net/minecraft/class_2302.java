// Stand-in for Minecraft's CropBlock (intermediary class_2302): an age 0..7 crop that bone meal grows.
package net.minecraft;

public class class_2302 extends class_2248 implements class_2256 {
    public static final class_2758 field_10835 = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(field_10647.method_11664().method_11657(method_9824(), 0));
    }

    protected class_2758 method_9824() {
        return field_10835;
    }

    public int method_9827() {
        return 7;
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(method_9824());
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(method_9824(), age);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(method_9824());
    }

    protected int method_9831(class_1937 world) {
        return 2 + world.field_9229.method_43048(4);
    }

    @Override
    public boolean method_9651(class_1937 world, class_2338 pos, class_2680 state) {
        return method_9829(state) < method_9827();
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        int age = Math.min(method_9829(state) + method_9831(world), method_9827());
        world.method_8652(pos, method_9828(age), 2);
    }
}

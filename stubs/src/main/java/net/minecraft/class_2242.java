// Stand-in for Minecraft's BeetrootsBlock (intermediary class_2242): a crop with ages 0..3.
package net.minecraft;

public class class_2242 extends class_2302 {
    public static final class_2758 field_9962 = class_2758.method_11867("age", 0, 3);

    public class_2242(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_2758 method_9824() {
        return field_9962;
    }

    @Override
    public int method_9827() {
        return 3;
    }

    @Override
    protected int method_9831(class_1937 world) {
        return super.method_9831(world) / 3;
    }
}

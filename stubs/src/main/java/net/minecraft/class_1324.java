// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): one entity's base value of an attribute.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private double base;

    public class_1324(class_6880<class_1320> attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public double method_6201() { return base; }

    public void method_6192(double base) { this.base = base; }

    /** The value: the base clamped to the attribute's range (the stand-in keeps no modifiers). */
    public double method_6194() { return attribute.comp_349().method_6165(base); }
}

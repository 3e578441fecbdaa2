// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod names, registered as minecraft:<field name>.
package net.minecraft;

import java.util.function.Function;

public final class class_1802 {
    private class_1802() {}

    public static final class_1792 field_8162 = register("field_8162", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_17346 = register("field_17346", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_17515 = register("field_17515", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_17528 = register("field_17528", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_20417 = register("field_20417", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_21999 = register("field_21999", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_22019 = register("field_22019", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_22020 = register("field_22020", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_22021 = register("field_22021", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_27051 = register("field_27051", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_38746 = register("field_38746", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8055 = register("field_8055", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8067 = register("field_8067", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8071 = register("field_8071", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8107 = register("field_8107", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8137 = register("field_8137", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8155 = register("field_8155", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8207 = register("field_8207", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8229 = register("field_8229", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8281 = register("field_8281", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8287 = register("field_8287", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8288 = register("field_8288", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8324 = register("field_8324", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8367 = register("field_8367", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8429 = register("field_8429", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8434 = register("field_8434", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8463 = register("field_8463", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8477 = register("field_8477", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8479 = register("field_8479", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8494 = register("field_8494", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8529 = register("field_8529", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8603 = register("field_8603", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8620 = register("field_8620", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8668 = register("field_8668", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8687 = register("field_8687", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8695 = register("field_8695", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8713 = register("field_8713", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8733 = register("field_8733", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8745 = register("field_8745", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8759 = register("field_8759", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8773 = register("field_8773", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8801 = register("field_8801", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8803 = register("field_8803", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8861 = register("field_8861", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8880 = register("field_8880", class_1792::new, new class_1792.class_1793());
    public static final class_1792 field_8634 = register("field_8634", class_1792::new, new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8360 = register("field_8360", class_1792::new, new class_1792.class_1793().method_7889(16));
    /**
     * Only this item is built with a subclass (class_1753); every other item here is a plain
     * class_1792, whose use methods all pass, so no item-specific use behaviour applies to them.
     */
    public static final class_1792 field_8102 = register("field_8102", class_1753::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8371 = register("field_8371", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8396 = register("field_8396", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8523 = register("field_8523", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8528 = register("field_8528", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8547 = register("field_8547", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8660 = register("field_8660", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8743 = register("field_8743", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8845 = register("field_8845", class_1792::new, new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8862 = register("field_8862", class_1792::new, new class_1792.class_1793().method_7889(1));

    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory,
                                       class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", name));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}

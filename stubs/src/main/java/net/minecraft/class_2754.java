// Stand-in for Minecraft's EnumProperty (intermediary class_2754): some or all constants of an enum.
package net.minecraft;

import java.util.List;
import java.util.Locale;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) {
        super(name, type);
        this.values = List.copyOf(values);
    }

    public static <T extends Enum<T>> class_2754<T> of(String name, Class<T> type) {
        return new class_2754<>(name, type, List.of(type.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> of(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, List.of(values));
    }

    @Override
    public List<T> method_11898() {
        return values;
    }

    @Override
    public String method_11901(T value) {
        // Lowercased toString() here; Minecraft's EnumProperty uses the value's StringIdentifiable
        // name.
        return value.toString().toLowerCase(Locale.ROOT);
    }
}

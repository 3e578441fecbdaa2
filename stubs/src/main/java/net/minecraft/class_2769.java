// Stand-in for Minecraft's Property (intermediary class_2769): a named block-state property with a finite list of values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    /** Every value, the first being the default of a new state manager. */
    public abstract List<T> method_11898();

    public String method_11901(T value) {
        return value.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + method_11898() + "}";
    }
}

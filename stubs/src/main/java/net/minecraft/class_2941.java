// Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): the kind of a tracked value.
package net.minecraft;

public interface class_2941<T> {
    /** A copy of a value (values of the stand-in's handlers are immutable, so the value itself). */
    default T method_12714(T value) { return value; }

    static <T> class_2941<T> of(String name) {
        return new class_2941<>() {
            @Override
            public String toString() { return name; }
        };
    }
}

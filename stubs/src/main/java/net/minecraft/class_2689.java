// Stand-in for Minecraft's StateManager (intermediary class_2689): every state of an owner, one per combination of property values.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S> {
    /** Makes the state of an owner for one map of property values. */
    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values);
    }

    private final S first;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private class_2689(O owner, Iterable<class_2769<?>> properties, Factory<O, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(Map.of());
        for (class_2769<?> p : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(Collections.unmodifiableMap(m));
                }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> c : combos) byValues.put(c, factory.create(owner, c));
        this.first = byValues.get(combos.get(0));
    }

    /** The first state: each property at its first value (the owner chooses its own default state). */
    public S method_11664() {
        return first;
    }

    /** The state with exactly these property values, or null. */
    S find(Map<class_2769<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> p : added) {
                if (properties.containsKey(p.method_11899()))
                    throw new IllegalArgumentException(owner + " has property " + p.method_11899() + " twice");
                properties.put(p.method_11899(), p);
            }
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) {
            // Keeps the order properties were added in; Minecraft's state manager sorts them by
            // name, which changes the order toString lists them in.
            return new class_2689<>(owner, List.copyOf(properties.values()), factory);
        }
    }
}

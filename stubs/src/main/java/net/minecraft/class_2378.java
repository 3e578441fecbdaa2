// Stand-in for Minecraft's Registry (intermediary class_2378): an ordered id -> entry map.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public interface class_2378<T> extends Iterable<T> {
    class_5321<? extends class_2378<T>> method_46765();

    /** The id of an entry, or null if it is not registered. */
    class_2960 method_10221(T entry);

    /** The entry with this id, or null. */
    T method_63535(class_2960 id);

    /** Adds an entry under a key; fails if the key is already taken. */
    <E extends T> E add(class_5321<T> key, E entry);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return registry.add(class_5321.method_29179(registry.method_46765(), id), entry);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return registry.add(key, entry);
    }

    /** The plain registry used for every static registry. */
    final class Simple<T> implements class_2378<T> {
        private final class_5321<? extends class_2378<T>> key;
        private final Map<class_2960, T> byId = new LinkedHashMap<>();
        private final Map<T, class_2960> ids = new IdentityHashMap<>();

        public Simple(class_5321<? extends class_2378<T>> key) {
            this.key = key;
        }

        public class_5321<? extends class_2378<T>> method_46765() {
            return key;
        }

        /**
         * Never frozen, unlike the game's registries.
         */
        public synchronized <E extends T> E add(class_5321<T> key, E entry) {
            class_2960 id = key.method_29177();
            if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + key);
            if (ids.containsKey(entry)) throw new IllegalStateException("Entry registered twice: " + key);
            byId.put(id, entry);
            ids.put(entry, id);
            return entry;
        }

        public synchronized class_2960 method_10221(T entry) {
            return ids.get(entry);
        }

        public synchronized T method_63535(class_2960 id) {
            // Always null when missing; the game's defaulted registries, such as blocks and items,
            // return their default.
            return byId.get(id);
        }

        public synchronized Iterator<T> iterator() {
            return java.util.List.copyOf(byId.values()).iterator();
        }

        @Override
        public String toString() {
            return "Registry[" + key.method_29177() + "]";
        }
    }
}

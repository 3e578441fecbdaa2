// Stand-in for Minecraft's RegistryEntry (intermediary class_6880), with Reference (class_6883).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(k -> k == key).orElse(false);
    }

    default boolean method_40220(class_6862<T> tag) {
        return method_40230().map(k -> k.method_41185().equals(tag.registry().method_29177())
                && tag.contains(k.method_29177())).orElse(false);
    }

    /** A direct (unregistered) entry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>() {
            public T comp_349() { return value; }
            public Optional<class_5321<T>> method_40230() { return Optional.empty(); }
            public String toString() { return "Direct{" + value + "}"; }
        };
    }

    /** An entry of a registry, known by its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public T comp_349() {
            return value;
        }

        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            // Prints only the entry id, where the game's Reference prints Reference{key=value}.
            return key.method_29177().toString();
        }
    }
}

// Stand-in for Minecraft's TagKey (intermediary class_6862). Contents are held here (the stand-in has no data packs).
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class class_6862<T> {
    private static final Map<String, class_6862<?>> INTERNED = new ConcurrentHashMap<>();
    private final class_5321<? extends class_2378<T>> registry;
    private final class_2960 id;
    private final Set<class_2960> members = ConcurrentHashMap.newKeySet();

    private class_6862(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        // No equals here, unlike the game's record, so keys match only through this interning.
        return (class_6862<T>) INTERNED.computeIfAbsent(registry.method_29177() + "#" + id, k -> new class_6862<>(registry, id));
    }

    public class_5321<? extends class_2378<T>> registry() {
        return registry;
    }

    public class_2960 id() {
        return id;
    }

    /** Adds entries (by id) to this tag. */
    public class_6862<T> add(String... ids) {
        for (String s : ids) members.add(class_2960.method_60654(s));
        return this;
    }

    /** Whether the entry with this id is in the tag. */
    public boolean contains(class_2960 entryId) {
        return members.contains(entryId);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + id + "]";
    }
}

// Stand-in for Minecraft's DataTracker (intermediary class_2945): an entity's synced values, stored by TrackedData id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Object owner;
    private final Object[] values;

    private class_2945(Object owner, Object[] values) {
        this.owner = owner;
        this.values = values;
    }

    /** Registers a tracked value for a class; ids continue after those of its superclasses. */
    public static synchronized <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) {
        // No upper bound is checked on the id, unlike Minecraft, which throws for an id above 254.
        int id = -1;
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Integer last = LAST_IDS.get(c);
            if (last != null) { id = last; break; }
        }
        id++;
        LAST_IDS.put(owner, id);
        return new class_2940<>(id, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        int id = data.method_12713();
        if (id >= values.length || values[id] == null)
            throw new IllegalArgumentException("Unknown data " + data + " for " + owner.getClass().getSimpleName());
        return (T) values[id];
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        if (value.equals(values[data.method_12713()])) return;
        values[data.method_12713()] = data.method_12712().method_12714(value);
        if (owner instanceof class_1297 entity) entity.method_5674(data);
    }

    /** DataTracker.Builder: collects each tracked value with its start value. */
    public static class class_9222 {
        private final Object owner;
        private final Map<Integer, Object> entries = new HashMap<>();

        public class_9222(Object owner) {
            this.owner = owner;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (entries.putIfAbsent(data.method_12713(), value) != null)
                throw new IllegalArgumentException("Duplicate id value for " + data.method_12713() + "!");
            return this;
        }

        public class_2945 method_56911() {
            int size = 0;
            // Sized by the largest id added, gaps left null; Minecraft sizes by the class's
            // registered ids and throws for any left unset.
            for (int id : entries.keySet()) size = Math.max(size, id + 1);
            Object[] values = new Object[size];
            entries.forEach((id, v) -> values[id] = v);
            return new class_2945(owner, values);
        }
    }
}

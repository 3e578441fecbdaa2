// Stand-in for Minecraft's BlockState (intermediary class_2680): an immutable block + property values, one shared instance per combination.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.method_11902().cast(v);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null)
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (old.equals(value)) return this;
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        class_2680 s = block.method_9595().find(m);
        if (s == null)
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block
                    + ", it is not an allowed value");
        return s;
    }

    public boolean method_26215() {
        return block.settings.air;
    }

    /** A full, opaque cube (stone, planks...), not a plant, slab, stair, glass or fluid. */
    public boolean method_26216() {
        return !block.settings.air && block.settings.collidable && block.settings.opaque && block.settings.fullCube;
    }

    /** Whether entities collide with it (the stand-in's gravity lands on these). */
    public boolean method_51366() {
        return !block.settings.air && block.settings.collidable;
    }

    /** Hardness; -1 means it cannot be broken by hand. */
    public float hardness() {
        // Takes no world or position, unlike Minecraft's getHardness, and just returns the block
        // settings' value.
        return block.settings.hardness;
    }

    public class_1269 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_55765(stack, this, world, hit.method_17777(), player, hand, hit);
    }

    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    @Override
    public String toString() {
        // Starts from block.id() rather than the block's toString, which in Minecraft wraps the id
        // as Block{...}, so the text differs from the game's.
        String s = String.valueOf(block.id());
        if (values.isEmpty()) return s;
        return s + values.entrySet().stream().map(e -> e.getKey().method_11899() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> p, Comparable<?> v) {
        return p.method_11901((T) v);
    }
}

// Stand-in for Minecraft's BlockEntity (intermediary class_2586): data kept at one block position.
package net.minecraft;

import com.google.gson.JsonObject;

public abstract class class_2586 {
    private final class_2591<?> type;
    private final class_2338 pos;
    private class_2680 cachedState;
    private class_1937 world;
    private boolean removed;
    private long changes;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (type == null) throw new IllegalStateException("Block entity type is null (not registered yet?) at " + pos);
        if (!type.method_20526(state)) throw new IllegalStateException("Invalid block entity " + type + " state at " + pos + ", got " + state);
        this.type = type;
        this.pos = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return pos;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    public void method_31662(class_1937 world) {
        this.world = world;
    }

    public boolean method_11015() {
        return removed;
    }

    public void method_11012() {
        this.removed = true;
    }

    /** Marks the data changed (to be saved). */
    public void method_5431() {
        // Only counts changes, unlike Minecraft, whose markDirty also marks the world data at this
        // position and updates comparators when a world is set.
        changes++;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    /** The entity's data, written through its method_11007. */
    public JsonObject save() {
        JsonObject json = new JsonObject();
        method_11007(class_11372.of(json));
        return json;
    }

    /** Reads data written by {@link #save()} through the entity's method_11014. */
    public void load(JsonObject json) {
        method_11014(class_11368.of(json));
    }

    /** The block holding this entity was replaced by another block. */
    public void onBlockReplaced(class_2338 pos, class_2680 oldState) {
        if (this instanceof class_1263 inventory && world != null) class_1264.method_5451(world, pos, inventory);
    }
}

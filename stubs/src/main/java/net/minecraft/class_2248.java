// Stand-in for Minecraft's Block (intermediary class_2248): owns its state manager and default state,
// and drops what its loot table names when a survival player breaks it.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        for (class_2769<?> p : settings.properties.keySet()) builder.method_11667(p);
        method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        class_2680 state = field_10647.method_11664();
        for (Map.Entry<class_2769<?>, Comparable<?>> e : settings.properties.entrySet()) state = with(state, e.getKey(), e.getValue());
        this.defaultState = state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> p, Comparable<?> v) {
        return state.method_11657(p, (T) v);
    }

    /** Adds this block's own properties; called once from the constructor. */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    /** Called when a player breaks the block, before it is removed; returns the state being broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The data is always 0 here; the game passes the broken state's raw id.
        world.method_20290(2001, pos, 0);
        return state;
    }

    /**
     * dropStacks: each item that data/<ns>/loot_table/blocks/<path>.json names in an entry of type
     * minecraft:item lies at the block's centre; a block without a table drops nothing.
     */
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        class_2960 id = state.method_26204().id();
        String resource = "data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json";
        try (InputStream in = class_2248.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) return;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement pool : table.getAsJsonArray("pools")) {
                for (JsonElement e : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    // Conditions, functions, counts and pool rolls are ignored; the game's loot
                    // tables apply them.
                    if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                    class_1792 item = class_7923.field_41178.method_63535(class_2960.method_60654(entry.get("name").getAsString()));
                    world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + resource, e);
        }
    }

    /** Client-side display tick (particles, ambient sounds). */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** The block's id, from its registry key (or the block registry). */
    public class_2960 id() {
        return settings.registryKey != null ? settings.registryKey.method_29177() : class_7923.field_41175.method_10221(this);
    }

    @Override
    public String toString() {
        return "Block{" + id() + "}";
    }
}

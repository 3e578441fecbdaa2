// Stand-in for Minecraft's ServerAdvancementLoader (intermediary class_2989): reads
// data/<namespace>/advancement/<path>.json from the class path when first asked, then keeps it.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2989 {
    private final Map<String, Optional<class_8779>> loaded = new HashMap<>();

    /** The advancement with that id, or null if none is on the class path. */
    public class_8779 method_12896(class_2960 id) {
        // A missing advancement is cached as empty and never looked up again; Minecraft instead
        // loads all advancements together on each data reload.
        return loaded.computeIfAbsent(id.toString(), k -> Optional.ofNullable(load(id))).orElse(null);
    }

    private static class_8779 load(class_2960 id) {
        String[] nsPath = id.toString().split(":", 2);
        String resource = "data/" + nsPath[0] + "/advancement/" + nsPath[1] + ".json";
        ClassLoader loader = class_2989.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Set<String> criteria = new LinkedHashSet<>(json.getAsJsonObject("criteria").keySet());
            List<List<String>> requirements = new ArrayList<>();
            if (json.has("requirements")) {
                for (JsonElement group : json.getAsJsonArray("requirements")) {
                    List<String> names = new ArrayList<>();
                    for (JsonElement name : (JsonArray) group) names.add(name.getAsString());
                    requirements.add(names);
                }
            } else {
                for (String c : criteria) requirements.add(List.of(c));
            }
            class_2561 title = null;
            boolean announce = false;
            if (json.has("display")) {
                JsonObject display = json.getAsJsonObject("display");
                // A display without a title falls back to the id here, where Minecraft's
                // advancement format requires a title.
                title = display.has("title") ? text(display.get("title")) : class_2561.method_43470(id.toString());
                announce = !display.has("announce_to_chat") || display.get("announce_to_chat").getAsBoolean();
            }
            return new class_8779(id, title, announce, criteria, requirements);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read " + resource, e);
        } catch (RuntimeException e) {
            // A malformed file throws here, while Minecraft logs the error and skips that
            // advancement.
            throw new IllegalStateException("Malformed advancement " + resource, e);
        }
    }

    /** A text component in its JSON form: a string, {"text": ...} or {"translate": ..., "with": [...]}. */
    private static class_2561 text(JsonElement json) {
        if (json.isJsonPrimitive()) return class_2561.method_43470(json.getAsString());
        JsonObject o = json.getAsJsonObject();
        if (o.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) args.add(text(a));
            return class_2561.method_43469(o.get("translate").getAsString(), args.toArray());
        }
        return class_2561.method_43470(o.has("text") ? o.get("text").getAsString() : "");
    }
}

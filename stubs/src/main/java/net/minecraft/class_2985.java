// Stand-in for Minecraft's PlayerAdvancementTracker (intermediary class_2985): one player's met criteria,
// read from and written to <world>/advancements/<uuid>.json. When an advancement becomes done it is announced in
// chat to every online player; a criterion already met is not announced again.
package net.minecraft;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    /** The player's progress file, or null when the server keeps no world folder. */
    private final Path file;
    private class_3222 owner;
    private final Map<class_2960, Set<String>> met = new LinkedHashMap<>();

    /** Reads the player's progress file if there is one. */
    public class_2985(Path file, class_3222 owner) {
        this.file = file;
        this.owner = owner;
        if (file == null || !Files.isRegularFile(file)) return;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                Set<String> done = met.computeIfAbsent(class_2960.method_60654(e.getKey()), k -> new LinkedHashSet<>());
                for (JsonElement c : e.getValue().getAsJsonObject().getAsJsonArray("criteria")) done.add(c.getAsString());
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
    }

    /** setOwner: the player object now online for this progress (a new one at each join). */
    public void method_12875(class_3222 owner) {
        this.owner = owner;
    }

    /** save: writes the met criteria to the player's file. */
    public void method_12890() {
        if (file == null) return;
        JsonObject json = new JsonObject();
        met.forEach((id, done) -> {
            JsonObject o = new JsonObject();
            JsonArray criteria = new JsonArray();
            done.forEach(criteria::add);
            // Criteria are saved as a plain array here. The real tracker saves each one with the
            // time it was met, plus a done flag.
            o.add("criteria", criteria);
            json.add(id.toString(), o);
        });
        try {
            Files.createDirectories(file.getParent());
            try (Writer w = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json, w);
                w.write('\n');
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write " + file, e);
        }
    }

    /** Meets one criterion; true if it was not met before. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria.contains(criterion)) return false;
        Set<String> done = met.computeIfAbsent(advancement.id, k -> new LinkedHashSet<>());
        boolean wasDone = advancement.isDone(done);
        if (!done.add(criterion)) return false;
        if (!wasDone && advancement.isDone(done) && advancement.announceToChat) {
            // This is a fixed English message, while the real tracker sends a translated one
            // chosen by the advancement's frame.
            class_2561 message = class_2561.method_43470("").method_10852(owner.method_5476())
                    .method_10852(class_2561.method_43470(" has made the advancement ["))
                    .method_10852(advancement.title).method_10852(class_2561.method_43470("]"));
            owner.method_51469().method_8503().method_3760().method_43514(message, false);
        }
        return true;
    }
}

// Stand-in for Minecraft's world storage of the scoreboard (data/scoreboard.dat): a plain JSON file in the world folder.
package standin.game;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.class_9015;

/**
 * File format (scoreboard.json):
 * {"objectives": [{"name", "criterion", "displayName", "renderType"}], "scores": {"<holder>": {"<objective>": value}}}
 */
final class WorldSave {
    static final String FILE = "scoreboard.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private WorldSave() { }

    /** Reads the scoreboard saved in the world folder, if any; returns the number of scores read. */
    static int load(class_269 scoreboard, Path worldDir) {
        Path file = worldDir.resolve(FILE);
        if (!Files.isRegularFile(file)) return 0;
        JsonObject json;
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }
        if (json.has("objectives")) {
            for (JsonElement e : json.getAsJsonArray("objectives")) {
                JsonObject o = e.getAsJsonObject();
                String name = o.get("name").getAsString();
                if (scoreboard.method_1170(name) != null) continue;
                class_274 criterion = class_274.method_1224(o.get("criterion").getAsString())
                        .orElseThrow(() -> new IllegalStateException(file + ": unknown criterion " + o.get("criterion")));
                class_274.class_275 renderType = class_274.class_275.valueOf(o.get("renderType").getAsString());
                scoreboard.method_1168(name, criterion, class_2561.method_43470(o.get("displayName").getAsString()),
                        renderType, false, null);
            }
        }
        int count = 0;
        if (json.has("scores")) {
            for (Map.Entry<String, JsonElement> holder : json.getAsJsonObject("scores").entrySet()) {
                for (Map.Entry<String, JsonElement> score : holder.getValue().getAsJsonObject().entrySet()) {
                    class_266 objective = scoreboard.method_1170(score.getKey());
                    if (objective == null) throw new IllegalStateException(file + ": score for unknown objective " + score.getKey());
                    scoreboard.method_1180(class_9015.method_55422(holder.getKey()), objective)
                            .method_55410(score.getValue().getAsInt());
                    count++;
                }
            }
        }
        return count;
    }

    /** Writes the scoreboard into the world folder (through a temporary file, so a crash never leaves half a file). */
    static Path save(class_269 scoreboard, Path worldDir) {
        // Only objectives and score values are written. Display slots, teams, and each score's
        // locked state and display text are not kept, though Minecraft's scoreboard.dat saves
        // them.
        JsonObject json = new JsonObject();
        JsonArray objectives = new JsonArray();
        for (class_266 objective : scoreboard.method_1151()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", objective.method_1113());
            o.addProperty("criterion", objective.method_1116().method_1225());
            // The display name is stored as plain text, so its style and colour are lost on
            // reload, while Minecraft stores the whole text component.
            o.addProperty("displayName", objective.method_1114() == null ? objective.method_1113() : objective.method_1114().getString());
            o.addProperty("renderType", objective.method_1118().name());
            objectives.add(o);
        }
        json.add("objectives", objectives);
        JsonObject scores = new JsonObject();
        for (class_9015 holder : scoreboard.method_1178()) {
            JsonObject perHolder = new JsonObject();
            scoreboard.method_1166(holder).forEach((objective, value) -> perHolder.addProperty(objective.method_1113(), value));
            scores.add(holder.method_5820(), perHolder);
        }
        json.add("scores", scores);
        Path file = worldDir.resolve(FILE);
        try {
            Files.createDirectories(worldDir);
            Path tmp = worldDir.resolve(FILE + ".tmp");
            try (Writer w = Files.newBufferedWriter(tmp, StandardCharsets.UTF_8)) {
                GSON.toJson(json, w);
                w.write('\n');
            }
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot write " + file, e);
        }
        return file;
    }
}

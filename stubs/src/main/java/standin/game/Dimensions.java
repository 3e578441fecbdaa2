// Stand-in for Minecraft's data-pack dimension loading: every data/<ns>/dimension/<path>.json on the class path is a world.
package standin.game;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1959;
import net.minecraft.class_2960;

final class Dimensions {
    private static final Pattern RESOURCE = Pattern.compile("data/([a-z0-9_.-]+)/dimension/([a-z0-9_./-]+)\\.json");

    /** A dimension: its key (<ns>:<path>) and the biome its generator's biome source names. */
    record Dimension(class_2960 id, class_2960 biome) { }

    private Dimensions() { }

    /** The dimensions of the class path, sorted by id (the first file found for an id wins, as class path order does). */
    static List<Dimension> find() {
        Map<String, String> resources = new TreeMap<>();
        // Only class path entries are searched for dimension files; unlike Minecraft, the data
        // packs in the world folder are not.
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            Path path = Path.of(entry);
            try {
                if (Files.isDirectory(path)) scanDirectory(path, resources);
                else if (Files.isRegularFile(path) && entry.endsWith(".jar")) scanJar(path, resources);
            } catch (IOException e) {
                throw new UncheckedIOException("cannot read class path entry " + entry, e);
            }
        }
        List<Dimension> found = new ArrayList<>();
        for (Map.Entry<String, String> e : resources.entrySet()) {
            found.add(new Dimension(class_2960.method_60654(e.getKey()), biomeOf(e.getValue())));
        }
        return found;
    }

    private static void scanDirectory(Path root, Map<String, String> out) throws IOException {
        Path data = root.resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data)) {
            files.filter(Files::isRegularFile)
                    .map(f -> root.relativize(f).toString().replace(File.separatorChar, '/'))
                    .forEach(name -> add(name, out));
        }
    }

    private static void scanJar(Path jar, Map<String, String> out) throws IOException {
        try (JarFile file = new JarFile(jar.toFile())) {
            Enumeration<JarEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                JarEntry e = entries.nextElement();
                if (!e.isDirectory()) add(e.getName(), out);
            }
        }
    }

    private static void add(String resource, Map<String, String> out) {
        Matcher m = RESOURCE.matcher(resource);
        if (m.matches()) out.putIfAbsent(m.group(1) + ":" + m.group(2), resource);
    }

    /** generator.biome_source.biome, or plains when the file names none. */
    private static class_2960 biomeOf(String resource) {
        ClassLoader loader = Dimensions.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("class path resource vanished: " + resource);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only the generator's fixed biome is read: the dimension type, the kind of generator
            // and any other biome source are ignored, and a file without this path gets the
            // default biome. Minecraft's dimension codec needs a type and a generator and rejects
            // a file that lacks them.
            JsonElement biome = path(json, "generator", "biome_source", "biome");
            return biome != null && biome.isJsonPrimitive()
                    ? class_2960.method_60654(biome.getAsString())
                    : class_1959.DEFAULT.method_29177();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + resource, e);
        }
    }

    private static JsonElement path(JsonObject json, String... keys) {
        JsonElement at = json;
        for (String key : keys) {
            if (at == null || !at.isJsonObject()) return null;
            at = at.getAsJsonObject().get(key);
        }
        return at;
    }
}

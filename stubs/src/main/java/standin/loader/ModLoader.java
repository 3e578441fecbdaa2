// Stand-in for Fabric Loader (FabricLoader's mod discovery and entrypoints): reads fabric.mod.json files from the class path.
package standin.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class ModLoader {
    private static List<JsonObject> mods;

    private ModLoader() { }

    /** Every fabric.mod.json on the class path, in class path order. */
    public static synchronized List<JsonObject> readModFiles() {
        if (mods != null) return mods;
        List<JsonObject> found = new ArrayList<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    found.add(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read fabric.mod.json", e);
        }
        return mods = List.copyOf(found);
    }

    /** Runs every "main" entrypoint (onInitialize), then, for a client, every "client" one (onInitializeClient). */
    public static void initialize(boolean client) {
        runEntrypoints("main", "onInitialize");
        if (client) runEntrypoints("client", "onInitializeClient");
    }

    /** Instantiates each class named under entrypoints.key of every mod and calls its no-argument method. */
    public static void runEntrypoints(String key, String method) {
        for (JsonObject mod : readModFiles()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                try {
                    // Only a plain class name works here. Fabric also accepts "Class::member"
                    // references and an "adapter" field, which this stub does not handle.
                    Class<?> type = Class.forName(name, true, ModLoader.class.getClassLoader());
                    Object instance = type.getDeclaredConstructor().newInstance();
                    type.getMethod(method).invoke(instance);
                } catch (java.lang.reflect.InvocationTargetException ex) {
                    throw new IllegalStateException("entrypoint " + name + "." + method + " failed", ex.getCause());
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("cannot run entrypoint " + name, ex);
                }
            }
        }
    }
}

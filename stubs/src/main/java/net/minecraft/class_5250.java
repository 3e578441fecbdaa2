// Stand-in for Minecraft's MutableText (intermediary class_5250): literal or translatable content, style, siblings.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        return method_10862(styleUpdater.apply(style));
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_27706(formatting));
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    /** The translation key, or null for literal text. */
    public String translationKey() {
        return key;
    }

    @Override
    public String getString() {
        // Text here is only a literal or a translation key, unlike the game, whose text can also
        // hold scores, selectors, keybinds and NBT values.
        StringBuilder sb = new StringBuilder(key == null ? literal : Lang.format(key, args));
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** The en_us translations of every assets/<ns>/lang/en_us.json on the class path. */
    static final class Lang {
        private static final Pattern FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
        private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
        private static volatile Map<String, String> table;

        static String format(String key, Object[] args) {
            // The game looks keys up in its active Language, which on the client follows the
            // chosen language with en_us as fallback; this stub reads only the en_us.json files
            // found on the class path, loads them once, and lets a key in a later file override
            // the same key in an earlier one.
            String pattern = table().getOrDefault(key, key);
            try {
                StringBuilder sb = new StringBuilder();
                Matcher m = ARG.matcher(pattern);
                int last = 0, next = 0;
                while (m.find()) {
                    sb.append(pattern, last, m.start());
                    last = m.end();
                    String conv = m.group(2);
                    if (conv.equals("%") && m.group(1) == null) {
                        sb.append('%');
                        continue;
                    }
                    if (!conv.equals("s")) throw new IllegalArgumentException("Unsupported format: " + m.group());
                    int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    if (i < 0 || i >= args.length) throw new IllegalArgumentException("Missing argument " + (i + 1));
                    Object a = args[i];
                    sb.append(a instanceof class_2561 t ? t.getString() : String.valueOf(a));
                }
                sb.append(pattern.substring(last));
                return sb.toString();
            } catch (IllegalArgumentException e) {
                return pattern;
            }
        }

        private static Map<String, String> table() {
            Map<String, String> t = table;
            if (t == null) {
                synchronized (Lang.class) {
                    if (table == null) table = load();
                    t = table;
                }
            }
            return t;
        }

        private static Map<String, String> load() {
            Map<String, String> map = new HashMap<>();
            for (URL url : files()) {
                try (InputStream in = url.openStream()) {
                    JsonObject obj = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : obj.entrySet()) map.put(e.getKey(), e.getValue().getAsString());
                } catch (IOException | RuntimeException e) {
                    System.err.println("Couldn't read language file " + url + ": " + e);
                }
            }
            return Collections.unmodifiableMap(map);
        }

        /** Finds the language files in every class path root (directories and jars). */
        private static Set<URL> files() {
            Set<Path> roots = new LinkedHashSet<>();
            for (String s : System.getProperty("java.class.path", "").split(File.pathSeparator))
                if (!s.isEmpty()) roots.add(Paths.get(s).toAbsolutePath().normalize());
            ClassLoader cl = class_5250.class.getClassLoader();
            try {
                for (String dir : List.of("assets", "assets/")) {
                    Enumeration<URL> urls = cl.getResources(dir);
                    while (urls.hasMoreElements()) {
                        URL u = urls.nextElement();
                        String s = u.toString();
                        if (s.startsWith("file:")) roots.add(Paths.get(u.toURI()).getParent());
                        else if (s.startsWith("jar:file:"))
                            roots.add(Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI()));
                    }
                }
            } catch (Exception e) {
                System.err.println("Couldn't list language files: " + e);
            }
            Set<URL> files = new LinkedHashSet<>();
            for (Path root : roots) {
                try {
                    if (Files.isDirectory(root)) {
                        Path assets = root.resolve("assets");
                        if (!Files.isDirectory(assets)) continue;
                        try (var dirs = Files.list(assets)) {
                            for (Path ns : (Iterable<Path>) dirs::iterator) {
                                Path f = ns.resolve("lang/en_us.json");
                                if (Files.isRegularFile(f)) files.add(f.toUri().toURL());
                            }
                        }
                    } else if (Files.isRegularFile(root) && root.toString().endsWith(".jar")) {
                        try (JarFile jar = new JarFile(root.toFile())) {
                            for (JarEntry e : Collections.list(jar.entries()))
                                if (FILE.matcher(e.getName()).matches())
                                    files.add(new URL("jar:" + root.toUri().toURL() + "!/" + e.getName()));
                        }
                    }
                } catch (IOException e) {
                    System.err.println("Couldn't read class path entry " + root + ": " + e);
                }
            }
            return files;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && java.util.Objects.equals(t.literal, literal) && java.util.Objects.equals(t.key, key)
                && Arrays.equals(t.args, args) && t.siblings.equals(siblings) && t.style.equals(style);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(literal, key, Arrays.hashCode(args), siblings, style);
    }
}

// Stand-in for the Minecraft client's HUD (chat, action bar, titles, boss bars): prints each packet the server sends a player.
package standin.game;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1259;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2629;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7439;

final class Hud {
    private static final String[] COLORS = { "pink", "blue", "red", "green", "yellow", "purple", "white" };

    private final PrintStream out;
    /** The boss bars each player sees (player name -> bar uuid -> bar name), to name a bar when it is hidden. */
    private final Map<String, Map<UUID, String>> bars = new HashMap<>();

    Hud(PrintStream out) {
        this.out = out;
    }

    /** Becomes the sink of every player's network handler. */
    void install() {
        class_3244.sink = this::show;
    }

    private synchronized void show(class_3244 handler, class_2596<?> packet) {
        class_3222 player = handler.field_14140;
        String who = player == null ? "?" : player.method_5820();
        String line;
        if (packet instanceof class_7439 p) {
            line = (p.overlay ? "action bar: " : "chat: ") + text(p.content);
        } else if (packet instanceof class_5905 p) {
            line = "title: " + text(p.text);
        } else if (packet instanceof class_5904 p) {
            line = "subtitle: " + text(p.text);
        } else if (packet instanceof class_5903 p) {
            line = "title timing: fade in " + p.fadeInTicks + ", stay " + p.stayTicks + ", fade out " + p.fadeOutTicks + " ticks";
        } else if (packet instanceof class_2629 p) {
            line = bossBar(who, p);
            if (line == null) return;
        } else {
            line = "packet " + packet.getClass().getSimpleName();
        }
        print("[" + who + "] " + line);
    }

    private String bossBar(String who, class_2629 p) {
        Map<UUID, String> seen = bars.computeIfAbsent(who, k -> new HashMap<>());
        String name = p.name != null ? text(p.name) : seen.getOrDefault(p.uuid, p.uuid.toString());
        return switch (p.type) {
            case ADD -> {
                seen.put(p.uuid, name);
                yield "boss bar shown: " + name + " (" + percent(p.percent) + ", " + color(p.color)
                        + (p.darkenSky ? ", darkens the sky" : "") + ")";
            }
            case REMOVE -> {
                // As the client's boss bar overlay does, a bar the player does not see is not hidden again.
                if (seen.remove(p.uuid) == null) yield null;
                yield "boss bar hidden: " + name;
            }
            case UPDATE_PROGRESS -> "boss bar progress: " + name + " " + percent(p.percent);
            // Only darkenSky is shown; Minecraft's property update also carries the dragon music
            // and thicken fog flags.
            case UPDATE_PROPERTIES -> "boss bar: " + name + (p.darkenSky ? " darkens the sky" : " no longer darkens the sky");
        };
    }

    private static String percent(float f) {
        return String.format(Locale.ROOT, "%.0f%%", f * 100f);
    }

    private static String color(class_1259.class_1260 color) {
        return color == null ? "no colour" : COLORS[color.ordinal()];
    }

    static String text(class_2561 text) {
        return text == null ? "" : text.getString();
    }

    /** Prints a line; a multi-line text continues indented, so every printed line stays readable on its own. */
    void print(String line) {
        out.println(line.replace("\r", "").replace("\n", "\n    "));
    }
}

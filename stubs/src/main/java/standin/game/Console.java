// Stand-in for the player's hands and eyes (client input, ServerPlayerInteractionManager, debug screens): one console line, one action.
package standin.game;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_5616;
import net.minecraft.class_5619;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

final class Console {
    private static final String HELP = String.join("\n",
            "/<command>                         run a command as the acting player",
            "tick [N]                           N game ticks (default 1)",
            "join <name> | leave                a player joins and acts / the acting player leaves",
            "give <item id> [count] | hand <slot> | inv",
            "tp <x> <y> <z> [<yaw> <pitch>] [<dimension id>]   (~ for relative coordinates)",
            "gamemode <survival|creative>",
            "use [ticks]                        right-click in the air (hold for ticks, then release)",
            "useon <x> <y> <z> [<face>]         right-click a block (face: down up north south west east; default up)",
            "break <x> <y> <z> | attack <entity number> | summon <entity id> <x> <y> <z>",
            "explode <x> <y> <z> [power] | biome <biome id>",
            "block <x> <y> <z> | entities | effects | creative | render",
            "stop");
    /** How far around the acting player `render` looks for blocks (display ticks, tints, block entities). */
    private static final int TINT_RADIUS = 32, TINT_HEIGHT = 16;

    private final Game game;
    /** Entity numbers given by the console: stable for as long as the game runs. */
    private final Map<class_1297, Integer> numbers = new IdentityHashMap<>();
    private final Map<Integer, class_1297> byNumber = new TreeMap<>();

    Console(Game game) {
        this.game = game;
    }

    /** Reads lines until end of input or `stop`; echo repeats each line (for a transcript when the input is not a terminal). */
    void run(BufferedReader in, boolean echo) throws IOException {
        String line;
        while ((line = in.readLine()) != null) {
            if (!line(line, echo)) return;
        }
    }

    /** Runs one console line; false for `stop`. */
    boolean line(String line, boolean echo) {
        line = line.strip();
        if (line.isEmpty() || line.startsWith("#")) return true;
        if (echo) say("> " + line);
        if (line.equals("stop")) return false;
        try {
            execute(line);
            game.respawnDead();
        } catch (IllegalArgumentException e) {
            say("error: " + e.getMessage());
        } catch (RuntimeException | LinkageError e) {
            say("error: " + e);
            e.printStackTrace();
            System.err.flush();
        }
        return true;
    }

    private void say(String line) {
        game.hud.print(line);
    }

    private void execute(String line) {
        if (line.startsWith("/")) {
            command(line);
            return;
        }
        String[] w = line.split("\\s+");
        String[] a = java.util.Arrays.copyOfRange(w, 1, w.length);
        switch (w[0]) {
            case "help" -> { for (String l : HELP.split("\n")) say(l); }
            case "tick" -> tick(a);
            case "join" -> join(a);
            case "leave" -> leave(a);
            case "give" -> give(a);
            case "hand" -> hand(a);
            case "inv" -> inv(a);
            case "tp" -> tp(a);
            case "gamemode" -> gamemode(a);
            case "use" -> use(a);
            case "useon" -> useOn(a);
            case "break" -> breakBlock(a);
            case "attack" -> attack(a);
            case "summon" -> summon(a);
            case "explode" -> explode(a);
            case "biome" -> biome(a);
            case "block" -> block(a);
            case "entities" -> entities(a);
            case "effects" -> effects(a);
            case "creative" -> creative(a);
            case "render" -> render(a);
            default -> throw new IllegalArgumentException("unknown console command '" + w[0] + "' (help lists them)");
        }
    }

    // ---------------------------------------------------------------- players and commands

    private class_3222 player() {
        if (game.acting == null) throw new IllegalArgumentException("nobody is online (join <name>)");
        return game.acting;
    }

    private class_3218 world() {
        return (class_3218) player().method_73183();
    }

    private void command(String line) {
        class_3222 player = player();
        try {
            game.server.method_3734().method_44252(game.server.commandSource(player), line);
        } catch (RuntimeException e) {
            // As vanilla does: the player is told, the trace goes to the log.
            player.field_13987.method_14364(new net.minecraft.class_7439(
                    class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e), false));
            e.printStackTrace();
            System.err.flush();
        }
    }

    private void tick(String[] a) {
        args(a, 0, 1, "tick [N]");
        int n = a.length == 0 ? 1 : integer(a[0]);
        if (n < 0) throw new IllegalArgumentException("tick count must be 0 or more");
        game.tick(n);
        say("ticked " + n + " (server tick " + game.server.method_3780() + ")");
    }

    private void join(String[] a) {
        args(a, 1, 1, "join <name>");
        if (!a[0].matches("[A-Za-z0-9_]{1,16}")) throw new IllegalArgumentException("a player name is 1 to 16 of A-Z a-z 0-9 _");
        class_3222 p = game.join(a[0], false);
        say(p.method_5820() + " now acts");
    }

    private void leave(String[] a) {
        args(a, 0, 0, "leave");
        String name = player().method_5820();
        game.leave();
        say(name + " left" + (game.acting == null ? "; nobody is online" : "; " + game.acting.method_5820() + " now acts"));
    }

    // ---------------------------------------------------------------- inventory

    private void give(String[] a) {
        args(a, 1, 2, "give <item id> [count]");
        class_3222 player = player();
        class_2960 id = id(a[0]);
        class_1792 item = class_7923.field_41178.method_63535(id);
        if (item == null) throw new IllegalArgumentException("unknown item " + id);
        int count = a.length > 1 ? integer(a[1]) : 1;
        if (count < 1) throw new IllegalArgumentException("count must be 1 or more");
        class_1799 probe = new class_1799(item);
        if (probe.method_7960()) throw new IllegalArgumentException(id + " is no item one can hold");
        int left = count, dropped = 0;
        while (left > 0) {
            int n = Math.min(left, probe.method_7914());
            class_1799 stack = new class_1799(item, n);
            left -= n;
            player.method_31548().method_7394(stack);
            if (!stack.method_7960()) {
                dropped += stack.method_7947();
                player.method_7328(stack, false);
            }
        }
        say("gave " + count + " " + id + " [" + Hud.text(probe.method_7964()) + "] to " + player.method_5820()
                + (dropped > 0 ? " (" + dropped + " dropped: inventory full)" : ""));
    }

    private void hand(String[] a) {
        args(a, 1, 1, "hand <slot>");
        int slot = integer(a[0]);
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("a hotbar slot is 0 to 8");
        class_3222 player = player();
        player.method_31548().method_61496(slot);
        say("hand: slot " + slot + " = " + stack(player.method_6047()));
    }

    private void inv(String[] a) {
        args(a, 0, 0, "inv");
        class_3222 player = player();
        class_1661 inv = player.method_31548();
        int selected = inv.method_67532();
        int shown = 0;
        for (int slot = 0; slot < inv.method_5439(); slot++) {
            class_1799 s = inv.method_5438(slot);
            if (s.method_7960()) continue;
            shown++;
            say("slot " + slot + (slot == selected ? " (hand)" : "") + ": " + stack(s) + (s.method_7958() ? " (glint)" : ""));
            List<class_2561> lines = s.method_7950(class_1792.class_9635.field_51353, player, class_1836.field_41070);
            // The first tooltip line is the name, already shown.
            for (int i = 1; i < lines.size(); i++) say("    | " + Hud.text(lines.get(i)));
            net.minecraft.class_9302 book = s.method_57824(net.minecraft.class_9334.field_49606);
            // A written book is opened and read: its title, then each page.
            if (book != null) {
                say("    book \"" + book.title().raw() + "\", " + book.pages().size() + " page(s)");
                for (int i = 0; i < book.pages().size(); i++) say("    page " + (i + 1) + ": " + Hud.text(book.pages().get(i).raw()).replace("\n", "\n    "));
            }
        }
        if (shown == 0) say("inventory empty (hand: slot " + selected + ")");
    }

    private static String stack(class_1799 s) {
        if (s.method_7960()) return "empty";
        return s.method_7947() + " " + class_7923.field_41178.method_10221(s.method_7909()) + " [" + Hud.text(s.method_7964()) + "]";
    }

    // ---------------------------------------------------------------- moving

    private void tp(String[] a) {
        if (a.length < 3 || a.length > 6) throw new IllegalArgumentException("usage: tp <x> <y> <z> [<yaw> <pitch>] [<dimension id>]");
        class_3222 player = player();
        double x = coord(a[0], player.method_23317()), y = coord(a[1], player.method_23318()), z = coord(a[2], player.method_23321());
        float yaw = player.method_36454(), pitch = player.method_36455();
        int rest = 3;
        if (a.length >= 5) {
            yaw = (float) coord(a[3], yaw);
            pitch = (float) coord(a[4], pitch);
            rest = 5;
        }
        class_3218 target = world();
        if (a.length == rest + 1) {
            class_2960 dim = id(a[rest]);
            target = game.server.method_3847(class_5321.method_29179(class_7924.field_41223, dim));
            if (target == null) throw new IllegalArgumentException("no dimension " + dim);
        } else if (a.length != rest) {
            throw new IllegalArgumentException("usage: tp <x> <y> <z> [<yaw> <pitch>] [<dimension id>]");
        }
        player.method_48105(target, x, y, z, Set.of(), yaw, pitch, true);
        say("tp: " + player.method_5820() + " in " + dim(player.method_73183()) + " at " + pos(player));
    }

    private void gamemode(String[] a) {
        args(a, 1, 1, "gamemode <survival|creative>");
        class_1934 mode = switch (a[0]) {
            case "survival" -> class_1934.field_9215;
            case "creative" -> class_1934.field_9220;
            case "adventure" -> class_1934.field_9216;
            case "spectator" -> class_1934.field_9219;
            default -> throw new IllegalArgumentException("gamemode survival, creative, adventure or spectator");
        };
        player().method_7336(mode);
        say("gamemode: " + player().method_5820() + " is in " + a[0] + " mode");
    }

    // ---------------------------------------------------------------- hands

    private void use(String[] a) {
        args(a, 0, 1, "use [ticks]");
        class_3222 player = player();
        class_1799 held = player.method_5998(class_1268.field_5808);
        String what = stack(held);
        if (!held.method_7960() && player.method_7357().method_7904(held)) {
            say("use " + what + ": cooling down");
            return;
        }
        // ItemStack.use: the held stack's item uses itself.
        class_1269 result = held.method_7909().method_7836(player.method_73183(), player, class_1268.field_5808);
        say("use " + what + ": " + result(result));
        if (a.length == 0) return;
        int ticks = integer(a[0]);
        if (ticks < 0) throw new IllegalArgumentException("ticks must be 0 or more");
        if (!player.method_6115()) {
            say("use: not holding an item in use, nothing to release");
            return;
        }
        int held0 = 0;
        while (held0 < ticks && player.method_6115()) {
            game.tick(1);
            held0++;
        }
        if (player.method_6115()) {
            player.method_6075();
            say("released after " + held0 + " tick(s)");
        } else {
            say("use ended by itself after " + held0 + " tick(s)");
        }
    }

    private void useOn(String[] a) {
        if (a.length < 3 || a.length > 4) throw new IllegalArgumentException("usage: useon <x> <y> <z> [<face>]");
        class_3222 player = player();
        class_1937 world = player.method_73183();
        class_2338 pos = blockPos(a, 0, player);
        class_2350 face = a.length > 3 ? face(a[3]) : class_2350.field_11036;
        class_243 at = new class_243(pos.method_10263() + 0.5 + face.method_10148() * 0.5,
                pos.method_10264() + 0.5 + face.method_10164() * 0.5, pos.method_10260() + 0.5 + face.method_10165() * 0.5);
        class_3965 hit = new class_3965(at, face, pos, false);
        // Only the main hand is tried. The client's right-click goes on to the off hand when the
        // main hand's attempt passes.
        class_1268 hand = class_1268.field_5808;

        class_1269 r = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (r != class_1269.field_5811) {
            say("useon " + blockAt(pos) + ": UseBlockCallback -> " + result(r));
            return;
        }
        class_1799 stack = player.method_5998(hand);
        class_2680 state = world.method_8320(pos);
        // Vanilla interactBlock skips the block's own use when the player is sneaking with an item
        // in either hand. It also returns PASS for spectators. Here the block is always asked
        // first.
        r = state.method_55780(stack, world, player, hand, hit);
        if (r.method_23665()) {
            say("useon " + blockAt(pos) + ": block used with " + stack(stack) + " -> " + result(r));
            return;
        }
        if (r == class_1269.field_52423) {
            class_1269 r2 = state.method_55781(world, player, hit);
            if (r2.method_23665()) {
                say("useon " + blockAt(pos) + ": block used -> " + result(r2));
                return;
            }
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack)) {
            say("useon " + blockAt(pos) + ": nothing happened (" + result(r)
                    + (stack.method_7960() ? "" : ", " + stack(stack) + " cooling down") + ")");
            return;
        }
        String what = stack(stack);
        // ItemStack.useOnBlock: the stack's item is used on the block (block items place).
        r = stack.method_7909().method_7884(new class_1838(player, hand, hit));
        say("useon " + blockAt(pos) + ": " + what + " used on the block -> " + result(r));
    }

    private void breakBlock(String[] a) {
        if (a.length != 3) throw new IllegalArgumentException("usage: break <x> <y> <z>");
        class_3222 player = player();
        class_1937 world = player.method_73183();
        class_2338 pos = blockPos(a, 0, player);
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            say("break: nothing to break at " + xyz(pos));
            return;
        }
        if (state.hardness() < 0 && !player.method_68878()) {
            say("break " + state + " at " + xyz(pos) + ": unbreakable in survival");
            return;
        }
        class_2586 be = world.method_8321(pos);
        // Fabric's own hook fires PlayerBlockBreakEvents.CANCELED when BEFORE returns false, and
        // AFTER once a block is really broken. This console fires BEFORE only, so listeners on the
        // other two events never run here.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, be)) {
            say("break " + state + " at " + xyz(pos) + ": cancelled by a block-break listener");
            return;
        }
        // The break is instant, even in survival. In the game, a survival player's mining progress
        // builds up over ticks before the server breaks the block. Here one break line removes any
        // block whose hardness is not negative.
        state.method_26204().method_9576(world, pos, state, player);
        boolean removed = world.method_8650(pos, false);
        // ServerPlayerInteractionManager.tryBreakBlock: only a survival player's break drops the block's loot.
        if (removed && !player.method_68878()) class_2248.method_9497(state, world, pos);
        say("break " + state + " at " + xyz(pos) + (removed ? ": broken" : ": not removed"));
    }

    private void attack(String[] a) {
        args(a, 1, 1, "attack <entity number>");
        class_3222 player = player();
        class_1297 target = byNumber.get(integer(a[0]));
        if (target == null) throw new IllegalArgumentException("no entity #" + a[0] + " (see entities)");
        if (target.method_31481() || target.method_73183() != player.method_73183())
            throw new IllegalArgumentException("entity #" + a[0] + " is not in " + player.method_5820() + "'s world any more");
        String before = health(target);
        // The attack has no reach check and does not fire Fabric's AttackEntityCallback, both of
        // which the client and the server's network handler apply. The only limits are the
        // target's number and that it is still in the player's world.
        player.method_7324(target);
        say("attack #" + a[0] + " " + type(target) + " with " + stack(player.method_6047()) + ": health " + before
                + " -> " + health(target) + (target.method_5805() ? "" : " (dead)"));
    }

    // ---------------------------------------------------------------- the world

    private void summon(String[] a) {
        if (a.length != 4) throw new IllegalArgumentException("usage: summon <entity id> <x> <y> <z>");
        class_3222 player = player();
        class_2960 id = id(a[0]);
        class_1299<?> type = class_7923.field_41177.method_63535(id);
        if (type == null) throw new IllegalArgumentException("unknown entity type " + id);
        class_3218 world = world();
        class_1297 e = type.method_5883(world, class_3730.field_16462);
        if (e == null) throw new IllegalArgumentException(id + " cannot be summoned");
        e.method_5808(coord(a[1], player.method_23317()), coord(a[2], player.method_23318()), coord(a[3], player.method_23321()),
                0.0F, 0.0F);
        if (e instanceof class_1308 mob) mob.initialize(world, world.method_8404(e.method_24515()), class_3730.field_16462);
        world.method_8649(e);
        say("summoned " + describe(e));
    }

    private void explode(String[] a) {
        if (a.length < 3 || a.length > 4) throw new IllegalArgumentException("usage: explode <x> <y> <z> [power]");
        class_3222 player = player();
        double x = coord(a[0], player.method_23317()), y = coord(a[1], player.method_23318()), z = coord(a[2], player.method_23321());
        float power = a.length > 3 ? (float) number(a[3]) : 4.0F;
        world().createExplosion(null, x, y, z, power);
        say("explosion of power " + power + " in " + dim(world()) + " at " + String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z));
    }

    private void biome(String[] a) {
        args(a, 1, 1, "biome <biome id>");
        class_3222 player = player();
        class_2960 id = id(a[0]);
        class_2338 pos = player.method_24515();
        world().setBiome(pos, class_1959.entry(id));
        say("biome at " + xyz(pos) + " in " + dim(world()) + ": " + world().method_23753(pos));
    }

    private void block(String[] a) {
        if (a.length != 3) throw new IllegalArgumentException("usage: block <x> <y> <z>");
        class_2338 pos = blockPos(a, 0, player());
        class_1937 world = player().method_73183();
        say(blockAt(pos));
        class_2586 be = world.method_8321(pos);
        if (be instanceof class_1263 inv) {
            int shown = 0;
            for (int slot = 0; slot < inv.method_5439(); slot++) {
                class_1799 s = inv.method_5438(slot);
                if (s.method_7960()) continue;
                say("  slot " + slot + ": " + stack(s));
                shown++;
            }
            say("  container: " + inv.method_5439() + " slots, " + (shown == 0 ? "empty" : shown + " in use"));
        } else if (be != null) {
            say("  block entity: " + be.getClass().getSimpleName());
        }
    }

    private String blockAt(class_2338 pos) {
        return xyz(pos) + " in " + dim(player().method_73183()) + ": " + player().method_73183().method_8320(pos);
    }

    private void entities(String[] a) {
        args(a, 0, 0, "entities");
        class_3218 world = world();
        int n = 0;
        for (class_1297 e : world.method_27909()) {
            say(describe(e));
            n++;
        }
        say(n + " entit" + (n == 1 ? "y" : "ies") + " in " + dim(world) + ", time of day " + world.method_8532() + ", "
                + (world.method_8546() ? "thunder" : world.method_8419() ? "rain" : "clear"));
    }

    private void effects(String[] a) {
        args(a, 0, 0, "effects");
        int n = 0;
        for (class_3218 world : game.server.method_3738()) {
            List<class_1937.Effect> lines = world.takeEffects();
            if (lines.isEmpty()) continue;
            say("effects in " + dim(world) + ":");
            for (class_1937.Effect effect : lines) say("  " + effect);
            n += lines.size();
        }
        if (n == 0) say("effects: none since last asked");
    }

    private void creative(String[] a) {
        args(a, 0, 0, "creative");
        boolean op = game.server.method_3760().isOperator(player().method_5667());
        if (!class_7923.field_44687.iterator().hasNext()) say("creative: no tabs");
        for (class_1761 group : class_7923.field_44687) {
            group.method_47306(new class_1761.class_8128(op));
            List<class_1799> entries = group.method_47313();
            say("tab " + class_7923.field_44687.method_10221(group) + " [" + Hud.text(group.method_7737()) + "], icon "
                    + stack(group.method_7747()) + ", " + entries.size() + " entries:");
            for (class_1799 s : entries) say("  " + stack(s));
        }
    }

    /**
     * The client draws one frame: one line per entity with a registered renderer, then the blocks near the player:
     * each gets its random display tick (particles and sounds, seen with `effects`), each block entity with a
     * registered renderer is drawn, and the tinted ones are listed with their tint.
     */
    private void render(String[] a) {
        args(a, 0, 0, "render");
        class_3218 world = world();
        int drawn = 0;
        for (class_1297 e : world.method_27909()) {
            String line = class_5619.renderLine(e, 1.0F);
            if (line == null) continue;
            say("render #" + number(e) + " " + type(e) + ": " + line);
            drawn++;
        }
        Map<String, List<class_2338>> tinted = new LinkedHashMap<>();
        class_2338 c = player().method_24515();
        for (int y = c.method_10264() - TINT_HEIGHT; y <= c.method_10264() + TINT_HEIGHT; y++) {
            for (int x = c.method_10263() - TINT_RADIUS; x <= c.method_10263() + TINT_RADIUS; x++) {
                for (int z = c.method_10260() - TINT_RADIUS; z <= c.method_10260() + TINT_RADIUS; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26215()) continue;
                    state.method_26204().method_9496(state, world, pos, world.method_8409());
                    Integer tint = ColorProviderRegistry.blockTint(state, pos);
                    if (tint == null) continue;
                    tinted.computeIfAbsent(state + " tint #" + String.format(Locale.ROOT, "%08X", tint), k -> new ArrayList<>()).add(pos);
                }
            }
        }
        int blockEntities = 0;
        for (class_2586 be : world.blockEntities()) {
            class_2338 p = be.method_11016();
            if (Math.abs(p.method_10263() - c.method_10263()) > TINT_RADIUS || Math.abs(p.method_10260() - c.method_10260()) > TINT_RADIUS
                    || Math.abs(p.method_10264() - c.method_10264()) > TINT_HEIGHT) continue;
            String line = class_5616.renderLine(be, 1.0F);
            if (line == null) continue;
            say("render block entity " + be.method_11010() + " at " + xyz(p) + ": " + line);
            blockEntities++;
        }
        for (Map.Entry<String, List<class_2338>> e : tinted.entrySet()) {
            List<class_2338> at = e.getValue();
            say("render block " + e.getKey() + " at " + at.size() + " position(s), first " + xyz(at.get(0)));
        }
        say("frame drawn: " + drawn + " entit" + (drawn == 1 ? "y" : "ies") + " with a renderer, " + blockEntities
                + " block entit" + (blockEntities == 1 ? "y" : "ies") + " with a renderer, "
                + tinted.size() + " tinted block kind(s) within " + TINT_RADIUS + " blocks");
    }

    // ---------------------------------------------------------------- printing

    private int number(class_1297 e) {
        return numbers.computeIfAbsent(e, k -> {
            int n = numbers.size() + 1;
            byNumber.put(n, k);
            return n;
        });
    }

    private String describe(class_1297 e) {
        StringBuilder sb = new StringBuilder();
        sb.append('#').append(number(e)).append(' ').append(type(e));
        sb.append(" \"").append(e instanceof class_1657 ? e.method_5820() : Hud.text(e.method_5477())).append('"');
        sb.append(" at ").append(pos(e));
        if (e instanceof class_1309) sb.append(" health ").append(health(e));
        if (e instanceof class_1309 living && !living.method_6026().isEmpty()) {
            List<String> effects = new ArrayList<>();
            for (net.minecraft.class_1293 x : living.method_6026())
                effects.add(x.method_5579().comp_349() + (x.method_5578() > 0 ? " x" + (x.method_5578() + 1) : "") + " " + x.method_5584() + "t");
            sb.append(" effects ").append(effects);
        }
        if (e.method_5809()) sb.append(" burning");
        if (e instanceof class_1657 p && p.method_31549().field_7478) sb.append(p.method_31549().field_7479 ? " flying" : " may fly");
        if (!e.method_5752().isEmpty()) sb.append(" tags ").append(new java.util.TreeSet<>(e.method_5752()));
        return sb.toString();
    }

    private static String type(class_1297 e) {
        class_2960 id = e.method_5864() == null ? null : class_7923.field_41177.method_10221(e.method_5864());
        if (id != null) return id.toString();
        return e instanceof class_1657 ? "minecraft:player" : e.getClass().getSimpleName();
    }

    private static String health(class_1297 e) {
        if (!(e instanceof class_1309 living)) return "-";
        return String.format(Locale.ROOT, "%.1f/%.1f", living.method_6032(), living.method_6063());
    }

    private static String pos(class_1297 e) {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", e.method_23317(), e.method_23318(), e.method_23321());
    }

    private static String xyz(class_2338 p) {
        return p.method_10263() + " " + p.method_10264() + " " + p.method_10260();
    }

    private static String dim(class_1937 world) {
        return ((class_3218) world).method_27983().method_29177().toString();
    }

    private static String result(class_1269 r) {
        if (r == class_1269.field_5811) return "PASS";
        if (r == class_1269.field_5812) return "SUCCESS";
        if (r == class_1269.field_5814) return "FAIL";
        if (r == class_1269.field_21466) return "CONSUME";
        if (r == class_1269.field_52423) return "PASS_TO_DEFAULT_BLOCK_ACTION";
        return String.valueOf(r);
    }

    // ---------------------------------------------------------------- parsing

    private static void args(String[] a, int min, int max, String usage) {
        if (a.length < min || a.length > max) throw new IllegalArgumentException("usage: " + usage);
    }

    private static int integer(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a whole number: " + s);
        }
    }

    private static double number(String s) {
        try {
            double d = Double.parseDouble(s);
            if (!Double.isFinite(d)) throw new NumberFormatException();
            return d;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("not a number: " + s);
        }
    }

    /** A coordinate: a number, or ~ / ~offset relative to the player's. */
    private static double coord(String s, double relativeTo) {
        if (s.startsWith("~")) return relativeTo + (s.length() == 1 ? 0.0 : number(s.substring(1)));
        return number(s);
    }

    private static class_2338 blockPos(String[] a, int from, class_1297 player) {
        return class_2338.method_49637(coord(a[from], player.method_23317()), coord(a[from + 1], player.method_23318()),
                coord(a[from + 2], player.method_23321()));
    }

    private static class_2350 face(String s) {
        for (class_2350 d : class_2350.values()) if (d.method_15434().equals(s)) return d;
        throw new IllegalArgumentException("a face is down, up, north, south, west or east");
    }

    private static class_2960 id(String s) {
        class_2960 id = class_2960.method_12829(s);
        if (id == null) throw new IllegalArgumentException("not an id: " + s);
        return id;
    }
}

// Stand-in for the Minecraft client's start (Main, MinecraftClient) with its integrated server: loads the mods, makes the worlds, lets players join.
package standin.game;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import standin.loader.ModLoader;

public final class Game {
    /** The world's owner: the single-player game's player. */
    static final String OWNER = "Player";
    static final class_5321<class_1937> OVERWORLD =
            class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    /** Vanilla's registries, filled before any mod runs (Minecraft's Bootstrap.initialize). */
    private static final String[] BOOTSTRAP = {
        "net.minecraft.class_2246", "net.minecraft.class_1802", "net.minecraft.class_1299", "net.minecraft.class_2591",
    };
    /** The overworld is a flat square of ground around the spawn (standing in for world generation): its top is y 63. */
    static final int GROUND_TOP = 63, GROUND_HALF_SIZE = 64;

    final PrintStream out;
    final Hud hud;
    final Path worldDir;
    final MinecraftServer server;
    /** The player the console acts as (the last one to join), or null when nobody is online. */
    class_3222 acting;
    private boolean stopped;
    /** Mods are loaded once per process, as the real client does; every world opened after that reuses them. */
    private static boolean modsLoaded;
    private Console console;
    /** What the server keeps of each player who left (standing in for <world>/playerdata), given back when that name joins again. */
    private final java.util.Map<String, PlayerData> playerData = new java.util.HashMap<>();

    /** A player's saved state: inventory, selected slot, where it stood, health, game mode and whether it may fly and flies. */
    private record PlayerData(class_1799[] inventory, int selected, class_3218 world, double x, double y, double z, float yaw, float pitch,
            float health, class_1934 mode, boolean mayFly, boolean flying) {
        static PlayerData of(class_3222 p) {
            class_1799[] inv = new class_1799[p.method_31548().method_5439()];
            for (int i = 0; i < inv.length; i++) inv[i] = p.method_31548().method_5438(i).method_7972();
            return new PlayerData(inv, p.method_31548().method_67532(), p.method_51469(), p.method_23317(), p.method_23318(), p.method_23321(),
                    p.method_36454(), p.method_36455(), p.method_6032(), p.gameMode(), p.method_31549().field_7478, p.method_31549().field_7479);
        }

        void restore(class_3222 p) {
            for (int i = 0; i < inventory.length; i++) p.method_31548().method_5447(i, inventory[i]);
            p.method_31548().method_61496(selected);
            p.method_5808(x, y, z, yaw, pitch);
            p.method_6033(health);
            p.method_7336(mode);
            p.method_31549().field_7478 = mayFly;
            p.method_31549().field_7479 = flying;
        }
    }

    private Game(PrintStream out, Path worldDir) {
        this.out = out;
        this.hud = new Hud(out);
        this.worldDir = worldDir;
        this.server = new MinecraftServer();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(out);
        System.setErr(new PrintStream(new FileOutputStream(FileDescriptor.err), true, StandardCharsets.UTF_8));
        Path worldDir = Path.of(args.length > 0 ? args[0] : "run/world");
        Game game = new Game(out, worldDir);
        game.start();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            game.console = new Console(game);
            game.console.run(in, System.console() == null);
        } finally {
            game.stop();
        }
    }

    /** Opens a world in this process (tests): the game as the start command runs it, lines given one by one. */
    public static Game open(PrintStream out, Path worldDir) {
        Game game = new Game(out, worldDir);
        game.start();
        return game;
    }

    /** One console line, as typed; false once it is `stop`. */
    public boolean line(String line) {
        if (console == null) console = new Console(this);
        return console.line(line, true);
    }

    public MinecraftServer server() {
        return server;
    }

    /** Mods first (main, then client entrypoints), then the server: worlds, commands, the saved scoreboard, the owner. */
    void start() {
        hud.install();
        if (!modsLoaded) {
            modsLoaded = true;
            for (String name : BOOTSTRAP) {
                try {
                    Class.forName(name, true, Game.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("the stand-in lacks " + name, e);
                }
            }
            ModLoader.initialize(true);
        }

        class_3218 overworld = new class_3218(server, OVERWORLD, class_1959.entry(class_1959.DEFAULT));
        flatGround(overworld);
        server.addWorld(overworld);
        List<String> names = new ArrayList<>(List.of(OVERWORLD.method_29177().toString()));
        for (Dimensions.Dimension d : Dimensions.find()) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, d.id());
            server.addWorld(new class_3218(server, key, class_1959.entry(d.biome())));
            names.add(d.id() + " (" + d.biome() + ")");
        }
        server.method_3734();
        int scores = WorldSave.load(server.method_3845(), worldDir);
        server.method_3760().setAdvancementsDir(worldDir.resolve("advancements"));

        hud.print("worlds: " + String.join(", ", names));
        hud.print("world folder " + worldDir.toAbsolutePath().normalize() + ": " + scores + " saved score(s) read");
        join(OWNER, true);
    }

    /** Bedrock, two layers of dirt and grass on top, GROUND_HALF_SIZE blocks each way from the spawn. */
    private static void flatGround(class_3218 world) {
        class_2680[] layers = {
            class_2246.field_9987.method_9564(), class_2246.field_10566.method_9564(),
            class_2246.field_10566.method_9564(), class_2246.field_10219.method_9564(),
        };
        class_2338 spawn = world.method_74854().method_74897();
        for (int x = spawn.method_10263() - GROUND_HALF_SIZE; x < spawn.method_10263() + GROUND_HALF_SIZE; x++) {
            for (int z = spawn.method_10260() - GROUND_HALF_SIZE; z < spawn.method_10260() + GROUND_HALF_SIZE; z++) {
                for (int i = 0; i < layers.length; i++) {
                    world.method_8652(new class_2338(x, GROUND_TOP - layers.length + 1 + i, z), layers[i], 2);
                }
            }
        }
        world.setSpawnPoint(new class_2338(spawn.method_10263(), GROUND_TOP + 1, spawn.method_10260()), 0.0F, 0.0F);
    }

    /** A player joins (the overworld spawn the first time, else as it left) and becomes the acting player; JOIN listeners run. */
    class_3222 join(String name, boolean operator) {
        for (class_3222 p : server.method_3760().method_14571()) {
            // A second join under an online name throws here; a Minecraft server instead
            // disconnects the player already online under that name.
            if (p.method_5820().equals(name)) throw new IllegalArgumentException(name + " is already online");
        }
        PlayerData saved = playerData.remove(name);
        class_3218 world = saved == null ? server.method_30002() : saved.world();
        class_3222 player = new class_3222(server, world, name);
        if (saved != null) {
            saved.restore(player);
        } else {
            class_3218.SpawnPoint spawn = world.method_74854();
            class_2338 at = spawn.method_74897();
            // A new player stands at the centre of the spawn block here; Minecraft scatters it
            // within the spawnRadius game rule.
            player.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, spawn.yaw(), spawn.pitch());
        }
        class_3244 handler = new class_3244(server, player);
        if (operator) server.method_3760().addOperator(player.method_5667());
        server.method_3760().add(player);
        world.method_8649(player);
        acting = player;
        server.method_3760().method_43514(class_2561.method_43470(name + " joined the game"), false);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, handler::method_14364, server);
        return player;
    }

    /** The acting player leaves (DISCONNECT listeners run, then its state is kept for its return); the last remaining player to have joined acts next. */
    void leave() {
        class_3222 player = acting;
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        // Kept only in memory, so a restart forgets every player, whereas Minecraft writes
        // playerdata into the world folder.
        playerData.put(player.method_5820(), PlayerData.of(player));
        server.method_3760().method_14611(player);
        player.method_5650(net.minecraft.class_1297.class_5529.field_27001);
        List<class_3222> online = server.method_3760().method_14571();
        acting = online.isEmpty() ? null : online.get(online.size() - 1);
        server.method_3760().method_43514(class_2561.method_43470(player.method_5820() + " left the game"), false);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.method_3748(() -> true);
            respawnDead();
        }
    }

    /** A dead player clicks "Respawn": full health, no effects, not burning, back at the overworld spawn (the inventory is kept). */
    void respawnDead() {
        // Every dead player respawns right after the tick, at the overworld spawn; Minecraft waits
        // for the Respawn click and prefers a set bed or anchor.
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_6032() > 0.0F) continue;
            class_3218 overworld = server.method_30002();
            class_2338 at = overworld.method_74854().method_74897();
            p.method_5646();
            p.respawn();
            p.method_48105(overworld, at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, java.util.Set.of(),
                    overworld.method_74854().yaw(), overworld.method_74854().pitch(), true);
            hud.print(p.method_5820() + " died and respawned at the overworld spawn");
        }
    }

    /** SERVER_STOPPING listeners run, the players' advancements are saved, SERVER_STOPPED listeners run, then the scoreboard is written to the world folder. Runs once. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        hud.print("stopping the server");
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        server.method_3760().method_14617();
        server.method_3782();
        Path file = WorldSave.save(server.method_3845(), worldDir);
        hud.print("saved the scoreboard to " + file.toAbsolutePath().normalize());
    }
}

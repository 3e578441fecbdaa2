// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world of the integrated server, with its
// players, weather, spawn point and particle broadcasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** The world's spawn point (vanilla's WorldProperties.SpawnPoint). */
    public record SpawnPoint(class_2338 pos, float yaw, float pitch) {
        public class_2338 method_74897() {
            return pos;
        }
    }

    private final MinecraftServer server;
    private SpawnPoint spawnPoint = new SpawnPoint(new class_2338(0, 64, 0), 0.0F, 0.0F);
    private boolean raining;
    private boolean thundering;
    /** Ticks until the weather set by method_27910 runs out (then it clears). */
    private int weatherTicks;

    /** A world of the server under this key, whose biome is defaultBiome wherever none was set. */
    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_6880<class_1959> defaultBiome) {
        super(key, false);
        this.server = server;
        setDefaultBiome(defaultBiome);
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_269 method_14170() {
        return method_8503().method_3845();
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : entities()) if (e instanceof class_3222 p) players.add(p);
        return players;
    }

    /** One world tick: weather countdown, time, entities, ticking block entities. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        if (weatherTicks > 0 && --weatherTicks == 0) {
            raining = false;
            thundering = false;
        }
        tickWorld();
    }

    /** Sends a particle burst to the players of this world; returns how many players it reached. */
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        record("particle", particle, x, y, z, count);
        // Every player of the world is counted here, while the real ServerWorld counts only
        // players near enough to be sent the packet.
        return method_18456().size();
    }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.raining = raining;
        // Thunder without rain is dropped here, while the real ServerWorld stores both flags as
        // given.
        this.thundering = raining && thundering;
        this.weatherTicks = raining ? rainDuration : clearDuration;
    }

    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** The whole stand-in world is in memory: every chunk is loaded. */
    public boolean method_37116(long chunkPos) {
        return true;
    }

    public SpawnPoint method_74854() {
        return spawnPoint;
    }

    public void setSpawnPoint(class_2338 pos, float yaw, float pitch) {
        this.spawnPoint = new SpawnPoint(pos.method_10062(), yaw, pitch);
    }

    /** An explosion of the given power, as TNT makes (the console's `explode`). */
    public class_9892 createExplosion(class_1297 source, double x, double y, double z, float power) {
        class_9892 explosion = new class_9892(this, source, new class_243(x, y, z), power);
        explosion.explode();
        return explosion;
    }
}

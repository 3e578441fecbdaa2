// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): the player's connection.
// There is no network: each packet sent is kept (the last few hundred) and handed to the sink,
// where the console prints what the player would see.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    private static final int KEEP = 256;

    /** Where sent packets go (the console sets it); by default nowhere. */
    public static volatile BiConsumer<class_3244, class_2596<?>> sink = (handler, packet) -> {};

    public final MinecraftServer server;
    public class_3222 field_14140;
    /** The packets sent to this player, oldest first (bounded). */
    public final Deque<class_2596<?>> sent = new ArrayDeque<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public void method_14364(class_2596<?> packet) {
        synchronized (sent) {
            if (sent.size() == KEEP) sent.removeFirst();
            sent.addLast(packet);
        }
        sink.accept(this, packet);
    }

    /** Teleports the player within its world (vanilla's requestTeleport). */
    public void method_14363(double x, double y, double z, float yaw, float pitch) {
        // The player moves at once with no packet here, while the real handler sends one and waits
        // for the client to confirm.
        field_14140.method_5808(x, y, z, yaw, pitch);
    }
}

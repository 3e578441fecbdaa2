// Stand-in for Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    private ServerPlayConnectionEvents() {}

    public static final Event<Join> JOIN = new Event<>(ls -> (handler, sender, server) -> {
        for (Join l : ls) l.onPlayReady(handler, sender, server);
    });

    /** A player leaves, before what the server keeps of it is saved. */
    public static final Event<Disconnect> DISCONNECT = new Event<>(ls -> (handler, server) -> {
        for (Disconnect l : ls) l.onPlayDisconnect(handler, server);
    });

    @FunctionalInterface
    public interface Join {
        void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server);
    }

    @FunctionalInterface
    public interface Disconnect {
        void onPlayDisconnect(class_3244 handler, MinecraftServer server);
    }
}

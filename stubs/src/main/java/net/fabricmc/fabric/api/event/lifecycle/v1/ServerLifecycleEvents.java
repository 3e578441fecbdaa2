// Stand-in for Fabric API's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {}

    /** Before the players and worlds are saved. */
    public static final Event<ServerStopping> SERVER_STOPPING = new Event<>(ls -> server -> {
        for (ServerStopping l : ls) l.onServerStopping(server);
    });

    public static final Event<ServerStopped> SERVER_STOPPED = new Event<>(ls -> server -> {
        for (ServerStopped l : ls) l.onServerStopped(server);
    });

    @FunctionalInterface
    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }
}

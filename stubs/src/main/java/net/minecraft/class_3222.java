// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player on the server, reached through its network handler.
package net.minecraft;

import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    /** networkHandler: where what the server tells the player goes (set by new class_3244(server, player)). */
    public class_3244 field_13987;
    private class_2985 advancements;
    private class_1297 camera;
    private class_1934 gameMode = class_1934.field_9215;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    /** getWorld: the server world the player is in. */
    public class_3218 method_51469() { return (class_3218) method_73183(); }

    public class_2985 method_14236() {
        if (advancements == null) advancements = server.method_3760().method_14578(this);
        return advancements;
    }

    /** sendMessage to the chat. */
    public void method_64398(class_2561 message) { method_7353(message, false); }

    /** sendMessage: to the chat, or to the action bar when overlay. */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        if (field_13987 != null) field_13987.method_14364(new class_7439(message, overlay));
    }

    public class_1297 method_14242() { return camera == null ? this : camera; }

    /**
     * No camera packet is sent here, unlike the real player.
     */
    public void method_14224(class_1297 entity) { camera = entity == null || entity == this ? null : entity; }

    /** A player viewing through another entity is carried along with it; a camera gone hands the view back. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (camera == null) return;
        if (camera.method_31481() || camera.method_73183() != method_73183()) {
            camera = null;
            return;
        }
        method_18799(class_243.field_1353);
        method_5808(camera.method_23317(), camera.method_23318(), camera.method_23321(), camera.method_36454(), camera.method_36455());
    }

    public class_1934 gameMode() { return gameMode; }

    /** changeGameMode; false if already in it. */
    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        mode.method_8382(method_31549());
        // No game-state packet is sent here, while the real player tells its client of the new
        // mode.
        method_7355();
        return true;
    }

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }

    /** teleport to a world, position and rotation (between worlds the player moves over). */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        if (resetCamera) method_14224(this);
        method_18799(class_243.field_1353);
        method_5808(x, y, z, yaw, pitch);
        method_5847(yaw);
        if (world != method_73183()) {
            setWorld(world);
            world.method_8649(this);
        }
        return true;
    }
}

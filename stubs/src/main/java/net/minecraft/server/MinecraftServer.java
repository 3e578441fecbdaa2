// Stand-in for Minecraft's MinecraftServer: the worlds by key, the players, the scoreboard, the
// advancements and the commands; one tick ticks every world, then the END_SERVER_TICK listeners.
package net.minecraft.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_269 scoreboard = new class_269();
    private final class_2989 advancementLoader = new class_2989();
    private class_2170 commandManager;
    private int ticks;

    /** Adds a world under its own key; the first world added is the overworld. */
    public void addWorld(class_3218 world) {
        worlds.put(world.method_27983(), world);
    }

    public class_3218 method_30002() {
        // Returns the first world added, not the entry under the overworld key as Minecraft does;
        // null when no world was added.
        return worlds.isEmpty() ? null : worlds.values().iterator().next();
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return Collections.unmodifiableCollection(worlds.values());
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    /** The commands, built (registration callbacks run) on first use. */
    public class_2170 method_3734() {
        if (commandManager == null) commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {});
        return commandManager;
    }

    /** A player's command source: operators get level 4, others 0. */
    public class_2168 commandSource(class_3222 player) {
        return new class_2168(this, player, playerManager.isOperator(player.method_5667()) ? 4 : 0);
    }

    public int method_3780() {
        return ticks;
    }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        // Unlike Fabric, no START_SERVER_TICK event fires before the worlds tick.
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void method_3782() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}

// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, with what rights.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    /** Every message this source was sent (feedback and errors), in order. */
    public final List<class_2561> output = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    /**
     * The broadcastToOps flag is ignored here. In Minecraft, a true value also sends the feedback
     * to operators and the server log.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        send(feedback.get());
    }

    public void method_9213(class_2561 message) {
        send(message);
    }

    private void send(class_2561 message) {
        output.add(message);
        if (player != null && player.field_13987 != null) player.field_13987.method_14364(new class_7439(message, false));
    }
}

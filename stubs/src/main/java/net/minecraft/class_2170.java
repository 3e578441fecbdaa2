// Stand-in for Minecraft's CommandManager (intermediary class_2170): the server's dispatcher and builder helpers.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    /** Permission level of game masters (operators' commands). */
    public static final int field_31839 = 2;

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Runs the command registration callbacks, as the server does when it builds its commands. */
    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // Only the registration callbacks run here; the game's constructor also adds its own
        // commands.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static Predicate<class_2168> method_71774(int level) {
        return source -> source.method_9259(level);
    }

    /** Runs one command line (a leading '/' is dropped); a syntax error is sent back to the source. Returns the result, 0 on error. */
    public int method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** Where the commands are registered. */
    public enum class_5364 { field_25421 }
}

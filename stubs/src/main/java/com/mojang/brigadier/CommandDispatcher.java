// Stand-in for Brigadier's CommandDispatcher: a tree of nodes, and a plain parser of a space-separated line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Walks the tree word by word: a literal is only seen if the source meets its requirement,
     * and the last node's command runs.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        int pos = 0;
        while (pos < input.length()) {
            while (pos < input.length() && input.charAt(pos) == ' ') pos++;
            if (pos >= input.length()) break;
            int end = input.indexOf(' ', pos);
            if (end < 0) end = input.length();
            // Children match by exact word only; Brigadier also parses typed argument nodes.
            CommandNode<S> next = node.getChild(input.substring(pos, end));
            if (next == null || !next.canUse(source))
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command",
                        input, pos);
            node = next;
            pos = end;
        }
        if (node == root || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source));
    }
}

// Stand-in for Brigadier's CommandDispatcher: a tree of nodes, and a plain parser of a space-separated line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /**
     * Walks the tree word by word: a node is only seen if the source meets its requirement, a
     * matching literal wins over arguments, and the last node's command runs.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        int pos = 0;
        while (pos < input.length()) {
            while (pos < input.length() && input.charAt(pos) == ' ') pos++;
            if (pos >= input.length()) break;
            int end = input.indexOf(' ', pos);
            if (end < 0) end = input.length();
            String word = input.substring(pos, end);
            CommandNode<S> next = null;
            CommandNode<S> literal = node.getChild(word);
            if (literal instanceof LiteralCommandNode && literal.canUse(source)) {
                next = literal;
            } else {
                CommandSyntaxException failure = null;
                for (CommandNode<S> child : node.getChildren()) {
                    if (child instanceof LiteralCommandNode || !child.canUse(source)) continue;
                    Map<String, Object> tried = new HashMap<>(args);
                    try {
                        if (child.parse(word, tried)) {
                            next = child;
                            args = tried;
                            break;
                        }
                    } catch (CommandSyntaxException e) {
                        failure = new CommandSyntaxException(e.getRawMessage(), input, end);
                    }
                }
                if (next == null && failure != null) throw failure;
            }
            if (next == null)
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command",
                        input, end);
            node = next;
            pos = end;
        }
        if (node == root || node.getCommand() == null)
            throw new CommandSyntaxException("Unknown or incomplete command", input, input.length());
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }
}

// Stand-in for Brigadier's CommandDispatcher: a tree of registered commands and a space-separated executor.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("", null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Input is split on runs of spaces, so each argument is exactly one token. Brigadier
        // instead lets each argument type read from a StringReader, where quoted or greedy text
        // can span spaces.
        String[] tokens = input.trim().split(" +");
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        for (int i = 0; i < tokens.length; i++) {
            String t = tokens[i];
            CommandNode<S> next = node.getChild(t);
            if (!(next instanceof LiteralCommandNode && next.canUse(source))) next = null;
            CommandSyntaxException error = null;
            boolean usable = false;
            for (CommandNode<S> c : node.getChildren()) {
                if (!c.canUse(source)) continue;
                usable = true;
                if (next != null || !(c instanceof ArgumentCommandNode<S, ?> a)) continue;
                try {
                    args.put(a.getName(), a.getType().parse(t));
                    next = a;
                } catch (CommandSyntaxException e) {
                    if (error == null) error = e;
                }
            }
            if (next == null) {
                if (error != null) throw error;
                if (i == 0) throw new CommandSyntaxException("Unknown command: " + t);
                throw new CommandSyntaxException(usable ? "Unknown argument: " + t : "Too many arguments: " + t);
            }
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Incomplete command");
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}

// Stand-in for Brigadier's command dispatcher: holds the tree and runs typed lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /**
     * Walks one child per word, skipping children the source may not use: a literal matches its
     * name, an argument parses the word. A line that does not fit throws IllegalArgumentException.
     */
    public int execute(String input, S source) {
        var arguments = new HashMap<String, Object>();
        ArgumentBuilder<S, ?> node = root;
        for (String word : input.split(" ")) {
            ArgumentBuilder<S, ?> next = null;
            for (var child : node.children) {
                if (child.requirement.test(source) && (child.parser != null || child.name.equals(word))) {
                    next = child;
                    break;
                }
            }
            if (next == null) {
                throw new IllegalArgumentException("Unknown command: " + input);
            }
            if (next.parser != null) {
                arguments.put(next.name, next.parser.apply(word));
            }
            node = next;
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }
}

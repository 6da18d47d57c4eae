// Stand-in for Brigadier's shared node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Collects a node's children, requirement and command; T is the concrete builder for chaining. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child.build());
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public CommandNode<S> build() {
        CommandNode<S> node = new CommandNode<>(name, type, requirement, command);
        children.forEach(node::addChild);
        return node;
    }
}

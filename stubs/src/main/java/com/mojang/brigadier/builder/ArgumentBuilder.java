// Stand-in for Brigadier's node builder; the built tree is the builders themselves.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.function.*;

/** T is the concrete builder, for chaining; parser is null for a literal. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    public final Function<String, ?> parser;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = source -> true;
    public ToIntFunction<CommandContext<S>> command;

    ArgumentBuilder(String name, Function<String, ?> parser) {
        this.name = name;
        this.parser = parser;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T then(ArgumentBuilder<S, ?> child) {
        children.add(child);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return self();
    }
}

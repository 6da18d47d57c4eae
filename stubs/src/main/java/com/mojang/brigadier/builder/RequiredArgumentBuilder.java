// Stand-in for Brigadier's argument builder: a node that parses its word.
package com.mojang.brigadier.builder;

import java.util.function.Function;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public RequiredArgumentBuilder(String name, Function<String, T> parser) { super(name, parser); }
}

// Stand-in for Brigadier's bounded integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

/** An int within min..max, both inclusive; others are refused with IllegalArgumentException. */
public record IntegerArgumentType(int min, int max) implements Function<String, Integer> {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) { return (Integer) context.arguments().get(name); }

    @Override
    public Integer apply(String word) {
        int value = Integer.parseInt(word);
        if (value < min || value > max) {
            throw new IllegalArgumentException("Integer must be " + min + " to " + max + ", found " + value);
        }
        return value;
    }
}

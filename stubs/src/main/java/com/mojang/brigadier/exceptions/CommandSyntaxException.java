// Stand-in for Brigadier's parse/usage failure.
package com.mojang.brigadier.exceptions;

/** A typed line that is unknown, incomplete or has a bad argument. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}

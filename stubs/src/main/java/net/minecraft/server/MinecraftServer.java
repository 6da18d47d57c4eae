// Stand-in for the game's server: starting it builds its commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public class MinecraftServer {
    private final Commands commands = new Commands(Commands.CommandSelection.ALL);

    public Commands getCommands() {
        return commands;
    }
}

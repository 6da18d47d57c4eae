// Stand-in for the game's server: starting it builds its commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;

public record MinecraftServer(Commands getCommands) {
    public MinecraftServer() { this(new Commands()); }
}

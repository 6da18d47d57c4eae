// Stand-in for the game's player on the server: its permission, messages, commands and open menu.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jspecify.annotations.Nullable;

public class ServerPlayer extends Player {
    /** The messages the player was sent, in order. */
    public final List<Component> messages = new ArrayList<>();
    /** 0 for a player, 2 or more for an operator. */
    public int permissionLevel;
    /** The open menu, or null. */
    public @Nullable AbstractContainerMenu containerMenu;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public void sendSystemMessage(Component message) { messages.add(message); }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(level(), position(), permissionLevel, this::sendSystemMessage);
    }

    /** Opens the menu; this player's client opens a synced copy in its screen. Ids run 1 to 100. */
    public void openMenu(SimpleMenuProvider provider) {
        int id = containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.menu().createMenu(id, getInventory(), this);
        Minecraft client = Minecraft.getInstance();
        if (client.serverPlayer == this && client.player != null) {
            Inventory inventory = client.player.getInventory();
            AbstractContainerMenu menu = containerMenu.getType().create(id, inventory);
            for (int i = 0; i < menu.slots.size(); i++) menu.slots.get(i).set(containerMenu.slots.get(i).getItem().copy());
            client.setScreen(MenuScreens.SCREENS.get(menu.getType()).create(menu, inventory, provider.getDisplayName()));
        }
    }
}

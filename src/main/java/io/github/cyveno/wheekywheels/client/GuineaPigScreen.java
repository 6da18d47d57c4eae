package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** The guinea pig's menu screen, titled with its name. */
public class GuineaPigScreen extends AbstractContainerScreen<GuineaPigMenu> {
    public GuineaPigScreen(GuineaPigMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}

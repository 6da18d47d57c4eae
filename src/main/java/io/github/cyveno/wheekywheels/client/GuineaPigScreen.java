package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/** The guinea pig's menu: name and slots on a 176x166 background. */
public class GuineaPigScreen extends AbstractContainerScreen<GuineaPigMenu> {
    static final Identifier TEXTURE = WheekyWheels.id("textures/gui/container/guinea_pig.png");

    public GuineaPigScreen(GuineaPigMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}

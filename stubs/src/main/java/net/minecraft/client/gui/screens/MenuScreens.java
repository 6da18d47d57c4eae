// Stand-in for the game's table of the screen each menu type opens on the client.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu> void register(MenuType<? extends M> type, ScreenConstructor<M> screen) {
        SCREENS.put(type, screen);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu> {
        Screen create(M menu, Inventory inventory, Component title);
    }
}

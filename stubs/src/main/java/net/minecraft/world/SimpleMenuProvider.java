// Stand-in for the game's menu provider: a menu builder and the title of its screen.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(MenuConstructor menu, Component getDisplayName) {
    public interface MenuConstructor {
        AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
    }
}

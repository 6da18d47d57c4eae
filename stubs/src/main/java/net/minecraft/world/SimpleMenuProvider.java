// Stand-in for the game's menu provider: a menu builder and the title of its screen.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public record SimpleMenuProvider(MenuConstructor menu, Component getDisplayName) {
}

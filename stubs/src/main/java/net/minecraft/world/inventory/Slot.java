// Stand-in for the game's menu slot: one place of a container.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final SimpleContainer container;
    private final int slot;

    public Slot(SimpleContainer container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
    }

    public ItemStack getItem() { return container.getItem(slot); }
    public void set(ItemStack stack) { container.setItem(slot, stack); }
    /** A click's pick-up: taken from the container. */
    public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
    public boolean mayPlace(ItemStack stack) { return true; }
    /** 99: the game's largest stack. */
    public int getMaxStackSize() { return 99; }
}

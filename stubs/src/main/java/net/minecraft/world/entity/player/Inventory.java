// Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SIZE = 36;
    public final Player player;
    private final ItemStack[] items = new ItemStack[SIZE];
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        java.util.Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    public int getContainerSize() {
        return SIZE;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items[slot];
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    public ItemStack getSelectedItem() {
        return items[selected];
    }

    /** Puts the stack in the first empty slot; false when the inventory is full. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < SIZE; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public int selected;

    public Inventory(Player player) { super(36); }
    public ItemStack getSelectedItem() { return getItem(selected); }

    /**
     * Fills only empty slots; the game first tops up matching stacks.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < 36; i++) {
            if (getItem(i).isEmpty()) {
                setItem(i, stack);
                return true;
            }
        }
        return false;
    }
}

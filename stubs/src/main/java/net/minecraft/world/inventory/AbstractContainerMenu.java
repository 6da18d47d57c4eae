// Stand-in for the game's container menu: its slots, and moving a stack between them.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final MenuType<?> type;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) { this.type = type; }
    public MenuType<?> getType() { return type; }
    protected void addSlot(Slot slot) { slots.add(slot); }

    /** The 27 main slots, then the 9 of the hotbar; slots keep no position here. */
    protected void addStandardInventorySlots(SimpleContainer inventory, int left, int top) {
        for (int i = 0; i < 36; i++) addSlot(new Slot(inventory, (i + 9) % 36, left, top));
    }

    /** A shift-click: returns what moved, or EMPTY. */
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);

    /** Into the empty slots from start to end (exclusive) that take it; true if any moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = start; i < end && !stack.isEmpty(); i++) {
            Slot slot = slots.get(reverse ? start + end - 1 - i : i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) {
                slot.set(stack.split(slot.getMaxStackSize()));
                moved = true;
            }
        }
        return moved;
    }
}

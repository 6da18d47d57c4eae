/*
 * Backs slot 0 with the pig's SADDLE equipment slot, so moving a kit in or out of the menu equips
 * or strips the pig directly. The server builds the menu through open() with the pig. The client
 * builds it from TYPE's factory with no pig, so its slot falls back to a one-item SimpleContainer
 * filled by syncing. Shift-clicks move the kit between slot 0 and the player's slots 1 to 36.
 */
package io.github.cyveno.wheekywheels.menu;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import static net.minecraft.world.entity.EquipmentSlot.SADDLE;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** A guinea pig's inventory: slot 0 its car kit, 1-36 the player's. */
public class GuineaPigMenu extends AbstractContainerMenu {
    /**
     * Registered when the class loads; GuineaPigMenu::new picks the public two-argument
     * constructor, so menus the client builds from this type never hold a pig.
     */
    public static final MenuType<GuineaPigMenu> TYPE = Registry.register(
        BuiltInRegistries.MENU, WheekyWheels.id("guinea_pig"), new MenuType<>(GuineaPigMenu::new));

    private final @Nullable GuineaPigEntity pig;

    /** The client's: a plain slot, synced from the server's. */
    public GuineaPigMenu(int id, Inventory inventory) {
        this(id, inventory, null);
    }

    /**
     * Private, so a pig can only be attached through open().
     */
    private GuineaPigMenu(int id, Inventory inventory, @Nullable GuineaPigEntity pig) {
        super(TYPE, id);
        this.pig = pig;
        // Background pixels: kit at (8, 18), player's rows from (8, 84).
        addSlot(new Slot(new SimpleContainer(1), 0, 8, 18) {
            // Reads the pig's saddle live rather than a stored copy, so the slot shows whatever
            // the pig wears.
            @Override
            public ItemStack getItem() {
                return pig == null ? super.getItem() : pig.getItemBySlot(SADDLE);
            }

            @Override
            public void set(ItemStack stack) {
                if (pig != null) pig.setItemSlot(SADDLE, stack);
                else super.set(stack);
            }

            /** A click takes the kit off the pig, not out of the unused container. */
            @Override
            public ItemStack remove(int amount) {
                // The amount is ignored; with a stack size of 1 the whole kit is taken.
                ItemStack kit = getItem();
                set(ItemStack.EMPTY);
                return kit;
            }

            @Override
            public boolean mayPlace(ItemStack stack) {
                // The client accepts anything and leaves the decision to the server, where the
                // pig's own equipment check rules; that check is why a carrot is refused.
                return pig == null || pig.isEquippableInSlot(stack, SADDLE);
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        addStandardInventorySlots(inventory, 8, 84);
    }

    /** Empty: loading the class registers TYPE. */
    public static void init() {}

    /**
     * The provider's player argument is unused; the menu binds to the given pig and takes its
     * display name as the title.
     */
    public static void open(ServerPlayer player, GuineaPigEntity pig) {
        player.openMenu(new SimpleMenuProvider(
            (id, inventory, p) -> new GuineaPigMenu(id, inventory, pig), pig.getDisplayName()));
    }

    /** Shift-click: the kit out, hotbar end first, or in. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // moved is copied before moveItemStackTo shrinks stack, so it still shows what was in the
        // slot.
        ItemStack stack = slots.get(index).getItem(), moved = stack.copy();
        // Range ends are exclusive: from slot 0 the kit tries 1 to 36 backwards, landing on slot
        // 36 first; from any other slot only slot 0 is tried, where mayPlace and the size of 1
        // apply.
        boolean done = index == 0 ? moveItemStackTo(stack, 1, 37, true) : moveItemStackTo(stack, 0, 1, false);
        // For slot 0 this goes through the overridden set, taking the kit off the pig.
        if (stack.isEmpty()) slots.get(index).set(ItemStack.EMPTY);
        return done ? moved : ItemStack.EMPTY;
    }

    /** While the pig lives within 8 blocks. */
    @Override
    public boolean stillValid(Player player) {
        // && binds tighter than ||, so the client's menu is always valid; the server's closes once
        // the pig dies or the player is 8 or more blocks away.
        return pig == null || pig.isAlive() && player.position().distanceTo(pig.position()) < 8;
    }
}

// Stand-in for REI's entry types: a type is its class.
package me.shedaniel.rei.api.common.entry.type;

public interface VanillaEntryTypes {
    Class<?> ITEM = net.minecraft.world.item.ItemStack.class;
}

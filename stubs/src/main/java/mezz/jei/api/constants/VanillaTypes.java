// Stand-in for JEI's ingredient types: a type is its class.
package mezz.jei.api.constants;

public interface VanillaTypes {
    Class<?> ITEM_STACK = net.minecraft.world.item.ItemStack.class;
}

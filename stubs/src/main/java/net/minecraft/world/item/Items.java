// Stand-in for the game's own items that the mod uses.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Items {
    public static final Item CARROT = register("carrot", new Item.Properties());
    public static final Item DANDELION = register("dandelion", new Item.Properties());
    public static final Item GOLDEN_CARROT = register("golden_carrot", new Item.Properties());
    public static final Item WHEAT = register("wheat", new Item.Properties());
    /**
     * No durability here; the game's shears wear down, which is what limits them to one.
     */
    public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1));
    public static final Item STICK = register("stick", new Item.Properties());
    private Items() {}

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}

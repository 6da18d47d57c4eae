// Stand-in for the game's item: its id, stack size, components, tooltip and uses.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.core.component.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.Equippable;

public class Item {
    final Map<DataComponents.Type<?>, Object> components;
    private final int maxStackSize;
    private final ResourceKey<Item> key;

    public Item(Properties properties) {
        this.key = Objects.requireNonNull(properties.id, "Item id not set");
        this.components = Map.copyOf(properties.components);
        this.maxStackSize = properties.maxStackSize;
    }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public String getDescriptionId() {
        return "item." + key.identifier().getNamespace() + "." + key.identifier().getPath();
    }

    public Component getName() { return Component.translatable(getDescriptionId()); }

    public void appendHoverText(
        ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
        Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag
    ) {}

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        return equippable != null && equippable.equipOnInteract()
            ? equippable.equipOnTarget(player, target, stack) : InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    @Override
    public String toString() { return key.identifier().toString(); }

    public interface TooltipContext {}

    public static class Properties {
        private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;
        private ResourceKey<Item> id;

        /**
         * Kept apart from the components here, so the game's max stack size component never exists
         * on these items.
         */
        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public <T> Properties component(DataComponents.Type<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties spawnEgg(EntityType<?> type) {
            return component(DataComponents.ENTITY_DATA, TypedEntityData.of(type, new CompoundTag()));
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}

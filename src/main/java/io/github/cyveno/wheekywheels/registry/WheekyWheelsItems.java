/*
 * Registers the mod's items and creative tab: one spawn egg per guinea pig variant and a car kit
 * that goes into a guinea pig's saddle slot. The eggs and the kit are created when the class
 * loads, each through register, which sets the item's key on its properties before the factory
 * builds it. init registers the tab. The tab's icon and contents are read from SPAWN_EGGS and
 * CAR_KIT, so both fields must be set before the tab is displayed.
 */
package io.github.cyveno.wheekywheels.registry;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.equipment.Equippable;

public final class WheekyWheelsItems {
    /**
     * Static fields initialise in declaration order, so the eggs are registered before CAR_KIT.
     */
    public static final Map<GuineaPigEntity.Variant, Item> SPAWN_EGGS = spawnEggs();

    /**
     * Stacks to one. Using it on a mob equips it, but only on guinea pigs, into the saddle slot,
     * and shearing takes it off again.
     */
    public static final Item CAR_KIT = register(
        "car_kit",
        CarKitItem::new,
        new Item.Properties()
            .stacksTo(1)
            .component(DataComponents.EQUIPPABLE,
                Equippable.builder(EquipmentSlot.SADDLE)
                    .setEquipSound(SoundEvents.HORSE_SADDLE)
                    .setAllowedEntities(WheekyWheelsEntities.GUINEA_PIG)
                    .setEquipOnInteract(true)
                    .setCanBeSheared(true)
                    .setShearingSound(SoundEvents.SADDLE_UNEQUIP)
                    .build()));

    public static final ResourceKey<CreativeModeTab> TAB = ResourceKey.create(
        Registries.CREATIVE_MODE_TAB, WheekyWheels.id("wheekywheels"));

    private WheekyWheelsItems() {}

    /**
     * Adds two grey hint lines, for equipping and for removing, below the default tooltip.
     */
    private static final class CarKitItem extends Item {
        CarKitItem(Properties properties) {
            super(properties);
        }

        @Override
        public void appendHoverText(
            ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay,
            Consumer<Component> tooltipAdder, TooltipFlag tooltipFlag
        ) {
            super.appendHoverText(stack, context, tooltipDisplay, tooltipAdder, tooltipFlag);
            tooltipAdder.accept(Component.translatable("item.wheekywheels.car_kit.tooltip.equip").withStyle(ChatFormatting.GRAY));
            tooltipAdder.accept(Component.translatable("item.wheekywheels.car_kit.tooltip.remove").withStyle(ChatFormatting.GRAY));
        }
    }

    private static Map<GuineaPigEntity.Variant, Item> spawnEggs() {
        Map<GuineaPigEntity.Variant, Item> eggs = new EnumMap<>(GuineaPigEntity.Variant.class);
        for (GuineaPigEntity.Variant variant : GuineaPigEntity.Variant.values()) {
            // Each egg's entity data holds its variant's serialized name under the Variant key, so
            // the eggs differ only in that tag and in their registry names, each built as the
            // variant's name plus _guinea_pig_spawn_egg.
            CompoundTag data = new CompoundTag();
            data.putString("Variant", variant.getSerializedName());
            eggs.put(
                variant,
                register(
                    variant.getSerializedName() + "_guinea_pig_spawn_egg",
                    SpawnEggItem::new,
                    new Item.Properties()
                        .spawnEgg(WheekyWheelsEntities.GUINEA_PIG)
                        .component(DataComponents.ENTITY_DATA, TypedEntityData.of(WheekyWheelsEntities.GUINEA_PIG, data))));
        }
        return eggs;
    }

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, WheekyWheels.id(name));
        // The key goes onto the properties before the factory runs, so the item is built with its
        // id already set.
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    public static void init() {
        Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            TAB,
            FabricCreativeModeTab.builder()
                .title(Component.translatable("itemGroup.wheekywheels"))
                .icon(() -> new ItemStack(SPAWN_EGGS.get(GuineaPigEntity.Variant.TRICOLOR)))
                .displayItems((parameters, output) -> {
                    // Because SPAWN_EGGS is an EnumMap, the eggs are listed in variant declaration
                    // order, with the car kit added last.
                    SPAWN_EGGS.values().forEach(output::accept);
                    output.accept(CAR_KIT);
                })
                .build());
    }
}

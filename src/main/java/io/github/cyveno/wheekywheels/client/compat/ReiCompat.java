/*
 * Adds an REI information display for the car kit item, titled with the item's translated name and
 * listing the same steps as the JEI page.
 */
package io.github.cyveno.wheekywheels.client.compat;

import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.api.common.entry.type.VanillaEntryTypes;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ReiCompat implements REIClientPlugin {
    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // The display is built from a single car kit item entry, and lines() adds the five step
        // components from carKitPage under the title.
        registry.add(DefaultInformationDisplay.createFromEntry(
                        EntryStack.of(VanillaEntryTypes.ITEM, new ItemStack(WheekyWheelsItems.CAR_KIT)),
                        Component.translatable("item.wheekywheels.car_kit"))
                .lines(GuineaPigInfo.carKitPage()));
    }
}

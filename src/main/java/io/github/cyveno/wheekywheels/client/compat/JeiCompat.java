/*
 * Adds a JEI plugin that attaches the car kit steps from GuineaPigInfo to the car kit item as an
 * ingredient info entry.
 */
package io.github.cyveno.wheekywheels.client.compat;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class JeiCompat implements IModPlugin {
    @Override
    public Identifier getPluginUid() {
        // The uid wheekywheels:jei identifies this plugin among those JEI loads.
        return WheekyWheels.id("jei");
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addIngredientInfo(
                new ItemStack(WheekyWheelsItems.CAR_KIT), VanillaTypes.ITEM_STACK, GuineaPigInfo.carKitPage());
    }
}

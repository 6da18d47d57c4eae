/*
 * Registers one EMI info recipe that links the car kit item to a single page from GuineaPigInfo,
 * so EMI can show that page when the kit is looked up.
 */
package io.github.cyveno.wheekywheels.client.compat;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.EmiInfoRecipe;
import dev.emi.emi.api.stack.EmiStack;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import java.util.List;

/** EMI info page for the car kit. */
public class EmiCompat implements EmiPlugin {

	@Override
	public void register(EmiRegistry registry) {
		// One stack and one page, so this info entry covers only the car kit.
		registry.addRecipe(new EmiInfoRecipe(
				List.of(EmiStack.of(WheekyWheelsItems.CAR_KIT)),
				List.of(GuineaPigInfo.carKitPage()),
				WheekyWheels.id("/info/car_kit")));
	}
}

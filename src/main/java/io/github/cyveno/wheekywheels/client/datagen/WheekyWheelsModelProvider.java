/*
 * Writes model files during data generation. Blocks get nothing, while every spawn egg in the item
 * registry's map and the car kit each get a flat, single-texture item model.
 */
package io.github.cyveno.wheekywheels.client.datagen;

import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.model.ModelTemplates;

public class WheekyWheelsModelProvider extends FabricModelProvider {
    public WheekyWheelsModelProvider(FabricPackOutput output) {
        super(output);
    }

    /**
     * No blocks are modeled, so no block state files come from this provider.
     */
    @Override
    public void generateBlockStateModels(BlockModelGenerators blockModelGenerators) {
    }

    @Override
    public void generateItemModels(ItemModelGenerators itemModelGenerators) {
        // Iterating the map's values gives any egg added to SPAWN_EGGS a model with no change
        // here.
        WheekyWheelsItems.SPAWN_EGGS.values().forEach(egg -> itemModelGenerators.generateFlatItem(egg, ModelTemplates.FLAT_ITEM));
        itemModelGenerators.generateFlatItem(WheekyWheelsItems.CAR_KIT, ModelTemplates.FLAT_ITEM);
    }
}

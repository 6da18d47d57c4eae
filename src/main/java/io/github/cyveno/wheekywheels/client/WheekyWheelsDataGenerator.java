/*
 * Fabric data-generation entry point: it creates one output pack and registers the model provider
 * on it, so a data-generation run writes the item model files.
 */
package io.github.cyveno.wheekywheels.client;

import io.github.cyveno.wheekywheels.client.datagen.WheekyWheelsModelProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class WheekyWheelsDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        // The constructor reference lets Fabric build the provider with the pack's output.
        pack.addProvider(WheekyWheelsModelProvider::new);
    }
}

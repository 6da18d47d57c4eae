// Stand-in for Fabric's model provider.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.minecraft.client.data.models.*;

public abstract class FabricModelProvider {
    /**
     * Ignores the output, unlike Fabric, which keeps it.
     */
    protected FabricModelProvider(net.fabricmc.fabric.api.datagen.v1.FabricPackOutput output) {}

    public abstract void generateBlockStateModels(BlockModelGenerators generators);

    public abstract void generateItemModels(ItemModelGenerators generators);
}

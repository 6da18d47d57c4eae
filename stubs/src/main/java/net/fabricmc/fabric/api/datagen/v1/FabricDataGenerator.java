// Stand-in for Fabric's data generator: main(folder) runs the "fabric-datagen" entrypoints.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.function.Function;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;

public record FabricDataGenerator(Pack createPack) {
    public static void main(String[] args) {
        net.minecraft.client.main.Main.start();
        var generator = new FabricDataGenerator(new Pack(new FabricPackOutput(java.nio.file.Path.of(args[0]))));
        net.fabricmc.loader.api.FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
            .forEach(e -> e.onInitializeDataGenerator(generator));
    }

    public record Pack(FabricPackOutput output) {
        /**
         * Runs only item models, at once; Fabric also runs block state models, later.
         */
        public void addProvider(Function<FabricPackOutput, FabricModelProvider> factory) {
            factory.apply(output).generateItemModels(new net.minecraft.client.data.models.ItemModelGenerators(output.root()));
        }
    }
}

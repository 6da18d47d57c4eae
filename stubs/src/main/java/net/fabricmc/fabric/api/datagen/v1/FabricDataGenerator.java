// Stand-in for Fabric's data generator: main(folder) starts the mods, then each "fabric-datagen"
// entrypoint's providers write into that folder.
package net.fabricmc.fabric.api.datagen.v1;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.minecraft.client.data.models.*;

public record FabricDataGenerator(FabricPackOutput output) {
    public static void main(String[] args) {
        net.minecraft.client.main.Main.start();
        var generator = new FabricDataGenerator(new FabricPackOutput(java.nio.file.Path.of(args[0])));
        net.fabricmc.loader.api.FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
            .forEach(e -> e.onInitializeDataGenerator(generator));
    }

    public Pack createPack() {
        return new Pack();
    }

    public class Pack {
        /** Runs the provider as soon as it is added. */
        public void addProvider(java.util.function.Function<FabricPackOutput, FabricModelProvider> factory) {
            FabricModelProvider provider = factory.apply(output);
            provider.generateBlockStateModels(new BlockModelGenerators());
            provider.generateItemModels(new ItemModelGenerators(output.root()));
        }
    }
}

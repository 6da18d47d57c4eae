// Stand-in for the game's item model generators: writes item models and definitions as JSON.
package net.minecraft.client.data.models;

import java.nio.file.*;
import net.minecraft.resources.Identifier;

public record ItemModelGenerators(Path root) {
    public void generateFlatItem(net.minecraft.world.item.Item item, Identifier template) {
        Identifier id = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item);
        String model = "\"" + id.getNamespace() + ":item/" + id.getPath() + "\"", file = id.getPath() + ".json";
        Path assets = root.resolve("assets/" + id.getNamespace());
        // Writes both files at once under root; the game collects models and writes them when the
        // provider runs.
        try {
            Files.writeString(Files.createDirectories(assets.resolve("models/item")).resolve(file),
                "{\"parent\":\"" + template + "\",\"textures\":{\"layer0\":" + model + "}}");
            Files.writeString(Files.createDirectories(assets.resolve("items")).resolve(file),
                "{\"model\":{\"type\":\"minecraft:model\",\"model\":" + model + "}}");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}

// Stand-in for the game's biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public interface Biomes {
    ResourceKey<Biome> MEADOW = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("meadow"));
    ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"));

    /**
     * Nested and empty here; the game's Biome is its own class.
     */
    final class Biome {}
}

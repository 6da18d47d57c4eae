// Stand-in for Fabric's biome selectors.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes.Biome;

public class BiomeSelectors {
    /**
     * Tests keys, not Fabric's BiomeSelectionContext.
     */
    @SafeVarargs
    public static Predicate<ResourceKey<Biome>> includeByKey(ResourceKey<Biome>... keys) { return List.of(keys)::contains; }
}

// Stand-in for Fabric's biome modifications: the natural spawn entries added to biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;

public final class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addSpawn(
        Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int min, int max
    ) {
        SPAWNS.add(new Spawn(selector, category, type, weight, min, max));
    }

    /** The spawn entries of one biome, as the game's natural spawner reads them. */
    public static List<Spawn> getSpawns(ResourceKey<Biome> biome) {
        return SPAWNS.stream().filter(spawn -> spawn.selector().test(biome)).toList();
    }

    public record Spawn(
        Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int min, int max
    ) {
    }
}

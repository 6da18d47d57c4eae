// Stand-in for Fabric's biome modifications: natural spawn entries.
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.Biomes.Biome;

public class BiomeModifications {
    private static final List<Spawn> SPAWNS = new ArrayList<>();

    /**
     * Entries are only recorded for getSpawns; Fabric adds them to the biomes' spawn settings.
     */
    public static void addSpawn(
        Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int min, int max) {
        SPAWNS.add(new Spawn(selector, category, type, weight, min, max));
    }

    public static List<Spawn> getSpawns(ResourceKey<Biome> biome) {
        return SPAWNS.stream().filter(spawn -> spawn.selector().test(biome)).toList();
    }

    public record Spawn(
        Predicate<ResourceKey<Biome>> selector, MobCategory category, EntityType<?> type, int weight, int min, int max) {}
}

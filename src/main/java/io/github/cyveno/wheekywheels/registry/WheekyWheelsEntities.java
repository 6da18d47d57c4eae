/*
 * Registers the guinea pig entity type, its default attributes and its natural spawns. The type is
 * built and registered when the class loads. register keys it under the mod namespace, and the
 * same key is used to build it. init then attaches the attributes and adds the meadow and plains
 * spawn entries, so it must run after GUINEA_PIG exists, which loading the class ensures.
 */
package io.github.cyveno.wheekywheels.registry;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;

public final class WheekyWheelsEntities {
    /**
     * Spawns on the ground, using the heightmap that ignores leaves and the standard animal spawn
     * check; the hitbox is 0.9 by 0.9 blocks with eyes at 0.6.
     */
    public static final EntityType<GuineaPigEntity> GUINEA_PIG = register(
        "guinea_pig",
        FabricEntityType.Builder.createMob(
                GuineaPigEntity::new,
                MobCategory.CREATURE,
                mob -> mob.spawnPlacement(
                    SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    Animal::checkAnimalSpawnRules))
            .sized(0.9F, 0.9F)
            .eyeHeight(0.6F)
            .clientTrackingRange(10));

    private WheekyWheelsEntities() {}

    /**
     * build takes the same key the type is registered under, so the key is created first.
     */
    private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, WheekyWheels.id(name));
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
    }

    public static void init() {
        FabricDefaultAttributeRegistry.register(GUINEA_PIG, GuineaPigEntity.createAttributes());
        // A small warren in both grassy biomes; meadow packs run larger than plains.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(Biomes.MEADOW), MobCategory.CREATURE, GUINEA_PIG, 5, 4, 6);
        // The numbers are weight, minimum group and maximum group: plains use weight 4 with groups
        // of 2 to 4, against weight 5 with 4 to 6 in meadows.
        BiomeModifications.addSpawn(
            BiomeSelectors.includeByKey(Biomes.PLAINS), MobCategory.CREATURE, GUINEA_PIG, 4, 2, 4);
    }
}

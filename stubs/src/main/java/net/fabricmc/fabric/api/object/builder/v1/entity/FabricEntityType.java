// Stand-in for Fabric's entity type builder; a mob's registers its spawn placement.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * This stub's mob settings offer only spawnPlacement, each call replacing the last; Fabric's also
 * take default attributes.
 */
public class FabricEntityType {
    public interface Builder {
        static <T extends net.minecraft.world.entity.Mob> EntityType.Builder<T> createMob(
            EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<Mob<T>> mob
        ) {
            Mob<T> settings = mob.apply(new Mob<>(type -> {}));
            return new EntityType.Builder<>(factory, category) {
                public EntityType<T> build(ResourceKey<EntityType<?>> key) {
                    var type = super.build(key);
                    settings.placement.accept(type);
                    return type;
                }
            };
        }

        record Mob<T extends net.minecraft.world.entity.Mob>(Consumer<EntityType<T>> placement) {
            public Mob<T> spawnPlacement(
                SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
                return new Mob<>(type -> SpawnPlacements.register(type, placement, heightmap, predicate));
            }
        }
    }
}

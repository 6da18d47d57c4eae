// Stand-in for Fabric's entity type builders: a mob's builder also registers its spawn placement.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.UnaryOperator;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

public final class FabricEntityType {
    private FabricEntityType() {}

    public interface Builder {
        static <T extends net.minecraft.world.entity.Mob> EntityType.Builder<T> createMob(
            EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<Mob<T>> mob
        ) {
            Mob<T> settings = mob.apply(new Mob<>());
            return new EntityType.Builder<>(factory, category) {
                @Override
                public EntityType<T> build(net.minecraft.resources.ResourceKey<EntityType<?>> key) {
                    EntityType<T> type = super.build(key);
                    if (settings.predicate != null) {
                        SpawnPlacements.register(type, settings.placement, settings.heightmap, settings.predicate);
                    }
                    return type;
                }
            };
        }

        final class Mob<T extends net.minecraft.world.entity.Mob> {
            private SpawnPlacementType placement;
            private Heightmap.Types heightmap;
            private SpawnPlacements.SpawnPredicate<T> predicate;

            public Mob<T> spawnPlacement(
                SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate
            ) {
                this.placement = placement;
                this.heightmap = heightmap;
                this.predicate = predicate;
                return this;
            }
        }
    }
}

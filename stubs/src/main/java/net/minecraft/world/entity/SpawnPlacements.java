// Stand-in for the game's spawn placements: where each type may spawn, and its rule.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Unlike the game, registering a type twice silently replaces its data instead of throwing, and
 * getPlacementType throws on an unregistered type instead of giving NO_RESTRICTIONS.
 */
public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> PLACEMENTS = new HashMap<>();
    private SpawnPlacements() {}

    public static <T extends Entity> void register(
        EntityType<T> type, SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate
    ) {
        PLACEMENTS.put(type, new Data(placement, heightmap, predicate));
    }

    public static SpawnPlacementTypes getPlacementType(EntityType<?> type) { return PLACEMENTS.get(type).placement(); }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(
        EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random
    ) {
        Data data = PLACEMENTS.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, reason, pos, random);
    }

    private record Data(SpawnPlacementTypes placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {}

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }
}

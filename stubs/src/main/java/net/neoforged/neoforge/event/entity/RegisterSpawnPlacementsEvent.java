// Stand-in for NeoForge's spawn placement event; REPLACE is the one operation used.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;

public class RegisterSpawnPlacementsEvent extends net.neoforged.bus.api.Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placement,
        net.minecraft.world.level.levelgen.Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> rule, Operation operation) {
        SpawnPlacements.register(type, placement, heightmap, rule);
    }

    public enum Operation { REPLACE }
}

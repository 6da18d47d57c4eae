// Stand-in for the game's reasons an entity is spawned.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    NATURAL, BREEDING, SPAWN_ITEM_USE, COMMAND
}

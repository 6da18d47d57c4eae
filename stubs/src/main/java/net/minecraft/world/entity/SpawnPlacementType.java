// Stand-in for the game's kind of spot a mob spawns on.
package net.minecraft.world.entity;

public interface SpawnPlacementType {}

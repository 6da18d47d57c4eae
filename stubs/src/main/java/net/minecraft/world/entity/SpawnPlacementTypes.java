// Stand-in for the game's kinds of spot a mob spawns on.
package net.minecraft.world.entity;

public enum SpawnPlacementTypes {
    ON_GROUND
}

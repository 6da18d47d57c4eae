// Stand-in for the game's spawn placement kinds.
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
    public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() {};
    private SpawnPlacementTypes() {}
}

// Stand-in for the game's data shared by a spawned group.
package net.minecraft.world.entity;

public interface SpawnGroupData {}

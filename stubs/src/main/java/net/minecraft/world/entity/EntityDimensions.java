// Stand-in for the game's entity size.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height, float eyeHeight) {}

// Stand-in for the game's block model generators (the mod has none).
package net.minecraft.client.data.models;

public class BlockModelGenerators {}

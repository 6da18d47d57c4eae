// Stand-in for the game's blocks, each as its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public interface Blocks {
    BlockState AIR = new BlockState("air", false);
    BlockState GRASS_BLOCK = new BlockState("grass_block", true);
    BlockState STONE = new BlockState("stone", true);
    BlockState WATER = new BlockState("water", false);
}

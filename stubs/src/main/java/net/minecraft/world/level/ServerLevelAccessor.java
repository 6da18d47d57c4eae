// Stand-in for the game's server level view for spawning.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    BlockState getBlockState(BlockPos pos);
}

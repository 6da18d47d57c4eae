// Stand-in for the game's view of a server level that spawning works in.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface ServerLevelAccessor {
    BlockState getBlockState(BlockPos pos);
}

// Stand-in for the game's block state; each block has one, which stands for the block too.
package net.minecraft.world.level.block.state;

import net.minecraft.sounds.*;

public record BlockState(String name, boolean isSolid) {
    public BlockState defaultBlockState() { return this; }
    public boolean is(BlockState block) { return equals(block); }
    public SoundType getSoundType() { return new SoundType(SoundEvents.GRASS_STEP.value()); }

    public record SoundType(SoundEvent getStepSound) {}
}

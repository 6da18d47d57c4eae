// Stand-in for the game's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;

public record BlockState(Block getBlock, boolean isSolid, SoundEvent stepSound) {
    public boolean is(Block block) {
        return getBlock == block;
    }

    public SoundType getSoundType() {
        return new SoundType(stepSound);
    }
}

// Stand-in for the game's block: solid or not, with its step sound.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState state;

    public Block(boolean solid, SoundEvent stepSound) {
        this.state = new BlockState(this, solid, stepSound);
    }

    public BlockState defaultBlockState() {
        return state;
    }

    static Block solid() {
        return new Block(true, SoundEvents.GRASS_STEP.value());
    }
}

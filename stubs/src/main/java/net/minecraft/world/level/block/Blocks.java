// Stand-in for the game's blocks that the level is built from.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvents;

public final class Blocks {
    public static final Block AIR = new Block(false, SoundEvents.GRASS_STEP.value());
    public static final Block GRASS_BLOCK = Block.solid();
    public static final Block STONE = Block.solid();
    public static final Block WATER = new Block(false, SoundEvents.GRASS_STEP.value());

    private Blocks() {}
}

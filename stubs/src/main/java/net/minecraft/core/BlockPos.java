// Stand-in for the game's block position.
package net.minecraft.core;

import net.minecraft.util.Mth;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public BlockPos below() { return new BlockPos(x, y - 1, z); }
    /**
     * Only the y step is applied, unlike the game.
     */
    public BlockPos relative(Direction direction) { return new BlockPos(x, y + direction.dy, z); }
}

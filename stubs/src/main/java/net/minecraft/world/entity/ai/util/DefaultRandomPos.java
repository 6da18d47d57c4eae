// Stand-in for the game's random spot finder: a standable spot away from a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    /** Half to all of radius blocks straight away from the point, on the highest standable block in yRange. */
    public static Vec3 getPosAway(PathfinderMob mob, int radius, int yRange, Vec3 from) {
        Vec3 spot = mob.position().add(mob.position().subtract(from).multiply(1, 0, 1).normalize()
                .scale(radius * (0.5 + mob.getRandom().nextDouble() * 0.5)));
        for (int y = mob.blockPosition().y() + yRange; y >= mob.blockPosition().y() - yRange; y--) {
            BlockPos pos = BlockPos.containing(spot.x, y, spot.z);
            if (!mob.level().getBlockState(pos).isSolid() && mob.level().getBlockState(pos.below()).isSolid()) {
                return new Vec3(spot.x, y, spot.z);
            }
        }
        return null;
    }
}

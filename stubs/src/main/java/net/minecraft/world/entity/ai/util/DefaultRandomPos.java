// Stand-in for the game's random spot finder: a standable spot near the mob, or away from a point.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public final class DefaultRandomPos {
    private DefaultRandomPos() {}

    public static @Nullable Vec3 getPos(PathfinderMob mob, int radius, int yRange) {
        double angle = mob.getRandom().nextDouble() * Math.PI * 2;
        return standable(mob, mob.position().add(Math.cos(angle) * radius, 0, Math.sin(angle) * radius), yRange);
    }

    /** A spot half to all of {@code radius} blocks from the mob, on the side away from {@code from}. */
    public static @Nullable Vec3 getPosAway(PathfinderMob mob, int radius, int yRange, Vec3 from) {
        Vec3 away = mob.position().subtract(from).multiply(1, 0, 1).normalize();
        if (away == Vec3.ZERO) away = new Vec3(1, 0, 0);
        double distance = radius * (0.5 + mob.getRandom().nextDouble() * 0.5);
        double side = (mob.getRandom().nextDouble() - 0.5) * radius * 0.5;
        return standable(mob, mob.position().add(away.scale(distance)).add(-away.z * side, 0, away.x * side), yRange);
    }

    /** The nearest height within yRange where the block is free and the one below solid. */
    private static @Nullable Vec3 standable(PathfinderMob mob, Vec3 spot, int yRange) {
        for (int dy = 0; dy <= yRange * 2; dy++) {
            int y = mob.blockPosition().y() + (dy % 2 == 0 ? dy / 2 : -(dy + 1) / 2);
            BlockPos pos = BlockPos.containing(spot.x, y, spot.z);
            if (!mob.level().getBlockState(pos).isSolid() && mob.level().getBlockState(pos.below()).isSolid()) {
                return new Vec3(spot.x, y, spot.z);
            }
        }
        return null;
    }
}

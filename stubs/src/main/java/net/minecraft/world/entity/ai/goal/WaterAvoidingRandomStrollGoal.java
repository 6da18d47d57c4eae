// Stand-in for the game's goal that wanders to a random dry spot now and then.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends Goal.Of<PathfinderMob> {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        super(mob, speed, Flag.MOVE);
    }

    /** About one stroll in 120 tries. */
    @Override
    public boolean canUse() { return !mob.isVehicle() && mob.getRandom().nextInt(120) == 0; }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone() && !mob.isVehicle(); }

    /** 5 to 10 blocks off, away from a point in a random direction, at most 7 blocks up or down. */
    @Override
    public void start() {
        Vec3 from = mob.position().add(mob.getRandom().nextDouble() - 0.5, 0, mob.getRandom().nextDouble() - 0.5);
        Vec3 spot = DefaultRandomPos.getPosAway(mob, 10, 7, from);
        if (spot != null) mob.getNavigation().moveTo(spot.x, spot.y, spot.z, speed);
    }

    @Override
    public void stop() { mob.getNavigation().stop(); }
}

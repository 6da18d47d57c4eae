// Stand-in for the game's goal that wanders to a random dry spot now and then.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /** About one stroll in 120 tries. */
    @Override
    public boolean canUse() {
        return !mob.isVehicle() && mob.getRandom().nextInt(120) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone() && !mob.isVehicle();
    }

    @Override
    public void start() {
        Vec3 spot = DefaultRandomPos.getPos(mob, 10, 7);
        if (spot != null) mob.getNavigation().moveTo(spot.x, spot.y, spot.z, speed);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }
}

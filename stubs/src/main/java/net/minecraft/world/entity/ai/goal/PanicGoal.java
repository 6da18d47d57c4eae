// Stand-in for the game's goal that runs off to a random spot after a hit.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends WaterAvoidingRandomStrollGoal {
    public PanicGoal(PathfinderMob mob, double speed) {
        super(mob, speed);
    }

    @Override
    public boolean canUse() { return !mob.isVehicle() && (mob.getLastHurtByMob() != null || mob.hurtTime > 0); }
}

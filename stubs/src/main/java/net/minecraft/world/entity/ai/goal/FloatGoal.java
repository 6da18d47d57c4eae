// Stand-in for the game's goal that keeps a mob afloat.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal.Of<Mob> {
    public FloatGoal(Mob mob) {
        super(mob, 0, Flag.JUMP);
    }

    @Override
    public boolean canUse() { return mob.isInWater(); }

    /** Rises at 0.04 blocks a tick. */
    @Override
    public void tick() { mob.setDeltaMovement(mob.getDeltaMovement().x, 0.04, mob.getDeltaMovement().z); }
}

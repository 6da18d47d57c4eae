// Stand-in for the game's goal that glances in a random direction now and then.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal.Of<Mob> {
    public RandomLookAroundGoal(Mob mob) {
        super(mob, 0, Flag.LOOK);
    }

    /** A 2% chance each try, for this glance and a look at a player. */
    @Override
    public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }

    @Override
    public void start() {
        double angle = Math.PI * 2 * mob.getRandom().nextDouble();
        mob.getLookControl().setLookAt(mob.getX() + Math.cos(angle), mob.getEyeY(), mob.getZ() + Math.sin(angle));
    }
}

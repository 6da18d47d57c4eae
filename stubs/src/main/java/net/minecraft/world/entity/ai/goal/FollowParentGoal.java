// Stand-in for the game's goal that keeps a baby near an adult of its kind.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal.Of<Animal> {
    private Animal parent;

    public FollowParentGoal(Animal animal, double speed) {
        super(animal, speed, Flag.MOVE);
    }

    /** An adult within 8 blocks, while more than 3 blocks off. */
    @Override
    public boolean canUse() {
        parent = mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(8),
                other -> !other.isBaby()).stream().findFirst().orElse(null);
        return mob.isBaby() && parent != null && mob.position().distanceTo(parent.position()) > 3;
    }

    @Override
    public void tick() { mob.getNavigation().moveTo(parent, speed); }
}

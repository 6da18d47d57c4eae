// Stand-in for the game's goal that breeds two animals in love.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal.Of<Animal> {
    private Animal partner;

    public BreedGoal(Animal animal, double speed) {
        super(animal, speed, Flag.MOVE);
    }

    /** A partner within 8 blocks. */
    @Override
    public boolean canUse() {
        partner = mob.level().getEntitiesOfClass(Animal.class, mob.getBoundingBox().inflate(8), mob::canMate)
                .stream().findFirst().orElse(null);
        return partner != null;
    }

    /** Breeds within 3 blocks. */
    @Override
    public void tick() {
        mob.getNavigation().moveTo(partner, speed);
        if (mob.position().distanceTo(partner.position()) < 3 && mob.level() instanceof ServerLevel level) {
            mob.spawnChildFromBreeding(level, partner);
        }
    }
}

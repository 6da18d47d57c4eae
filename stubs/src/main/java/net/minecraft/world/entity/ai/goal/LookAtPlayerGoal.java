// Stand-in for the game's goal that looks at a nearby entity now and then.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class LookAtPlayerGoal extends RandomLookAroundGoal {
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        super(mob);
        this.lookAtType = lookAtType;
        this.range = range;
    }

    @Override
    public void start() {
        mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(range)).stream().findFirst()
                .ifPresent(target -> mob.getLookControl().setLookAt(target, 10, 10));
    }
}

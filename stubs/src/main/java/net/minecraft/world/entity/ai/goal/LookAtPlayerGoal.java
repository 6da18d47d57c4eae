// Stand-in for the game's goal that looks at a nearby entity of a kind for a while.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jspecify.annotations.Nullable;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;
    private @Nullable LivingEntity target;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.range = range;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    /** A 2% chance each try, for 40 ticks. */
    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) return false;
        target = mob.level().getEntitiesOfClass(lookAtType, mob.getBoundingBox().inflate(range)).stream()
                .findFirst().orElse(null);
        lookTime = 40;
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        return target != null && target.isAlive() && lookTime > 0;
    }

    @Override
    public void tick() {
        lookTime--;
        mob.getLookControl().setLookAt(target, 10, 10);
    }
}

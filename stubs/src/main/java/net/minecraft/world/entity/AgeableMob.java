// Stand-in for the game's ageable mob: a negative age is a baby growing up.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;

import org.jspecify.annotations.Nullable;

public abstract class AgeableMob extends PathfinderMob {
    /** A newborn waits 24000 ticks, one game day, to grow up. */
    public static final int BABY_START_AGE = -24000;
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    public abstract @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

    /** A tenth of the ticks left, in seconds. */
    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) { return (int) (ticksUntilAdult / 20 * 0.1F); }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }

    @Override
    public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? BABY_START_AGE : 0); }

    public void ageUp(int seconds, boolean forced) {
        if (age < 0) age = Math.min(0, age + seconds * 20);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide() && isAlive()) {
            if (age < 0) age++;
            else if (age > 0) age--;
        }
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Age", age);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        age = input.getIntOr("Age", age);
    }
}

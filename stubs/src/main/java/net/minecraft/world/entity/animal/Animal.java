// Stand-in for the game's animal: food, love and breeding, and the animal spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;

import org.jspecify.annotations.Nullable;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAnimalAttributes() { return AttributeSupplier.builder(); }

    public static boolean checkAnimalSpawnRules(
        EntityType<? extends Animal> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos,
        RandomSource random
    ) {
        // Only the block below counts here; the game's rule also needs enough light at the spot
        // and reads a block tag, not grass alone.
        return level.getBlockState(pos.below()).is(Blocks.GRASS_BLOCK);
    }

    /** The game's own animals here eat nothing and have no young. */
    public boolean isFood(ItemStack stack) { return false; }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) { return null; }
    public boolean canFallInLove() { return inLove <= 0; }

    /** In love for 600 ticks. */
    public void setInLove(Player player) { inLove = 600; }
    public boolean isInLove() { return inLove > 0; }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.hasInfiniteMaterials()) stack.shrink(1);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    /** The pair's baby joins the level; both parents wait 6000 ticks before breeding again. */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob baby = getBreedOffspring(level, partner);
        if (baby == null) return;
        baby.setBaby(true);
        baby.setPos(getX(), getY(), getZ());
        // No experience orbs drop and no breeding stats are awarded, unlike the game.
        setAge(6000);
        partner.setAge(6000);
        inLove = 0;
        partner.inLove = 0;
        level.addFreshEntity(baby);
    }
}

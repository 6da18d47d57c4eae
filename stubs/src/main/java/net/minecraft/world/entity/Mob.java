// Stand-in for the game's mob: goals, navigation, look control, spawning, the use of a player's
// hand on it (shears first), ambient sounds and the saddle slot.
package net.minecraft.world.entity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.*;
import net.minecraft.sounds.SoundEvent;

import org.jspecify.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private final LookControl lookControl = new LookControl(this);
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // As in the game, before the subclass's field initializers run.
        registerGoals();
    }

    protected void registerGoals() {}
    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }

    public @Nullable SpawnGroupData finalizeSpawn(
        ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason spawnReason,
        @Nullable SpawnGroupData groupData
    ) {
        return groupData;
    }

    @Override
    protected void serverAiStep() {
        if (level().isClientSide()) return;
        goalSelector.tick();
        navigation.tick();
        lookControl.tick();
    }

    @Override
    public void tick() {
        super.tick();
        // About one ambient sound in 1000 ticks at first, more the longer the mob was quiet.
        if (!level().isClientSide() && isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent ambient = getAmbientSound();
            if (ambient != null) playSound(ambient, 1.0F, getVoicePitch());
        }
    }

    protected @Nullable SoundEvent getAmbientSound() { return null; }
    public boolean isSaddled() { return !getItemBySlot(EquipmentSlot.SADDLE).isEmpty(); }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        if (player.getItemInHand(hand).is(Items.SHEARS) && canShearEquipment(player)) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack worn = getItemBySlot(slot);
                Equippable equippable = worn.get(DataComponents.EQUIPPABLE);
                if (equippable != null && equippable.canBeSheared()) {
                    setItemSlot(slot, ItemStack.EMPTY);
                    // The game drops it at the mob; the stand-in hands it to the shearer.
                    player.getInventory().add(worn);
                    playSound(equippable.shearingSound().value(), 1.0F, 1.0F);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    protected boolean canShearEquipment(Player player) { return !isVehicle(); }
    protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot) { return false; }
}

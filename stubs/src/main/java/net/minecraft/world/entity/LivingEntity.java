// Stand-in for the game's living entity: health, attributes, equipment, hurting and dying,
// falls, line of sight, and travel on its own or under a rider.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Hurting, line of sight, step sounds and air drag follow simpler rules in this stub than in the
 * game.
 */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public int deathTime;
    public int hurtTime;
    public float yHeadRot;
    public float yBodyRot;
    public float xxa;
    public float zza;
    private float speed;
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.health = getMaxHealth();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {}

    @Override
    protected void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", health); }

    @Override
    protected void readAdditionalSaveData(ValueInput input) { health = input.getFloatOr("Health", health); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }

    @Override
    public float maxUpStep() { return (float) getAttributeValue(Attributes.STEP_HEIGHT); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Mth.clamp(health, 0, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public void heal(float amount) {
        if (getHealth() > 0) setHealth(getHealth() + amount);
    }

    @Override
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public boolean isBaby() { return false; }
    public void setSpeed(float speed) { this.speed = speed; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public boolean canUseSlot(EquipmentSlot slot) { return true; }

    public boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot) {
        Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
        return equippable != null && equippable.slot() == slot && equippable.canBeEquippedBy(getType())
            && canUseSlot(slot);
    }

    public @Nullable LivingEntity getLastHurtByMob() {
        return tickCount - lastHurtByMobTime < 100 ? lastHurtByMob : null;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Any hit within 10 ticks of the last is refused here, unlike the game, whose 20-tick
        // invulnerability still lets a stronger hit deal the difference.
        if (!isAlive() || hurtTime > 0) return false;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTime = tickCount;
        }
        hurtTime = 10;
        actuallyHurt(level, source, amount);
        if (isAlive()) {
            SoundEvent hurt = getHurtSound(source);
            if (hurt != null) playSound(hurt, 1.0F, getVoicePitch());
        } else {
            SoundEvent death = getDeathSound();
            if (death != null) playSound(death, 1.0F, getVoicePitch());
        }
        return true;
    }

    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        setHealth(getHealth() - amount);
    }

    protected @Nullable SoundEvent getHurtSound(DamageSource source) { return null; }
    protected @Nullable SoundEvent getDeathSound() { return null; }
    public float getVoicePitch() { return (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }

    protected int calculateFallDamage(double distance, float multiplier) {
        double over = distance - getAttributeValue(Attributes.SAFE_FALL_DISTANCE);
        return Mth.floor(Math.ceil(over * multiplier * getAttributeValue(Attributes.FALL_DAMAGE_MULTIPLIER)));
    }

    @Override
    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        int damage = calculateFallDamage(distance, multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        playBlockFallSound();
        return true;
    }

    protected void playBlockFallSound() { playSound(SoundEvents.GENERIC_SMALL_FALL.value(), 1.0F, 1.0F); }

    protected void playStepSound(BlockPos pos, BlockState state) {
        playSound(state.getSoundType().getStepSound(), 0.15F, 1.0F);
    }

    /**
     * This stub checks for solid blocks every quarter block instead of casting a ray as the game
     * does, so a ray clipping a block corner between samples is missed, and there is no 128-block
     * limit.
     */
    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        int steps = (int) Math.ceil(from.distanceTo(to) * 4);
        for (int i = 1; i < steps; i++) {
            Vec3 at = from.add(to.subtract(from).scale(i / (double) steps));
            if (level().getBlockState(BlockPos.containing(at.x, at.y, at.z)).isSolid()) return false;
        }
        return true;
    }

    protected float getJumpPower(float multiplier) {
        return (float) getAttributeValue(Attributes.JUMP_STRENGTH) * multiplier;
    }

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        aiStep();
        double moved = Math.sqrt(Mth.lengthSquared(getX() - xo, getZ() - zo));
        walkAnimation.update((float) Math.min(moved * 4, 1), 0.4F);
        // Steps sound every 8 ticks of movement here, whereas the game times step sounds by
        // distance walked.
        if (onGround() && moved > 0.01 && tickCount % 8 == 0) {
            BlockPos below = blockPosition().below();
            playStepSound(below, level().getBlockState(below));
        }
        if (!isAlive() && ++deathTime >= 20) discard();
    }

    public void aiStep() {
        if (!isAlive()) return;
        serverAiStep();
        if (!isPassenger()) travel(new Vec3(xxa, 0, zza));
    }

    protected void serverAiStep() {}

    public void travel(Vec3 input) {
        if (getControllingPassenger() instanceof Player player) {
            Vec3 ridden = getRiddenInput(player, input);
            tickRidden(player, ridden);
            if (!isLocalInstanceAuthoritative()) return;
            setSpeed(getRiddenSpeed(player));
            input = ridden;
        }
        Vec3 push = input.length() < 1.0E-4 ? Vec3.ZERO
            : input.normalize().scale(speed * Math.min(1, input.length())).yRot(-getYRot() * Mth.DEG_TO_RAD);
        setDeltaMovement(getDeltaMovement().add(push));
        move(getDeltaMovement());
        Vec3 motion = getDeltaMovement();
        // The ground factor 0.546 applies in the air too, where the game uses 0.91, so airborne
        // entities slow much faster here.
        setDeltaMovement(motion.x * 0.546, (motion.y - 0.08) * 0.98, motion.z * 0.546);
        for (Entity passenger : getPassengers()) positionRider(passenger);
    }

    protected void tickRidden(Player player, Vec3 input) {}
    protected Vec3 getRiddenInput(Player player, Vec3 input) { return input; }
    protected float getRiddenSpeed(Player player) { return speed; }
}

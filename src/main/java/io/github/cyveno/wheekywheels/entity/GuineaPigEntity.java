package io.github.cyveno.wheekywheels.entity;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.util.GeckoLibUtil;
import com.mojang.serialization.Codec;

import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsEntities;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsItems;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsParticles;
import io.github.cyveno.wheekywheels.registry.WheekyWheelsSounds;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.feline.Cat;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * The guinea pig: a tameable animal that comes in weighted color variants chosen at spawn, gets
 * hungry over time, and can be saddled and driven by its rider.
 *
 * <p>Pose and sound are GeckoLib animation events, not sync fields:
 * <ul>
 *   <li>the "movement" controller picks a state every tick and plays one-shot animations by name
 *       ("popcorn") via {@code triggerAnim}; driving maps {@link #DRIVE_SPEED} to a playback speed,
 *       walking maps {@link #WALK_SPEED} to one, and a popcorn hop plays through to the end;</li>
 *   <li>the "blink" controller waits 3-6 s between blinks;</li>
 *   <li>the "voice" controller idles and plays one-shot animations ("wheek", "eat", "alarm_freeze",
 *       "graze", "groom", "standoff"), triggered in the same tick as their sounds.</li>
 * </ul></p>
 */
public class GuineaPigEntity extends TamableAnimal implements GeoEntity, HasCustomInventoryScreen, PlayerRideableJumping {
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.guinea_pig.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.guinea_pig.walk");
    private static final RawAnimation RUN = RawAnimation.begin().thenLoop("animation.guinea_pig.run");
    private static final RawAnimation SLEEP = RawAnimation.begin().thenLoop("animation.guinea_pig.sleep");
    private static final RawAnimation DRIVE =
            RawAnimation.begin().thenLoop("animation.guinea_pig.drive");
    private static final RawAnimation DRIVE_IDLE =
            RawAnimation.begin().thenLoop("animation.guinea_pig.drive_idle");
    private static final RawAnimation POPCORN =
            RawAnimation.begin().thenPlay("animation.guinea_pig.popcorn");
    private static final String BLINK = "animation.guinea_pig.blink";
    private static final RawAnimation WHEEK = RawAnimation.begin().thenPlay("animation.guinea_pig.wheek");
    private static final RawAnimation EAT = RawAnimation.begin().thenPlay("animation.guinea_pig.eat");
    private static final RawAnimation GRAZE = RawAnimation.begin().thenPlay("animation.guinea_pig.graze");
    private static final RawAnimation GROOM = RawAnimation.begin().thenPlay("animation.guinea_pig.groom");
    private static final RawAnimation STANDOFF = RawAnimation.begin().thenPlay("animation.guinea_pig.standoff");
    private static final RawAnimation ALARM_FREEZE =
            RawAnimation.begin().thenPlay("animation.guinea_pig.alarm_freeze");
    public static final DataTicket<Float> WALK_SPEED = DataTicket.create("wheekywheels_walk_speed", Float.class);
    public static final DataTicket<Float> DRIVE_SPEED = DataTicket.create("wheekywheels_drive_speed", Float.class);
    /** Horn: a honk is a louder wheek, with a short cooldown so it cannot overlap itself. */
    static final int HONK_COOLDOWN = 10;
    static final float WHEEK_VOLUME = 1.0F;
    static final float HONK_VOLUME = 2.0F;
    /** Graze and groom idle actions; grazing needs grass underfoot. */
    static final int GRAZE_CHANCE = 400;
    static final int GRAZE_TICKS = 60;
    static final int GROOM_CHANCE = 600;
    static final int GROOM_TICKS = 48;
    /** Odds of a short standoff with a nearby guinea pig, its range, length and cooldown. */
    static final int STANDOFF_CHANCE = 1200;
    static final double STANDOFF_RANGE = 4;
    static final int STANDOFF_TICKS = 60;
    static final int STANDOFF_COOLDOWN = 1200;
    /** Taming is a 1-in-3 gamble; a golden carrot tames every time. */
    static final int TAME_CHANCE = 3;
    /** Per-tick odds of a spontaneous popcorn, and the delay of the popcorn after eating. */
    static final int POPCORN_CHANCE = 800;
    static final int POPCORN_AFTER_EATING_TICKS = 32;
    /** Range to spot a threat, and range within which others hear the alarm. */
    static final double THREAT_RANGE = 8;
    static final double ALARM_RANGE = 12;
    /** The alarm: an initial freeze, then fleeing. */
    static final int FREEZE_TICKS = 10;
    static final int FLEE_TICKS = 60;
    /** Gap after an alarm before the guinea pig looks for threats again. */
    static final int ALARM_COOLDOWN = 100;
    private static final double FLEE_SPEED = 1.5;
    private static final int FLEE_RANGE = 16;
    private static final int FLEE_RANGE_Y = 7;
    /** Where and how fast the loser of a standoff retreats. */
    private static final int RETREAT_RANGE = 6;
    private static final int RETREAT_RANGE_Y = 3;
    private static final double RETREAT_SPEED = 1.2;
    /**
     * Wheek chorus: guinea pigs within range join in after a short random delay, unless alarmed.
     */
    static final double CHORUS_RANGE = 8;
    static final int CHORUS_MAX_DELAY_TICKS = 12;
    /** Cooldown before a guinea pig joins another chorus. */
    static final int CHORUS_COOLDOWN_TICKS = 100;
    static final int CHORUS_COOLDOWN_SPREAD_TICKS = 60;
    /**
     * Each guinea pig's own occasional wheek while moving, apart from the chorus; the random
     * spacing keeps it from sounding mechanical.
     */
    static final int SOLO_WHEEK_MIN_TICKS = 2400;
    static final int SOLO_WHEEK_MAX_TICKS = 6000;
    /** How much each guinea pig's voice deviates from the nominal pitch, kept small. */
    static final float MIN_VOICE = 0.85F;
    static final float MAX_VOICE = 1.15F;
    private static final EntityDataAccessor<Integer> DATA_VARIANT =
            SynchedEntityData.defineId(GuineaPigEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_FLEEING =
            SynchedEntityData.defineId(GuineaPigEntity.class, EntityDataSerializers.BOOLEAN);
    /** Satiation: fullness 0-{@link #MAX_HUNGER}, draining over time, refilled by feeding. */
    private static final EntityDataAccessor<Integer> DATA_HUNGER =
            SynchedEntityData.defineId(GuineaPigEntity.class, EntityDataSerializers.INT);

    public static final int MAX_HUNGER = 100;
    /** Hunger points restored per point of health healed. */
    static final int HEAL_PER_HUNGER = 10;
    /**
     * One point of hunger drains every 60 seconds; hunger drives the speed curve. Driving burns it
     * twelve times faster, one point every five seconds.
     */
    static final int HUNGER_TICKS = 20 * 60;
    static final int DRIVING_HUNGER_TICKS = 20 * 5;
    /** Speed factor at empty hunger. */
    static final float MIN_SPEED_FACTOR = 0.4F;
    /** Ridden pace when not sprinting. */
    static final float CRUISE_FACTOR = 0.45F;
    /** Where the rider sits, relative to the body. */
    private static final double SEAT_HEIGHT = 0.9;
    private static final double SEAT_BACK = 0.16;
    /** Exhaust rhythm while driven, in ticks between puffs: sprinting, cruising, standing. */
    static final int PUFF_SPRINT_TICKS = 3;
    static final int PUFF_CRUISE_TICKS = 6;
    static final int PUFF_IDLE_TICKS = 30;
    /** Where the exhaust sits: behind the body, low. */
    private static final double TAIL_BACK = 0.85;
    private static final double TAIL_HEIGHT = 0.5;
    /** Synced so the client can play the sleep animation. */
    private static final EntityDataAccessor<Boolean> DATA_RESTING =
            SynchedEntityData.defineId(GuineaPigEntity.class, EntityDataSerializers.BOOLEAN);
    /** Odds of starting a nap and nap lengths; guinea pigs doze by day and sleep more at night. */
    static final int REST_CHANCE_DAY = 2400;
    static final int REST_CHANCE_NIGHT = 120;
    static final int NAP_DAY_MIN_TICKS = 200;
    static final int NAP_DAY_MAX_TICKS = 600;
    static final int NAP_NIGHT_MIN_TICKS = 600;
    static final int NAP_NIGHT_MAX_TICKS = 1200;
    /** Slow health regeneration on top of the healing from eating. */
    static final int REGEN_CHANCE = 900;
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /** Kept so the tick can tell when a treat is being followed; wired in registerGoals. */
    private TemptGoal temptGoal;
    /** Alarm: ticks left, cooldown, and the point the alarm came from. */
    private int alarmTicks;
    private int alarmCooldown;
    private Vec3 alarmFrom = Vec3.ZERO;
    /** Ticks until a pending wheek; 0 when none is pending. */
    private int wheekDelay;
    /** Gate before this guinea pig joins another chorus. */
    private int chorusCooldown;
    /** Honk gate: honking is free, sound spam is not. */
    private int honkCooldown;
    /** Counts ticks toward the next unit of hunger drain. */
    private int hungerTicks;
    /** Last horizontal position, to tell whether a driven guinea pig is moving. */
    private double lastX;
    private double lastZ;
    /** Throttle for the driven exhaust puffs. */
    private int puffTicks;
    private int popcornDelay;
    /** Counts down, wheeks once, then re-arms with a fresh long wait. */
    private int soloWheekTicks = nextSoloWheekTicks();
    /** One-shot nap duration requested from outside; 0 when none. */
    private int napRequest;
    /** Standoff with another guinea pig: the opponent, time left, cooldown, and who backs off. */
    private @Nullable GuineaPigEntity standoffWith;
    private int standoffTicks;
    private int standoffCooldown;
    private boolean losesStandoff;
    /**
     * Drawn once per entity in [0.85, 1.15). Saved values replace it on load, and offspring
     * overwrite it in getBreedOffspring.
     */
    private float voicePitch = MIN_VOICE + random.nextFloat() * (MAX_VOICE - MIN_VOICE);
    /** Jump strength charged by the rider, applied on the next grounded ridden tick. */
    private float riderJumpScale;

    public GuineaPigEntity(EntityType<? extends GuineaPigEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder entityData) {
        super.defineSynchedData(entityData);
        // CREAM is only the initial value. finalizeSpawn, saves and breeding replace it.
        entityData.define(DATA_VARIANT, Variant.CREAM.ordinal());
        entityData.define(DATA_FLEEING, false);
        entityData.define(DATA_RESTING, false);
        // New guinea pigs start fully fed.
        entityData.define(DATA_HUNGER, MAX_HUNGER);
    }

    public Variant getVariant() {
        // The synced value is the ordinal, so reordering or removing constants changes what every
        // client shows. A value outside the enum would throw here.
        return Variant.values()[entityData.get(DATA_VARIANT)];
    }

    public void setVariant(Variant variant) {
        entityData.set(DATA_VARIANT, variant.ordinal());
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.store("Variant", Variant.CODEC, getVariant());
        output.putFloat("VoicePitch", voicePitch);
        output.putInt("Hunger", getHunger());
        output.putBoolean("Tame", isTame());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setVariant(input.read("Variant", Variant.CODEC).orElse(Variant.CREAM));
        voicePitch = input.getFloatOr("VoicePitch", voicePitch);
        setHunger(input.getIntOr("Hunger", MAX_HUNGER));
        // Only a true flag is applied. A missing or false flag keeps the default untamed state.
        if (input.getBooleanOr("Tame", false)) setTame(true, false);
    }

    /** The guinea pig's own nominal voice pitch; its squeaks deviate a further ±3% around it. */
    public float getVoice() {
        return voicePitch;
    }

    /**
     * Each call varies slightly around the guinea pig's voice, and a baby squeaks half again
     * higher. Used by every sound played with the voice pitch.
     */
    public float getVoicePitch() {
        // The difference of two uniform floats lies in (-1, 1) and peaks at 0, so the wobble stays
        // within ±3% and clusters near 1. For example, a voice of 1.0 on a baby gives about 1.5 ±
        // 0.045.
        float wobble = 1.0F + (random.nextFloat() - random.nextFloat()) * 0.03F;
        return voicePitch * (isBaby() ? 1.5F : 1.0F) * wobble;
    }

    /**
     * Creative's middle click takes the egg for the variant you are looking at.
     */
    @Override
    public ItemStack getPickResult() {
        return new ItemStack(WheekyWheelsItems.SPAWN_EGGS.get(getVariant()));
    }

    @Override
    public @Nullable SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level,
            DifficultyInstance difficulty,
            EntitySpawnReason spawnReason,
            @Nullable SpawnGroupData groupData) {
        setVariant(Variant.random(random));
        return super.finalizeSpawn(level, difficulty, spawnReason, groupData);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes()
                .add(Attributes.MAX_HEALTH, 10)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                // Used for rider jumps.
                .add(Attributes.JUMP_STRENGTH, 0.5)
                // Steps up full blocks and takes reduced fall damage.
                .add(Attributes.STEP_HEIGHT, 1.0)
                .add(Attributes.SAFE_FALL_DISTANCE, 6)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER, 0.5);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        // Herd alarm shares the top priority with panic: freeze, then flee from the alarm's source.
        this.goalSelector.addGoal(1, new HerdAlarmGoal());
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.25));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0));
        // Mob's constructor calls registerGoals before this class's field initializers run. The
        // temptGoal field must therefore stay without an initializer, or this assignment would be
        // overwritten after construction.
        this.temptGoal = new TemptGoal(this, 1.2, GuineaPigEntity::isTreat, false);
        this.goalSelector.addGoal(3, temptGoal);
        this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.1));
        // Below food and breeding: standoffs, naps, grazing and grooming compete with roaming.
        this.goalSelector.addGoal(5, new StandoffGoal());
        this.goalSelector.addGoal(5, new RestGoal());
        this.goalSelector.addGoal(5, new IdleActionGoal("graze", GRAZE_CHANCE, GRAZE_TICKS, true));
        this.goalSelector.addGoal(5, new IdleActionGoal("groom", GROOM_CHANCE, GROOM_TICKS, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    public boolean isFood(ItemStack stack) {
        return stack.is(Items.CARROT) || stack.is(Items.DANDELION) || stack.is(Items.GOLDEN_CARROT);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Sneak-use on your own tamed adult opens its inventory.
        if (player.isSecondaryUseActive() && isTamed() && !isBaby() && (level().isClientSide() || getOwner() == player)){
            openCustomInventoryScreen(player);
            return InteractionResult.SUCCESS;
        }
        // An empty hand mounts a saddled, tamed adult.
        if (stack.isEmpty() && isSaddled() && isTamed() && !this.isBaby() && !this.isVehicle()) {
            this.doPlayerRide(player);
            return InteractionResult.SUCCESS;
        }
        // Items that fill no hunger are not handled here.
        if (hungerFilledBy(stack) == 0) return InteractionResult.PASS;
        boolean server = player instanceof ServerPlayer;
        boolean food = isFood(stack);
        boolean golden = stack.is(Items.GOLDEN_CARROT);
        // The server decides; the client only predicts.
        boolean taming = server && food && !isTamed();
        boolean love = server && food && getAge() == 0 && canFallInLove();
        boolean hungry = server && getHunger() < MAX_HUNGER;
        boolean hurt = server && getHealth() < getMaxHealth();
        boolean growing = food && isBaby();
        if (taming || love || hungry || hurt || growing) {
            // Wheat is a treat but not food. It is eaten only by a guinea pig that is hungry or
            // hurt, and never tames, breeds or grows one.
            setHunger(getHunger() + hungerFilledBy(stack));
            heal(healedBy(stack));
            this.usePlayerItem(player, hand, stack);
            if (love) {
                this.setInLove(player);
            } else if (growing) {
                // A baby's age is negative, so -getAge() is the ticks left to adulthood.
                this.ageUp(AgeableMob.getSpeedUpSecondsWhenFeeding(-this.getAge()), true);
            }
            playEatingSound();
            if (taming) {
                // A golden carrot always tames. Anything else tames when nextInt(3) returns 0, a
                // 1-in-3 chance.
                if (golden || random.nextInt(TAME_CHANCE) == 0) {
                    tameAndBroadcast(player);
                    // Popcorn right away instead of after the eating delay.
                    popcornDelay = 0;
                    if (canPopcornNow()) popcorn();
                } else {
                    // Failed taming.
                    level().broadcastEntityEvent(this, (byte) 6);
                }
            }
            return (love || taming || hungry || hurt)
                    ? InteractionResult.SUCCESS_SERVER
                    : InteractionResult.SUCCESS;
        }
        return level().isClientSide() ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    /**
     * Feeds a guinea pig from the driver's seat without dismounting. Same hunger-then-heal rule as
     * {@link #mobInteract}, but no taming, breeding or growing. Returns true if the treat was spent.
     */
    public boolean feedFromSeat(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        int food = hungerFilledBy(stack);
        // Only feed when it can still fill hunger or heal.
        if (food == 0 || (getHunger() >= MAX_HUNGER && getHealth() >= getMaxHealth())) {
            return false;
        }
        // The client returns true without changing state, which predicts the server result.
        if (!level().isClientSide()) {
            setHunger(getHunger() + food);
            heal(healedBy(stack));
            usePlayerItem(player, hand, stack);
            playEatingSound();
        }
        return true;
    }

    @Override
    public boolean canUseSlot(EquipmentSlot slot) {
        return slot != EquipmentSlot.SADDLE ? super.canUseSlot(slot) : this.isAlive() && !this.isBaby() && this.isTamed();
    }

    @Override
    protected boolean canDispenserEquipIntoSlot(EquipmentSlot slot) {
        // && binds tighter than ||: tamed guinea pigs accept a dispensed saddle, and every other
        // slot follows the superclass.
        return slot == EquipmentSlot.SADDLE && this.isTamed() || super.canDispenserEquipIntoSlot(slot);
    }

    @Override
    protected boolean canShearEquipment(Player player) {
        return super.canShearEquipment(player) && this.getOwner() == player;
    }

    /** Opens this guinea pig's inventory menu for its owner, unless someone else is riding it. */
    public void openCustomInventoryScreen(Player player) {
        if (player instanceof ServerPlayer serverPlayer
                && (this.getOwner() == player && this.isTamed() && (!this.isVehicle() || this.hasPassenger(player)))) {
            GuineaPigMenu.open(serverPlayer, this);
        }
    }

    /** Whether the cavy has been tamed by a player. */
    public boolean isTamed() {
        return this.isTame();
    }

    /** Tames the guinea pig to {@code player} and broadcasts the taming event. */
    public void tameAndBroadcast(Player player) {
        this.tame(player);
        this.level().broadcastEntityEvent(this, (byte)7);
    }

    public boolean canMate(Animal other) {
        return other != this && other instanceof GuineaPigEntity && this.isInLove() && other.isInLove();
    }

    /** Mounts the player, facing the way the guinea pig faces. */
    private void doPlayerRide(Player player) {
        if (!this.level().isClientSide()) {
            player.setYRot(this.getYRot());
            player.setXRot(this.getXRot());
            player.startRiding(this);
        }
    }

    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // An unsaddled guinea pig never hands control to its rider.
        return this.isSaddled() && this.getFirstPassenger() instanceof Player player ? player : super.getControllingPassenger();
    }

    @Override
    protected void tickRidden(Player player, Vec3 input) {
        super.tickRidden(player, input);
        // The body follows the rider's view.
        this.setRot(player.getYRot(), player.getXRot() * 0.5F);
        float yRot = this.getYRot();
        this.yHeadRot = yRot;
        this.yBodyRot = yRot;
        this.yRotO = yRot;
        // The charge waits for the ground, so a charge set mid-air fires on landing. Any grounded
        // tick clears it, whether or not it was used.
        if (this.isLocalInstanceAuthoritative() && this.onGround()) {
            if (this.riderJumpScale > 0.0F) {
                this.executeRidersJump(this.riderJumpScale, input);
            }

            this.riderJumpScale = 0.0F;
        }
    }

    @Override
    protected Vec3 getRiddenInput(Player player, Vec3 input) {
        // Backing up runs at a quarter of the input and strafing at half, with no vertical input.
        float forward = player.zza <= 0 ? player.zza * 0.25F : player.zza;
        return new Vec3(player.xxa * 0.5F, 0.0, forward);
    }

    /**
     * Leaps with the rider's charged jump, lunging forward when the rider is pressing forward.
     */
    private void executeRidersJump(float power, Vec3 input) {
        Vec3 vec = this.getDeltaMovement();
        this.setDeltaMovement(vec.x, this.getJumpPower(power), vec.z);
        this.needsSync = true;
        if (input.z > 0.0) {
            // Yaw is converted to radians. (-sin, cos) is the facing direction, so the lunge adds
            // 0.4 * power along it, 0.4 at full charge.
            float xa = Mth.sin(this.getYRot() * Mth.DEG_TO_RAD);
            float za = Mth.cos(this.getYRot() * Mth.DEG_TO_RAD);
            this.setDeltaMovement(this.getDeltaMovement().add(-0.4F * xa * power, 0.0, 0.4F * za * power));
        }
    }

    @Override
    public void onPlayerJump(int jumpAmount) {
        if (this.isSaddled()) {
            int clamped = Math.max(jumpAmount, 0);
            // A charge of 0 gives 0.4, 45 gives 0.6, 89 gives about 0.8, and 90 or more jumps
            // straight to 1.0. Negative amounts count as 0.
            this.riderJumpScale = clamped >= 90 ? 1.0F : 0.4F + 0.4F * clamped / 90.0F;
        }
    }

    public boolean canJump() {
        return this.isSaddled();
    }

    public void handleStartJump(int jumpScale) {
    }

    public void handleStopJump() {
    }

    /** Cannot be pushed while carrying a passenger. */
    public boolean isPushable() {
        return !this.isVehicle();
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Slow random regeneration so an injury does not last forever.
        if (!this.level().isClientSide() && this.isAlive() && this.deathTime == 0 && random.nextInt(REGEN_CHANCE) == 0){
            this.heal(1.0F);
        }
    }

    /**
     * Takes fall damage and passes the fall on to its passengers.
     */
    @Override
    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        int damage = this.calculateFallDamage(distance, multiplier);
        // No damage means no sound and nothing passed to passengers.
        if (damage <= 0) return false;
        this.hurt(source, damage);
        this.propagateFallToPassengers(distance, multiplier, source);
        this.playBlockFallSound();
        return true;
    }

    /** Quiet footsteps. */
    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(state.getSoundType().getStepSound(), 0.15F, 1.0F);
    }

    /**
     * Where a rider sits: slightly behind the center, rotated with the body and scaled with the
     * guinea pig.
     */
    @Override
    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        // Yaw is negated and converted to radians so the seat offset turns with the body. At scale
        // 1 the seat sits 0.9 up and 0.16 behind the center.
        return new Vec3(0.0, SEAT_HEIGHT * scale, -SEAT_BACK * scale).yRot(-this.getYRot() * Mth.DEG_TO_RAD);
    }

    protected void playEatingSound() {
        this.playSound(SoundEvents.GENERIC_EAT.value(), 0.6F, this.getVoicePitch());
        if (!this.level().isClientSide()) {
            this.triggerAnim("voice", "eat");
        }

        if (random.nextBoolean()) {
            // Every other bite on average is followed by a popcorn.
            popcornDelay = POPCORN_AFTER_EATING_TICKS;
        }
    }

    /** Hunger points the item restores; 0 for anything that is not a treat. */
    public static int hungerFilledBy(ItemStack stack) {
        // A golden carrot refills an empty stomach completely.
        return stack.is(Items.GOLDEN_CARROT) ? MAX_HUNGER
                : stack.is(Items.CARROT) ? 25
                : stack.is(Items.DANDELION) ? 15
                : stack.is(Items.WHEAT) ? 10
                : 0;
    }

    static float healedBy(ItemStack stack) {
        // Integer division happens before the float conversion, so fractions are dropped. A carrot
        // heals 2 (25/10), a dandelion and wheat heal 1 each, and a golden carrot heals 10.
        return hungerFilledBy(stack) / HEAL_PER_HUNGER;
    }

    public static boolean isTreat(ItemStack stack) {
        return hungerFilledBy(stack) > 0;
    }

    @Override
    public @Nullable GuineaPigEntity getBreedOffspring(ServerLevel level, AgeableMob partner) {
        GuineaPigEntity baby = WheekyWheelsEntities.GUINEA_PIG.create(level, EntitySpawnReason.BREEDING);
        if (baby != null) {
            Variant variant = this.getVariant();
            float voice = this.voicePitch;
            // The baby takes variant and voice from one parent, chosen at random.
            if (partner instanceof GuineaPigEntity mate && this.random.nextBoolean()){
                variant = mate.getVariant();
                voice = mate.voicePitch;
            }
            baby.setVariant(variant);
            // A little variation on top: ±0.05 in pitch, kept within the voice range.
            baby.voicePitch = Mth.clamp(voice + (this.random.nextFloat() - 0.5F) * 0.1F, MIN_VOICE, MAX_VOICE);
        }
        return baby;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            this.puffExhaust();
            return;
        }
        // Only one branch runs per tick. The cooldown starts counting only after the alarm ends,
        // so a guinea pig rescans at least 170 ticks after it was alarmed.
        if (this.alarmTicks > 0) {
            this.alarmTicks--;
            // Fleeing is synced only after the freeze. hearAlarm sets 70, the count stays above
            // FLEE_TICKS (60) for the first ten ticks, and the flag is off again once the count
            // reaches 0.
            this.entityData.set(DATA_FLEEING, this.alarmTicks > 0 && !this.isFrozen());
        } else if (this.alarmCooldown > 0) {
            this.alarmCooldown--;
        } else if (tickCount % 10 == 0) { // threat scan every half second
            LivingEntity threat = findThreat();
            if (threat != null) raiseAlarm(threat.position());
        }
        if (standoffCooldown > 0) standoffCooldown--;
        if (honkCooldown > 0) honkCooldown--;
        // Hunger drains faster while a driven guinea pig actually moves.
        boolean driving = this.isDriven() && Mth.lengthSquared(this.getX() - this.lastX, this.getZ() - this.lastZ) > 1.0E-4;
        this.lastX = this.getX();
        this.lastZ = this.getZ();
        // One counter serves both rates. A full stomach of 100 lasts 100 minutes idle and about
        // 8.3 minutes of constant driving. A counter already past 100 when driving begins drains a
        // point at once.
        if (++this.hungerTicks >= (driving ? DRIVING_HUNGER_TICKS : HUNGER_TICKS)) {
            this.hungerTicks = 0;
            this.setHunger(this.getHunger() - 1);
        }
        if (standoffTicks > 0) standoffTicks--;
        // Following a treat starts a chorus; moving now and then makes a solo wheek.
        if (this.chorusCooldown > 0) {
            this.chorusCooldown--;
        } else if (temptGoal.isRunning() && !this.isAlarmed() && !this.isVehicle()) {
            startWheekChorus();
        }
        if (this.soloWheekTicks > 0) {
            this.soloWheekTicks--;
        } else if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-4
                && !this.isAlarmed()
                && !this.isResting()
                && !this.isVehicle()
                && this.wheekDelay == 0) {
            // A delay of 1 fires in this same tick at the wheekDelay check below. A pending chorus
            // wheek (wheekDelay non-zero) holds off the solo one, and the solo timer stays at 0
            // until the guinea pig moves.
            this.wheekDelay = 1;
            this.soloWheekTicks = nextSoloWheekTicks();
        }
        // Mounting a sleeping guinea pig wakes it with a wheek.
        if (this.isResting() && this.isVehicle()) {
            this.setResting(false);
            this.wheekDelay = 1;
        }
        if (this.wheekDelay > 0 && --this.wheekDelay == 0) {
            this.wheek(WHEEK_VOLUME);
        }
        // The post-meal popcorn is checked only on the tick the delay reaches 0. If the guinea pig
        // is moving or otherwise unable to popcorn then, the popcorn is dropped, not retried.
        if (this.popcornDelay > 0 && --this.popcornDelay == 0 && canPopcornNow()) {
            this.popcorn();
        }
        // Per-tick odds of 1 in 400 for a baby and 1 in 800 for an adult, about every 20 or 40
        // seconds while canPopcornNow holds.
        int chance = this.isBaby() ? POPCORN_CHANCE / 2 : POPCORN_CHANCE; // babies pop more
        if (canPopcornNow() && random.nextInt(chance) == 0) {
            this.popcorn();
        }
    }

    /** Popcorn only when calm, awake, unridden, standing still on dry ground. */
    private boolean canPopcornNow() {
        return !this.isAlarmed() && !this.isResting() && !this.isVehicle()
                && this.onGround() && !this.isInWater()
                && this.getDeltaMovement().horizontalDistanceSqr() < 1.0E-4;
    }

    /** Whether a popcorn after eating is pending. */
    public boolean isAboutToPopcorn() {
        return this.popcornDelay > 0;
    }

    /**
     * Who the herd runs from: untamed wolves and cats, foxes, and hostile mobs.
     */
    static boolean isThreat(LivingEntity entity) {
        if (!entity.isAlive()) return false;
        // The cast holds because Wolf and Cat both extend TamableAnimal. Tamed wolves and cats are
        // never threats.
        if (entity instanceof Wolf || entity instanceof Cat) return !((TamableAnimal) entity).isTame();
        return entity instanceof Fox || entity instanceof Enemy;
    }

    private @Nullable LivingEntity findThreat() {
        // Only threats in line of sight count.
        return this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(THREAT_RANGE),
                        entity -> isThreat(entity) && this.hasLineOfSight(entity))
                .stream()
                .findFirst()
                .orElse(null);
    }

    /** Raises an alarm: squeaks once and alerts every guinea pig in range, itself included. */
    public void raiseAlarm(Vec3 from) {
        this.playSound(WheekyWheelsSounds.GUINEA_PIG_ALARM, 1.0F, this.getVoicePitch());
        // The caller is in the list too, so it alarms itself. The squeak plays even when every
        // listener is already alarmed.
        for (GuineaPigEntity guineaPig : guineaPigsWithin(ALARM_RANGE)) guineaPig.hearAlarm(from);
    }

    private void hearAlarm(Vec3 from) {
        // An alarmed guinea pig ignores further alarms, so neither its timer nor its flee source
        // moves mid-flight.
        if (this.isAlarmed()) return;
        this.alarmTicks = FLEE_TICKS + FREEZE_TICKS;
        this.alarmCooldown = ALARM_COOLDOWN;
        this.alarmFrom = from;
        this.getNavigation().stop();
        this.triggerAnim("voice", "alarm_freeze");
    }

    public boolean isAlarmed() {
        return this.alarmTicks > 0;
    }

    public int getHunger() {
        return this.entityData.get(DATA_HUNGER);
    }

    public void setHunger(int hunger) {
        this.entityData.set(DATA_HUNGER, Mth.clamp(hunger, 0, MAX_HUNGER));
    }

    public boolean isDriven() {
        return this.isVehicle() && this.isSaddled() && this.getControllingPassenger() instanceof Player;
    }

    /** Client side only: puffs exhaust behind a driven guinea pig, more often the faster it goes. */
    private void puffExhaust() {
        if (!this.isDriven() || this.isInWater()) {
            this.puffTicks = 0;
            return;
        }
        // After a reset to 0 the first decrement goes negative, so the first puff comes at once.
        // Sprinting then puffs every 3 ticks, about 6.7 per second.
        if (--this.puffTicks > 0) return;
        boolean rolling = Mth.lengthSquared(this.getX() - this.xo, this.getZ() - this.zo) > 1.0E-4;
        this.puffTicks = !rolling
                ? PUFF_IDLE_TICKS
                : this.getControllingPassenger().isSprinting() ? PUFF_SPRINT_TICKS : PUFF_CRUISE_TICKS;
        // directionFromRotation gives the facing vector. Scaling it by the negative TAIL_BACK puts
        // the puff 0.85 blocks behind, drifting backward.
        Vec3 back = Vec3.directionFromRotation(0, this.yBodyRot).scale(-TAIL_BACK);
        double x = this.getX() + back.x + (random.nextDouble() - 0.5) * 0.1;
        double z = this.getZ() + back.z + (random.nextDouble() - 0.5) * 0.1;
        this.level().addParticle(WheekyWheelsParticles.CAR_PUFF, x, this.getY() + TAIL_HEIGHT, z,
                back.x * 0.05, 0.02, back.z * 0.05);
    }

    /**
     * Speed factor from hunger: full speed when sated, sliding down to MIN_SPEED_FACTOR as the
     * stomach empties.
     */
    public float hungerSpeedFactor() {
        // The multiplication is in float before dividing, so there is no integer truncation.
        // Hunger 50 gives 0.4 + 0.6 * 0.5 = 0.7, and hunger 0 gives 0.4.
        return MIN_SPEED_FACTOR + (1.0F - MIN_SPEED_FACTOR) * this.getHunger() / MAX_HUNGER;
    }

    @Override
    protected float getRiddenSpeed(Player player) {
        // Sprinting runs at full pace, otherwise at CRUISE_FACTOR; hunger scales both.
        float pace = player.isSprinting() ? 1.0F : CRUISE_FACTOR;
        // For example, cruising at hunger 50 gives 0.25 * 0.45 * 0.7 ≈ 0.079.
        return (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED) * pace * hungerSpeedFactor();
    }

    /** The guinea pig sprints when its rider asks. */
    public boolean canSprint() {
        return true;
    }

    /** Queues a one-shot nap; consumed when the next nap starts. */
    public void requestNap(int ticks) {
        this.napRequest = ticks;
    }

    /** Plays one of the voice idle animations; stops pathing so the motion lands. */
    public void playIdleMotion(String animation) {
        this.getNavigation().stop();
        this.triggerAnim("voice", animation);
    }

    public boolean isResting() {
        return this.entityData.get(DATA_RESTING);
    }

    public void setResting(boolean resting) {
        this.entityData.set(DATA_RESTING, resting);
    }

    public boolean isFleeing() {
        return this.entityData.get(DATA_FLEEING);
    }

    /** Frozen facing the alarm's source, before fleeing. */
    public boolean isFrozen() {
        // The alarm counts down from 70, so values above 60 are the freeze.
        return this.alarmTicks > FLEE_TICKS;
    }

    /** Taking a hit raises the alarm, from the attacker's position if there is one. */
    @Override
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        super.actuallyHurt(level, source, amount);
        if (!this.isAlarmed()) {
            // With no attacker or source position, the guinea pig's own position becomes the point
            // to flee from.
            Vec3 from = source.getEntity() != null ? source.getEntity().position() : source.getSourcePosition();
            this.raiseAlarm(from != null ? from : this.position());
        }
    }

    /**
     * Starts a standoff with {@code other}; one of the two, chosen at random, backs off afterwards.
     * Returns true if the standoff started.
     */
    public boolean challenge(GuineaPigEntity other) {
        // Both must be eligible. A refused challenge changes neither guinea pig.
        if (!this.canStandOff() || !other.canStandOff() || other == this) {
            return false;
        }
        // The two get opposite outcomes, so exactly one backs off.
        boolean iLose = this.random.nextBoolean();
        this.beginStandoff(other, iLose);
        other.beginStandoff(this, !iLose);
        return true;
    }

    private boolean canStandOff() {
        return !this.isBaby()
                && this.standoffCooldown == 0
                && this.standoffTicks == 0
                && !this.isAlarmed()
                && !this.isResting()
                && this.isAlive();
    }

    private void beginStandoff(GuineaPigEntity other, boolean loses) {
        this.standoffWith = other;
        this.standoffTicks = STANDOFF_TICKS;
        // The cooldown starts with the standoff. Of its 1200 ticks, the first 60 are the standoff
        // itself.
        this.standoffCooldown = STANDOFF_COOLDOWN;
        this.losesStandoff = loses;
        this.getNavigation().stop();
        this.triggerAnim("voice", "standoff");
    }

    public boolean isInStandoff() {
        return this.standoffTicks > 0;
    }

    /**
     * Honks with a loud wheek. Returns false while the honk is on cooldown.
     */
    public boolean honk() {
        if (this.honkCooldown > 0) return false;
        // The honk cooldown runs 10 ticks, and the server tick counts it down.
        this.honkCooldown = HONK_COOLDOWN;
        this.wheek(HONK_VOLUME);
        return true;
    }

    /** The guinea pig squeaks: sound and voice animation from the same tick, so they land together. */
    private void wheek(float volume) {
        this.playSound(WheekyWheelsSounds.GUINEA_PIG_WHEEK, volume, this.getVoicePitch());
        this.triggerAnim("voice", "wheek");
    }

    /** Redraws the solo-wheek wait uniformly between the configured floor and ceiling. */
    private int nextSoloWheekTicks() {
        // nextInt excludes its bound, so waits run from 2400 to 5999 ticks, 2 to 5 minutes.
        return SOLO_WHEEK_MIN_TICKS + this.random.nextInt(SOLO_WHEEK_MAX_TICKS - SOLO_WHEEK_MIN_TICKS);
    }

    /** Every guinea pig in {@code radius}, self included. */
    private List<GuineaPigEntity> guineaPigsWithin(double radius) {
        return this.level().getEntitiesOfClass(GuineaPigEntity.class, this.getBoundingBox().inflate(radius));
    }

    /**
     * Starts a wheek chorus: every guinea pig within range that is off cooldown and not alarmed
     * wheeks after a short random delay.
     */
    public void startWheekChorus() {
        for (GuineaPigEntity guineaPig : guineaPigsWithin(CHORUS_RANGE)) {
            // Members already on cooldown keep their current delay and cooldown untouched.
            if (guineaPig.chorusCooldown == 0 && !guineaPig.isAlarmed()) {
                // Delays of 1-12 ticks. The initiator is in the list too, so with a delay of 1 it
                // wheeks in this same tick. Cooldowns fall between 100 and 159 ticks.
                guineaPig.wheekDelay = 1 + this.random.nextInt(CHORUS_MAX_DELAY_TICKS);
                guineaPig.chorusCooldown = CHORUS_COOLDOWN_TICKS + this.random.nextInt(CHORUS_COOLDOWN_SPREAD_TICKS);
            }
        }
    }

    /** Whether a wheek is pending. */
    public boolean isAboutToWheek() {
        return wheekDelay > 0;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return WheekyWheelsSounds.GUINEA_PIG_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return WheekyWheelsSounds.GUINEA_PIG_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return WheekyWheelsSounds.GUINEA_PIG_DEATH;
    }

    /**
     * Starts a popcorn hop on the "movement" controller.
     */
    public void popcorn() {
        this.triggerAnim("movement", "popcorn");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>("movement", 4, GuineaPigEntity::movement)
                .triggerableAnim("popcorn", POPCORN)
                .receiveTriggeredAnimations());
        // Blinks run on their own controller, independent of movement.
        controllers.add(new AnimationController<>("blink", 0, GuineaPigEntity::blink));
        // The voice: idle, then one-shots fired in the same tick as their sounds.
        controllers.add(new AnimationController<>("voice", 2, test -> PlayState.STOP)
                .triggerableAnim("wheek", WHEEK)
                .triggerableAnim("alarm_freeze", ALARM_FREEZE)
                .triggerableAnim("eat", EAT)
                .triggerableAnim("graze", GRAZE)
                .triggerableAnim("groom", GROOM)
                .triggerableAnim("standoff", STANDOFF));
    }

    private static PlayState movement(AnimationTest<GuineaPigEntity> test) {
        GuineaPigEntity guineaPig = test.animatable();
        AnimationController<GuineaPigEntity> controller = test.controller();
        // Let a triggered popcorn finish before picking a loop.
        if (POPCORN.equals(controller.getCurrentRawAnimation()) && !controller.hasAnimationFinished()) {
            return PlayState.CONTINUE;
        }
        // Ridden: the drive loop plays faster the faster it goes.
        if (guineaPig.isVehicle() && guineaPig.isSaddled()) {
            float driveSpeed = test.getDataOrDefault(DRIVE_SPEED, 0.0F);
            if (driveSpeed > 0.01F) {
                // A drive speed of 0.1 plays at 0.6x, and anything above 0.5 caps at 3x. Speeds up
                // to 0.01 count as standing still.
                test.setControllerSpeed(Mth.clamp(driveSpeed * 6.0F, 0.5F, 3.0F));
                return test.setAndContinue(DRIVE);
            }
            test.setControllerSpeed(1.0F);
            return test.setAndContinue(DRIVE_IDLE);
        }
        if (test.animatable().isResting()) {
            test.setControllerSpeed(1.0F);
            return test.setAndContinue(SLEEP);
        }
        if (test.isMoving() && test.animatable().isFleeing()) {
            test.setControllerSpeed(1.0F);
            return test.setAndContinue(RUN);
        }
        if (test.isMoving()) {
            float walkSpeed = test.getDataOrDefault(WALK_SPEED, 0.5F);
            // The default of 0.5 plays at 1.25x. A walk speed of 0 would give 0.5 but is clamped
            // to 0.6.
            test.setControllerSpeed(Mth.clamp(0.5F + walkSpeed * 1.5F, 0.6F, 2.0F));
            return test.setAndContinue(WALK);
        }
        test.setControllerSpeed(1.0F);
        return test.setAndContinue(IDLE);
    }

    private static PlayState blink(AnimationTest<GuineaPigEntity> test) {
        AnimationController<GuineaPigEntity> controller = test.controller();
        // Closed eyes while asleep, so no blinking.
        if (test.animatable().isResting()) return PlayState.STOP;
        if (controller.getCurrentRawAnimation() == null || controller.hasAnimationFinished()) {
            // Reset so the new wait-then-blink chain starts from its beginning.
            controller.reset();
            // Bounds are in ticks, inclusive: 60 to 120, or 3 to 6 seconds before each blink.
            int waitTicks = ThreadLocalRandom.current().nextInt(60, 120 + 1);
            controller.setAnimation(RawAnimation.begin().thenWait(waitTicks).thenPlay(BLINK));
        }
        return PlayState.CONTINUE;
    }

    /** Two guinea pigs standing off: they stare at each other, then the loser backs off. */
    private class StandoffGoal extends Goal {
        StandoffGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            GuineaPigEntity self = GuineaPigEntity.this;
            // The challenged guinea pig lost no roll of its own but is already in the standoff.
            // This makes its goal start at the next evaluation.
            if (self.isInStandoff()) return true;
            // Odds of 1 in 1200 per evaluation, then the first eligible neighbor within 4 blocks
            // is challenged.
            if (!self.canStandOff() || self.getRandom().nextInt(STANDOFF_CHANCE) != 0) return false;
            return self.guineaPigsWithin(STANDOFF_RANGE).stream()
                    .filter(guineaPig -> guineaPig != self && guineaPig.canStandOff())
                    .findFirst()
                    .map(self::challenge)
                    .orElse(false);
        }

        @Override
        public boolean canContinueToUse() {
            GuineaPigEntity self = GuineaPigEntity.this;
            // An alarm or the opponent's death ends the standoff early. Each guinea pig's timer
            // runs on its own.
            return self.isInStandoff()
                    && !self.isAlarmed()
                    && self.standoffWith != null
                    && self.standoffWith.isAlive();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            GuineaPigEntity self = GuineaPigEntity.this;
            self.getNavigation().stop();
            if (self.standoffWith != null) {
                self.getLookControl().setLookAt(self.standoffWith, 30, 30);
            }
        }

        @Override
        public void stop() {
            GuineaPigEntity self = GuineaPigEntity.this;
            // The loser retreats away from the opponent.
            if (self.losesStandoff && self.standoffWith != null && !self.isAlarmed()) {
                // getPosAway may find no spot, and then the loser stays put.
                Vec3 away = DefaultRandomPos.getPosAway(self, RETREAT_RANGE, RETREAT_RANGE_Y, self.standoffWith.position());
                if (away != null) self.getNavigation().moveTo(away.x, away.y, away.z, RETREAT_SPEED);
            }
            // Cleared even when ending early, so canStandOff only waits out the cooldown.
            self.standoffTicks = 0;
            self.standoffWith = null;
        }
    }

    /** Naps following the day/night cycle; an alarm wakes it. */
    private class RestGoal extends Goal {
        private int ticks;

        RestGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
        }

        @Override
        public boolean canUse() {
            GuineaPigEntity self = GuineaPigEntity.this;
            // Naps are for dry land.
            int chance = self.level().isDarkOutside() ? REST_CHANCE_NIGHT : REST_CHANCE_DAY;
            // A requested nap skips the random roll but still needs dry ground, calm and no rider.
            // Night odds are 1 in 120 and day odds 1 in 2400.
            return (self.napRequest > 0 || self.getRandom().nextInt(chance) == 0)
                    && self.onGround()
                    && !self.isInWater()
                    && !self.isAlarmed()
                    && !self.isVehicle();
        }

        @Override
        public void start() {
            GuineaPigEntity self = GuineaPigEntity.this;
            this.ticks = self.level().isDarkOutside()
                    ? Mth.randomBetweenInclusive(self.getRandom(), NAP_NIGHT_MIN_TICKS, NAP_NIGHT_MAX_TICKS)
                    : Mth.randomBetweenInclusive(self.getRandom(), NAP_DAY_MIN_TICKS, NAP_DAY_MAX_TICKS);
            // A request replaces the rolled length and is consumed here, so it applies to one nap
            // only.
            if (self.napRequest > 0) {
                this.ticks = self.napRequest;
                self.napRequest = 0;
            }
            self.getNavigation().stop();
            self.setResting(true);
        }

        @Override
        public boolean canContinueToUse() {
            // Anything that clears the resting flag elsewhere, such as mounting, ends the nap.
            return this.ticks > 0 && GuineaPigEntity.this.isResting() && !GuineaPigEntity.this.isAlarmed() && !GuineaPigEntity.this.isInWater();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            this.ticks--;
        }

        @Override
        public void stop() {
            GuineaPigEntity.this.setResting(false);
        }
    }

    /** In-place micro-action (grazing or grooming): play a short voice idle, then resume. */
    private class IdleActionGoal extends Goal {
        private final String animation;
        private final int chance;
        private final int length;
        private final boolean munching;
        private int ticks;

        IdleActionGoal(String animation, int chance, int length, boolean munching) {
            this.animation = animation;
            this.chance = chance;
            this.length = length;
            this.munching = munching;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            GuineaPigEntity self = GuineaPigEntity.this;
            // Grazing needs a grass block underfoot; grooming only needs dry ground.
            return self.getRandom().nextInt(this.chance) == 0
                    && self.onGround()
                    && !self.isAlarmed()
                    && !self.isInWater()
                    && (!this.munching || self.level().getBlockState(self.blockPosition().below()).is(Blocks.GRASS_BLOCK));
        }

        @Override
        public void start() {
            this.ticks = this.length;
            GuineaPigEntity.this.getNavigation().stop();
            GuineaPigEntity.this.triggerAnim("voice", this.animation);
            this.munch();
        }

        @Override
        public boolean canContinueToUse() {
            return this.ticks > 0 && !GuineaPigEntity.this.isAlarmed();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            // Munches at the start and halfway. For grazing that is when 60 has counted down to
            // 30. Grooming never munches.
            if (--this.ticks == this.length / 2) this.munch();
        }

        private void munch() {
            if (this.munching) {
                GuineaPigEntity.this.playSound(SoundEvents.GENERIC_EAT.value(), 0.3F, GuineaPigEntity.this.getVoicePitch());
            }
        }
    }

    /**
     * Herd response while the alarm runs: freeze facing {@link #alarmFrom} at first, then flee
     * to random spots away from it, picking a new one each time the last is reached.
     */
    private class HerdAlarmGoal extends Goal {
        HerdAlarmGoal() {
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            return GuineaPigEntity.this.isAlarmed();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            GuineaPigEntity self = GuineaPigEntity.this;
            if (self.isFrozen()) {
                self.getNavigation().stop();
                self.getLookControl().setLookAt(self.alarmFrom.x, self.alarmFrom.y, self.alarmFrom.z);
            } else if (self.getNavigation().isDone()) { // destination reached (or none chosen): pick the next one
                Vec3 away = DefaultRandomPos.getPosAway(self, FLEE_RANGE, FLEE_RANGE_Y, self.alarmFrom);
                if (away != null) self.getNavigation().moveTo(away.x, away.y, away.z, FLEE_SPEED);
            }
        }

        @Override
        public void stop() {
            GuineaPigEntity.this.getNavigation().stop();
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /** All cavy coat colors, with their spawn weights. */
    public enum Variant implements StringRepresentable {
        CREAM("cream", 19),
        BROWN("brown", 19),
        DUTCH("dutch", 19),
        TRICOLOR("tricolor", 19),
        HIMALAYAN("himalayan", 19),
        GOLDEN("golden", 5);

        /**
         * Saves store the serialized name, so renaming a variant breaks existing saves, while
         * reordering does not.
         */
        public static final Codec<Variant> CODEC = StringRepresentable.fromEnum(Variant::values);

        private final String name;
        private final int weight;

        Variant(String name, int weight) {
            this.name = name;
            this.weight = weight;
        }

        public int weight() {
            return weight;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }

        /** Samples a variant by weight. The golden cavy is the rarest. */
        public static Variant random(RandomSource random) {
            // Weights sum to 100 (five at 19, golden at 5), so a roll of 0-99 always lands in some
            // variant. For example, a roll of 97 passes the five 19s (95 in all) with 2 left and
            // gives GOLDEN, a 5-in-100 chance.
            int roll = random.nextInt(100);
            for (Variant v : values()) {
                if ((roll -= v.weight) < 0) return v;
            }
            // Reached only if the weights ever sum to less than 100. A sum above 100 would cut the
            // odds of the last variants instead.
            return CREAM;
        }
    }
}

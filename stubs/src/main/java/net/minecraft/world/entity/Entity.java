// Stand-in for the game's entity: position, movement against the level's blocks, riding,
// synced data, sounds and saving.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import org.jspecify.annotations.Nullable;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public double xo;
    public double zo;
    private float yRot;
    private float xRot;
    public float yRotO;
    public int tickCount;
    protected boolean onGround;
    public boolean needsSync;
    public double fallDistance;
    private boolean removed;
    private boolean sprinting;
    private boolean shiftKeyDown;
    /** 300 ticks of air, full. */
    private int airSupply = 300;
    private final List<Entity> passengers = new ArrayList<>();
    private @Nullable Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder entityData);
    protected abstract void readAdditionalSaveData(ValueInput input);
    protected abstract void addAdditionalSaveData(ValueOutput output);
    public EntityType<?> getType() { return type; }
    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
    public Level level() { return level; }
    public RandomSource getRandom() { return random; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public boolean onGround() { return onGround; }
    /**
     * Only the block at the feet counts, unlike the game's fluid check over the bounding box.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public double getEyeY() { return getY() + type.getDimensions().eyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
    public int getMaxAirSupply() { return 300; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public void handleEntityEvent(byte event) {}
    public ItemStack getPickResult() { return ItemStack.EMPTY; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public float maxUpStep() { return 0.6F; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    public List<Entity> getPassengers() { return passengers; }
    public @Nullable Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.getFirst(); }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    public @Nullable Entity getVehicle() { return vehicle; }
    public @Nullable LivingEntity getControllingPassenger() { return null; }

    protected void setRot(float yRot, float xRot) {
        setYRot(yRot);
        setXRot(xRot);
    }

    public boolean isEyeInFluid(FluidTags fluid) {
        // The tag is ignored and only the water block counts, unlike the game.
        return level.getBlockState(BlockPos.containing(getX(), getEyeY(), getZ())).is(Blocks.WATER);
    }

    public AABB getBoundingBox() {
        EntityDimensions size = type.getDimensions();
        return new AABB(getX() - size.width() / 2, getY(), getZ() - size.width() / 2,
            getX() + size.width() / 2, getY() + size.height(), getZ() + size.width() / 2);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, volume, pitch);
    }

    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean causeFallDamage(double distance, float multiplier, DamageSource source) {
        propagateFallToPassengers(distance, multiplier, source);
        return false;
    }

    protected void propagateFallToPassengers(double distance, float multiplier, DamageSource source) {
        for (Entity passenger : List.copyOf(passengers)) {
            passenger.causeFallDamage(distance, multiplier, source);
        }
    }

    /**
     * Only x, z, yaw and the tick count are kept; the game's base tick also handles fluids, fire
     * and air.
     */
    public void tick() {
        xo = getX();
        zo = getZ();
        yRotO = yRot;
        tickCount++;
    }

    /**
     * Blocks are tested only at the feet point, not over the bounding box as in the game; a step
     * up needs maxUpStep of at least 1, so the default 0.6 stops the entity at a wall, where the
     * game steps 0.6 blocks.
     */
    public void move(Vec3 delta) {
        double x = getX() + delta.x;
        double y = getY() + delta.y;
        double z = getZ() + delta.z;
        if (solidAt(x, getY(), z)) {
            if (maxUpStep() >= 1 && !solidAt(x, getY() + 1, z)) {
                y = Math.max(y, Math.floor(getY()) + 1);
            } else {
                x = getX();
                z = getZ();
            }
        }
        if (delta.y <= 0 && solidAt(x, y, z)) {
            y = Math.floor(y) + 1;
        }
        setPos(x, y, z);
        // 0.01 below the feet: standing on the block under them.
        onGround = delta.y <= 0 && solidAt(x, y - 0.01, z);
        if (onGround) {
            if (delta.y < 0) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, new DamageSource("fall", null, null));
            fallDistance = 0;
        } else if (delta.y < 0) { fallDistance -= delta.y; }
    }

    private boolean solidAt(double x, double y, double z) {
        return level.getBlockState(BlockPos.containing(x, y, z)).isSolid();
    }

    public boolean startRiding(Entity vehicle) {
        // An entity already riding is refused here; the game dismounts it first.
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    protected void positionRider(Entity passenger) {
        Vec3 seat = position.add(getPassengerAttachmentPoint(passenger, type.getDimensions(), 1.0F));
        passenger.xo = passenger.getX();
        passenger.zo = passenger.getZ();
        passenger.setPos(seat.x, seat.y, seat.z);
    }

    protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
        return new Vec3(0, dimensions.height() * scale, 0);
    }

    /** Whether this side runs the movement: the server's, or a client's whose player drives. */
    public boolean isLocalInstanceAuthoritative() {
        return !level.isClientSide() || getControllingPassenger() instanceof Player player && player.isLocalPlayer();
    }

    /**
     * Saves only X, Y and Z plus subclass data; the game writes Pos, Motion, Rotation and more.
     */
    public void saveWithoutId(ValueOutput output) {
        output.putDouble("X", getX());
        output.putDouble("Y", getY());
        output.putDouble("Z", getZ());
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        setPos(input.getDoubleOr("X", getX()), input.getDoubleOr("Y", getY()), input.getDoubleOr("Z", getZ()));
        readAdditionalSaveData(input);
    }
}

// Stand-in for the game's level: a grass floor at y = 0 (stone below, air above).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private long dayTime;

    protected Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, pos.y() == 0 ? Blocks.GRASS_BLOCK : pos.y() < 0 ? Blocks.STONE : Blocks.AIR);
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, entity -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> e.isAlive() && e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    /**
     * Handled at once on this entity; the game's server sends it to clients, whose copies handle
     * it.
     */
    public void broadcastEntityEvent(Entity entity, byte event) { entity.handleEntityEvent(event); }
    public long getDayTime() { return dayTime; }

    /** Night runs from tick 13000 to 23000 of each 24000-tick day. */
    public boolean isDarkOutside() { return dayTime % 24000 >= 13000 && dayTime % 24000 < 23000; }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, float volume, float pitch) {
        sounds.add(new Sound(sound, volume, pitch));
    }

    public void addParticle(SimpleParticleType particle, double x, double y, double z, double dx, double dy, double dz) {}

    public void tick() {
        dayTime++;
        List.copyOf(entities).stream().filter(entity -> !entity.isRemoved()).forEach(Entity::tick);
        entities.removeIf(Entity::isRemoved);
    }

    public record Sound(SoundEvent event, float volume, float pitch) {}
}

// Stand-in for the game's entity type: its factory, size and id, and the game's own types the
// mod meets.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

/**
 * In this stub every type built by vanilla gets the generic animal attributes, whereas the game
 * gives the player and the wolf their own, such as the wolf's lower max health.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = vanilla("player", null, 0.6F, 1.8F, 1.62F);
    public static final EntityType<Wolf> WOLF = vanilla("wolf", Wolf::new, 0.6F, 0.85F, 0.68F);
    public static final EntityType<Fox> FOX = vanilla("fox", Fox::new, 0.6F, 0.7F, 0.4F);

    private final @Nullable EntityFactory<T> factory;
    private final EntityDimensions dimensions;
    private final Identifier id;

    EntityType(@Nullable EntityFactory<T> factory, EntityDimensions dimensions, Identifier id) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.id = id;
    }

    private static <T extends Entity> EntityType<T> vanilla(
        String name, @Nullable EntityFactory<T> factory, float width, float height, float eyeHeight
    ) {
        EntityType<T> type = new EntityType<>(factory, new EntityDimensions(width, height, eyeHeight),
            Identifier.withDefaultNamespace(name));
        DefaultAttributes.put(type, Animal.createAnimalAttributes().build());
        return type;
    }

    public @Nullable T create(Level level, EntitySpawnReason reason) {
        return factory == null ? null : factory.create(this, level);
    }

    public @Nullable T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T entity = create(level, reason);
        if (entity == null) return null;
        entity.setPos(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), reason, null);
        level.addFreshEntity(entity);
        return entity;
    }

    public EntityDimensions getDimensions() { return dimensions; }
    public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;
        private float eyeHeight = 1.62F;

        protected Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

            public Builder<T> clientTrackingRange(int chunks) { return this; }

        /**
         * The built type keeps no category or tracking range, as both are dropped here, while the
         * game stores them on the type.
         */
        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, new EntityDimensions(width, height, eyeHeight), key.identifier());
        }
    }
}

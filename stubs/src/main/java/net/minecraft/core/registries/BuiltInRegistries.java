// Stand-in for the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;

/**
 * These start empty, without the game's own entries, and never freeze.
 */
public interface BuiltInRegistries {
    Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();
    Registry<Item> ITEM = new Registry<>();
    Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();
    Registry<SimpleParticleType> PARTICLE_TYPE = new Registry<>();
    Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    Registry<MenuType<?>> MENU = new Registry<>();
}

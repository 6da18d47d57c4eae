/*
 * Registers the guinea pig's five sound events when the class loads, each through register.
 * Calling the empty init loads the class, so the events are registered at mod start.
 */
package io.github.cyveno.wheekywheels.registry;

import io.github.cyveno.wheekywheels.WheekyWheels;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class WheekyWheelsSounds {
    public static final SoundEvent GUINEA_PIG_AMBIENT = register("entity.guinea_pig.ambient");
    public static final SoundEvent GUINEA_PIG_HURT = register("entity.guinea_pig.hurt");
    public static final SoundEvent GUINEA_PIG_DEATH = register("entity.guinea_pig.death");
    public static final SoundEvent GUINEA_PIG_ALARM = register("entity.guinea_pig.alarm");
    public static final SoundEvent GUINEA_PIG_WHEEK = register("entity.guinea_pig.wheek");

    private WheekyWheelsSounds() {}

    private static SoundEvent register(String name) {
        Identifier id = WheekyWheels.id(name);
        // Each event uses its namespaced id as both registry key and sound location; a
        // variable-range event's hearing distance follows the volume it is played at.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /** Forces class initialization during mod init. */
    public static void init() {}
}

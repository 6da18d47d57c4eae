// Stand-in for the game's sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public interface SoundEvents {
    Holder<SoundEvent> HORSE_SADDLE = sound("entity.horse.saddle");
    Holder<SoundEvent> SADDLE_UNEQUIP = sound("item.saddle.unequip");
    Holder<SoundEvent> GENERIC_EAT = sound("entity.generic.eat");
    Holder<SoundEvent> GENERIC_SMALL_FALL = sound("entity.generic.small_fall");
    Holder<SoundEvent> GRASS_STEP = sound("block.grass.step");

    /**
     * Not registered, unlike the game's sound events.
     */
    private static Holder<SoundEvent> sound(String name) { return Holder.direct(new SoundEvent(Identifier.withDefaultNamespace(name))); }
}

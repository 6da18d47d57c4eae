// Stand-in for the game's own sound events that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> HORSE_SADDLE = sound("entity.horse.saddle");
    public static final Holder<SoundEvent> SADDLE_UNEQUIP = sound("item.saddle.unequip");
    public static final Holder<SoundEvent> GENERIC_EAT = sound("entity.generic.eat");
    public static final Holder<SoundEvent> GENERIC_SMALL_FALL = sound("entity.generic.small_fall");
    public static final Holder<SoundEvent> GRASS_STEP = sound("block.grass.step");

    private SoundEvents() {}

    private static Holder<SoundEvent> sound(String name) {
        return Holder.direct(SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)));
    }
}

// Stand-in for the game's block sound set.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent getStepSound) {
}

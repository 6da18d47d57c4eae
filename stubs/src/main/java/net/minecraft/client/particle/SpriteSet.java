// Stand-in for the game's sprite set: the textures a particle type's JSON names.
package net.minecraft.client.particle;

import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
    Identifier get(RandomSource random);
}

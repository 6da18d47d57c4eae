// Stand-in for Fabric's particle provider registry: each type's provider, given the sprites its
// particles/<path>.json names ("ns:x" is the texture ns:particle/x).
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Function;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();
    public final Map<SimpleParticleType, ParticleProvider> providers = new HashMap<>();

    public static ParticleProviderRegistry getInstance() { return INSTANCE; }

    public void register(SimpleParticleType type, Function<SpriteSet, ParticleProvider<?>> factory) {
        Identifier id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        // The file is read at registration, and a missing one throws here; the game reads it when
        // resources load.
        var textures = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/"
                + id.getNamespace() + "/particles/" + id.getPath() + ".json"))).getAsJsonObject().getAsJsonArray("textures");
        providers.put(type, factory.apply(random -> {
            String[] name = textures.get(random.nextInt(textures.size())).getAsString().split(":");
            return new Identifier(name[0], "particle/" + name[1]);
        }));
    }
}

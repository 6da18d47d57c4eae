// Stand-in for Fabric's entity renderer registry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;

public final class EntityRendererRegistry {
    private static final Map<EntityType<?>, EntityRendererProvider> PROVIDERS = new HashMap<>();

    public static void register(EntityType<?> type, EntityRendererProvider provider) { PROVIDERS.put(type, provider); }
    public static EntityRendererProvider get(EntityType<?> type) { return PROVIDERS.get(type); }
}

// Stand-in for Fabric API's ids of the game's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public interface VanillaHudElements {
    Identifier MOUNT_HEALTH = Identifier.withDefaultNamespace("mount_health");
}

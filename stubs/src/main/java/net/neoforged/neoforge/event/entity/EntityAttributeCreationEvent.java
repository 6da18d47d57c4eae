// Stand-in for NeoForge's event collecting default attributes.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.ai.attributes.*;

public class EntityAttributeCreationEvent extends net.neoforged.bus.api.Event {
    public void put(net.minecraft.world.entity.EntityType<?> type, AttributeSupplier attributes) { DefaultAttributes.put(type, attributes); }
}

// Stand-in for the game's item components that the mod sets.
package net.minecraft.core.component;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.equipment.Equippable;

public interface DataComponents {
    Type<Equippable> EQUIPPABLE = new Type<>("equippable");
    Type<TypedEntityData<EntityType<?>>> ENTITY_DATA = new Type<>("entity_data");

    record Type<T>(String name) {}
}

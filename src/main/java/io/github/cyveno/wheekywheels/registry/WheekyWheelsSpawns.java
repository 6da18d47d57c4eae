/*
 * Hooks guinea pig setup onto the mod event bus, so init must run with that bus before these
 * events fire; the guinea pig then gets its attribute set and its natural spawn placement rules.
 */
package io.github.cyveno.wheekywheels.registry;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

public final class WheekyWheelsSpawns {
	private WheekyWheelsSpawns() {}

	public static void init(IEventBus modBus) {
		// Builds the attribute map from the defaults in GuineaPigEntity.createAttributes.
		modBus.addListener((EntityAttributeCreationEvent event) ->
				event.put(WheekyWheelsEntities.GUINEA_PIG, GuineaPigEntity.createAttributes().build()));
		// REPLACE overrides any placement already registered for this entity; spawns need ground
		// under the motion-blocking heightmap that ignores leaves, plus the standard animal spawn
		// checks.
		modBus.addListener((RegisterSpawnPlacementsEvent event) ->
				event.register(
						WheekyWheelsEntities.GUINEA_PIG,
						SpawnPlacementTypes.ON_GROUND,
						Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
						Animal::checkAnimalSpawnRules,
						RegisterSpawnPlacementsEvent.Operation.REPLACE));
	}
}

package io.github.cyveno.wheekywheels;

import static org.junit.jupiter.api.Assertions.*;

import io.github.cyveno.wheekywheels.menu.GuineaPigMenu;
import io.github.cyveno.wheekywheels.network.HonkPayload;
import io.github.cyveno.wheekywheels.registry.*;

import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.*;

import org.junit.jupiter.api.Test;

/** Jobs 1 and 2: what the main and client entrypoints register. */
class ModStartTest {
    static {
        TestGame.player();
    }

    private static long ours(Registry<?> registry) {
        return registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(WheekyWheels.MOD_ID)).count();
    }

    @Test
    void mainStartRegistersTheModsContent() {
        assertEquals(Map.of("sounds", 5L, "particles", 1L, "entities", 1L, "items", 7L, "tabs", 1L, "menus", 1L),
                Map.of("sounds", ours(BuiltInRegistries.SOUND_EVENT), "particles", ours(BuiltInRegistries.PARTICLE_TYPE),
                        "entities", ours(BuiltInRegistries.ENTITY_TYPE), "items", ours(BuiltInRegistries.ITEM),
                        "tabs", ours(BuiltInRegistries.CREATIVE_MODE_TAB), "menus", ours(BuiltInRegistries.MENU)));
        assertEquals(10, DefaultAttributes.getSupplier(WheekyWheelsEntities.GUINEA_PIG).getValue(Attributes.MAX_HEALTH));
        assertNotNull(PayloadTypeRegistry.serverboundPlay().transfer(new HonkPayload()));
    }

    @Test
    void clientStartRegistersRendererParticleAndScreen() {
        assertNotNull(EntityRendererRegistry.get(WheekyWheelsEntities.GUINEA_PIG));
        assertNotNull(ParticleProviderRegistry.getInstance().providers.get(WheekyWheelsParticles.CAR_PUFF));
        assertNotNull(MenuScreens.SCREENS.get(GuineaPigMenu.TYPE));
    }
}

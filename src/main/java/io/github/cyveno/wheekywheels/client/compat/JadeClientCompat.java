/*
 * Registers a Jade entity component for guinea pigs that writes their hunger and car kit lines
 * through GuineaPigInfo.tooltip.
 */
package io.github.cyveno.wheekywheels.client.compat;

import io.github.cyveno.wheekywheels.WheekyWheels;
import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import net.minecraft.resources.Identifier;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.config.IPluginConfig;

/** Adds the guinea pig's hunger and car kit lines to Jade's tooltip. */
public class JadeClientCompat implements IWailaPlugin {
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(GuineaPigProvider.INSTANCE, GuineaPigEntity.class);
    }

    /**
     * A single-constant enum serves as the provider, so one shared instance handles every guinea
     * pig.
     */
    private enum GuineaPigProvider implements IEntityComponentProvider {
        INSTANCE;

        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            // The cast holds because the component is registered only for GuineaPigEntity; each
            // line GuineaPigInfo produces is added to Jade's tooltip.
            GuineaPigInfo.tooltip((GuineaPigEntity) accessor.getEntity(), tooltip::add);
        }

        @Override
        public Identifier getUid() {
            // The uid wheekywheels:guinea_pig names this component in Jade's plugin config.
            return WheekyWheels.id("guinea_pig");
        }
    }
}

/*
 * Adds guinea pig lines to the body of the WTHIT entity tooltip: register attaches one shared
 * provider to GuineaPigEntity, and WTHIT then calls appendBody, which passes each line built by
 * GuineaPigInfo.tooltip to the tooltip.
 */
package io.github.cyveno.wheekywheels.client.compat;

import io.github.cyveno.wheekywheels.entity.GuineaPigEntity;

import mcp.mobius.waila.api.IEntityAccessor;
import mcp.mobius.waila.api.IEntityComponentProvider;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.ITooltip;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;

/** WTHIT entity tooltip for guinea pigs, via the shared GuineaPigInfo helper. */
public class WthitCompat implements IWailaPlugin {

	@Override
	public void register(IRegistrar registrar) {
		registrar.addComponent(GuineaPigProvider.INSTANCE, TooltipPosition.BODY, GuineaPigEntity.class);
	}

	/**
	 * An enum singleton gives one stateless provider that is reused for every lookup.
	 */
	private enum GuineaPigProvider implements IEntityComponentProvider {
		INSTANCE;

		@Override
		public void appendBody(ITooltip tooltip, IEntityAccessor accessor, IPluginConfig config) {
			// The cast holds because the provider is registered only for GuineaPigEntity.
			GuineaPigInfo.tooltip((GuineaPigEntity) accessor.getEntity(), tooltip::addLine);
		}
	}
}

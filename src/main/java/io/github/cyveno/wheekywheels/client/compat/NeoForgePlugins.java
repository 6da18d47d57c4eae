package io.github.cyveno.wheekywheels.client.compat;

import dev.emi.emi.api.EmiEntrypoint;

import me.shedaniel.rei.forge.REIPluginClient;

import mezz.jei.api.JeiPlugin;

import snownee.jade.api.WailaPlugin;

// One holder for the annotated plugin entry points (JEI, REI, EMI, Jade).
public final class NeoForgePlugins {
	/**
	 * Holder only: each nested subclass gives one loader's annotation scan a concrete class to
	 * find.
	 */
	private NeoForgePlugins() {}

	@JeiPlugin
	public static class Jei extends JeiCompat {}

	@REIPluginClient
	public static class Rei extends ReiCompat {}

	@EmiEntrypoint
	public static class Emi extends EmiCompat {}

	@WailaPlugin
	public static class Jade extends JadeClientCompat {}
}

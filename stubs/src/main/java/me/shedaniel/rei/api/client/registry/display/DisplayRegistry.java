// Stand-in for REI's display registry: the displays shown.
package me.shedaniel.rei.api.client.registry.display;

public class DisplayRegistry extends java.util.ArrayList<me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay> {}

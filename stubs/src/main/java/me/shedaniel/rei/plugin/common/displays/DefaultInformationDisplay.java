// Stand-in for REI's information display.
package me.shedaniel.rei.plugin.common.displays;

import java.util.List;
import net.minecraft.network.chat.Component;

public record DefaultInformationDisplay(Object entry, Component name, List<Component> lines) {
    public static DefaultInformationDisplay createFromEntry(Object entry, Component name) { return new DefaultInformationDisplay(entry, name, List.of()); }

    /**
     * Replaces the lines in a new copy; REI adds to this one.
     */
    public DefaultInformationDisplay lines(Component... lines) { return new DefaultInformationDisplay(entry, name, List.of(lines)); }
}

// Stand-in for WTHIT's tooltip: its lines.
package mcp.mobius.waila.api;

import net.minecraft.network.chat.Component;

public class ITooltip extends java.util.ArrayList<Component> {
    public void addLine(Component line) { add(line); }
}

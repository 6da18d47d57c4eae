// Stand-in for Jade's tooltip: its lines.
package snownee.jade.api;

public class ITooltip extends java.util.ArrayList<net.minecraft.network.chat.Component> {}

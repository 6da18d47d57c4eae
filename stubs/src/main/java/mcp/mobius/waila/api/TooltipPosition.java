// Stand-in for WTHIT's tooltip parts.
package mcp.mobius.waila.api;

public enum TooltipPosition { BODY }

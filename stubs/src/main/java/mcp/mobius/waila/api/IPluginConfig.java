// Stand-in for WTHIT's plugin settings.
package mcp.mobius.waila.api;

public interface IPluginConfig {}

// Stand-in for Fabric's creative tab builder.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;

public class FabricCreativeModeTab {
    public static CreativeModeTab.Builder builder() { return CreativeModeTab.builder(); }
}

// Stand-in for the game's living entity render state.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.renderer.base.GeoRenderState;

public class LivingEntityRenderState extends GeoRenderState {
    public boolean isBaby;
}

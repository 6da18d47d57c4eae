// Stand-in for the game's per-frame entity render state, carrying GeckoLib's data as the
// library adds it to every render state.
package net.minecraft.client.renderer.entity.state;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.Map;

public class EntityRenderState implements GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        return this.data;
    }
}

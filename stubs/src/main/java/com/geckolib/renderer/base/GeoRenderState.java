// Stand-in for GeckoLib's render state data holder (added to the game's render states).
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;

import java.util.Map;

public interface GeoRenderState {
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, D data) {
        getDataMap().put(ticket, data);
    }

    default <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) {
        Object data = getDataMap().get(ticket);
        return data == null ? fallback : ticket.type().cast(data);
    }
}

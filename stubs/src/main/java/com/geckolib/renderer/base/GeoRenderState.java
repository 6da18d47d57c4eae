// Stand-in for GeckoLib's render state data.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;
import java.util.HashMap;

public class GeoRenderState extends HashMap<DataTicket<?>, Object> {
    public <D> void addGeckolibData(DataTicket<D> ticket, D data) { put(ticket, data); }

    public <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, D fallback) { return ticket.type().cast(getOrDefault(ticket, fallback)); }
}

// Stand-in for GeckoLib's render state data key.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<D> type) {
    public static <D> DataTicket<D> create(String id, Class<D> type) { return new DataTicket<>(id, type); }
}

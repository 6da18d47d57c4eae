// Stand-in for GeckoLib's render state keys; yaw (head to body) and pitch in degrees.
package com.geckolib.constant;

import com.geckolib.constant.dataticket.DataTicket;

public interface DataTickets {
    DataTicket<Float> ENTITY_YAW = DataTicket.create("entity_yaw", Float.class);
    DataTicket<Float> ENTITY_PITCH = DataTicket.create("entity_pitch", Float.class);
    DataTicket<Boolean> IS_MOVING = DataTicket.create("is_moving", Boolean.class);
}

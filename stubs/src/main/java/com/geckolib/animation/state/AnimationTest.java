// Stand-in for GeckoLib's state handler argument.
package com.geckolib.animation.state;

import com.geckolib.animation.*;
import com.geckolib.animation.object.PlayState;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

public record AnimationTest<T>(T animatable, GeoRenderState renderState, AnimationController<T> controller) {
    public <D> D getDataOrDefault(DataTicket<D> ticket, D fallback) { return renderState.getOrDefaultGeckolibData(ticket, fallback); }
    public boolean isMoving() { return getDataOrDefault(DataTickets.IS_MOVING, false); }
    public void setControllerSpeed(float speed) { controller.setAnimationSpeed(speed); }

    public PlayState setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
        return PlayState.CONTINUE;
    }
}

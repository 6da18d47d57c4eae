// Stand-in for GeckoLib's animated entity.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** Server and client share one entity here, so this reaches the controller without a packet. */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().trigger(controllerName, animName);
    }
}

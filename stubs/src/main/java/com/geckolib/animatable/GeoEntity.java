// Stand-in for GeckoLib's animated entity; client and server share it, so triggers need no packet.
package com.geckolib.animatable;

import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;

public interface GeoEntity {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    default void triggerAnim(String controllerName, String animName) { getAnimatableInstanceCache().getController(controllerName).tryTrigger(animName); }
}

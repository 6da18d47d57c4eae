// Stand-in for GeckoLib's instance cache: the controllers by name.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import java.util.HashMap;

public class AnimatableInstanceCache extends HashMap<String, AnimationController<?>> {
    /**
     * Registers the controllers now, not lazily as GeckoLib does.
     */
    public AnimatableInstanceCache(GeoEntity animatable) { animatable.registerControllers(new AnimatableManager.ControllerRegistrar(this)); }

    public AnimationController<?> getController(String name) { return get(name); }
}

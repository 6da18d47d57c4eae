// Stand-in for GeckoLib's per-animatable cache: its animation controllers by name.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private Map<String, AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoEntity animatable) {
        this.animatable = animatable;
    }

    /** Registered on first use: the cache is made while the animatable is still being built. */
    private Map<String, AnimationController<?>> controllers() {
        if (this.controllers == null) {
            this.controllers = new LinkedHashMap<>();
            this.animatable.registerControllers(new AnimatableManager.ControllerRegistrar(this.controllers));
        }
        return this.controllers;
    }

    public AnimationController<?> getController(String name) {
        return controllers().get(name);
    }

    /** Unknown controller or animation names are ignored. */
    public void trigger(String controllerName, String animName) {
        AnimationController<?> controller = getController(controllerName);
        if (controller != null) controller.tryTrigger(animName);
    }

    /** Runs every controller once for a frame at {@code clock} game ticks. */
    public void process(GeoRenderState state, Map<String, Float> lengths, double clock) {
        controllers().values().forEach(c -> c.process(this.animatable, state, lengths, clock));
    }
}

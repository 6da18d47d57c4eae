// Stand-in for GeckoLib's controller manager; only its registrar is used here.
package com.geckolib.animatable.manager;

import com.geckolib.animation.AnimationController;

import java.util.Map;

public class AnimatableManager {
    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            this.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}

// Stand-in for GeckoLib's controller manager (its registrar).
package com.geckolib.animatable.manager;

import com.geckolib.animation.AnimationController;
import java.util.Map;

public interface AnimatableManager {
    record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        /**
         * Takes one controller; GeckoLib's takes several.
         */
        public void add(AnimationController<?> controller) { controllers.put(controller.getName(), controller); }
    }
}

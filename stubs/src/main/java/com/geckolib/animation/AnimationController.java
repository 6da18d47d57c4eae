// Stand-in for GeckoLib's animation controller: which animation plays, and how long.
package com.geckolib.animation;

import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.renderer.base.GeoRenderState;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Function;

public class AnimationController<T> {
    private final String name;
    private final Function<AnimationTest<T>, PlayState> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private boolean handleWhileTriggered;
    private RawAnimation current;
    private double elapsed, lastClock;
    private float speed = 1;
    private JsonObject animations;

    /**
     * transitionTicks is ignored here, so a new animation starts at once, unlike GeckoLib, which
     * blends into it over that many ticks.
     */
    public AnimationController(String name, int transitionTicks, Function<AnimationTest<T>, PlayState> handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    public AnimationController<T> receiveTriggeredAnimations() {
        handleWhileTriggered = true;
        return this;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return current; }
    public float getAnimationSpeed() { return speed; }
    public void setAnimationSpeed(float speed) { this.speed = speed; }
    public void reset() { elapsed = 0; }
    public boolean hasAnimationFinished() { return getCurrentAnimationName() == null; }

    public void setAnimation(RawAnimation animation) {
        if (!animation.equals(current)) {
            current = animation;
            elapsed = 0;
        }
    }

    /** "" during a wait, null when stopped or finished. */
    public String getCurrentAnimationName() {
        if (current == null) return null;
        double at = elapsed;
        for (var stage : current.stages()) {
            // 20 ticks a second
            at -= stage.name().isEmpty() ? stage.waitTicks() : animations.getAsJsonObject(stage.name()).get("animation_length").getAsFloat() * 20;
            if (at < 0 || stage.loop()) return stage.name();
        }
        return null;
    }

    public void tryTrigger(String animName) {
        current = triggerable.get(animName);
        elapsed = 0;
        lastClock = Double.NaN; // plays from the next frame on
    }

    public void process(Object animatable, GeoRenderState state, JsonObject animations, double clock) {
        this.animations = animations;
        if (clock > lastClock) elapsed += (clock - lastClock) * speed;
        lastClock = clock;
        if ((handleWhileTriggered || !triggerable.containsValue(current) || hasAnimationFinished())
                && handler.apply(new AnimationTest<>((T) animatable, state, this)) == PlayState.STOP) {
            current = null;
        }
    }
}

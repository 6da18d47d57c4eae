// Stand-in for GeckoLib's animation controller: one track, picked by a state handler each frame or
// triggered by name. Animations have no keyframes here, so only which one plays and for how long
// is kept; the transition blend has nothing to blend and is not played.
package com.geckolib.animation;

import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimationController<T> {
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationTest<A> test);
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    /** Whether the state handler still runs while a triggered animation plays. */
    private boolean handleWhileTriggered;
    private RawAnimation current;
    private RawAnimation triggered;
    /** Ticks played of the current chain, and the last frame's clock (NaN: start at the next). */
    private double elapsed;
    private double lastClock;
    private float speed = 1.0F;
    /** Animation lengths in seconds. */
    private Map<String, Float> lengths = Map.of();

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        this.triggerable.put(name, animation);
        return this;
    }

    public AnimationController<T> receiveTriggeredAnimations() {
        this.handleWhileTriggered = true;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return this.current;
    }

    public float getAnimationSpeed() {
        return this.speed;
    }

    public void setAnimationSpeed(float speed) {
        this.speed = speed;
    }

    public void setAnimation(RawAnimation animation) {
        if (!animation.equals(this.current)) {
            this.current = animation;
            this.elapsed = 0;
        }
    }

    public void reset() {
        this.elapsed = 0;
    }

    public boolean hasAnimationFinished() {
        return getCurrentAnimationName() == null;
    }

    /** The animation playing now: empty during a wait, null when stopped or finished. */
    public String getCurrentAnimationName() {
        double at = this.elapsed;
        for (RawAnimation.Stage stage : this.current == null ? List.<RawAnimation.Stage>of() : this.current.stages()) {
            if (stage.name() == null) {
                at -= stage.waitTicks();
                if (at < 0) return "";
                continue;
            }
            Float seconds = this.lengths.get(stage.name());
            if (seconds == null) throw new IllegalStateException("No animation " + stage.name());
            at -= seconds * 20.0; // 20 ticks a second
            if (stage.loop() || at < 0) return stage.name();
        }
        return null;
    }

    /** Plays the named triggerable animation from the next frame on. */
    public void tryTrigger(String animName) {
        RawAnimation animation = this.triggerable.get(animName);
        if (animation != null) {
            this.current = this.triggered = animation;
            this.elapsed = 0;
            this.lastClock = Double.NaN;
        }
    }

    /** One frame at {@code clock} game ticks: advance the current chain, then ask the handler. */
    @SuppressWarnings("unchecked")
    public void process(Object animatable, GeoRenderState state, Map<String, Float> lengths, double clock) {
        this.lengths = lengths;
        if (this.current != null && clock > this.lastClock) this.elapsed += (clock - this.lastClock) * this.speed;
        this.lastClock = clock;
        if (this.triggered != this.current || hasAnimationFinished()) this.triggered = null;
        if ((this.triggered == null || this.handleWhileTriggered)
                && this.handler.handle(new AnimationTest<>((T) animatable, state, this)) == PlayState.STOP) {
            this.current = this.triggered = null;
        }
    }
}

// Stand-in for GeckoLib's animation chain: stages played in order.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public record RawAnimation(List<Stage> stages) {
    /** A named animation, once or looped, or a pause of {@code waitTicks} when the name is null. */
    public record Stage(String name, boolean loop, int waitTicks) {}

    public static RawAnimation begin() {
        return new RawAnimation(new ArrayList<>());
    }

    public RawAnimation thenPlay(String name) {
        this.stages.add(new Stage(name, false, 0));
        return this;
    }

    public RawAnimation thenLoop(String name) {
        this.stages.add(new Stage(name, true, 0));
        return this;
    }

    public RawAnimation thenWait(int ticks) {
        this.stages.add(new Stage(null, false, ticks));
        return this;
    }
}

// Stand-in for GeckoLib's animation chain; a wait stage is named "".
package com.geckolib.animation;

import java.util.*;

public record RawAnimation(List<Stage> stages) {
    record Stage(String name, boolean loop, int waitTicks) {}

    public static RawAnimation begin() { return new RawAnimation(new ArrayList<>()); }
    public RawAnimation thenPlay(String name) { return then(name, false, 0); }
    public RawAnimation thenLoop(String name) { return then(name, true, 0); }
    public RawAnimation thenWait(int ticks) { return then("", false, ticks); }

    private RawAnimation then(String name, boolean loop, int waitTicks) {
        stages.add(new Stage(name, loop, waitTicks));
        return this;
    }
}

// Stand-in for GeckoLib's state handler result.
package com.geckolib.animation.object;

public enum PlayState {
    CONTINUE,
    STOP
}

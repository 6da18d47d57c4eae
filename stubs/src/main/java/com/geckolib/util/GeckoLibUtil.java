// Stand-in for GeckoLib's instance cache factory.
package com.geckolib.util;

import com.geckolib.animatable.GeoEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;

public interface GeckoLibUtil {
    static AnimatableInstanceCache createInstanceCache(GeoEntity animatable) { return new AnimatableInstanceCache(animatable); }
}

// Stand-in for GeckoLib's bone poses of one frame, by bone name; each starts at rest.
package com.geckolib.renderer.base;

import java.util.HashMap;
import java.util.function.Consumer;

public class BoneSnapshots extends HashMap<String, BoneSnapshot> {
    public void ifPresent(String bone, Consumer<BoneSnapshot> consumer) {
        if (containsKey(bone)) consumer.accept(get(bone));
    }
}

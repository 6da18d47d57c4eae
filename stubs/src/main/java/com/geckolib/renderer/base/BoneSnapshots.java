// Stand-in for GeckoLib's bone poses of one frame; rotations in radians.
package com.geckolib.renderer.base;

import java.util.HashMap;
import java.util.function.Consumer;

public class BoneSnapshots extends HashMap<String, BoneSnapshots.BoneSnapshot> {
    public void ifPresent(String bone, Consumer<BoneSnapshot> consumer) { if (containsKey(bone)) consumer.accept(get(bone)); }

    public static class BoneSnapshot {
        /**
         * Only X/Y rotation and visibility are kept; GeckoLib snapshots also hold position and
         * scale.
         */
        private float rotX, rotY;
        private boolean hidden;

        public float getRotX() { return rotX; }
        public float getRotY() { return rotY; }
        public void setRotX(float rotX) { this.rotX = rotX; }
        public void setRotY(float rotY) { this.rotY = rotY; }
        public void skipRender(boolean skip) { hidden = skip; }
        public boolean isHidden() { return hidden; }
    }
}

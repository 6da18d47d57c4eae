// Stand-in for GeckoLib's per-frame bone pose: rotation in radians and whether it is drawn.
package com.geckolib.renderer.base;

public class BoneSnapshot {
    private float rotX;
    private float rotY;
    private boolean hidden;

    public float getRotX() { return this.rotX; }

    public float getRotY() { return this.rotY; }

    public void setRotX(float rotX) { this.rotX = rotX; }

    public void setRotY(float rotY) { this.rotY = rotY; }

    public void skipRender(boolean skip) { this.hidden = skip; }

    public boolean isHidden() { return this.hidden; }
}

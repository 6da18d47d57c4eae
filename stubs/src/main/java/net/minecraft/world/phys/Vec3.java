// Stand-in for the game's 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
    public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
    public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }
    public Vec3 scale(double factor) { return multiply(factor, factor, factor); }
    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public Vec3 normalize() { return length() < 1.0E-5 ? ZERO : scale(1 / length()); }
    public double distanceTo(Vec3 other) { return subtract(other).length(); }
    public double horizontalDistanceSqr() { return x * x + z * z; }

    /**
     * Uses exact double trig, where the game uses Mth's table-based float sine and cosine.
     */
    public Vec3 yRot(float angle) {
        return new Vec3(x * Math.cos(angle) + z * Math.sin(angle), y, z * Math.cos(angle) - x * Math.sin(angle));
    }

    /** Facing of a pitch and yaw in degrees; yaw 0 faces +z. */
    public static Vec3 directionFromRotation(float xRot, float yRot) {
        // Exact trig here too, unlike the game's Mth lookups.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
}

// Stand-in for the game's axis-aligned box.
package net.minecraft.world.phys;

/**
 * Keeps corners as given; the game's AABB constructor orders each min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
        return new AABB(center.x, center.y, center.z, center.x, center.y, center.z).inflate(xSize / 2, ySize / 2, zSize / 2);
    }

    public AABB inflate(double value) { return inflate(value, value, value); }
    public AABB inflate(double x, double y, double z) { return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }
}

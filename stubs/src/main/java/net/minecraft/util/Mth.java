// Stand-in for the game's math helpers.
package net.minecraft.util;

public class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
    /**
     * Exact Math.sin and Math.cos here; the game's Mth uses a lookup table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
    public static int ceil(float value) { return (int) Math.ceil(value); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double lengthSquared(double x, double z) { return x * x + z * z; }
    public static int randomBetweenInclusive(RandomSource random, int min, int max) { return min + random.nextInt(max - min + 1); }

    /** Into -180 to 180 degrees. */
    public static float wrapDegrees(float degrees) {
        float wrapped = degrees % 360.0F;
        return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
    }
}

// Stand-in for the game's block face direction.
package net.minecraft.core;

public enum Direction {
    UP(1);

    final int dy;

    Direction(int dy) { this.dy = dy; }
}

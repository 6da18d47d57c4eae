// Stand-in for the game's id, "namespace:path".
package net.minecraft.resources;

public record Identifier(String getNamespace, String getPath) {
    /**
     * No character check here, unlike the game.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    public String toString() { return getNamespace + ":" + getPath; }
}

// Stand-in for Fabric's pack output: the folder a pack goes in.
package net.fabricmc.fabric.api.datagen.v1;

public record FabricPackOutput(java.nio.file.Path root) {}

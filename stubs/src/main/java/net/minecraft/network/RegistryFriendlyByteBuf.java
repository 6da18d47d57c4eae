// Stand-in for the game's packet buffer.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {}

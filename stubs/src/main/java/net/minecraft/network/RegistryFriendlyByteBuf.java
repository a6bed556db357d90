// Stand-in for Minecraft's RegistryFriendlyByteBuf: named as a type only.
package net.minecraft.network;

public abstract class RegistryFriendlyByteBuf extends FriendlyByteBuf {}

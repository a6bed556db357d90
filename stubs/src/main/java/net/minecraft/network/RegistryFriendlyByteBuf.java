// Stand-in for Minecraft's RegistryFriendlyByteBuf: a network buffer that also writes registry entries (named as a type only).
package net.minecraft.network;

public abstract class RegistryFriendlyByteBuf extends FriendlyByteBuf {}

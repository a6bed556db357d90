// Stand-in for Minecraft's FriendlyByteBuf: named as a type only.
package net.minecraft.network;

public abstract class FriendlyByteBuf extends io.netty.buffer.ByteBuf {}

// Stand-in for Minecraft's DamageType: the message id of a kind of damage.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}

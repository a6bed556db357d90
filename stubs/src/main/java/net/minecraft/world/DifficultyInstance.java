// Stand-in for Minecraft's DifficultyInstance: the local difficulty where a mob spawns.
package net.minecraft.world;

public class DifficultyInstance {}

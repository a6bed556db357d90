// Stand-in for Minecraft's Biome: a kind of terrain region (only its registry keys are used).
package net.minecraft.world.level.biome;

public final class Biome {
}

// Stand-in for Minecraft's Feature: a world-generation feature type with its configuration type.
package net.minecraft.world.level.levelgen.feature;

public abstract class Feature<FC> {
}

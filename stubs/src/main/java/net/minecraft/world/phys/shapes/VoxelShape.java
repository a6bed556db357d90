// Stand-in for Minecraft's VoxelShape: the space a block takes (only whether it is empty is kept).
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {}

// Stand-in for Minecraft's Shapes: makes voxel shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private static final VoxelShape BLOCK = new VoxelShape(false), EMPTY = new VoxelShape(true);

    public static VoxelShape block() { return BLOCK; }
    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1 >= x2 || y1 >= y2 || z1 >= z2); }
}

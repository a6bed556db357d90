// Stand-in for Minecraft's WorldBorder: the world's square edge.
package net.minecraft.world.level.border;

public class WorldBorder {
    public boolean isWithinBounds(net.minecraft.core.BlockPos p) { return Math.abs(p.getX()) < 3e7 && Math.abs(p.getZ()) < 3e7; }
}

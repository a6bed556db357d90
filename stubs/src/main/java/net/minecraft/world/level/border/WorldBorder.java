// Stand-in for Minecraft's WorldBorder: a square of size blocks around 0,0.
package net.minecraft.world.level.border;

public class WorldBorder {
    public double size = 6e7;
    public boolean isWithinBounds(net.minecraft.core.BlockPos p) { return Math.abs(p.getX() + 0.5) < size / 2 && Math.abs(p.getZ() + 0.5) < size / 2; }
}

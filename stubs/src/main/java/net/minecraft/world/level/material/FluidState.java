// Stand-in for Minecraft's FluidState: a fluid and its amount (8 = full).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidType;
public record FluidState(Fluid getType, int getAmount) {
    public FluidType getFluidType() { return getType.getFluidType(); }
    public boolean isEmpty() { return getType == Fluids.EMPTY; }
    public float getOwnHeight() { return isEmpty() ? 0 : getAmount / 9.0F; }
    public float getHeight(Level level, BlockPos pos) { return level.getFluidState(pos.above()).getType == getType ? 1 : getOwnHeight(); }
    /**
     * Sums height differences to the four side neighbours only, unlike Minecraft, which also
     * handles falling fluid.
     */
    public Vec3 getFlow(Level level, BlockPos pos) {
        Vec3 flow = Vec3.ZERO;
        for (int[] d : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            FluidState n = level.getFluidState(pos.offset(d[0], 0, d[1]));
            if (n.isEmpty() || n.getType == getType) flow = flow.add(d[0] * (getOwnHeight() - n.getOwnHeight()), 0, d[1] * (getOwnHeight() - n.getOwnHeight()));
        }
        return flow.normalize();
    }
}

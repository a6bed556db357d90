// Stand-in for Sodium's BlockOcclusionCache: decides which block faces a chunk mesh draws.
package net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockOcclusionCache {
    private final BlockPos.MutableBlockPos cachedPositionObject = new BlockPos.MutableBlockPos();

    public boolean shouldDrawSide(BlockState self, BlockGetter view, BlockPos pos, Direction facing) {
        BlockPos other = cachedPositionObject.set(pos.getX() + facing.getStepX(), pos.getY() + facing.getStepY(), pos.getZ() + facing.getStepZ());
        BlockState state = view.getBlockState(other);
        return !state.canOcclude() || lookup(self.getFaceOcclusionShape(view, pos, facing), state.getFaceOcclusionShape(view, other, facing.getOpposite()));
    }

    /**
     * Ignores self and draws unless adj is a full block; Sodium checks whether adj covers self.
     */
    protected boolean lookup(VoxelShape self, VoxelShape adj) { return adj != Shapes.block(); }
}

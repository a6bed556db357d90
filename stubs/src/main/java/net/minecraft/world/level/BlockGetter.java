// Stand-in for Minecraft's BlockGetter: read access to the block states of a world.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    default BlockEntity getBlockEntity(BlockPos pos) { return null; }

}

// Stand-in for Copycats+' ICopycatBlock: a block taking the look of the block put into it.
package com.copycatsplus.copycats.foundation.copycat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface ICopycatBlock {
    boolean canOcclude(BlockGetter level, BlockState state, BlockPos pos);
}

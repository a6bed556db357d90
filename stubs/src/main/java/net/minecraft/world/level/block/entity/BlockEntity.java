// Stand-in for Minecraft's BlockEntity: extra data of a block at a position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    protected final BlockPos worldPosition;
    private BlockState blockState;

    protected BlockEntity(BlockPos pos, BlockState state) {
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public net.minecraft.world.level.Level level;
    public boolean changed;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this(pos, state); }
    /**
     * Only sets a flag, whereas Minecraft also marks the containing chunk as unsaved.
     */
    public void setChanged() { changed = true; }

}

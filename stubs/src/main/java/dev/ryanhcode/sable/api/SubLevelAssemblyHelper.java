// Stand-in for Sable's SubLevelAssemblyHelper: moves blocks, dropping each.
package dev.ryanhcode.sable.api;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
public class SubLevelAssemblyHelper {
    public static void moveBlocks(ServerLevel level, AssemblyTransform transform, Iterable<BlockPos> blocks) {
        for (BlockPos pos : blocks) {
            BlockState state = level.getBlockState(pos);
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            level.addFreshEntity(new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), ItemStack.EMPTY));
            level.setBlock(pos.offset(transform.dx(), transform.dy(), transform.dz()), state, 3);
        }
    }
    public record AssemblyTransform(int dx, int dy, int dz) {}
}

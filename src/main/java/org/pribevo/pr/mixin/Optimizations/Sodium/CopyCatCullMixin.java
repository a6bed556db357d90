/*
 * Replaces Sodium's per-face culling test so copycat blocks are judged by their own occlusion
 * rules. A neighboring Create copycat base never hides a face. Blocks implementing `ICopycatBlock`
 * answer occlusion from their level and position. The remaining steps follow the usual order:
 * neighbor skip-rendering, the platform skip hook, then comparison of the two facing occlusion
 * shapes.
 */
package org.pribevo.pr.mixin.Optimizations.Sodium;

import com.copycatsplus.copycats.foundation.copycat.ICopycatBlock;
import com.simibubi.create.AllBlocks;

import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockOcclusionCache;
import net.caffeinemc.mods.sodium.client.services.PlatformBlockAccess;
import net.caffeinemc.mods.sodium.client.util.DirectionUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.mixinlite.injector.InjectLite;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = BlockOcclusionCache.class, remap = false, priority = 99)
public abstract class CopyCatCullMixin {

    /**
     * One mutable position is reused for the neighbor on each call and overwritten at its start.
     */
    @Shadow @Final private BlockPos.MutableBlockPos cachedPositionObject;

    @Shadow protected abstract boolean lookup(VoxelShape selfShape, VoxelShape adjShape);

    @InjectLite(
            method = "shouldDrawSide",
            at = @At("HEAD"),
            cancel = true
    )
    boolean pr$disableCopyCatCull(
            BlockState blockState,
            BlockGetter blockGetter,
            BlockPos selfPos,
            Direction direction
    ){
        return c6C$shouldDrawSide(blockState, blockGetter, selfPos, direction);
    }

    @Unique
    public boolean c6C$shouldDrawSide(BlockState selfState, BlockGetter view, BlockPos selfPos, Direction facing) {
        // The neighbor is one step from `selfPos` along `facing`.
        BlockPos.MutableBlockPos otherPos = this.cachedPositionObject;

        otherPos.set(
                selfPos.getX() + facing.getStepX(),
                selfPos.getY() + facing.getStepY(),
                selfPos.getZ() + facing.getStepZ()
        );

        BlockState otherState = view.getBlockState(otherPos);

        if (selfState.skipRendering(otherState, facing)) {
            return false;
        } else if (PlatformBlockAccess.getInstance().shouldSkipRender(view, selfState, otherState, selfPos, otherPos, facing)) {
            return false;
        } else if (!this.c6C$canCopycatOcclude(otherState, view, otherPos)) {
            return true;
        } else {
            VoxelShape selfShape = selfState.getFaceOcclusionShape(view, selfPos, facing);

            if (selfShape.isEmpty()) {
                return true;
            }

            // The neighbor's shape is taken on its opposite face, the one touching this block.
            VoxelShape otherShape = otherState.getFaceOcclusionShape(view, otherPos, DirectionUtil.getOpposite(facing));

            if (otherShape.isEmpty()) {
                return true;
            }

            // Identity comparison against the shared full-block shape is a fast path: two full
            // faces always hide each other.
            if (selfShape == Shapes.block() && otherShape == Shapes.block()) {
                return false;
            }

            // Partial shapes are compared by the cache's own shadowed `lookup`.
            return this.lookup(selfShape, otherShape);
        }
    }

    @Unique
    private boolean c6C$canCopycatOcclude(BlockState instance, BlockGetter level, BlockPos.MutableBlockPos otherPos) {
        // The copycat base is checked before the interface, so it never occludes regardless of its
        // block type.
        if (AllBlocks.COPYCAT_BASE.has(instance)) return false;
        Block block = instance.getBlock();
        if (block instanceof ICopycatBlock copycatBlock) {
            // Receives the level and position, so the answer can differ between placements of the
            // same state.
            return copycatBlock.canOcclude(level, instance, otherPos);
        }
        return instance.canOcclude();
    }
}

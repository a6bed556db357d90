/*
 * Wraps the block move in sub-level assembly with a static flag on SableEvents. The flag is set at
 * the head of moveBlocks and cleared at its tail, so prevent_item_entity reads true while the
 * blocks are moved.
 */
package org.pribevo.pr.mixin.Sable;

import dev.ryanhcode.sable.api.SubLevelAssemblyHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.pribevo.pr.Content.Compact.Sable.SableEvents;
import org.mixinlite.injector.InjectLite;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = SubLevelAssemblyHelper.class, remap = false)
public abstract class SubLevelAssemblyHelperMixin {

    /**
     * require = 0 lets the mixin load even if moveBlocks is not found, and then the flag is never
     * touched.
     */
    @InjectLite(method = "moveBlocks", at = @At("HEAD"), require = 0)
    private static void beforeMoveBlocks(
            ServerLevel level,
            SubLevelAssemblyHelper.AssemblyTransform transform,
            Iterable<BlockPos> blocks
    ) {
        // Set before the first block moves, so it already holds for every block in the batch.
        SableEvents.prevent_item_entity = true;
    }

    @InjectLite(method = "moveBlocks", at = @At("TAIL"), require = 0)
    private static void afterMoveBlocks(
            ServerLevel level,
            SubLevelAssemblyHelper.AssemblyTransform transform,
            Iterable<BlockPos> blocks
    ) {
        // Reset at the end so the flag does not stay raised after the move finishes.
        SableEvents.prevent_item_entity = false;
    }
}

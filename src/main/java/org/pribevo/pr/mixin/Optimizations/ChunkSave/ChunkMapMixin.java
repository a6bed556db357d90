/*
 * Replaces the integer constant 200 in the server chunk map's processUnloads method with 96.
 */
package org.pribevo.pr.mixin.Optimizations.ChunkSave;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = ChunkMap.class, remap = false)
public abstract class ChunkMapMixin {
    /**
     * Remapping is off, so processUnloads must match the runtime method name exactly; the original
     * value is discarded.
     */
    @ModifyConstant(method = "processUnloads", constant = @Constant(intValue = 200), remap = false)
    private int modifyUnloadBatchSize(int original) {
        return 96;
    }
}

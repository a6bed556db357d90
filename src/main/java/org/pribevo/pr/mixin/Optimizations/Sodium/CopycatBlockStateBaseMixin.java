/*
 * Overrides block-state occlusion so Create's copycat base and every `BracketBlock` state report
 * as non-occluding. All other states return their stored `canOcclude` field. The override affects
 * every caller of `canOcclude`, including the culling check above and the grave support test.
 */
package org.pribevo.pr.mixin.Optimizations.Sodium;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.decoration.bracket.BracketBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.mixinlite.injector.InjectLite;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = BlockBehaviour.BlockStateBase.class, remap = false, priority = 1100)
public abstract class CopycatBlockStateBaseMixin {

    @Shadow
    @Final
    private boolean canOcclude;

    @InjectLite(
            method = "canOcclude",
            at = @At("HEAD"),
            cancel = true
    )
    private boolean c6C$canOcclude() {
        BlockState state = (BlockState) (Object) this;
        if (AllBlocks.COPYCAT_BASE.has(state)) return false;
        if (state.getBlock() instanceof BracketBlock) return false;
        return this.canOcclude;
    }
}

/*
 * Rewrites Create's fluid draining behaviour at load time so that the integer constant 1000 in its
 * checkValid method becomes 7.
 */
package org.pribevo.pr.mixin.Create;

import com.simibubi.create.content.fluids.transfer.FluidDrainingBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = FluidDrainingBehaviour.class, remap = false)
public abstract class FluidDrainingBehaviourMixin{
    /**
     * Matches every int literal 1000 in checkValid; the incoming original value is ignored and 7
     * is always returned.
     */
    @ModifyConstant(method = "checkValid", constant = @Constant(intValue = 1000))
    private int modifyCheckValid(int original) {
        return 7;
    }
}

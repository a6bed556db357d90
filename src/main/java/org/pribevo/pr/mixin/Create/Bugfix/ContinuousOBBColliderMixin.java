/*
 * Patches Create's continuous separation manifold so that each time-of-impact calculation starts
 * with non-null axis fields. Null fields get defaults before the original method body reads them.
 */
package org.pribevo.pr.mixin.Create.Bugfix;

import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "com.simibubi.create.foundation.collision.ContinuousOBBCollider$ContinuousSeparationManifold", remap = false)
public abstract class ContinuousOBBColliderMixin {

    @Shadow Vec3 normalAxis;

    @Shadow Vec3 axis;

    @Inject(method = "getTimeOfImpact", at = @At("HEAD"))
    private void onSeparate(CallbackInfoReturnable<Double> cir) {
        if (this.axis == null) {
            // A missing axis defaults to the unit up vector (0, 1, 0).
            this.axis = new Vec3(0.0, 1.0, 0.0);
        }
        if (this.normalAxis == null) {
            // This runs after the axis default, so normalAxis always falls back to a non-null
            // vector.
            this.normalAxis = this.axis;
        }
    }


}

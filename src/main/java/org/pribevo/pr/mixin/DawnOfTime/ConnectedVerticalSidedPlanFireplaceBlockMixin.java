/*
 * Injects at the start of the fireplace block's projectile-hit handler so that hits from throwable
 * projectiles are dropped before any of the block's own handling runs.
 */
package org.pribevo.pr.mixin.DawnOfTime;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.dawnoftime.dawnoftime.block.templates.ConnectedVerticalSidedPlanFireplaceBlock;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * With remap set to false, the target names are matched as written. Because the injector uses
 * require = 0, a missing onProjectileHit does not fail the mixin; no hits are filtered in that
 * case.
 */
@Mixin(value = ConnectedVerticalSidedPlanFireplaceBlock.class, remap = false)
public abstract class ConnectedVerticalSidedPlanFireplaceBlockMixin {

    /**
     * 投掷物击中ConnectedVerticalSidedPlanFireplaceBlock时不做处理
     */
    @Inject(
            method = "onProjectileHit",
            at = @At("HEAD"),
            cancellable = true,
            require = 0
    )
    private void pr$onProjectileHitCancel(
            Level worldIn,
            BlockState state,
            BlockHitResult hit,
            Projectile projectile,
            CallbackInfo ci
    ) {
        // Only throwable projectiles are ignored. Arrows and other non-throwable projectiles still
        // go through the original hit handling.
        if (projectile instanceof ThrowableProjectile) {
            // Cancelling at HEAD skips the entire original method body, so the block shows no
            // reaction to the hit.
            ci.cancel();
        }
    }
}

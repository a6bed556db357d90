/*
 * Cancels BHC's own handling of mob death drops: the injection runs at the head of
 * DropHandler.onEntityDrop and cancels it, so that method's body is skipped for every
 * LivingDropsEvent.
 */
package org.pribevo.pr.mixin.BHC;

import com.traverse.bhc.common.util.DropHandler;

import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = DropHandler.class, remap = false)
public class DropHandlerMixin {

    /**
     * 完全取消 BHC 对死亡掉落事件的处理。
     */
    @Inject(method = "onEntityDrop", at = @At("HEAD"), cancellable = true)
    private static void pr$onEntityDropInject(LivingDropsEvent event, CallbackInfo ci) {
        // Only the target method call is cancelled, not the LivingDropsEvent, so other listeners
        // still get the event.
        ci.cancel();
    }
}

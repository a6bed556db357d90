/*
 * Replaces the result of CurioElytra's canEquipFromUse at its head with a value driven by a config
 * flag; require = 0 lets mixin loading continue if that method is absent.
 */
package org.pribevo.pr.mixin.elytra;

import com.illusivesoulworks.elytraslot.common.CurioElytra;

import org.pribevo.pr.Config;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CurioElytra.class)
public abstract class CurioElytraMixin {
    @Inject(method = "canEquipFromUse", at = @At("HEAD"), cancellable = true, require = 0)
    private void preventEquipFromUse(CallbackInfoReturnable<Boolean> cir) {
        // Either branch sets a return value, so the original method body never runs: flag on gives
        // false, flag off gives true.
        if (Config.ELYTRA_DEF_EQUIP_ON_CHEST.get()) {
            cir.setReturnValue(false);
        } else {
            cir.setReturnValue(true);
        }
    }
}

/*
 * Cancels registerHeroOfTheVillage at its head without any condition, so the method body never
 * runs. Because of require = 0, a missing target method does not cause an error.
 */
package org.pribevo.pr.mixin.umapyoi;

import net.tracen.umapyoi.villager.VillageRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VillageRegistry.class)
public abstract class VillageRegistryMixin {
    @Inject(method = "registerHeroOfTheVillage", at = @At("HEAD"), cancellable = true, require = 0)
    private static void onRegisterHeroOfTheVillage(CallbackInfo ci) {
        ci.cancel();
    }
}

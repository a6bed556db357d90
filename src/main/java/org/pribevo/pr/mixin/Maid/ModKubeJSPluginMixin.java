/*
 * Cancels the KubeJS plugin setup of two mods at method entry, so their init, event registration
 * and recipe schema registration bodies never run.
 */
package org.pribevo.pr.mixin.Maid;

import com.github.tartaricacid.touhoulittlemaid.compat.kubejs.ModKubeJSPlugin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * One mixin covers both plugin classes; with remap off, method names are matched as written.
 */
@Mixin(value = {ModKubeJSPlugin.class,com.github.ysbbbbbb.kaleidoscopecookery.compat.kubejs.ModKubeJSPlugin.class}, remap = false)
public abstract class ModKubeJSPluginMixin {
    // With require = 0, a target that lacks this method is skipped instead of failing the mixin.
    @Inject(method = "init", at = @At("HEAD"), cancellable = true, require = 0)
    private void pr$initCancel(CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "registerEvents", at = @At("HEAD"), cancellable = true, require = 0)
    private void pr$registerEventsCancel(CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "registerRecipeSchemas", at = @At("HEAD"), cancellable = true, require = 0)
    private void pr$registerRecipeSchemasCancel(CallbackInfo ci) {
        ci.cancel();
    }
}

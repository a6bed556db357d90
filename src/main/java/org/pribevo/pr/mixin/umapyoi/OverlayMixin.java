/*
 * Stops three overlay classes from drawing while the client's hideGui option is set, by cancelling
 * each render call at entry.
 */
package org.pribevo.pr.mixin.umapyoi;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.tracen.umapyoi.client.ActionBarOverlay;
import net.tracen.umapyoi.client.MotivationOverlay;
import net.tracen.umapyoi.client.SkillOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({ActionBarOverlay.class, MotivationOverlay.class,SkillOverlay.class})
public class OverlayMixin {
    @Inject(method = "render", at = @At("HEAD"),cancellable = true)
    private void pr$renderCancel(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        // Checked on every render call, so the overlays draw again as soon as hideGui is cleared;
        // otherwise render runs unchanged.
        if(Minecraft.getInstance().options.hideGui){
            ci.cancel();
        }
    }
}

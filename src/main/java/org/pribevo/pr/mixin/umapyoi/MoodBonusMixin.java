/*
 * Guards two MoodBonus event handlers at their start. Each handler is cancelled when its event has
 * no living entity or no player, so its body never runs with a null one.
 */
package org.pribevo.pr.mixin.umapyoi;

import net.tracen.umapyoi.effect.MoodBonus;
import net.tracen.umapyoi.events.SettingPropertyEvent;
import net.tracen.umapyoi.events.SkillEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = MoodBonus.class, remap = false)
public abstract class MoodBonusMixin {
    /**
     * require = 0 lets the game load even if this target method cannot be found.
     */
    @Inject(method = "onSettingProperty", at = @At("HEAD"), cancellable = true, require = 0)
    private static void c6c$onSettingProperty(SettingPropertyEvent event, CallbackInfo ci) {
        if (event.getLivingEntity() == null) {
            ci.cancel();
        }
    }

    /**
     * Skill events with a null player return here before MoodBonus reads them.
     */
    @Inject(method = "onBeforeUseSkill", at = @At("HEAD"), cancellable = true, require = 0)
    private static void c6c$onBeforeUseSkill(SkillEvent.UseSkillEvent event, CallbackInfo ci) {
        if (event.getPlayer() == null) {
            ci.cancel();
        }
    }
}

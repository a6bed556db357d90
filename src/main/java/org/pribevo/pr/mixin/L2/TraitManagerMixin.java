/*
 * For trial-spawner mobs, overwrites the difficulty collector's min, cap and suppression at the
 * start of trait filling. In the End the floor is higher and rises with the Trial Omen effect of
 * the collector's player; other dimensions get fixed bounds.
 */
package org.pribevo.pr.mixin.L2;

import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.logic.MobDifficultyCollector;
import dev.xkmc.l2hostility.content.logic.TraitManager;
import dev.xkmc.l2hostility.content.traits.base.MobTrait;

import java.util.HashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TraitManager.class)
public abstract class TraitManagerMixin {
    /**
     * Runs at the head of fill, so these values are set before any of fill's own code runs.
     */
    @Inject(method = "fill", at = @At("HEAD"))
    private static void onFill(MobTraitCap cap, LivingEntity le, HashMap<MobTrait, Integer> traits,
                               MobDifficultyCollector ins, CallbackInfoReturnable<Integer> cir) {
        // Mobs from any other spawn type leave the collector untouched.
        if (le instanceof Mob mob && mob.getSpawnType() == MobSpawnType.TRIAL_SPAWNER) {
            if (le.level().dimension() == Level.END) {
                // A null player or one without Trial Omen keeps baseLevel at 0, so min is 100.
                ServerPlayer player = ((MobDifficultyCollectorAccessor) ins).getPlayer();
                int baseLevel = 0;
                if (player != null && player.hasEffect(MobEffects.TRIAL_OMEN)) {
                    // With amplifier 1 this gives 1*20+60 = 80, so min becomes 180 and cap stays
                    // 299.
                    baseLevel = player.getEffect(MobEffects.TRIAL_OMEN).getAmplifier() * 20 + 60;
                }
                ins.min = 100 + baseLevel;
                // Math.max keeps cap at or above min: amplifier 10 gives min 360, so cap also
                // becomes 360.
                ins.cap = Math.max(ins.min, 299);
                ins.suppression = 0.35;
            } else {
                ins.min = 70;
                ins.cap = Math.max(ins.min, 150);
                ins.suppression = 0.5;
            }
        }
    }
}

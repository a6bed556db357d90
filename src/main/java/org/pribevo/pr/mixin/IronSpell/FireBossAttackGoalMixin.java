/*
 * Retunes the fire boss's attack goal once its constructor returns. It overwrites the melee
 * interval and melee bias fields inherited from the warlock goal with fixed values.
 */
package org.pribevo.pr.mixin.IronSpell;

import io.redspace.ironsspellbooks.api.entity.IMagicEntity;
import io.redspace.ironsspellbooks.entity.mobs.goals.WarlockAttackGoal;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.goals.FireBossAttackGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FireBossAttackGoal.class, remap = false)
public class FireBossAttackGoalMixin extends WarlockAttackGoal {


    /**
     * Mixin constructors are not merged into the target. This one exists only so the class
     * compiles against the superclass constructor.
     */
    public FireBossAttackGoalMixin(IMagicEntity abstractSpellCastingMob, double pSpeedModifier, int minAttackInterval, int maxAttackInterval) {
        super(abstractSpellCastingMob, pSpeedModifier, minAttackInterval, maxAttackInterval);
    }

    /**
     * With require = 0, a target constructor signature that doesn't match is skipped without
     * error, and the goal keeps its original values.
     */
    @Inject(method = "<init>", at = @At("RETURN"),require = 0)
    private void onInit(FireBossEntity abstractSpellCastingMob, double pSpeedModifier, int minAttackInterval, int maxAttackInterval, CallbackInfo ci)
    {
        meleeAttackIntervalMin=250;
        meleeAttackIntervalMax=300;
        meleeBiasMin=0.02F;
        meleeBiasMax=0.2F;
    }
}

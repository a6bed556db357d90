/*
 * Changes the fire boss's combat in three ways. On spawn it gains a 5% base-speed multiplier and
 * loses 0.8 interaction range. Every nextBoolean roll in its server AI step becomes a one-in-five
 * chance. Incoming hits may be parried on the server. A parry cancels the damage, sends event 6,
 * plays the parry sound and, unless the attack goal is acting, triggers the offhand parry
 * animation.
 */
package org.pribevo.pr.mixin.IronSpell;

import io.redspace.ironsspellbooks.api.network.IClientEventEntity;
import io.redspace.ironsspellbooks.entity.mobs.IAnimatedAttacker;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.goals.FireBossAttackGoal;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FireBossEntity.class, remap = false)
public abstract class FireBossEntityMixin extends Mob implements IAnimatedAttacker, IClientEventEntity {

    /**
     * Read only to decide whether the parry animation may play.
     */
    @Shadow FireBossAttackGoal attackGoal;

    protected FireBossEntityMixin(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    @Inject(method = "finalizeSpawn", at = @At("RETURN"),require = 0)
    public void onFinalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CallbackInfoReturnable<SpawnGroupData> cir) {
        AttributeInstance attributeInstance = this.getAttribute(Attributes.MOVEMENT_SPEED);
        if(attributeInstance!=null)
        {
            // ADD_MULTIPLIED_BASE adds 0.05 × base, so a base speed of 0.3 becomes 0.315 before
            // other multipliers.
            attributeInstance.addPermanentModifier(new AttributeModifier(ResourceLocation.fromNamespaceAndPath("c6c", "boss_speed"),0.05, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

        }
        attributeInstance = this.getAttribute(Attributes.ENTITY_INTERACTION_RANGE);
        if(attributeInstance!=null)
        {
            attributeInstance.addPermanentModifier(new AttributeModifier(ResourceLocation.fromNamespaceAndPath("c6c", "boss_atk_range_nerf"),-0.8, AttributeModifier.Operation.ADD_VALUE));
        }
    }

    @Redirect(method = "customServerAiStep",at = @At(value = "INVOKE",target = "Lnet/minecraft/util/RandomSource;nextBoolean()Z"))
    public boolean lowChanceSummonKnight(RandomSource instance)
    {
        // nextInt(5) yields 0 to 4, so true comes up 20% of the time instead of 50%.
        return instance.nextInt(5)==0;
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true,require = 0)
    public void onHurt(DamageSource pSource, float pAmount, CallbackInfoReturnable<Boolean> cir) {
        // Parry rolls happen only on the server; clients fall through to the normal hurt logic.
        if (level().isClientSide)
            return;

        // Only damage above 30 counts, capped at 100. For example, 40 damage gives 10 and 200
        // gives 100.
        float clampedDamage = Math.clamp(pAmount - 30, 0, 100);
        // Is parry-able
        boolean canParry = isAggressive() && !isImmobile()
                && pSource.getEntity() != null
                && pSource.getSourcePosition() != null
                && pSource.getSourcePosition().subtract(position()).normalize().dot(getForward()) >= .45
                && !pSource.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
        // Parry chance
        float parryChance = (.01f * clampedDamage) - .15f;
        // The chance is 0.01 per clamped point minus 0.15, so hits of 45 or less never parry. 80
        // damage gives 0.35, and the cap of 130 gives 0.85. The attacker must also sit within
        // about 63° of the boss's facing (dot ≥ 0.45).
        boolean shouldParry = canParry && random.nextFloat() < parryChance;
        if (shouldParry) {
            // While the goal is acting, only the animation is skipped; the event and sound still
            // fire.
            if (!attackGoal.isActing())
                serverTriggerAnimation("offhand_parry");
            serverTriggerEvent((byte) 6);
            playSound(SoundRegistry.FIRE_DAGGER_PARRY.get());
            // Setting the return value cancels the original hurt, so no damage is applied and the
            // caller sees false.
            cir.setReturnValue(false);
        }
    }
}

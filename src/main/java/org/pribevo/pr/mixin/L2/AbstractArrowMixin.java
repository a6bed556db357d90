/*
 * Intercepts the hurt call an arrow makes when it hits an entity. The source is swapped for a mob
 * melee attack by the shooter when three things hold: the damage source's entity is living, the
 * hit entity is living, and the shooter wears a WardBreaker curio. The real hurt then runs with
 * the swapped source. The damage amount is never changed.
 */
package org.pribevo.pr.mixin.L2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.xkmc.l2hostility.compat.curios.CurioCompat;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.Content.Items.Curios.WardBreakerItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * AbstractArrowMixin - 破障者（WardBreaker）
 *
 * 功能：射手装备破障者时，箭矢命中生物的伤害来源改为射手的近战攻击（mobAttack）。
 */
@Mixin(value = AbstractArrow.class, remap = false)
public abstract class AbstractArrowMixin {

    @WrapOperation(method = "onHitEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;hurt(Lnet/minecraft/world/damagesource/DamageSource;F)Z"))
    private boolean wrapHurtEntity(Entity instance, DamageSource source, float amount, Operation<Boolean> original) {
        // Arrows whose source entity is missing or not living, and hits on non-living entities,
        // keep their original source.
        if (source.getEntity() instanceof LivingEntity shooter && instance instanceof LivingEntity target) {
            // 检查射手是否装备破障者，若装备则将伤害来源转换为近战攻击
            List<ItemStack> list = CurioCompat.getItems(shooter, ex -> ex.getItem() instanceof WardBreakerItem);
            if (!list.isEmpty()) {
                source = shooter.damageSources().mobAttack(shooter);
            }
        }
        // The original call always happens, so the hit still lands; only the source it carries can
        // differ.
        return original.call(instance, source, amount);
    }
}

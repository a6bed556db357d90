/*
 * Changes mace attacks in three places. hurtEnemy lets a player wearing a ColossusRing count as
 * having fallen 5.1 blocks. knockback gathers entities in a box whose size depends on the
 * attacker's fall distance. The per-entity knockback lambda adds magic damage and spell triggers.
 * Only the first change is limited to players with the ring; the other two apply to every
 * knockback call.
 */
package org.pribevo.pr.mixin;

import dev.xkmc.l2hostility.compat.curios.CurioCompat;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MaceItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.pribevo.pr.Content.Items.Curios.ColossusRingItem;
import org.pribevo.pr.Content.TriggerSpell;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * MaceItemMixin - 重锤（Mace）
 *
 * 功能：
 * 1. 装备巨像之戒的玩家用重锤攻击时，下落距离被设为 5.1，并忽略当前冲量的摔落伤害。
 * 2. 击退范围内的实体受到魔法伤害并触发法术效果（通过 TriggerSpell）。
 * 3. 扩大击退范围（3.5 + fallDistance * 2 格）。
 */
@Mixin(value = MaceItem.class, remap = false)
public abstract class MaceItemMixin {

    /**
     * 装备巨像之戒时，攻击后设置下落距离并忽略当前冲量的摔落伤害
     */
    @Inject(method = "hurtEnemy", at = @At("HEAD"))
    private void onHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker, CallbackInfoReturnable<Boolean> cir) {
        // Non-player attackers, and players without the ring, leave fall state untouched.
        if (attacker instanceof Player player) {
            // 检查玩家是否装备巨像之戒
            List<ItemStack> list = CurioCompat.getItems(player, ex -> ex.getItem() instanceof ColossusRingItem);
            if (list.isEmpty()) {
                return;
            }
            // This runs at HEAD, so the original hurtEnemy sees the raised fall distance, and the
            // ignore flag keeps this impulse from causing the player fall damage.
            player.setIgnoreFallDamageFromCurrentImpulse(true);
            player.fallDistance = 5.1F;
        }
    }

    /**
     * knockback 内部对每个受影响实体执行的 lambda：
     * 造成魔法伤害并触发法术效果。
     */
    @Inject(method = "lambda$knockback$0", at = @At("HEAD"))
    private static void onKnockback(Entity entity, Player player, LivingEntity livingEntity, CallbackInfo ci) {
        // 对目标造成伤害（魔法伤害）
        livingEntity.hurt(player.damageSources().magic(), (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        // 如果是服务端玩家，触发法术效果
        if (player instanceof ServerPlayer serverPlayer) {
            // Spell triggering needs a ServerPlayer, so on the client only the magic damage above
            // is applied; that damage equals the player's attack damage attribute.
            TriggerSpell.triggerSpellsOnEntity(serverPlayer, livingEntity, false);
        }
    }

    /**
     * 扩大击退范围（动态计算：3.5 + fallDistance * 2）
     * 替换 knockback 中的 inflate 调用。
     */
    @Redirect(method = "knockback", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/phys/AABB;inflate(D)Lnet/minecraft/world/phys/AABB;"))
    private static AABB moat$inflateWithPlayer(AABB box, double originalRadius, Level level, Player player, Entity center) {
        // The vanilla radius argument is ignored; every box starts at 3.5 blocks per side.
        double newRadius = 3.5;
        if (player instanceof ServerPlayer serverPlayer) {
            // 根据玩家下落距离动态调整范围，每格落差增加 2 格范围
            newRadius += serverPlayer.fallDistance * 2.0;
        }
        // Example: a ServerPlayer with fallDistance 5.1 gets 3.5 + 10.2 = 13.7, so the box grows
        // 13.7 blocks on every side; any other player gets 3.5.
        return box.inflate(newRadius);
    }
}

/*
 * Replaces the ring's damage handling with a cap on damage taken. The head injection cancels the
 * original onDamage every time. Unless the damage bypasses invulnerability, it then registers a
 * dealt-damage modifier that clamps the hit to a fraction of max health. On a lucky roll the cap
 * drops further, so a lethal hit leaves the wearer alive.
 */
package org.pribevo.pr.mixin.Hostile;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;
import dev.xkmc.l2hostility.content.item.curio.ring.RingOfLife;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * RingOfLifeMixin - 苟活之戒（Hostile 模组）
 *
 * 功能：替换原本的受击伤害上限逻辑。
 * 伤害上限为最大生命值乘以配置比例；若该伤害会致死，
 * 有 50% 概率将伤害降到只剩 1 点生命，并获得短暂无敌。
 */
@Mixin(value = RingOfLife.class, remap = false)
public abstract class RingOfLifeMixin extends CurseCurioItem {

    /**
     * The constructor only passes properties through, because the mixin class extends
     * CurseCurioItem.
     */
    public RingOfLifeMixin(Item.Properties props) {
        super(props);
    }

    /**
     * With require = 0, the mod still loads if onDamage is not found, and this handler then never
     * runs.
     */
    @Inject(method = "onDamage", at = @At("HEAD"), cancellable = true, require = 0)
    private void onOnDamage(ItemStack stack, LivingEntity user, DamageData.Defence event, CallbackInfo ci) {
        // 取消原方法执行
        ci.cancel();
        // Damage that bypasses invulnerability gets no cap, and since the original was already
        // cancelled, the ring does nothing for it.
        boolean bypassInvul = event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY);
        if (!bypassInvul) {
            ResourceLocation rl = getID();
            float dmg = (float) (user.getMaxHealth() * LHConfig.SERVER.ringOfLifeMaxDamage.get());
            // 如果伤害会导致死亡，有 50% 概率只保留 1 点生命，并获得至少 10 tick 的无敌时间
            if (user.getHealth() - dmg <= 0f && user.level().random.nextFloat() < 0.5f) {
                // Example: max health 20 with a configured ratio of 0.4 gives a cap of 8; at 6
                // health, 6 - 8 <= 0, so on a successful roll the cap becomes 5 and leaves 1
                // health. The max with 0 keeps the cap non-negative below 1 health.
                dmg = Math.max(user.getHealth() - 1, 0f); // 保留 1 点生命
                user.invulnerableTime = Math.max(user.invulnerableTime, 10);
            }

            // The lambda can only capture an effectively final value, hence the copy.
            float finalMax = dmg;
            // 以优先级 213 添加伤害修正，将伤害限制在 finalMax 以内
            event.addDealtModifier(DamageModifier.nonlinearMiddle(213, damage -> Math.min(damage, finalMax), rl));
        }
    }
}

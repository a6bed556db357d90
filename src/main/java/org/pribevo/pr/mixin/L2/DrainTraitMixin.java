/*
 * Guards effect removal inside the Drain trait's postHurtImpl. Every removeEffect call there is
 * redirected, and the entity losing the effect keeps it when it wears a MaleficPendant curio.
 */
package org.pribevo.pr.mixin.L2;

import dev.xkmc.l2hostility.compat.curios.CurioCompat;
import dev.xkmc.l2hostility.content.traits.highlevel.DrainTrait;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.Content.Items.Curios.MaleficPendantItem;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * DrainTraitMixin - 恶魄吊坠（MaleficPendant）
 *
 * 功能：Drain 词条在 postHurtImpl 中移除效果时，
 * 若目标装备了恶魄吊坠，则不移除。
 */
@Mixin(value = DrainTrait.class, remap = false)
public abstract class DrainTraitMixin {

    @Redirect(method = "postHurtImpl", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;removeEffect(Lnet/minecraft/core/Holder;)Z"))
    private boolean redirectRemoveEffect(LivingEntity instance, Holder<MobEffect> effect) {
        List<ItemStack> list = CurioCompat.getItems(instance, ex -> ex.getItem() instanceof MaleficPendantItem);
        if(!list.isEmpty()){
            // Returning false tells the caller that nothing was removed, which matches what
            // happened.
            return false;
        }
        // Without the pendant the real removal runs and its own result is passed back.
        return instance.removeEffect(effect);
    }
}

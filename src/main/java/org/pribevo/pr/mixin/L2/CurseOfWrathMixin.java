/*
 * Reduces the Curse of Wrath damage value that onHurtTarget reads from config when the attack's
 * target has an entity type tagged RESIST_TO_WRATH, otherwise passing it through unchanged.
 */
package org.pribevo.pr.mixin.L2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2hostility.content.item.curio.curse.CurseOfWrath;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.pribevo.pr.C6CTags;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = CurseOfWrath.class, remap = false)
public abstract class CurseOfWrathMixin {

    /**
     * Wraps the config get() call, so the value is still read from config before being adjusted;
     * the trailing parameters receive onHurtTarget's arguments.
     */
    @WrapOperation(
            method = "onHurtTarget",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/neoforged/neoforge/common/ModConfigSpec$DoubleValue;get()Ljava/lang/Object;"
            )
    )
    private Object redirectGetDamage(ModConfigSpec.DoubleValue instance, Operation<Object> original, ItemStack stack, LivingEntity user, DamageData.Offence cache) {
        Double v = (Double) original.call(instance);
        // Checks for a null target to cover offences without one; for example, a configured 0.5
        // becomes 0.2 for a tagged target.
        if (cache.getTarget() != null && cache.getTarget().getType().is(C6CTags.RESIST_TO_WRATH))
            v *= 0.4d;
        return v;
    }
}

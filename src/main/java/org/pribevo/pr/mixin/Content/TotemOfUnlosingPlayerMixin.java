/*
 * Keeps a dying player's death drops when a totem of unlosing is in either hand: the hook runs at
 * the start of LivingEntity.dropAllDeathLoot and cancels it, so nothing that method would drop is
 * dropped. The totem itself stays in the hand.
 */
package org.pribevo.pr.mixin.Content;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.C6C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LivingEntity.class, remap = false)
public abstract class TotemOfUnlosingPlayerMixin {

    @Inject(method = "dropAllDeathLoot", at = @At("HEAD"), cancellable = true)
    protected void onDropAllDeathLoot(ServerLevel level, DamageSource damageSource, CallbackInfo ci) {
        // The cast through Object lets the mixin class test what entity it was applied to, so mobs
        // other than players keep their drops.
        if ((Object) this instanceof Player player) {
            for (InteractionHand interactionhand : InteractionHand.values()) {
                ItemStack itemstack = player.getItemInHand(interactionhand);
                if (itemstack.is(C6C.TOTEM_OF_UNLOSING)) {
                    ci.cancel();
                    return;
                }
            }
        }
    }
}

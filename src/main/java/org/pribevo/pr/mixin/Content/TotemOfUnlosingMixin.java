/*
 * Wraps every GameRules.getBoolean call inside ServerPlayer.restoreFrom, the step that copies
 * state from the dead player onto the respawned one. The original rule value still wins when it is
 * true. Otherwise the result becomes true only if the dead player held the totem of unlosing in
 * either hand.
 */
package org.pribevo.pr.mixin.Content;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;

import org.pribevo.pr.C6C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = ServerPlayer.class, remap = false)
public abstract class TotemOfUnlosingMixin {
    @WrapOperation(method = "restoreFrom", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/GameRules;getBoolean(Lnet/minecraft/world/level/GameRules$Key;)Z"))
    public boolean restoreFrom(GameRules instance, GameRules.Key<GameRules.BooleanValue> rule , Operation<Boolean> original, ServerPlayer deadPlayer, boolean keepEverything) {
        // Calling the original first keeps the game rule's own answer. The totem can only turn
        // false into true.
        if (original.call(instance,rule )) return true;
        for (InteractionHand interactionhand : InteractionHand.values()) {
            ItemStack itemstack = deadPlayer.getItemInHand(interactionhand);
            if (itemstack.is(C6C.TOTEM_OF_UNLOSING)) {
                return true;
            }
        }
        // Reached only when the rule is off and neither hand holds the totem.
        return false;
    }
}

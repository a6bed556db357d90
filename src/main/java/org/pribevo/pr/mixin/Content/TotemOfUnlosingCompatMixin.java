/*
 * Hooks the start of simpletomb's keep-inventory check so that a server player holding the totem
 * of unlosing in either hand is treated as having keepInventory on. In every other case the
 * injected code returns without a value and the original check runs. With require set to 0, a
 * missing target method means the hook silently does not apply.
 */
package org.pribevo.pr.mixin.Content;

import com.lothrazar.simpletomb.helper.WorldHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.C6C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Compatibility mixin to make simpletomb respect Totem of Unlosing
 * While a player holds TOTEM_OF_UNLOSING in either hand, simpletomb treats keepInventory as enabled
 */
@Mixin(value = WorldHelper.class, remap = false)
public abstract class TotemOfUnlosingCompatMixin {


    @Inject(
        method = "isRuleKeepInventory(Lnet/minecraft/world/entity/player/Player;)Z",
        at = @At("HEAD"),
        cancellable = true,
        require = 0  // Won't crash if method doesn't exist
    )
    private static void keepInventoryWithTotem(Player player, CallbackInfoReturnable<Boolean> cir) {
        // Logs at info level on every call, before any filtering.
        C6C.LOGGER.info("Checking if player has Totem of Unlosing");
        // Players that are not ServerPlayer fall straight through to simpletomb's own logic.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        for (InteractionHand interactionhand : InteractionHand.values()) {
            ItemStack itemstack = serverPlayer.getItemInHand(interactionhand);
            if (itemstack.is(C6C.TOTEM_OF_UNLOSING)) {
                C6C.LOGGER.info("Player has Totem of Unlosing, keeping inventory");
                // Setting the return value cancels the original method. The loop still checks the
                // other hand, but the result is already true.
                cir.setReturnValue(true);
            }
        }
    }
}

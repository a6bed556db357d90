package org.pribevo.pr.Content.Items.Curios;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Lets the vanilla elytra fly from a curio slot: a wearer falling through the air starts gliding,
 * and the elytra wears by one point per second of flight. A nearly broken elytra (one point left)
 * no longer flies.
 */
public class CuriosElytra implements ICurioItem {
    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (!(slotContext.entity() instanceof Player player) || stack.getDamageValue() >= stack.getMaxDamage() - 1)
            return;
        if (!player.isFallFlying()) {
            if (!player.onGround() && player.getDeltaMovement().y < 0)
                player.startFallFlying();
        } else if (player.tickCount % 20 == 0) {
            stack.setDamageValue(stack.getDamageValue() + 1);
        }
    }
}

// Stand-in for Kaleidoscope Cookery's ItemUtils: container items and handing items to an entity.
package com.github.ysbbbbbb.kaleidoscopecookery.util;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class ItemUtils {
    /** What is left of the item once used (a bowl, a bottle), or AIR. */
    public static Item getContainerItem(ItemStack stack) {
        Item remainder = stack.getItem().getCraftingRemainingItem();
        return remainder == null ? Items.AIR : remainder;
    }

    /** A player gets the stack in the inventory, or dropped when full. */
    public static void getItemToLivingEntity(LivingEntity entity, ItemStack stack) {
        if (entity instanceof Player player && !player.addItem(stack)) player.drop(stack, false);
    }
}

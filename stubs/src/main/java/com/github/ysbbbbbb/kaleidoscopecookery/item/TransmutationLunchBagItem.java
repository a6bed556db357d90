// Stand-in for Kaleidoscope Cookery's TransmutationLunchBagItem: a bag of food stacks eaten together.
package com.github.ysbbbbbb.kaleidoscopecookery.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;

public class TransmutationLunchBagItem extends Item {
    public static final int SIZE = 9;
    public static final DataComponentType<List<ItemStack>> BAG_ITEMS = DataComponentType.<List<ItemStack>>builder().build();

    public TransmutationLunchBagItem() { super(new Item.Properties().stacksTo(1)); }

    public static boolean hasItems(ItemStack bag) {
        List<ItemStack> items = bag.get(BAG_ITEMS);
        return items != null && items.stream().anyMatch(s -> !s.isEmpty());
    }

    public static ItemStackHandler getItems(ItemStack bag) {
        ItemStackHandler handler = new ItemStackHandler(SIZE);
        List<ItemStack> items = bag.get(BAG_ITEMS);
        if (items != null) for (int i = 0; i < items.size() && i < SIZE; i++) handler.setStackInSlot(i, items.get(i).copy());
        return handler;
    }

    public static void setItems(ItemStack bag, ItemStackHandler handler) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < handler.getSlots(); i++) items.add(handler.getStackInSlot(i).copy());
        bag.set(BAG_ITEMS, items);
    }

    /** Eating the bag takes one item from every filled slot. */
    @Override
    public ItemStack finishUsingItem(ItemStack bag, Level level, LivingEntity entity) {
        ItemStackHandler items = getItems(bag);
        for (int i = 0; i < items.getSlots(); i++) items.extractItem(i, 1, false);
        setItems(bag, items);
        return bag;
    }

    @Override
    public void appendHoverText(ItemStack bag, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        ItemStackHandler items = getItems(bag);
        for (int i = 0; i < items.getSlots(); i++) {
            ItemStack s = items.getStackInSlot(i);
            if (!s.isEmpty()) tooltip.add(Component.literal(s.getCount() + " x ").append(s.getHoverName()));
        }
    }
}

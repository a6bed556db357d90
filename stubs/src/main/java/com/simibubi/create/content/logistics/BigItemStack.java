// Stand-in for Create's BigItemStack: an item with a count beyond the stack limit.
package com.simibubi.create.content.logistics;

import net.minecraft.world.item.ItemStack;

public class BigItemStack {
    public ItemStack stack;
    public int count;

    public BigItemStack(ItemStack stack, int count) { this.stack = stack; this.count = count; }
}

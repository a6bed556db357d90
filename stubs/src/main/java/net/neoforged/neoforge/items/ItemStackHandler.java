// Stand-in for NeoForge's ItemStackHandler: a fixed number of item slots.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { this.stacks = NonNullList.withSize(size, ItemStack.EMPTY); }

    public int getSlots() { return stacks.size(); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }

    public int getSlotLimit(int slot) { return 99; }
    protected void onContentsChanged(int slot) {}


    /** Takes up to amount items out of the slot; with simulate the slot is left as it was. */
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack in = stacks.get(slot);
        if (amount <= 0 || in.isEmpty()) return ItemStack.EMPTY;
        int n = Math.min(amount, in.getCount());
        if (simulate) return in.copyWithCount(n);
        ItemStack out = in.split(n);
        if (in.isEmpty()) stacks.set(slot, ItemStack.EMPTY);
        return out;
    }
}

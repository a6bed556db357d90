// Stand-in for Minecraft's AbstractContainerMenu: slots and the carried stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final net.minecraft.core.NonNullList<Slot> slots = net.minecraft.core.NonNullList.create();
    public ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(Object type, int id) {}
    protected Slot addSlot(Slot s) { slots.add(s); return s; }
    public Slot getSlot(int i) { return slots.get(i); }

    public void clicked(int id, int button, ClickType type, net.minecraft.world.entity.player.Player p) {
        if (type == ClickType.PICKUP && id >= 0) { ItemStack s = slots.get(id).item; slots.get(id).item = carried; carried = s; }
    }

    public void broadcastChanges() {}
}

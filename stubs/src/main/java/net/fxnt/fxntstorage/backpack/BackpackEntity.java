// Stand-in for fxnt storage's BackpackEntity: a placed backpack's items.
package net.fxnt.fxntstorage.backpack;

import net.neoforged.neoforge.items.ItemStackHandler;

public class BackpackEntity {
    private final ItemStackHandler items;

    public BackpackEntity(int slots) { items = new ItemStackHandler(slots); }
    public ItemStackHandler getItemHandler() { return items; }

    public void readInventory(net.minecraft.world.item.component.ItemContainerContents c) {
        for (int i = 0; i < Math.min(c.getSlots(), items.getSlots()); i++) items.setStackInSlot(i, c.getStackInSlot(i));
    }
}

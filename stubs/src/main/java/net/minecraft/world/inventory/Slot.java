// Stand-in for Minecraft's Slot: one item place in a menu.
package net.minecraft.world.inventory;

public class Slot {
    public net.minecraft.world.item.ItemStack item = net.minecraft.world.item.ItemStack.EMPTY;
    public boolean changed;
    public void setChanged() { changed = true; }
}

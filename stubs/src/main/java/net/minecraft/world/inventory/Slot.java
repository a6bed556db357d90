// Stand-in for Minecraft's Slot: one item place in a menu.
package net.minecraft.world.inventory;

public class Slot {
    public boolean changed;
    public void setChanged() { changed = true; }
}

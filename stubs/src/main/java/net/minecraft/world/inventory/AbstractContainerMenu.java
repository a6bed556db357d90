// Stand-in for Minecraft's AbstractContainerMenu: a menu of slots.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    public final net.minecraft.core.NonNullList<Slot> slots = net.minecraft.core.NonNullList.create();
    protected AbstractContainerMenu(Object type, int id) {}
    public Slot getSlot(int i) { return slots.get(i); }
    /**
     * Does nothing here. The game moves items on click.
     */
    public void clicked(int id, int button, ClickType type, net.minecraft.world.entity.player.Player p) {}
    public void broadcastChanges() {}
}

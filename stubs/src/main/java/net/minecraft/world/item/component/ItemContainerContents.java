// Stand-in for Minecraft's ItemContainerContents: stacks stored by slot.
package net.minecraft.world.item.component;

public record ItemContainerContents(java.util.List<net.minecraft.world.item.ItemStack> items) {
    public int getSlots() { return items.size(); }
    public net.minecraft.world.item.ItemStack getStackInSlot(int i) { return items.get(i).copy(); }
}

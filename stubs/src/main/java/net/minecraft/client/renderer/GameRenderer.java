// Stand-in for Minecraft's GameRenderer: the item shown popping up on screen (as a used totem is).
package net.minecraft.client.renderer;

public class GameRenderer {
    public net.minecraft.world.item.ItemStack itemActivationItem;

    public void displayItemActivation(net.minecraft.world.item.ItemStack stack) { itemActivationItem = stack; }
}

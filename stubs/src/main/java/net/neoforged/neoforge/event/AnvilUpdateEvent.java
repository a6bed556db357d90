// Stand-in for NeoForge's AnvilUpdateEvent: cancel for no output.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;

/**
 * Carries no output or cost, unlike NeoForge's event.
 */
public class AnvilUpdateEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    private final ItemStack left, right;

    public AnvilUpdateEvent(ItemStack left, ItemStack right) { this.left = left; this.right = right; }
    public ItemStack getLeft() { return left; }
    public ItemStack getRight() { return right; }
}

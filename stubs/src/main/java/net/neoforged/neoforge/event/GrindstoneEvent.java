// Stand-in for NeoForge's GrindstoneEvent: cancel for no result.
package net.neoforged.neoforge.event;

import net.minecraft.world.item.ItemStack;

public abstract class GrindstoneEvent extends net.neoforged.bus.api.Event {
    /**
     * Carries no output or experience, unlike NeoForge's event.
     */
    public static class OnPlaceItem extends GrindstoneEvent implements net.neoforged.bus.api.ICancellableEvent {
        private final ItemStack top, bottom;

        public OnPlaceItem(ItemStack top, ItemStack bottom) { this.top = top; this.bottom = bottom; }
        public ItemStack getTopItem() { return top; }
        public ItemStack getBottomItem() { return bottom; }
    }
}

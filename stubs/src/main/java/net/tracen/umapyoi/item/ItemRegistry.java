// Stand-in for Umapyoi's ItemRegistry: the support card.
package net.tracen.umapyoi.item;

public class ItemRegistry {
    public static final net.minecraft.world.item.Item SUPPORT_CARD = new SupportCardItem(new net.minecraft.world.item.Item.Properties());
}

// Stand-in for Umapyoi's ItemRegistry: the support card.
package net.tracen.umapyoi.item;

import net.minecraft.world.item.Item;

public class ItemRegistry {
    public static final Item STAMINA_HIGH_ITEM = new Item(new Item.Properties()), WISDOM_HIGH_ITEM = new Item(new Item.Properties()), SPEED_HIGH_ITEM = new Item(new Item.Properties()), STRENGTH_HIGH_ITEM = new Item(new Item.Properties()), MENTALITY_HIGH_ITEM = new Item(new Item.Properties());
    public static final net.minecraft.world.item.Item SUPPORT_CARD = new SupportCardItem(new net.minecraft.world.item.Item.Properties());
}

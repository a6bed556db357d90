// Stand-in for Iron's Spellbooks' ItemRegistry: its items; here the ice spider egg block item.
package io.redspace.ironsspellbooks.registries;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class ItemRegistry {
    private static final Item EGG = new Item(new Item.Properties());
    public static final Supplier<Item> ICE_SPIDER_EGG_BLOCK_ITEM = () -> EGG;
}

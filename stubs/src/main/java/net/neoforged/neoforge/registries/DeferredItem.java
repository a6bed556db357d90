// Stand-in for NeoForge's DeferredItem: a DeferredHolder for an item that is itself an ItemLike.
package net.neoforged.neoforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
    DeferredItem(ResourceLocation id) { super(ResourceKey.create(Registries.ITEM, id)); }

    @Override public Item asItem() { return get(); }
    public ItemStack toStack() { return new ItemStack(get()); }
}

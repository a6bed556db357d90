// Stand-in for Hardcore Revival's ModItemTags: items that, held, let death pass through the knockout.
package net.blay09.mods.hardcorerevival.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {
    public static final TagKey<Item> PASSTHROUGH_DEATH_WHEN_HELD = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("hardcorerevival", "passthrough_death_when_held"));
}

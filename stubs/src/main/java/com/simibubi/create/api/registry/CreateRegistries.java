// Stand-in for Create's CreateRegistries: its registry keys (naming one makes the registry).
package com.simibubi.create.api.registry;

import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreateRegistries {
    public static final ResourceKey<Registry<ItemAttributeType>> ITEM_ATTRIBUTE_TYPE = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("create", "item_attribute_type"));

    static { CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE.key(); }
}

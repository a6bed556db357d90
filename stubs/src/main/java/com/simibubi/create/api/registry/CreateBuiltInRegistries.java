// Stand-in for Create's CreateBuiltInRegistries: Create's registries.
package com.simibubi.create.api.registry;

import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;

public class CreateBuiltInRegistries {
    public static final Registry<ItemAttributeType> ITEM_ATTRIBUTE_TYPE = MappedRegistry.of(CreateRegistries.ITEM_ATTRIBUTE_TYPE);
}

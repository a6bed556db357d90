// Stand-in for Create's ItemAttribute: a property a filter can require of an item.
package com.simibubi.create.content.logistics.item.filter.attribute;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface ItemAttribute {
    boolean appliesTo(ItemStack stack, Level world);

    ItemAttributeType getType();

    String getTranslationKey();
}

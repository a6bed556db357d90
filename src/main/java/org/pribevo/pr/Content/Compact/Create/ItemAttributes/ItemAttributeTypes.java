/*
 * Registers the gear rarity attribute type in Create's attribute type registry under this mod's
 * namespace.
 */
package org.pribevo.pr.Content.Compact.Create.ItemAttributes;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.logistics.item.filter.attribute.ItemAttributeType;

import net.minecraft.core.Registry;

import org.pribevo.pr.C6C;

public class ItemAttributeTypes {
    static final ItemAttributeType GEAR_RARITY = register("gear_rarity", new GearRarityAttribute.Type());

    private static ItemAttributeType register(String id, ItemAttributeType type) {
        return Registry.register(CreateBuiltInRegistries.ITEM_ATTRIBUTE_TYPE, C6C.id(id), type);
    }

    /**
     * The body is empty, and calling it loads the class, which runs the registration in the static
     * field.
     */
    public static void init(){}
}

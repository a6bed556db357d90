/*
 * Attaches the recipe-type register to the mod bus and also listens to every RegisterEvent,
 * running ItemAttributeTypes.init only while Create's item attribute type registry is being
 * filled.
 */
package org.pribevo.pr.Content.Compact.Create;

import com.simibubi.create.api.registry.CreateRegistries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.Compact.Create.ItemAttributes.ItemAttributeTypes;

/**
 * This mod's Create content: recipe types, and the filter attributes once Create's registry takes entries.
 */
public class RecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, C6C.MODID);

    public static void register(IEventBus modEventBus) {
        RECIPE_TYPES.register(modEventBus);
        modEventBus.addListener(RecipeTypes::onRegister);
    }

    /**
     * RegisterEvent fires once for each registry, so the key check makes init run once, during
     * Create's registry event, instead of for every registry.
     */
    private static void onRegister(RegisterEvent event) {
        if (event.getRegistryKey().equals(CreateRegistries.ITEM_ATTRIBUTE_TYPE)) {
            ItemAttributeTypes.init();
        }
    }
}

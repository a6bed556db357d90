/*
 * Listens on the game bus whenever a stack's attribute modifiers are gathered, and copies each
 * modifier stored in the stack's AFFIX_MODIFIERS component into the event, so the stack's affixes
 * count alongside its normal attributes.
 */
package org.pribevo.pr.Content.Affixs;

import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.ModAttachments;

/**
 * The affixes in AFFIX_MODIFIERS join the stack's attribute modifiers in their slot group (armour).
 */
@EventBusSubscriber(modid = C6C.MODID)
public class AffixAttributeEvents {
    @SubscribeEvent
    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemAttributeModifiers affixes = event.getItemStack().get(ModAttachments.AFFIX_MODIFIERS);
        // Stacks without the component keep their modifiers unchanged.
        if (affixes == null) return;
        for (ItemAttributeModifiers.Entry entry : affixes.modifiers()) {
            event.addModifier(entry.attribute(), entry.modifier(), entry.slot());
        }
    }
}

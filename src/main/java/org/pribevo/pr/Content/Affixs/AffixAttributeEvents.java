package org.pribevo.pr.Content.Affixs;

import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

import org.pribevo.pr.C6C;
import org.pribevo.pr.Content.ModAttachments;

/**
 * Makes the affixes stored in the AFFIX_MODIFIERS component act: they join the stack's attribute
 * modifiers, each in the slot group it was rolled for, so they apply while the item is worn there.
 */
@EventBusSubscriber(modid = C6C.MODID)
public class AffixAttributeEvents {
    @SubscribeEvent
    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        ItemAttributeModifiers affixes = event.getItemStack().get(ModAttachments.AFFIX_MODIFIERS);
        if (affixes == null) return;
        for (ItemAttributeModifiers.Entry entry : affixes.modifiers()) {
            event.addModifier(entry.attribute(), entry.modifier(), entry.slot());
        }
    }
}

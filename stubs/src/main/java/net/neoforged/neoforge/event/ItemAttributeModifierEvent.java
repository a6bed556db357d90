// Stand-in for NeoForge's ItemAttributeModifierEvent: listeners add to a stack's attribute modifiers.
package net.neoforged.neoforge.event;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemAttributeModifierEvent extends net.neoforged.bus.api.Event {
    private final ItemStack stack;
    private ItemAttributeModifiers modifiers = ItemAttributeModifiers.EMPTY;

    public ItemAttributeModifierEvent(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }

    /**
     * Always true here; NeoForge returns false for a modifier already present.
     */
    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { modifiers = modifiers.withModifierAdded(attribute, modifier, slot); return true; }

    public ItemAttributeModifiers build() { return modifiers; }
}

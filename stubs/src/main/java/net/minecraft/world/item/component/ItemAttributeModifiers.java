// Stand-in for Minecraft's ItemAttributeModifiers: attribute modifiers of an item per slot group.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers, boolean showInTooltip) {
    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {}

    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of(), true);
    /**
     * Each entry is one space-separated string of attribute id, modifier id, amount, operation and
     * slot group. This format exists only in this stub, and the game's codec stores structured
     * fields.
     */
    public static final Codec<ItemAttributeModifiers> CODEC = Codec.STRING.listOf().xmap(list -> new ItemAttributeModifiers(list.stream().map(s -> s.split(" ")).map(p -> new Entry(
            BuiltInRegistries.ATTRIBUTE.getHolder(ResourceKey.create(Registries.ATTRIBUTE, ResourceLocation.parse(p[0]))).orElseThrow(),
            new AttributeModifier(ResourceLocation.parse(p[1]), Double.parseDouble(p[2]), AttributeModifier.Operation.valueOf(p[3])), EquipmentSlotGroup.valueOf(p[4]))).toList(), true),
            m -> m.modifiers.stream().map(e -> String.join(" ", e.attribute.unwrapKey().orElseThrow().location().toString(), e.modifier.id().toString(), "" + e.modifier.amount(), e.modifier.operation().name(), e.slot.name())).toList());

    public ItemAttributeModifiers withModifierAdded(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
        List<Entry> list = new ArrayList<>(modifiers);
        list.removeIf(e -> e.attribute.equals(attribute) && e.modifier.id().equals(modifier.id()));
        list.add(new Entry(attribute, modifier, slot));
        return new ItemAttributeModifiers(list, showInTooltip);
    }

    public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        for (Entry e : modifiers) if (e.slot.test(slot)) action.accept(e.attribute, e.modifier);
    }
}

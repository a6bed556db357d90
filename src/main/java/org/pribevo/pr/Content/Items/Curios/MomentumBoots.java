/*
 * Curse curio that trades mobility for offense: it takes the parent's attribute modifiers and adds
 * a 15% attack damage bonus and a 15% movement speed penalty.
 */
package org.pribevo.pr.Content.Items.Curios;

import com.google.common.collect.Multimap;

import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

public class MomentumBoots extends CurseCurioItem {

    public MomentumBoots(Properties props) {
        super(props);
    }

    @Override
    public @NotNull Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        var map = super.getAttributeModifiers(ctx, id, stack);
        // ADD_MULTIPLIED_BASE adds value times the attribute's base, so a base attack damage of
        // 1.0 gains 0.15; both modifiers share the slot-supplied id, which works because they
        // target different attributes.
        map.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, 0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        // With a base movement speed of 0.1 this subtracts 0.015, leaving 0.085 before other
        // modifiers.
        map.put(Attributes.MOVEMENT_SPEED, new AttributeModifier(id, -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        return map;
    }
}

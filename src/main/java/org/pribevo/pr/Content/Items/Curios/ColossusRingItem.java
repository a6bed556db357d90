/*
 * A curio whose tooltip shows one gold translated line and whose attribute map lowers the wearer's
 * attack speed. Modifiers start from the parent's map, and a flat attack speed penalty is added
 * before it is returned.
 */
package org.pribevo.pr.Content.Items.Curios;

import com.google.common.collect.Multimap;

import dev.xkmc.l2hostility.content.item.curio.core.MultiSlotItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;

/**
 * Only the tooltip and the attribute map are overridden here, so all other behaviour comes from
 * the parent.
 */
public class ColossusRingItem extends MultiSlotItem {
    public ColossusRingItem(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        // The super method is not called, so this method adds only this one line.
        list.add(Component.translatable("tooltip.c6c.ring_of_the_colossus").withStyle(ChatFormatting.GOLD));
    }

    @Override
    public @NotNull Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        // The parent's map is taken first so that its modifiers are kept and the penalty is added
        // alongside them.
        var map = super.getAttributeModifiers(ctx, id, stack);
        // A flat -0.2 attack speed is added to whatever the parent supplies, under the same id.
        // ADD_VALUE applies before multipliers, so a base of 4.0 becomes 3.8 before any percentage
        // modifiers.
        map.put(Attributes.ATTACK_SPEED, new AttributeModifier(id, -0.2, AttributeModifier.Operation.ADD_VALUE));
        // The returned map is the one the parent built, now with the extra entry.
        return map;
    }
}

/*
 * Curse curio that reports a fixed extra level of 50, grants one extra charm slot while worn,
 * shows a two-line gold tooltip, and stays equipped when its wearer dies.
 */
package org.pribevo.pr.Content.Items.Curios;

import com.google.common.collect.Multimap;

import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class WardBreakerItem extends CurseCurioItem {

    public WardBreakerItem(Properties props) {
        super(props);
    }

    @Override
    public int getExtraLevel() {
        // The value is constant and does not depend on the stack or slot.
        return 50;
    }

    @Override
    public @NotNull Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        var map = super.getAttributeModifiers(ctx, id, stack);
        // Adds a flat +1 to the charm slot count through the Curios slot-modifier helper, keyed by
        // the same id as the other modifiers, so it is applied and removed along with them.
        CuriosApi.addSlotModifier(map, "charm", id, 1D, AttributeModifier.Operation.ADD_VALUE);
        return map;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> list, TooltipFlag flag) {
        list.add(Component.translatable("tooltip.c6c.ward_breaker").withStyle(ChatFormatting.GOLD));
        list.add(Component.translatable("tooltip.c6c.ward_breaker.1").withStyle(ChatFormatting.GOLD));
    }

    /**
     * Returns ALWAYS_KEEP whatever the damage source or recent-hit flag, so the item never drops
     * on death.
     */
    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}

/*
 * Defines a curse curio that trades a flat cut to melee, arrow and spell output for a bonus on
 * each hit that grows with how many effects the wearer has active, and that stays with its owner
 * on death. The attribute side builds on the parent's modifier map, and every modifier added here
 * shares the slot id the caller passes in, so they are applied and removed together with the
 * curio. The hit bonus is applied through the damage-tracker offence cache rather than through
 * attributes.
 */
package org.pribevo.pr.Content.Items.Curios;

import com.google.common.collect.Multimap;

import dev.shadowsoffire.apothic_attributes.api.ALObjects;
import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class MaleficPendantItem extends CurseCurioItem {
    public MaleficPendantItem(Item.Properties props) {
        super(props);
    }

    @NotNull
    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        var map = super.getAttributeModifiers(ctx, id, stack);
        // ADD_MULTIPLIED_BASE with -0.3 removes 30% of the base value, so a base attack of 10
        // becomes 10 + 10 × (-0.3) = 7 before any other multipliers. The arrow and spell lines
        // below use the same rule.
        map.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        map.put(ALObjects.Attributes.ARROW_DAMAGE, new AttributeModifier(id, -0.3, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
        map.put(AttributeRegistry.SPELL_POWER, new  AttributeModifier(id,-0.3,AttributeModifier.Operation.ADD_MULTIPLIED_BASE) );
        // Grants one extra necklace slot while this curio is worn, keyed by the same id so it is
        // removed along with the penalties.
        CuriosApi.addSlotModifier(map, "necklace", id, 1, AttributeModifier.Operation.ADD_VALUE);
        return map;
    }



    public void onHurtTarget(ItemStack stack, LivingEntity user, DamageData.Offence cache) {
        // Each active effect adds 4%, capped at 50%. With 4 effects the rate is 0.16 and hits are
        // multiplied by 1.16. With 13 or more, 0.52 is clamped to 0.5, giving a multiplier of 1.5.
        // With no effects the multiplier is 1.
        float rate = (float) Math.min(0.5, user.getActiveEffects().size() * 0.04);
        // multTotal scales the whole outgoing hit, and the modifier is tagged with this curio's
        // id.
        cache.addHurtModifier(DamageModifier.multTotal(1 + rate, getID()));
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        // super is not called, so the tooltip gets only these two translated lines from this
        // method.
        list.add(Component.translatable("tooltip.c6c.malefic_pendant").withStyle(ChatFormatting.GOLD));
        list.add(Component.translatable("tooltip.c6c.malefic_pendant.1").withStyle(ChatFormatting.GOLD));
    }


    /**
     * Both drop-rule overloads return ALWAYS_KEEP, so death never drops this curio, whether or not
     * a looting level is given.
     */
    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}

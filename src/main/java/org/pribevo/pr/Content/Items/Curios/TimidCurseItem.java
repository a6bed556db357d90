/*
 * Defines a curse curio whose penalties scale with the wearer's difficulty level, read through
 * DifficultyLevel.ofAny. On damage it shrinks the value in the wearer's defence event. Its
 * attributes subtract flat attack damage. Each tick it stamps the current level into the stack's
 * custom data. It always grants an extra hostility_curse slot and is never dropped on death.
 */
package org.pribevo.pr.Content.Items.Curios;

import com.google.common.collect.Multimap;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;
import dev.xkmc.l2hostility.content.logic.DifficultyLevel;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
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
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class TimidCurseItem extends CurseCurioItem {

    public TimidCurseItem(Item.Properties prop){
        super(prop);
    }
    /**
     * A fixed -50 returned from the parent's extra-level hook.
     */
    public int getExtraLevel(){
        return -50;
    }
    public void onDamage(ItemStack stack, LivingEntity user, DamageData.Defence event){
        int lv = DifficultyLevel.ofAny(user);
        // The rate starts at 10% and adds 1% per level, capped at 80%. At level 0 the factor is
        // 0.9, at level 30 it is 0.6, and from level 70 up it stays at 0.2.
        float rate = (float) Math.min(0.8, 0.1 + lv * 0.01);
        event.addDealtModifier(DamageModifier.multTotal(1-rate,getID()));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        super.curioTick(slotContext, stack);
        // TODO 考虑一下要不要遍这个身上的物品
        if(slotContext.entity() != null){
            // A fresh tag replaces the whole custom-data component every tick, so any other keys
            // stored there are lost.
            CompoundTag tag = new CompoundTag();
            tag.putLong("lv", DifficultyLevel.ofAny(slotContext.entity()));
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    @NotNull
    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        var map = super.getAttributeModifiers(ctx, id, stack);
        // The slot modifier is added before the entity check, so it is present even when no wearer
        // is known.
        CuriosApi.addSlotModifier(map,"hostility_curse",id,1, AttributeModifier.Operation.ADD_VALUE);
        // Without an entity there is no level to read, so only the parent's modifiers and the slot
        // modifier are returned.
        if(ctx.entity() == null) return map;
        int lv = DifficultyLevel.ofAny(ctx.entity());
        // Each level removes 0.01 attack damage as a flat value. At level 25 the wearer loses
        // 0.25.
        float rate = lv * 0.01f;
        map.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, -rate, AttributeModifier.Operation.ADD_VALUE));
        return map;
    }

    @Override
    public void appendHoverText(ItemStack stack ,Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        list.add(Component.translatable("tooltip.c6c.curse_of_timid").withStyle(ChatFormatting.GOLD));
        list.add(Component.translatable("tooltip.c6c.curse_of_timid.1").withStyle(ChatFormatting.GOLD));
    }

    /**
     * Both overloads return ALWAYS_KEEP, so the curse stays on the wearer through death.
     */
    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

}

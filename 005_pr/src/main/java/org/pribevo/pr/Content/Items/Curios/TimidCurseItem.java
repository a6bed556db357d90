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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class TimidCurseItem extends CurseCurioItem {
    public TimidCurseItem(Properties props) {
        super(props);
    }

    @Override
    public int getExtraLevel() {
        // The extra level is -50, the same size as WardBreakerItem's 50 but with the opposite
        // sign.
        return -50;
    }

    public void onDamage(ItemStack stack, LivingEntity user, DamageData.Defence event) {
        int lv = DifficultyLevel.ofAny(user);
        // The rate is 10% plus 1% per difficulty level, capped at 80%. The damage is scaled by 1 -
        // rate: level 20 gives 0.7, and level 70 or higher gives 0.2.
        float rate = (float) Math.min(0.8, 0.1 + lv * 0.01);
        event.addDealtModifier(DamageModifier.multTotal(1 - rate, getID()));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        super.curioTick(slotContext, stack);
        if (slotContext.entity() != null) {
            CompoundTag tag = new CompoundTag();
            // Every tick this writes the wearer's current difficulty level as "lv". It replaces
            // the whole custom data component on the stack.
            tag.putLong("lv", DifficultyLevel.ofAny(slotContext.entity()));
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        }
    }

    @Override
    public @NotNull Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext ctx, ResourceLocation id, ItemStack stack) {
        var map = super.getAttributeModifiers(ctx, id, stack);
        // The extra hostility_curse slot is granted even when no entity is present.
        CuriosApi.addSlotModifier(map, "hostility_curse", id, 1D, AttributeModifier.Operation.ADD_VALUE);
        // Without an entity there is no level to read, so only the slot modifier is returned.
        if (ctx.entity() == null) return map;
        int lv = DifficultyLevel.ofAny(ctx.entity());
        float rate = lv * 0.01f;
        // This removes a flat 0.01 attack damage per level; level 50 removes 0.5. It is read at
        // the time the modifiers are queried.
        map.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, -rate, AttributeModifier.Operation.ADD_VALUE));
        return map;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext level, List<Component> list, TooltipFlag flag) {
        list.add(Component.translatable("tooltip.c6c.curse_of_timid").withStyle(ChatFormatting.GOLD));
        list.add(Component.translatable("tooltip.c6c.curse_of_timid.1").withStyle(ChatFormatting.GOLD));
    }

    /**
     * The curse stays with the wearer on death, whatever the damage source.
     */
    public @NotNull ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }
}

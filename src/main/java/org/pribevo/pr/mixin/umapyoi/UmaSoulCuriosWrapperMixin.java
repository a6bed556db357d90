/*
 * Changes how a wrapped uma soul's status values become attribute bonuses, and adds spell power to
 * them. The overwritten propertyPercentage maps one of five stats through a logistic curve centred
 * on the configured stat limit, giving a value between 0 and 1 with a flatter slope above the
 * limit. After the original getAttributeModifiers returns a non-empty map, a spell power modifier
 * derived from the wisdom stat is added to it. getStack is shadowed so that the overwrite can read
 * the wrapped stack.
 */
package org.pribevo.pr.mixin.umapyoi;

import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.tracen.umapyoi.UmapyoiConfig;
import net.tracen.umapyoi.curios.UmaSoulCuriosWrapper;
import net.tracen.umapyoi.utils.UmaSoulUtils;
import net.tracen.umapyoi.utils.UmaStatusUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.theillusivec4.curios.api.SlotContext;

@Mixin(UmaSoulCuriosWrapper.class)
public abstract class UmaSoulCuriosWrapperMixin {
    @Shadow
    public ItemStack getStack(){return null;}

    @Overwrite
    private double propertyPercentage(UmaStatusUtils.StatusType type) {
        //由函数变化可知，这个函数也可以代表百分比加成
        var x = switch (type) {
            case SPEED -> UmaSoulUtils.getProperty(getStack()).speed();
            case STAMINA -> UmaSoulUtils.getProperty(getStack()).stamina();
            case STRENGTH -> UmaSoulUtils.getProperty(getStack()).strength();
            case GUTS -> UmaSoulUtils.getProperty(getStack()).guts();
            case WISDOM -> UmaSoulUtils.getProperty(getStack()).wisdom();
        };
        Integer statLimit = UmapyoiConfig.STAT_LIMIT_VALUE.get();
        Double reductionRate = UmapyoiConfig.STAT_LIMIT_REDUCTION_RATE.get();
        // 计算公式核心：计算 x 偏离基准值 statLimit 的程度
        double delta = x - statLimit;
        // 确定衰减系数（entropy factor / k）
        // 当 x < statLimit 时，保持原有的增长率 0.3
// 当 x >= statLimit 时，应用衰减率
        double scale = 0.3;
        // k is the slope of the curve; a positive reductionRate lowers it above the limit, so each
        // point past the limit adds less, and at delta 0 the result is 0.5 on both branches.
        double k;

        // Example with a limit of 100: x = 90 gives k = 0.3 and 1/(1+e^3) ≈ 0.047, while x = 110
        // with a reductionRate of 1 gives k = 0.15 and 1/(1+e^-1.5) ≈ 0.818.
        if (delta < 0) {
            // 属性未超限，使用基准增长率
            k = scale;
        } else {
            // 属性超限，应用递减率
            // 增加新的影响因子
            k = scale / (1 + reductionRate);
        }
        // 计算新的增长率。
        return 1 / (1 + Math.exp(-k * delta));
    }

    @Inject(
            method = "getAttributeModifiers",
            at = @At("RETURN")
    )
    void getAttributeModifiers(SlotContext slotContext, ResourceLocation id, CallbackInfoReturnable<Multimap<Holder<Attribute>, AttributeModifier>> cir) {
        var atts = cir.getReturnValue();
        // An empty result from the original method is left unchanged, so spell power is added only
        // alongside existing modifiers.
        if (atts.isEmpty()) return;
        // The returned map is changed in place and must accept put; the amount comes from
        // getExactProperty for WISDOM with the max-strength-attack config value as its third
        // argument, reached through the double cast on this.
        atts.put(
                AttributeRegistry.SPELL_POWER,
                new AttributeModifier(
                        id,
                        ((UmaSoulCuriosWrapper) (Object)this).getExactProperty(
                                slotContext.entity(),
                                UmaStatusUtils.StatusType.WISDOM,
                                UmapyoiConfig.UMASOUL_MAX_STRENGTH_ATTACK.get()
                        ),
                        UmapyoiConfig.UMASOUL_STRENGTH_PRECENT_ENABLE.get()
                                ? AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
                                : AttributeModifier.Operation.ADD_VALUE
                )
        );
    }
}

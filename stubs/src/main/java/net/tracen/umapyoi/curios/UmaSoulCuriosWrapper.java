// Stand-in for Umapyoi's UmaSoulCuriosWrapper: a worn soul's attributes.
package net.tracen.umapyoi.curios;

import com.google.common.collect.*;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.tracen.umapyoi.utils.UmaStatusUtils.StatusType;

public class UmaSoulCuriosWrapper {
    private final ItemStack stack;
    public UmaSoulCuriosWrapper(ItemStack s) { stack = s; }
    public ItemStack getStack() { return stack; }

    private double propertyPercentage(StatusType t) {
        var p = net.tracen.umapyoi.utils.UmaSoulUtils.getProperty(stack);
        int x = switch (t) { case SPEED -> p.speed(); case STAMINA -> p.stamina(); case STRENGTH -> p.strength(); case GUTS -> p.guts(); case WISDOM -> p.wisdom(); };
        return Math.min(1, x / (double) net.tracen.umapyoi.UmapyoiConfig.STAT_LIMIT_VALUE.get());
    }

    public double getExactProperty(net.minecraft.world.entity.LivingEntity e, StatusType t, double max) { return max * propertyPercentage(t); }

    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(top.theillusivec4.curios.api.SlotContext c, net.minecraft.resources.ResourceLocation id) {
        Multimap<Holder<Attribute>, AttributeModifier> m = HashMultimap.create();
        if (stack.has(net.tracen.umapyoi.item.data.DataComponentsTypeRegistry.UMA_STATUS)) m.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(id, getExactProperty(c.entity(), StatusType.STRENGTH, 10), AttributeModifier.Operation.ADD_VALUE));
        return m;
    }
}

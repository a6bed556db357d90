package org.pribevo.pr.mixin.Tooltips;

import dev.obscuria.tooltips.client.tooltip.filter.RarityFilter;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

import org.pribevo.pr.Content.GearRarity;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RarityFilter.class, remap = false)
public abstract class RarityFilterMixin {
    @Shadow
    @Final
    private String rarity;
    @Inject(method = "test", at = @At("HEAD"), cancellable = true, require = 0)
    private void C6CRarity(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        Optional<GearRarity> gearRarity = GearRarity.getRarity(stack);
        // Only stacks with a GearRarity are decided here, by matching this filter's rarity against
        // the enum name in lower case. Other stacks fall through to the original test.
        gearRarity.ifPresent((value)->cir.setReturnValue(rarity.equals(value.name().toLowerCase())));
    }
}

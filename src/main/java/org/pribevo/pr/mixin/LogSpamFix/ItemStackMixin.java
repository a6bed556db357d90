/*
 * Cancels a synthetic lambda in ItemStack's parse path at its head with an empty handler, so the
 * lambda's original body never runs.
 */
package org.pribevo.pr.mixin.LogSpamFix;

import net.minecraft.world.item.ItemStack;

import org.mixinlite.injector.InjectLite;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// 屏蔽无用的Item替换报错
@Mixin(value = ItemStack.class, remap = false)
public class ItemStackMixin {

    @InjectLite(method = "lambda$parse$15",at = @At("HEAD"),cancel = true)
    private static void silenceParseError()
    {

    }
}

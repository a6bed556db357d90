/*
 * Changes two steps of the retire register menu's createResultFactors. The second Stream.skip call
 * in that method is forced to skip at least one element. The list that method builds from an array
 * gets an extra physique factor stack appended.
 */
package org.pribevo.pr.mixin.umapyoi;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.stream.Stream;

import net.tracen.umapyoi.container.RetireRegisterMenu;
import net.tracen.umapyoi.registry.UmaFactorRegistry;
import net.tracen.umapyoi.registry.factors.UmaFactorStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = RetireRegisterMenu.class, remap = false)
public abstract class RetireRegisterMenuMixin {
    @Redirect(method = "createResultFactors", at = @At(value = "INVOKE", target = "Ljava/util/stream/Stream;skip(J)Ljava/util/stream/Stream;", ordinal = 1))
    private Stream<?> redirectSkip(Stream<?> instance, long n) {
        // With n = 0 this skips 1, and with n = 2 it still skips 2, so the first element of that
        // stream is always dropped.
        return instance.skip(Math.max(1,n));
    }

    @Redirect(method = "createResultFactors", at = @At(value = "INVOKE", target = "Lcom/google/common/collect/Lists;newArrayList([Ljava/lang/Object;)Ljava/util/ArrayList;"))
    private ArrayList<Object> redirectNewArrayList(Object[] elements) {
        ArrayList<Object> list = Lists.newArrayList(elements);
        // The level is fixed at 3, and add places this factor after all of the original elements.
        var extraStatusFactorStack = new UmaFactorStack(UmaFactorRegistry.PHYSIQUE_FACTOR.get(), 3);
        list.add(extraStatusFactorStack);
        return list;
    }


}

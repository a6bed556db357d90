/*
 * Prunes Create's request promise queue just before it is written to NBT. Promises whose promised
 * stack count is zero or below are removed. Item keys left with no promises are dropped from the
 * map. If anything was removed, the change callback runs once after the pass, so the tag written
 * afterwards reflects the pruned state.
 */
package org.pribevo.pr.mixin.Create.Bugfix;

import com.simibubi.create.content.logistics.packagerLink.RequestPromise;
import com.simibubi.create.content.logistics.packagerLink.RequestPromiseQueue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RequestPromiseQueue.class, remap = false)
public abstract class RequestPromiseQueueMixin {

    @Shadow private Map<Item, List<RequestPromise>> promisesByItem;

    @Shadow private Runnable onChanged;

    @Inject(method = "write", at = @At("HEAD"))
    private void c6c$removeEmptyPromises(HolderLookup.Provider registries, CallbackInfoReturnable<CompoundTag> cir) {

        boolean somethingRemoved = false;
        Iterator<Map.Entry<Item, List<RequestPromise>>> promiseIterator = promisesByItem.entrySet().iterator();

        while (promiseIterator.hasNext()) {
            List<RequestPromise> promiseList = promiseIterator.next().getValue();
            int oldSize = promiseList.size();
            // Remove promises with nothing left to deliver
            promiseList.removeIf(promise -> promise.promisedStack.count <= 0);

            // The flag is set from the size difference rather than from removeIf's result. It is
            // true for every list that shrank.
            somethingRemoved |= oldSize != promiseList.size();

            // Drop items that have no promises left
            if (promiseList.isEmpty()) {
                // Removal goes through the entry iterator so the map can change during the loop
                // without a ConcurrentModificationException.
                promiseIterator.remove();
            }

        }

        // A key whose list was already empty is dropped without setting the flag, so that case
        // alone does not trigger onChanged.
        if (somethingRemoved) {
            onChanged.run();
        }
    }
}

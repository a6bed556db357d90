/*
 * Replaces the backpack's inventory loading so that every slot in the item handler is overwritten
 * from the saved contents. Slots past the saved count are set to empty, and the original
 * readInventory is cancelled.
 */
package org.pribevo.pr.mixin.fxnt;

import net.fxnt.fxntstorage.backpack.BackpackEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BackpackEntity.class, remap = false)
public abstract class BackpackEntityMixin {

    @Inject(method = "readInventory", at = @At("HEAD"), cancellable = true, require = 0)
    private void c6c$clearMissingSlots(ItemContainerContents contents, CallbackInfo ci) {
        ItemStackHandler itemHandler = ((BackpackEntity) (Object) this).getItemHandler();
        int slots = itemHandler.getSlots();
        // With 27 saved slots and a 54-slot handler, slots 27 to 53 become empty; saved slots
        // beyond the handler's count are ignored.
        int contentSlots = contents.getSlots();

        // Slots beyond the stored contents are cleared instead of keeping stale items
        for (int i = 0; i < slots; i++) {
            itemHandler.setStackInSlot(i, i < contentSlots ? contents.getStackInSlot(i) : ItemStack.EMPTY);
        }

        // Cancelling skips the original readInventory, so only the loop above fills the handler.
        ci.cancel();
    }
}

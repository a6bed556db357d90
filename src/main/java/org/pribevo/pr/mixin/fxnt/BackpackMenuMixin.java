/*
 * After the backpack menu handles a click, a plain left-click pickup on a valid slot marks that
 * slot as changed.
 */
package org.pribevo.pr.mixin.fxnt;

import net.fxnt.fxntstorage.backpack.client.menu.BackpackMenu;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BackpackMenu.class, remap = false)
public abstract class BackpackMenuMixin {

    @Inject(method = "clicked", at = @At("TAIL"), require = 0)
    private void c6c$markLeftClickSlotChanged(
            int slotId,
            int button,
            ClickType clickType,
            Player player,
            CallbackInfo ci
    ) {
        // Right clicks, other click types such as shift-click or drag, and negative ids like the
        // outside-window click all return early.
        if (clickType != ClickType.PICKUP || button != 0 || slotId < 0) {
            return;
        }

        AbstractContainerMenu menu = (AbstractContainerMenu) (Object) this;
        // Ids at or above the slot count are skipped, so getSlot is only called with an index
        // inside the list.
        if (slotId < menu.slots.size()) {
            menu.getSlot(slotId).setChanged();
        }
    }
}

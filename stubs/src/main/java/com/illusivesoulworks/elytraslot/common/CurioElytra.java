// Stand-in for Elytra Slot's CurioElytra: the elytra's curio behaviour, including equipping by use.
package com.illusivesoulworks.elytraslot.common;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurioElytra implements ICurioItem {
    /** Using an elytra puts it into the curio slot only when the chest slot is already taken. */
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return !slotContext.entity().getItemBySlot(EquipmentSlot.CHEST).isEmpty();
    }
}

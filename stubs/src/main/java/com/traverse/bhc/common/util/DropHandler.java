// Stand-in for BHC's DropHandler: a slain mob drops a heart piece.
package com.traverse.bhc.common.util;

import net.minecraft.world.entity.item.ItemEntity;

public class DropHandler {
    public static void onEntityDrop(net.neoforged.neoforge.event.entity.living.LivingDropsEvent e) {
        var m = e.getEntity();
        e.getDrops().add(new ItemEntity(m.level(), m.getX(), m.getY(), m.getZ(), new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.RED_DYE)));
    }
}

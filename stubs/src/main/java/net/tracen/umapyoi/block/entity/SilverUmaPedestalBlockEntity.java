// Stand-in for Umapyoi's SilverUmaPedestalBlockEntity.
package net.tracen.umapyoi.block.entity;

import net.neoforged.neoforge.items.ItemStackHandler;

public class SilverUmaPedestalBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public final ItemStackHandler inventory = createHandler();
    public SilverUmaPedestalBlockEntity(net.minecraft.core.BlockPos p) { super(null, p, null); }
    private ItemStackHandler createHandler() { return new ItemStackHandler(1); }
}

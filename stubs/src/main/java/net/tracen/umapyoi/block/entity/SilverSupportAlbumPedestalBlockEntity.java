// Stand-in for Umapyoi's SilverSupportAlbumPedestalBlockEntity.
package net.tracen.umapyoi.block.entity;

import net.neoforged.neoforge.items.ItemStackHandler;

public class SilverSupportAlbumPedestalBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public final ItemStackHandler inventory = createHandler();
    public SilverSupportAlbumPedestalBlockEntity(net.minecraft.core.BlockPos p) { super(null, p, null); }
    private ItemStackHandler createHandler() { return new ItemStackHandler(1); }
}

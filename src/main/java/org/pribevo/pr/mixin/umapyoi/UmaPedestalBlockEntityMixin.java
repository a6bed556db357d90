/*
 * Replaces the item storage of four pedestal block entities with a one-slot handler that holds at
 * most one item. Each change to that slot marks the block entity dirty and pushes a block update
 * to clients. The mixin extends BlockEntity so that the anonymous handler can call setChanged,
 * level, getBlockPos and getBlockState on the target instance.
 */
package org.pribevo.pr.mixin.umapyoi;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.tracen.umapyoi.block.entity.SilverSupportAlbumPedestalBlockEntity;
import net.tracen.umapyoi.block.entity.SilverUmaPedestalBlockEntity;
import net.tracen.umapyoi.block.entity.SupportAlbumPedestalBlockEntity;
import net.tracen.umapyoi.block.entity.UmaPedestalBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = {
        SilverUmaPedestalBlockEntity.class,
        UmaPedestalBlockEntity.class,
        SilverSupportAlbumPedestalBlockEntity.class,
        SupportAlbumPedestalBlockEntity.class
}, remap = false)
public class UmaPedestalBlockEntityMixin extends BlockEntity {
    // Only forwards its arguments to the BlockEntity superclass.
    public UmaPedestalBlockEntityMixin(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState state) {
        super(blockEntityType, pos, state);
    }

    // Setting a return value at HEAD of a cancellable injection cancels the original createHandler
    // body, so only this handler is returned.
    @Inject(method = "createHandler", at = @At("HEAD"), cancellable = true)
    private void onCreateHandler(CallbackInfoReturnable<ItemStackHandler> cir) {
        cir.setReturnValue(new ItemStackHandler(1) {
            @Override
            protected void onContentsChanged(int slot) {
                // setChanged flags the entity so its new contents are saved; the client update is
                // skipped while level is null, which keeps the next call from dereferencing null.
                UmaPedestalBlockEntityMixin.this.setChanged();
                if (UmaPedestalBlockEntityMixin.this.level != null) {
                    // Passing the same block state as both old and new state resyncs the entity
                    // data without changing the block, and UPDATE_CLIENTS restricts the update to
                    // a client notification.
                    UmaPedestalBlockEntityMixin.this.level.sendBlockUpdated(
                            UmaPedestalBlockEntityMixin.this.getBlockPos(),
                            UmaPedestalBlockEntityMixin.this.getBlockState(),
                            UmaPedestalBlockEntityMixin.this.getBlockState(),
                            Block.UPDATE_CLIENTS
                    );
                }
            }

            @Override
            public int getSlotLimit(int slot) {
                // Inserting a stack of 16 leaves 1 in the slot, whatever the size of the stack
                // offered.
                return 1;
            }
        });
    }
}

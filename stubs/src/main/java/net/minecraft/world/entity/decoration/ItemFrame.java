// Stand-in for Minecraft's ItemFrame: a frame showing one item.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    /**
     * Position and facing are ignored, unlike Minecraft.
     */
    public ItemFrame(Level level, BlockPos pos, Direction facing) { super(EntityType.ITEM_FRAME, level); }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack, boolean update) { item = stack.copy(); }
}

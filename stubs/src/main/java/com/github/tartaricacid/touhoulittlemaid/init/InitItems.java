// Stand-in for Touhou Little Maid's InitItems: the maid items other code places.
package com.github.tartaricacid.touhoulittlemaid.init;

import net.minecraft.world.item.Item;

public final class InitItems {
    /** A smart slab holding a maid. */
    public static final Item SMART_SLAB_INIT = new Item(new Item.Properties().stacksTo(1));
    /** An empty smart slab. */
    public static final Item SMART_SLAB_EMPTY = new Item(new Item.Properties().stacksTo(1));
}

package org.pribevo.pr.Content.Items;

import net.minecraft.world.item.Item;

/**
 * Plain item: holding it in either hand at death is what counts (mixin/Content, C6CGameEvents).
 */
public class TotemOfUnlosingItem extends Item {
    public TotemOfUnlosingItem(Properties properties) {
        super(properties);
    }
}

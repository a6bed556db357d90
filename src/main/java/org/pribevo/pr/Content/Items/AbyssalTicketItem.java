/*
 * A plain item type adding no behaviour to the base item.
 */
package org.pribevo.pr.Content.Items;

import net.minecraft.world.item.Item;

public class AbyssalTicketItem extends Item {
    public AbyssalTicketItem(Properties properties) {
        super(properties);
    }
}

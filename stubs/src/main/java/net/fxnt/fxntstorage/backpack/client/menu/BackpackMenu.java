// Stand-in for fxnt storage's BackpackMenu.
package net.fxnt.fxntstorage.backpack.client.menu;

import net.minecraft.world.inventory.*;

public class BackpackMenu extends AbstractContainerMenu {
    public BackpackMenu(int n) { super(null, 0); for (int i = 0; i < n; i++) slots.add(new Slot()); }
    /**
     * Ignores clicks; Minecraft's menus move items.
     */
    @Override public void clicked(int id, int b, ClickType t, net.minecraft.world.entity.player.Player p) {}
}

// Stand-in for fxnt storage's BackpackMenu.
package net.fxnt.fxntstorage.backpack.client.menu;

import net.minecraft.world.inventory.*;

public class BackpackMenu extends AbstractContainerMenu {
    public BackpackMenu(int slots) { super(null, 0); for (int i = 0; i < slots; i++) addSlot(new Slot()); }

    @Override
    public void clicked(int id, int button, ClickType type, net.minecraft.world.entity.player.Player p) { super.clicked(id, button, type, p); }
}

// Stand-in for Iron's Spellbooks' Scroll: an item holding one spell.
package io.redspace.ironsspellbooks.item;

import net.minecraft.world.item.Item;

public class Scroll extends Item {
    public Scroll(Properties properties) { super(properties); }
}

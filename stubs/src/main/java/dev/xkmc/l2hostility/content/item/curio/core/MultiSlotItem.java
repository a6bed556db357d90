// Stand-in for L2 Hostility's MultiSlotItem: a curse curio that may be worn in several slot types.
package dev.xkmc.l2hostility.content.item.curio.core;

public class MultiSlotItem extends CurseCurioItem {
    public MultiSlotItem(Properties properties) { super(properties); }
}

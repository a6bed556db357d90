// Stand-in for Minecraft's EquipmentSlotGroup: the slots in which an item's attribute modifier acts.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    ARMOR;

    public boolean test(EquipmentSlot slot) { return slot.isArmor(); }
}

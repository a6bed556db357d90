// Stand-in for NeoForge's ArmorHurtEvent: posted before worn armor loses durability; listeners may change how much.
package net.neoforged.neoforge.event.entity.living;

import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ArmorHurtEvent extends LivingEvent {
    public static class ArmorEntry {
        public float newDamage;

        /**
         * The stack is ignored and no original damage is kept, unlike NeoForge's entry.
         */
        public ArmorEntry(ItemStack armorItemStack, float damage) {
            this.newDamage = damage;
        }
    }

    private final Map<EquipmentSlot, ArmorEntry> armorMap;

    public ArmorHurtEvent(Map<EquipmentSlot, ArmorEntry> armorMap, LivingEntity entity) {
        super(entity);
        this.armorMap = armorMap;
    }

    public Map<EquipmentSlot, ArmorEntry> getArmorMap() { return armorMap; }
}

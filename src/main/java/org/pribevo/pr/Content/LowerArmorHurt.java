package org.pribevo.pr.Content;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.ArmorHurtEvent;

/**
 * Lowers the durability damage armor takes: each worn piece loses half of what the hit would
 * cost it (rounded down), so armor lasts about twice as long.
 */
public class LowerArmorHurt {
    @SubscribeEvent
    public static void onArmorHurt(ArmorHurtEvent event) {
        event.getArmorMap().values().forEach(entry -> entry.newDamage = (float) Math.floor(entry.newDamage / 2));
    }
}

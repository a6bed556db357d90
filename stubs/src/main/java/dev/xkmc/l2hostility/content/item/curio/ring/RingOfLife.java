// Stand-in for L2 Hostility's Ring of Life: a hit never takes more than a configured share of max health.
package dev.xkmc.l2hostility.content.item.curio.ring;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class RingOfLife extends CurseCurioItem {
    public RingOfLife(Properties properties) { super(properties); }

    @Override
    public void onDamage(ItemStack stack, LivingEntity user, DamageData.Defence event) {
        float max = (float) (user.getMaxHealth() * LHConfig.SERVER.ringOfLifeMaxDamage.get());
        event.addDealtModifier(DamageModifier.nonlinearMiddle(213, d -> Math.min(d, max), getID()));
    }
}

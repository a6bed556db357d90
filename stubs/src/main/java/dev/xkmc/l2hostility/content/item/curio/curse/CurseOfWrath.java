// Stand-in for L2 Hostility's Curse of Wrath: the wearer's hits deal a configured extra share.
package dev.xkmc.l2hostility.content.item.curio.curse;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2damagetracker.contents.attack.DamageModifier;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;
import dev.xkmc.l2hostility.init.data.LHConfig;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CurseOfWrath extends CurseCurioItem {
    public CurseOfWrath(Properties properties) { super(properties); }

    @Override
    public void onHurtTarget(ItemStack stack, LivingEntity user, DamageData.Offence cache) {
        double bonus = LHConfig.SERVER.wrathDamageBonus.get();
        cache.addHurtModifier(DamageModifier.multTotal((float) (1 + bonus), getID()));
    }
}

// Stand-in for L2 Hostility's CurseCurioItem: a curio with difficulty levels and damage hooks L2 calls.
package dev.xkmc.l2hostility.content.item.curio.core;

import dev.xkmc.l2damagetracker.contents.attack.DamageData;
import dev.xkmc.l2hostility.compat.curios.CurioCompat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class CurseCurioItem extends Item implements ICurioItem {
    public CurseCurioItem(Properties properties) { super(properties); }

    /** Difficulty levels added to the wearer. */
    public int getExtraLevel() { return 0; }

    public void onHurtTarget(ItemStack stack, LivingEntity user, DamageData.Offence cache) {}

    public void onDamage(ItemStack stack, LivingEntity user, DamageData.Defence cache) {}

    public ResourceLocation getID() {
        var key = builtInRegistryHolder().key();
        return key == null ? ResourceLocation.fromNamespaceAndPath("l2hostility", "curse") : key.location();
    }

    /** What L2 does on each hit: the attacker's curses, then the target's, change the damage. */
    public static float onHit(DamageData.Hit hit) {
        if (hit.getSource().getEntity() instanceof LivingEntity attacker)
            for (ItemStack s : CurioCompat.getItems(attacker, x -> x.getItem() instanceof CurseCurioItem))
                ((CurseCurioItem) s.getItem()).onHurtTarget(s, attacker, hit);
        for (ItemStack s : CurioCompat.getItems(hit.getTarget(), x -> x.getItem() instanceof CurseCurioItem))
            ((CurseCurioItem) s.getItem()).onDamage(s, hit.getTarget(), hit);
        return hit.getResult();
    }
}

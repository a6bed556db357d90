// Stand-in for L2 Hostility's DifficultyLevel: an entity's difficulty level, with its curses' extra levels.
package dev.xkmc.l2hostility.content.logic;

import dev.xkmc.l2hostility.compat.curios.CurioCompat;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DifficultyLevel {
    private static final Map<LivingEntity, Integer> BASE = new WeakHashMap<>();

    /** Sets the level an entity has before curses (what L2 gains by kills). */
    public static void setBase(LivingEntity entity, int level) { BASE.put(entity, level); }

    public static int ofAny(LivingEntity entity) {
        int lv = BASE.getOrDefault(entity, 0);
        for (ItemStack s : CurioCompat.getItems(entity, x -> x.getItem() instanceof CurseCurioItem))
            lv += ((CurseCurioItem) s.getItem()).getExtraLevel();
        return Math.max(0, lv);
    }
}

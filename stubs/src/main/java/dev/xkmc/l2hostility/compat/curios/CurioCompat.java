// Stand-in for L2 Hostility's CurioCompat: the curio stacks an entity wears that match a filter.
package dev.xkmc.l2hostility.compat.curios;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public class CurioCompat {
    public static List<ItemStack> getItems(LivingEntity entity, Predicate<ItemStack> filter) {
        return CuriosApi.getCuriosInventory(entity).map(h -> h.findCurios(filter).stream().map(SlotResult::stack).toList()).orElse(List.of());
    }
}

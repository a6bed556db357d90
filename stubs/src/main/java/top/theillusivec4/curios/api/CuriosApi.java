// Stand-in for Curios' CuriosApi: curio behaviour per item, slot modifiers and each entity's curio inventory.
package top.theillusivec4.curios.api;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

public final class CuriosApi {
    private static final Map<Item, ICurioItem> CURIOS = new HashMap<>();
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    public static void registerCurio(Item item, ICurioItem curio) { CURIOS.put(item, curio); }

    public static Optional<ICurioItem> getCurio(ItemStack stack) {
        ICurioItem c = CURIOS.get(stack.getItem());
        if (c == null && stack.getItem() instanceof ICurioItem ci) c = ci;
        return Optional.ofNullable(c);
    }

    /** Adds amount slots of type identifier while the modifiers in map apply. */
    public static void addSlotModifier(Multimap<Holder<Attribute>, AttributeModifier> map, String identifier, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        map.put(SlotAttribute.getOrCreate(identifier), new AttributeModifier(id, amount, operation));
    }

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // Here the inventory is always present, created on first request for any entity and held
        // only while that entity is otherwise reachable; in Curios the optional is empty for an
        // entity that has no curio inventory.
        return Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new));
    }
}

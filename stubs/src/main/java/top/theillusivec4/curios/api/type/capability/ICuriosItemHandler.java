// Stand-in for Curios' ICuriosItemHandler: one entity's curio slots, their stacks and modifiers.
package top.theillusivec4.curios.api.type.capability;

import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

/**
 * In this stub this is a plain class that is built directly from an entity, whereas in Curios
 * ICuriosItemHandler is an interface.
 */
public class ICuriosItemHandler {
    private final LivingEntity entity;
    private final Map<String, List<ItemStack>> stacks = new LinkedHashMap<>();
    private final Map<String, Double> extraSlots = new HashMap<>();
    private final Map<SlotContext, Multimap<Holder<Attribute>, AttributeModifier>> applied = new HashMap<>();

    public ICuriosItemHandler(LivingEntity entity) { this.entity = entity; }

    public List<SlotResult> findCurios(String identifier) {
        List<SlotResult> out = new ArrayList<>();
        List<ItemStack> list = stacks.getOrDefault(identifier, List.of());
        for (int i = 0; i < list.size(); i++) out.add(new SlotResult(new SlotContext(identifier, entity, i), list.get(i)));
        return out;
    }

    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        return stacks.keySet().stream().flatMap(id -> findCurios(id).stream()).filter(r -> !r.stack().isEmpty() && filter.test(r.stack())).toList();
    }

    /**
     * Every slot type starts with one slot here, plus whatever slot modifiers add, with fractions
     * cut off; in Curios the base count comes from each slot type's configuration.
     */
    public int getSlots(String identifier) { return 1 + (int) (double) extraSlots.getOrDefault(identifier, 0d); }

    /** Puts stack in the slot; the old stack's modifiers go and the new one's apply. */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        List<ItemStack> list = stacks.computeIfAbsent(identifier, k -> new ArrayList<>());
        while (list.size() <= index) list.add(ItemStack.EMPTY);
        SlotContext ctx = new SlotContext(identifier, entity, index);
        var old = applied.remove(ctx);
        if (old != null) old.forEach((attr, mod) -> apply(attr, mod, -1));
        list.set(index, stack);
        CuriosApi.getCurio(stack).ifPresent(curio -> {
            var mods = curio.getAttributeModifiers(ctx, ResourceLocation.fromNamespaceAndPath("curios", identifier + "/" + index), stack);
            mods.forEach((attr, mod) -> apply(attr, mod, 1));
            applied.put(ctx, mods);
        });
    }

    private void apply(Holder<Attribute> attr, AttributeModifier mod, int sign) {
        if (attr.value() instanceof SlotAttribute slot) {
            extraSlots.merge(slot.identifier(), sign * mod.amount(), Double::sum);
            return;
        }
        AttributeInstance ins = entity.getAttribute(attr);
        if (ins == null) return;
        ins.removeModifier(mod.id());
        if (sign > 0) ins.addTransientModifier(mod);
    }

    public void tick() {
        for (String id : stacks.keySet())
            for (SlotResult r : findCurios(id)) CuriosApi.getCurio(r.stack()).ifPresent(c -> c.curioTick(r.slotContext(), r.stack()));
    }

    /** At death: takes out and returns the stacks whose drop rule lets them drop. */
    public List<ItemStack> dropOnDeath(DamageSource source, boolean recentlyHit) {
        List<ItemStack> drops = new ArrayList<>();
        for (String id : stacks.keySet())
            for (SlotResult r : findCurios(id)) {
                if (r.stack().isEmpty()) continue;
                var rule = CuriosApi.getCurio(r.stack()).map(c -> c.getDropRule(r.slotContext(), source, recentlyHit, r.stack())).orElse(ICurio.DropRule.DEFAULT);
                if (rule == ICurio.DropRule.ALWAYS_KEEP) continue;
                if (rule != ICurio.DropRule.DESTROY) drops.add(r.stack());
                setEquippedCurio(id, r.slotContext().index(), ItemStack.EMPTY);
            }
        return drops;
    }
}

// Stand-in for Minecraft's AttributeInstance: one entity's base value and modifiers for an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private double baseValue;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Holder<Attribute> attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.value().getDefaultValue();
    }

    public double getBaseValue() { return baseValue; }
    public void setBaseValue(double v) { baseValue = v; }

    public void addTransientModifier(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    /**
     * This is the same as a transient modifier here; in Minecraft, permanent modifiers are also
     * saved with the entity.
     */
    public void addPermanentModifier(AttributeModifier m) { addTransientModifier(m); }
    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }

    /** base + additions, then + base-multiplied parts, then each total multiplier; kept in range. */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + m.amount();
        return attribute.value().sanitizeValue(value);
    }
}

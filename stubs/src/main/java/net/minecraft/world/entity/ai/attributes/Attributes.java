// Stand-in for Minecraft's Attributes: the vanilla attributes, as registry holders.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * The real class registers many more attributes and marks some as synced to clients; this stub
 * does neither.
 */
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20, 1, 1024);
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0, 0, 30);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7, 0, 1024);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> MINING_EFFICIENCY = register("player.mining_efficiency", 0, 0, 1024);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", 3, 0, 64);

    private static Holder<Attribute> register(String name, double def, double min, double max) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name), new RangedAttribute("attribute.name." + name, def, min, max));
    }
}

package org.pribevo.pr.Content.AdvancementReward;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

/**
 * One entry of the reward registry: what completing an advancement earns. For example
 * {"advancement": "c6c:maid_collection/first_maid", "item": "minecraft:cake", "count": 1,
 * "experience": 10}. count defaults to 1 and experience to 0.
 */
public record Reward(ResourceLocation advancement, ResourceLocation item, int count, int experience) {
    private static final Codec<ResourceLocation> ID = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);

    public static final Codec<Reward> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ID.fieldOf("advancement").forGetter(Reward::advancement),
            ID.fieldOf("item").forGetter(Reward::item),
            Codec.INT.optionalFieldOf("count", 1).forGetter(Reward::count),
            Codec.INT.optionalFieldOf("experience", 0).forGetter(Reward::experience)
    ).apply(instance, Reward::new));
}

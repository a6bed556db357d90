// Stand-in for Minecraft's Biomes: vanilla biome keys.
package net.minecraft.world.level.biome;

import net.minecraft.resources.*;

/**
 * Real Biomes has many more keys.
 */
public class Biomes {
    public static final ResourceKey<Biome> PLAINS = ResourceKey.create(net.minecraft.core.registries.Registries.BIOME, ResourceLocation.parse("plains")),
            THE_VOID = ResourceKey.create(net.minecraft.core.registries.Registries.BIOME, ResourceLocation.parse("the_void"));
}

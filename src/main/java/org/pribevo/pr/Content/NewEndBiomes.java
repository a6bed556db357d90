/*
 * Defines resource keys for seven End biome variants in the mod's namespace, each built by the
 * private register helper when the class initializes.
 */
package org.pribevo.pr.Content;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

import org.pribevo.pr.C6C;

public class NewEndBiomes {
    public static final ResourceKey<Biome> END_FLOWER_FOREST = register("end_flower_forest");
    public static final ResourceKey<Biome> END_CHERRY_GROVE = register("end_cherry_grove");
    public static final ResourceKey<Biome> END_BADLANDS = register("end_badlands");
    public static final ResourceKey<Biome> END_MANGROVE_SWAMP = register("end_mangrove_swamp");
    public static final ResourceKey<Biome> END_ICE_SPIKES = register("end_ice_spikes");
    public static final ResourceKey<Biome> END_DEEP_DARK = register("end_deep_dark");
    public static final ResourceKey<Biome> END_WARPED_FOREST = register("end_warped_forest");

    /**
     * Empty; calling it only forces this class to load, which initializes the key fields above.
     */
    public static void register() {
    }

    /**
     * Builds a key in the biome registry; no biome is created or registered here.
     */
    private static ResourceKey<Biome> register(String key) {
        return ResourceKey.create(Registries.BIOME, C6C.id(key));
    }
}

package org.pribevo.pr;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

/**
 * Holds fluid tag keys in this mod's namespace.
 */
public class C6CTags {

    public static final TagKey<Fluid> WATER_LIKE_FLUID = FluidTags.create(C6C.id("water_like_fluid"));

    /**
     * Calling this loads the class, which creates the tag key.
     */
    public static void register() {
    }
}
